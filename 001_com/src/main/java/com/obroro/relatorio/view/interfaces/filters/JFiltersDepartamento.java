/*
 * Report filter page for departments, holding a text field bound to the current model's ramais
 * property, a selection button and a modal window. Each click builds a new JAgrupaFiltro panel in
 * a mode chosen from the permission flags. When the modal closes, the checked items are joined
 * with commas into the model, the additional info and the repainted field. Non-admin users with
 * department, sector or extension permission and a department record on the session get their own
 * department instead, with the button and modal hidden.
 */
package com.obroro.relatorio.view.interfaces.filters;

import com.obroro.relatorio.entity.JRelatorioDepartamentos;
import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.dratebex.view.interfaces.model.modals.JRelatorioModalWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.PageParameters;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.model.PropertyModel;

/**
 * JFiltersDepartamento
 *
 */
public final class JFiltersDepartamento extends JRelatorioFilters {

    private TextField txf_departamento;
    private AjaxLink buttonSelecionarDepart;
    private JRelatorioModalWindow PopUP;
    private List<String> listDeparSelecionados;
    private String departamentos = "";
    private JAgrupaFiltro selecionaDepart = null;
    private JRelatorioDepartamentos relDepartamentos = null;

    public JFiltersDepartamento() {

        // Runs before startComponents, which reads the inherited permission flags; loadComponentes
        // then fills the mask options.
        VerificaPermissaoUsuarioDepartamento();
        startComponents();
        loadComponentes();

    }

    /**
     * This constructor builds no components.
     */
    public JFiltersDepartamento(PageParameters params) {
    }

    public void startComponents() {

        setTipoRel("departamento");

        // The department list is kept in the model's ramais property, the same property the other
        // filters use for their selections.
        txf_departamento = new TextField<>("departamento", new PropertyModel(getCurrentModel(), "ramais"));
        txf_departamento.setOutputMarkupId(true);

        PopUP = new JRelatorioModalWindow("PopUpDepartamentos");

        buttonSelecionarDepart = new AjaxLink("button-select-departamentos") {

            public void onClick(AjaxRequestTarget target) {

                // A new list per click, so every opening of the modal starts from an empty
                // selection here.
                listDeparSelecionados = new ArrayList<>();

                // Only permissaoDep and permissaoAdmin choose a mode, and department permission
                // wins when both are set.
                if (permissaoDep)
                {
                     selecionaDepart = new JAgrupaFiltro(PopUP.getContentId(), PopUP, listDeparSelecionados, "permissaoDep","Departamento");
                }else if (permissaoAdmin)
                {
                selecionaDepart = new JAgrupaFiltro(PopUP.getContentId(), PopUP, listDeparSelecionados, "permissaoAdmin","Departamento");
                }



                PopUP.setContentPane(selecionaDepart);
                PopUP.setTitle(getLocalizer().getString("titlepopup", JFiltersDepartamento.this));

                PopUP.setWindowClosedCallback(new ModalWindow.WindowClosedCallback() {

                    public void onClose(AjaxRequestTarget target) {

                        listDeparSelecionados = selecionaDepart.ListCheckados;
                        
                        // Checked ["A","B","C"] gives "A,B,C". With nothing checked, the value is
                        // cleared only when the modal reports isClose true; otherwise the earlier
                        // selection stays.
                        if (listDeparSelecionados.size() > 0)
                            departamentos = listDeparSelecionados.get(0);
                        else if (PopUP.isClose())
                            departamentos = "";

                        for (int i = 1; i < listDeparSelecionados.size(); i++) {

                            departamentos = departamentos + "," + listDeparSelecionados.get(i);

                        }
                        
                        setAditionalInfo(departamentos);
                        getCurrentModel().setRamais(departamentos);
                        // Works because the field called setOutputMarkupId(true), which lets this
                        // Ajax response repaint it.
                        target.addComponent(txf_departamento);

                    }
                });

                PopUP.show(target);

            }
        };

        addToForm(new Label("tipo-relatorio", getLocalizer().getString("titlepageidentification", JFiltersDepartamento.this)));
        addToForm(txf_departamento);
        addToForm(buttonSelecionarDepart);
        addToForm(PopUP);

        relDepartamentos = JRelatorioUserSession.get().getRelatorioPermissao().getDepartamentos();
        // Restricted users get their own department written into the model and info, so the picker
        // is hidden.
        if ((!permissaoAdmin) && (permissaoDep || permissaoSetor || permissaoRamal) && relDepartamentos != null)
        {
            getCurrentModel().setRamais(relDepartamentos.getDepartamento());

            setAditionalInfo(relDepartamentos.getDepartamento());
            buttonSelecionarDepart.setVisible(false);
            PopUP.setVisible(false);
           

        }

    }

    public void loadComponentes() {

        List<String> masks = new ArrayList();
        masks.add(getLocalizer().getString("masktype", this));
       


        setOptions(masks);

        // A single mask is offered and also set as the model's current mask.
        getCurrentModel().setMask(getLocalizer().getString("masktype", this));

    }
}
