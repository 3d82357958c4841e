/*
 * Lets the logged-in user change their password from inside a modal window. Both links close that
 * modal through its close flag and close(target): Cancel sets the flag false, and OK sets it true
 * only after the new password is stored. OK checks the three fields in a fixed order. It then
 * compares the old password, uppercased and encrypted, with the value in the session's permission
 * record, and passes the uppercased new password to the session's user DAO. A failed check shows a
 * browser alert and leaves the modal open.
 */
package com.obroro.relatorio.view.interfaces.filters;

import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.obroro.util.JSecurity;
import com.dratebex.view.interfaces.model.modals.JRelatorioModalWindow;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxSubmitLink;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.PasswordTextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;

public class JAlteraSenha extends Panel {

    private Form formF;
    private JRelatorioModalWindow PopUP;
    private PasswordTextField antigaSenha;
    private PasswordTextField novaSenha;
    private PasswordTextField confirmaSenha;
    private AjaxSubmitLink btn_ok;
    private AjaxSubmitLink btn_cancel;

    public JAlteraSenha(JRelatorioModalWindow popUp) {
        // The panel id must be the modal's content id so the modal can host this panel as its
        // content.
        super(popUp.getContentId());
        this.PopUP = popUp;

        initComponents();
    }

    public void initComponents() {

        formF = new Form("formularioF");
       
         // onError also closes the modal, so Cancel still works when the form fails Wicket's own
         // validation.
         btn_cancel = new AjaxSubmitLink("CANCEL") {
                protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
                    PopUP.setClose(false);
                    PopUP.close(target);
                }

                protected void onError(AjaxRequestTarget target, Form<?> form) {
                    PopUP.setClose(false);
                    PopUP.close(target);
                }
            };
        
         antigaSenha = new PasswordTextField("antigaSenha",new Model(""));
         // No field is required, so empty input reaches onSubmit and gets the custom messages
         // below instead of Wicket's required-field errors.
         antigaSenha.setRequired(false);
         novaSenha = new PasswordTextField("novaSenha",new Model(""));
         novaSenha.setRequired(false);
         confirmaSenha = new PasswordTextField("confirmaSenha",new Model(""));
         confirmaSenha.setRequired(false);

        
          btn_ok = new AjaxSubmitLink("OK") {

            @Override
            protected void onSubmit(AjaxRequestTarget target, Form<?> form) {

                String info ="";
                boolean valida = true;

              // Checks run in order and only the first failing one sets info; with both the old
              // and new password empty, only the old one is reported.
              if(antigaSenha.getValue().equals(""))
              {
                 info="Informe a senha antiga";
                  valida=false;
              }else if (novaSenha.getValue().equals("")){
                  info="Informe  a nova senha";
                  valida=false;
              }else if(confirmaSenha.getValue().equals("")){
                  info="Confirme a  nova senha";
                  valida=false;
              }else if (!novaSenha.getValue().toUpperCase().equals(confirmaSenha.getValue().toUpperCase()))
              {
                  // On a mismatch both new-password fields are cleared. The comparison ignores
                  // case, so "abc" and "ABC" count as equal.
                  novaSenha.setModelValue("");
                  confirmaSenha.setModelValue("");
                  info="Os valores da senha e da confirmação da senha são diferentes";
                  valida=false;
              }else if (!JSecurity.encrypt(antigaSenha.getValue().toUpperCase()).equals(JRelatorioUserSession.get().getRelatorioPermissao().getSenhaUsuario()))
              {
                  // Reached when the uppercased old password, once encrypted, differs from the
                  // value held in the session's permission record.
                  info="A senha antiga não é igual a senha informada";
                  valida=false;
              }

                if (valida)
                {
                  String idUsuario="";
                // The logon "ADMINISTRADOR" passes an empty id to alterarPassword; every other
                // user passes the record's id as a string.
                if (JRelatorioUserSession.get().getRelatorioPermissao().getLogonUsuario().equals("ADMINISTRADOR"))
                {
                     idUsuario="";
                }else{
                    idUsuario = JRelatorioUserSession.get().getRelatorioPermissao().getIdUsuario().toString();
                }

                  JRelatorioUserSession.get().getRelatorioUsuarioDao().alterarPassword(JRelatorioUserSession.get().getRelatorioPermissao().getLogonUsuario(),novaSenha.getValue().toUpperCase(),idUsuario);
                                            
                    // True tells any code reading the modal's isClose flag that the change was
                    // saved.
                    PopUP.setClose(true);
                    PopUP.close(target);

                }else{


                    // The message goes between single quotes in the script, so messages here must
                    // not contain an apostrophe.
                    target.appendJavascript("alert('" + info + "');");

                }

            }
        };

        formF.add(antigaSenha);
        formF.add(novaSenha);
        formF.add(confirmaSenha);
        formF.add(btn_cancel);
        formF.add(btn_ok);

        add(formF);

    }

}
