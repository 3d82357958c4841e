/*
 * Base page for the report screens. Its constructor adds Ajax links to the departamento, setor and
 * ramais filter pages. When the session holds a permission record, it also shows the user name and
 * a link that opens a change-password modal. Subclasses call the Verifica methods during their own
 * construction to send unauthenticated or non-admin users elsewhere and to learn which of
 * departamentos, setores or numeroRamal is set. signOutEvent clears that record and returns to the
 * login page.
 */
package com.obroro.relatorio.view.model;

import com.obroro.relatorio.view.interfaces.JRelatorioForbiddenPage;
import com.obroro.relatorio.view.interfaces.JRelatorioLogin;
import com.obroro.relatorio.view.interfaces.filters.JAlteraSenha;
import com.obroro.relatorio.view.interfaces.filters.JFiltersDepartamento;
import com.obroro.relatorio.view.interfaces.filters.JFiltersRamais;
import com.obroro.relatorio.view.interfaces.filters.JFiltersSetor;
import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.obroro.weblib.view.index.JIndex;
import com.dratebex.view.interfaces.model.modals.JRelatorioModalWindow;

import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;

public class JRelatorioIndex extends JIndex {

    private AjaxLink linkToDepartamento;
    private AjaxLink linkToSetor;
    private AjaxLink linkToRamal;
    private AjaxLink linkAlterarSenha;
    private JAlteraSenha alteraSenha = null;
    private JRelatorioModalWindow PopUP;

    public JRelatorioIndex() {
        // Each link only switches the response page to a filter page class; no state is passed
        // along.
        linkToDepartamento = new AjaxLink("linkToDepartamento") {

            @Override
            public void onClick(AjaxRequestTarget clickTarget) {
                setResponsePage(JFiltersDepartamento.class);
            }
        };

        this.add(linkToDepartamento);


        linkToSetor = new AjaxLink("linkToSetor") {

            @Override
            public void onClick(AjaxRequestTarget clickTarget) {
                setResponsePage(JFiltersSetor.class);
            }
        };

        this.add(linkToSetor);

        linkToRamal = new AjaxLink("linkToRamal") {

            @Override
            public void onClick(AjaxRequestTarget clickTarget) {
                setResponsePage(JFiltersRamais.class);
            }
        };

        this.add(linkToRamal);

        /*
         * Condição: somente imprime o nome do usuário na página, e dar acesso 
         * a alteração da senha, se houver uma sessão conectada... 
         * pelo usuário logado.
         */
        if (JRelatorioUserSession.get().getRelatorioPermissao() != null) {

            // Reached only with a permission record; otherwise the user name, the password link
            // and the modal window are all left off the page.
            setUserName(JRelatorioUserSession.get().getRelatorioPermissao().getLogonUsuario());

            PopUP = new JRelatorioModalWindow("PopUpAlterarSenha");

            linkAlterarSenha = new AjaxLink("linkAlterarSenha") {

                @Override
                public void onClick(AjaxRequestTarget clickTarget) {

                    // A fresh JAlteraSenha is built on each click and given the modal it lives in;
                    // the window opens at 450 by 220 with a localized title and a close callback
                    // that does nothing.
                    alteraSenha = new JAlteraSenha(PopUP);

                    PopUP.setContentPane(alteraSenha);

                    PopUP.setTitle(getLocalizer().getString("msgtitlepopup", JRelatorioIndex.this));

                    PopUP.setInitialHeight(220);
                    PopUP.setInitialWidth(450);

                    PopUP.setWindowClosedCallback(new ModalWindow.WindowClosedCallback() {

                        @Override
                        public void onClose(AjaxRequestTarget target) {
                        }
                    });

                    // abre a modal window
                    PopUP.show(clickTarget);
                }
            };

            this.add(linkAlterarSenha);
            this.add(PopUP);

        }

        // Set on every construction through this constructor, whether a user is logged in or not.
        setImageLogoPath("image/imglogo.png");
    }

    /**
     * Builds none of the links and sets no logo path; only the implicit JIndex constructor runs.
     */
    public JRelatorioIndex(PageParameters params) {
    }

    protected void signOutEvent() {

        // With the record cleared, pages built afterwards through the no-arg constructor omit the
        // user name and password link.
        JRelatorioUserSession.get().setRelatorioPermissao(null);
        setResponsePage(JRelatorioLogin.class);

    }

    /**
     * Returns false and redirects to login when the session is not authenticated; only the
     * response page changes, so callers must stop their own work themselves.
     */
    public boolean VerificaAutenticacaoUsuario() {

        // verifica se o usuario esta logado
        if (!JRelatorioUserSession.get().isAuthenticated()) {
            setResponsePage(JRelatorioLogin.class);
            return false;
        }
        return true;

    }

    /**
     * Redirects non-admins to the forbidden page and does nothing for unauthenticated sessions; it
     * returns nothing, so callers cannot tell whether a redirect happened.
     */
    public void VerificaPermissaoUsuario() {

        // verifica se o usuario e Administrador ou nao
        if (JRelatorioUserSession.get().isAuthenticated()) {
            if (JRelatorioUserSession.get().getRelatorioPermissao().isAdministrador() == false) {
                // Direcionar p/ pagina de Aviso informando que o usuario nao possui permissao
                setResponsePage(JRelatorioForbiddenPage.class);
            }
        }
    }

    /**
     * True only for an authenticated session whose permission record has non-null departamentos;
     * the setor and ramal checks below follow the same shape.
     */
    public boolean VerificaPermissaoUsuarioDepartamento() {
        boolean permissaoDep = false;

        if (JRelatorioUserSession.get().isAuthenticated()) {
            if (JRelatorioUserSession.get().getRelatorioPermissao().getDepartamentos() != null) {
                permissaoDep = true;
            }
        }

        return permissaoDep;
    }

    public boolean VerificaPermissaoUsuarioSetor() {
        boolean permissaoSetor = false;

        if (JRelatorioUserSession.get().isAuthenticated()) {
            if (JRelatorioUserSession.get().getRelatorioPermissao().getSetores() != null) {
                permissaoSetor = true;
            }
        }

        return permissaoSetor;
    }

    public boolean VerificaPermissaoUsuarioRamal() {
        boolean permissaoRamal = false;

        if (JRelatorioUserSession.get().isAuthenticated()) {
            if (JRelatorioUserSession.get().getRelatorioPermissao().getNumeroRamal() != null) {
                permissaoRamal = true;
            }
        }

        return permissaoRamal;
    }
}
