/*
 * Report filter page for telephone extensions, holding a text field bound to the current model's
 * ramais property, a selection button and a modal window. Each click builds a new JAgrupaFiltro
 * panel in the mode held by the inherited permissao field. When the modal closes, the checked
 * extensions are joined with commas into the model, the additional info and the repainted field. A
 * user whose only permission is the extension one gets the field disabled and fixed to their own
 * extension, with the button and modal hidden.
 */
package com.obroro.relatorio.view.interfaces.filters;

import com.obroro.relatorio.entity.JRelatorioRamais;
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
 * JFiltersRamais
 *
 */
public final class JFiltersRamais extends JRelatorioFilters {

    private TextField txf_ramal;
    private AjaxLink buttonSelecionarRamal;
    private JRelatorioModalWindow PopUP;
    private List<String> listRamaisSelecionados;
    private String ramais = "";
    private JAgrupaFiltro selecionaRamal = null;

     private JRelatorioRamais relRamais ;

    public JFiltersRamais() {

        // Runs before startComponents, which reads the permission flags set up for this filter.
        VerificaPermissaoUsuarioRamal();
        startComponents();
        loadComponentes();

    }

    /**
     * This constructor builds no components.
     */
    public JFiltersRamais(PageParameters params) {
    }

    public void startComponents() {

        setTipoRel("ramal");

        txf_ramal = new TextField<>("ramal", new PropertyModel(getCurrentModel(), "ramais"));
        txf_ramal.setOutputMarkupId(true);

        PopUP = new JRelatorioModalWindow("PopUpRamais");

        buttonSelecionarRamal = new AjaxLink("button-select-ramais") {

            public void onClick(AjaxRequestTarget target) {

                // A new list per click, so each opening of the modal starts from an empty
                // selection here.
                listRamaisSelecionados = new ArrayList<>();

                // The mode string comes straight from the inherited permissao field, not from the
                // individual flags.
                selecionaRamal = new JAgrupaFiltro(PopUP.getContentId(), PopUP, listRamaisSelecionados, permissao,"Ramal");

                PopUP.setContentPane(selecionaRamal);
                PopUP.setTitle(getLocalizer().getString("titlepopup", JFiltersRamais.this));

                PopUP.setWindowClosedCallback(new ModalWindow.WindowClosedCallback() {

                    public void onClose(AjaxRequestTarget target) {

                        listRamaisSelecionados = selecionaRamal.ListCheckados;

                        // Checked ["101","102"] gives "101,102". With nothing checked, the value
                        // is cleared only when the modal reports isClose true; otherwise the
                        // earlier selection stays.
                        if (listRamaisSelecionados.size() > 0)
                            ramais = listRamaisSelecionados.get(0);
                        else if (PopUP.isClose())
                            ramais = "";

                        for (int i = 1; i < listRamaisSelecionados.size(); i++) {

                            ramais = ramais + "," + listRamaisSelecionados.get(i);

                        }
                        setAditionalInfo(ramais);
                        getCurrentModel().setRamais(ramais);
                        // The field can be repainted here because it called
                        // setOutputMarkupId(true).
                        target.addComponent(txf_ramal);

                    }
                });

                PopUP.show(target);

            }
        };

        
        addToForm(new Label("tipo-relatorio", getLocalizer().getString("titlepageidentification", JFiltersRamais.this)));
        addToForm(txf_ramal);
        addToForm(buttonSelecionarRamal);
        addToForm(PopUP);


        // Department, sector or admin permission keeps the field editable. The extension branch
        // applies only when none of these is set, and a user with no flag at all keeps the field's
        // default state.
        if ((permissaoDep) || (permissaoSetor) || (permissaoAdmin))
        {
            txf_ramal.setEnabled(true);
        }else if (permissaoRamal)
        {
            txf_ramal.setEnabled(false);

            // The user's own extension replaces any typed value in both the model and the
            // additional info.
            relRamais = JRelatorioUserSession.get().getRelatorioPermissao().getNumeroRamal();
            getCurrentModel().setRamais(relRamais.getRamal());

            setAditionalInfo(relRamais.getRamal());
            buttonSelecionarRamal.setVisible(false);
            PopUP.setVisible(false);
           

        }
        

    }

    public void loadComponentes() {

        List<String> masks = new ArrayList();
        masks.add(getLocalizer().getString("masktype", this));
        // Two masks are offered, and the first one becomes the model's default below.
        masks.add(getLocalizer().getString("masktype2", this));


        setOptions(masks);

        getCurrentModel().setMask(getLocalizer().getString("masktype", this));

    }
}
