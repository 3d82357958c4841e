/*
 * Report filter page for sectors, holding a text field bound to the current model's ramais
 * property, a selection button and a modal window. Each click builds a new JAgrupaFiltro panel in
 * the mode held by the inherited permissao field. When the modal closes, the checked sectors are
 * joined with commas into the model, the additional info and the repainted field. Non-admin users
 * with sector or extension permission and a sector record on the session get their own sector,
 * with the button and modal hidden.
 */
package com.obroro.relatorio.view.interfaces.filters;

import com.obroro.relatorio.entity.JRelatorioSetores;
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
 * JFiltersSetor
 *
 */
public final class JFiltersSetor extends JRelatorioFilters {

    private TextField txf_setor;
    private AjaxLink buttonSelecionarSetor;
    private JRelatorioModalWindow PopUP;
    private List<String> listSetorSelecionados;
    private String setores = "";
    private JAgrupaFiltro selecionaSetor = null;
    private JRelatorioSetores relSetores = null;

    public JFiltersSetor() {

        // Runs before startComponents, which reads the inherited permission flags.
        VerificaPermissaoUsuarioSetor();
        startComponents();
        loadComponentes();

    }

    /**
     * This constructor builds no components.
     */
    public JFiltersSetor(PageParameters params) {
    }

    public void startComponents() {

        setTipoRel("setor");

        txf_setor = new TextField<>("setor", new PropertyModel(getCurrentModel(), "ramais"));
        txf_setor.setOutputMarkupId(true);

        PopUP = new JRelatorioModalWindow("PopUpSetores");

        buttonSelecionarSetor = new AjaxLink("button-select-setores") {

            public void onClick(AjaxRequestTarget target) {

                listSetorSelecionados = new ArrayList<>();

               
                // The mode comes from the inherited permissao field.
                selecionaSetor = new JAgrupaFiltro(PopUP.getContentId(), PopUP, listSetorSelecionados, permissao, "Setor");
              
                PopUP.setContentPane(selecionaSetor);
                PopUP.setTitle(getLocalizer().getString("titlepopup", JFiltersSetor.this));

                PopUP.setWindowClosedCallback(new ModalWindow.WindowClosedCallback() {

                    public void onClose(AjaxRequestTarget target) {

                        listSetorSelecionados = selecionaSetor.ListCheckados;
                        
                        // Checked ["X","Y"] gives "X,Y". With nothing checked, the value is
                        // cleared only when the modal reports isClose true; otherwise the earlier
                        // selection stays.
                        if (listSetorSelecionados.size() > 0)
                            setores = listSetorSelecionados.get(0);
                        else if (PopUP.isClose())
                            setores = "";

                        for (int i = 1; i < listSetorSelecionados.size(); i++) {

                            setores = setores + "," + listSetorSelecionados.get(i);

                        }
                        

                        setAditionalInfo(setores);
                        getCurrentModel().setRamais(setores);
                        // The repaint relies on setOutputMarkupId(true) set on the field.
                        target.addComponent(txf_setor);

                    }
                });

                PopUP.show(target);

            }
        };

        addToForm(new Label("tipo-relatorio", getLocalizer().getString("titlepageidentification", JFiltersSetor.this)));
        addToForm(txf_setor);
        addToForm(buttonSelecionarSetor);
        addToForm(PopUP);

        
        relSetores = JRelatorioUserSession.get().getRelatorioPermissao().getSetores();
        // Department permission is not part of this condition, so a department-level user still
        // picks sectors freely.
        if ((!permissaoAdmin) && (permissaoSetor || permissaoRamal) && relSetores != null)
        {
            getCurrentModel().setRamais(relSetores.getSetor());

            setAditionalInfo(relSetores.getSetor());
            buttonSelecionarSetor.setVisible(false);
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
