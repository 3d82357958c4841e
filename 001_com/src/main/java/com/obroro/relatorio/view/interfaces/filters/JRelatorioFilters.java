/*
 * Builds the report filter page: a form with a mask dropdown, initial and final date fields with
 * date pickers, and a pontodecoleta dropdown, all bound through PropertyModels to the shared
 * MDadosPesquisa instance. The constructor ranks the logged user's permission, seeds the model
 * with the current time and an empty ramais value, then builds the components. Subclasses pick the
 * report kind with setTipoRel, fill the mask choices with setOptions and add their own fields with
 * addToForm. On submit, the ramais text is turned into quoted SQL literals and the permission and
 * date range are checked. The query then runs for the chosen site and period, and JGeraRelatorio
 * receives the rows plus logos and dates.
 */
package com.obroro.relatorio.view.interfaces.filters;

import com.obroro.relatorio.entity.JCamposRelatorio;
import com.obroro.relatorio.entity.JRelatorioSites;
import com.obroro.relatorio.model.dao.JRelatorioSitesDao;
import com.obroro.relatorio.view.model.JRelatorioIndex;
import com.obroro.relatorio.view.model.MDadosPesquisa;
import com.obroro.relatorio.view.session.JRelatorioUserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.apache.wicket.Component;
import org.apache.wicket.extensions.yui.calendar.DatePicker;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.model.PropertyModel;

/**
 * Extends JRelatorioIndex, so the navigation links and the session checks used below exist before
 * this constructor body runs.
 */
public class JRelatorioFilters extends JRelatorioIndex {

    private DropDownChoice ddc_masks;
    /**
     * Stays null until addPontoColeta runs in initComponents, so the dropdown is first built with
     * null choices and gets the real list right afterwards.
     */
    public List listaPontosColeta = null; // lista dos pontos de coleta exibidos no dropdown
    private DropDownChoice ddc_pontosdecoleta;
    private List pontosdecoleta = null;
    private String lbl_info = "";
    private FeedbackPanel fbp;
    private Form formSM;
    /**
     * Holds the quoted list built by formatarInformacao or the value given to setAditionalInfo;
     * null means no filter value. It is reset to null after each submit that finishes without an
     * exception.
     */
    private String informacao = null;
    /**
     * Compared with "ramal", "setor" and "departamento" in onSubmit; any other value skips the
     * permission checks and leaves the report name empty.
     */
    private String tipoRel = "";
    private JRelatorioSites relSites = null;
    protected boolean permissaoAdmin = false;
    private String caminhoImage = "";
    protected boolean permissaoDep = false;
    protected boolean permissaoSetor = false;
    protected boolean permissaoRamal = false;
    /**
     * Only ever turned from true to false in this class, so once a report type is refused, later
     * submits on the same page instance skip the query too.
     */
    private boolean visualizaRelatorio = true; // permite visualizar o Relatorio
    /**
     * Name of the flag that was set, or empty when the session is not authenticated.
     */
    protected String permissao = "";

    public JRelatorioFilters() {

        // The checks run most specific first: a user whose permission record has a ramal number
        // gets permissaoRamal even if setores or departamentos are also set, and only a user with
        // none of the three becomes admin. If authentication fails, VerificaAutenticacaoUsuario
        // has already redirected to login and every flag stays false.
        if (super.VerificaAutenticacaoUsuario()) {
            if (super.VerificaPermissaoUsuarioRamal()) {
                permissaoRamal = true;
                permissao = "permissaoRamal";
            } else if (super.VerificaPermissaoUsuarioSetor()) {
                permissaoSetor = true;
                permissao = "permissaoSetor";
            } else if (super.VerificaPermissaoUsuarioDepartamento()) {
                permissaoDep = true;
                permissao = "permissaoDep";
            } else {
                permissaoAdmin = true;
                permissao = "permissaoAdmin";
            }
        }

        //Inicializa com valores default os campos de data
        MDadosPesquisa.getInstance().setDataInicial(new Date(Calendar.getInstance().getTimeInMillis()));
        MDadosPesquisa.getInstance().setDataFinal(new Date(Calendar.getInstance().getTimeInMillis()));

        // Empty rather than null: if it is still empty at submit, formatarInformacao yields the
        // two-quote literal '' and informacao is non-null.
        MDadosPesquisa.getInstance().setRamais("");

        // initComponents depends on the flags set above, because addPontoColeta reads
        // permissaoAdmin.
        initComponents();
    }

    public void initComponents() {

        DatePicker dpInicial = new DatePicker();
        DatePicker dpFinal = new DatePicker();
        // Both fields read and write the dataInicial and dataFinal properties of the shared
        // MDadosPesquisa directly; the DatePicker behaviours added below attach a calendar popup
        // to each.
        TextField dataInicial = new TextField("txt_data_inicial", new PropertyModel(MDadosPesquisa.getInstance(), "dataInicial"));
        TextField dataFinal = new TextField("txt_data_final", new PropertyModel(MDadosPesquisa.getInstance(), "dataFinal"));

        dataInicial.add(dpInicial);
        dataFinal.add(dpFinal);

        fbp = new FeedbackPanel("feedback");
        // Stays hidden until a branch of onSubmit or validaDatas posts a message and makes it
        // visible.
        fbp.setVisible(false);

        this.add(fbp);

        // Built while listaPontosColeta is still null; the real choices are set just after
        // addPontoColeta fills the list. The onSelectionChanged override does nothing.
        ddc_pontosdecoleta = new DropDownChoice("ddc_pontosdecoleta", new PropertyModel(MDadosPesquisa.getInstance(), "pontodecoleta"), listaPontosColeta) {

            protected void onSelectionChanged(Object newSelection) {
            }
        };

        // Must run after ddc_pontosdecoleta exists, because the non-admin branch disables it.
        addPontoColeta();
        ddc_pontosdecoleta.setChoices(listaPontosColeta);

        // Preselects the first site, which for a non-admin is the single site from the session; an
        // empty admin list leaves pontodecoleta unset.
        if (listaPontosColeta.size() > 0) {
            MDadosPesquisa.getInstance().setPontodecoleta(listaPontosColeta.get(0).toString());
        }

        // FORMULARIO
        ddc_masks = new DropDownChoice("ddc_masks", new PropertyModel(MDadosPesquisa.getInstance(), "mask"), new ArrayList<String>());

        formSM = new Form("formSM") {

            @Override
            protected void onSubmit() {
                try {

                    boolean infoAdicional = false;

                    lbl_info = "";

                    // Runs before the null check, so a non-null ramais value replaces anything
                    // passed through setAditionalInfo; with a null ramais, the earlier informacao
                    // is kept.
                    formatarInformacao(MDadosPesquisa.getInstance().getRamais());

                    if (informacao != null) {
                        infoAdicional = true;
                    }

                    // Departamento reports are refused to setor and ramal users, and setor reports
                    // to ramal users only; admins and departamento users pass both. A refusal only
                    // posts a message and blocks the query, so the date check below still runs.
                    if (tipoRel.equals("departamento")) {
                        if (permissaoSetor || permissaoRamal) {
                            visualizaRelatorio = false;
                            lbl_info = getLocalizer().getString("msguserpermission", JRelatorioFilters.this);
                            info(lbl_info);
                            fbp.setVisible(true);

                        }
                    } else {
                        if (tipoRel.equals("setor")) {
                            if (permissaoRamal) {
                                visualizaRelatorio = false;
                                lbl_info = getLocalizer().getString("msguserpermission", JRelatorioFilters.this);
                                info(lbl_info);
                                fbp.setVisible(true);
                            }
                        }
                    }

                    // Without a filter value no query is attempted, and the else branch asks for
                    // one, naming tipoRel inside the message.
                    if (infoAdicional == true) {

                        if (validaDatas() == true) {
                            // Both bounds are formatted and parsed back with this pattern, which
                            // drops milliseconds before they reach readDadosPesquisaNativa.
                            SimpleDateFormat formatador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

                            String dateIForSave = formatador.format(MDadosPesquisa.getInstance().getDataInicial());
                            
                            /*
                             * Soma 23h59m59s (86399000 millis) a Data Final,
                             * para que a pesquisa cubra o dia inteiro.
                             * 
                             * EX: 30/03/2009 00:00 a 30/03/2009 23:59
                             */
                            long datacomhora = MDadosPesquisa.getInstance().getDataFinal().getTime() + 86399000L;
                            String dateFForSave = formatador.format(datacomhora);

                            if (visualizaRelatorio) {
                                // The query gets tipoRel, the quoted list, the selected site and
                                // the two parsed bounds; an empty result shows the msguserdata
                                // message instead of a report.
                                List<JCamposRelatorio> list = JRelatorioUserSession.get().getRelatorioBilheDao().readDadosPesquisaNativa(tipoRel, informacao, MDadosPesquisa.getInstance().getPontodecoleta(), formatador.parse(dateIForSave), formatador.parse(dateFForSave));

                                HashMap params = new HashMap();

                                // Verifica se a Lista nao retornou vazia
                                if (list.size() != 0) {

                                    try {

                                        String mascaraRelatorio = "";

                                        // The ramal report has two layouts picked by mask, sharing
                                        // one logo; any other mask leaves mascaraRelatorio empty
                                        // and caminhoImage holding its earlier value.
                                        if (tipoRel.equals("ramal")) {
                                            if (MDadosPesquisa.getInstance().getMask().equals("Padrão")) {
                                                mascaraRelatorio = "RelatorioPorRamal";
                                                caminhoImage = "/images/logo-relatorio-ramal.jpg";
                                            } else {
                                                if (MDadosPesquisa.getInstance().getMask().equals("Padrão por Folha")) {
                                                    mascaraRelatorio = "RelatorioPorRamalFolha";
                                                    caminhoImage = "/images/logo-relatorio-ramal.jpg";
                                                }
                                            }
                                        } else {
                                            if (tipoRel.equals("departamento")) {
                                                mascaraRelatorio = "RelatorioPorDepartamento";
                                                caminhoImage = "/images/logo-relatorio-departamento.jpg";
                                            } else {
                                                if (tipoRel.equals("setor")) {
                                                    mascaraRelatorio = "RelatorioPorSetor";
                                                    caminhoImage = "/images/logo-relatorio-setor.jpg";
                                                }
                                            }
                                        }

                                        // The leading slash makes Class.getResource look the image
                                        // up from the classpath root.
                                        params.put("logo", new ImageIcon(getClass().getResource(caminhoImage)).getImage());
                                        // Logomarca que vai aparecer no centro do Relatorio dos Ramais
                                        params.put("logo_ramal", new ImageIcon(getClass().getResource("/images/ramal-relat.jpg")).getImage());

                                        /**
                                         * Insere nos parametros, a data inicial
                                         * e a data final da pesquisa, para ser
                                         * exibida na pagina do relatorio.
                                         */
                                        params.put("data_inicial", MDadosPesquisa.getInstance().getDataInicial());
                                        params.put("data_final", MDadosPesquisa.getInstance().getDataFinal());

                                        // The new instance is not stored; the mask name, rows and
                                        // parameters are its only inputs from this page.
                                        new JGeraRelatorio(mascaraRelatorio, list, params);

                                    } catch (Exception ex) {
                                        // A failure while building the parameters or the report is
                                        // only logged; the page posts no message for it.
                                        Logger.getLogger(JRelatorioFilters.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                } else {
                                    lbl_info = getLocalizer().getString("msguserdata", JRelatorioFilters.this);
                                    info(lbl_info);
                                    fbp.setVisible(true);
                                }
                            }// fim da verificacao de permissao
                        }
                    } else {
                        // Exibir mensagem informando a necessidade de preenchimento dos campos
                        lbl_info = getLocalizer().getString("msgselect", JRelatorioFilters.this) + " " + tipoRel + " " + getLocalizer().getString("msgsearch", JRelatorioFilters.this);
                        info(lbl_info);
                        fbp.setVisible(true);
                    }

                    // Cleared so a value from this submit cannot pass the null check of the next
                    // one; an exception above skips this line.
                    informacao = null;

                } catch (Exception ex) {
                    Logger.getLogger(JRelatorioFilters.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        };

        formSM.add(ddc_masks);
        formSM.add(dataInicial);
        formSM.add(dataFinal);
        formSM.add(ddc_pontosdecoleta);

        this.add(formSM);
    }

    /**
     * Metodo que formata a informacao digitada na caixa de dialogo de acordo
     * com as necessidades da consulta SQL. Estas necessidades sao: Tratar a
     * virgula que e o separador e colocar a aspas simples como uma clausula
     * para qualquer texto, sendo EXCLUSIVAMENTE String. Alem de colocar aspas
     * simples no final.
     *
     * @param p_informacao
     */
    public void formatarInformacao(String p_informacao) {
        // Example: "201,202" becomes '201','202', "201, 202" becomes '201',' 202' and O'Neil
        // becomes 'O''Neil'; each comma closes one literal and opens the next. A null argument
        // leaves informacao untouched, while an empty one sets it to ''.
        String novaInfo = "'";

        if (p_informacao != null) {

            // percorre a string
            for (int i = 0; i < p_informacao.length(); i++) {
                // Se encontrar a virgula
                if (p_informacao.substring(i, i + 1).equals(",")) {
                    novaInfo += "','";
                } else if (p_informacao.substring(i, i + 1).equals("'")) {
                    // duplica a aspas simples para nao fechar o literal SQL
                    novaInfo += "''";
                } else {
                    novaInfo += p_informacao.substring(i, i + 1);
                }
            }

            novaInfo += "'";

            informacao = novaInfo;

        }

    }

    // define os valores para selecao, quando chamado pelas subclasses
    public void setOptions(List newOptions) {
        // Replaces the mask choices; "Padrão" and "Padrão por Folha" are the only values onSubmit
        // maps to ramal layouts.
        this.ddc_masks.setChoices(newOptions);
    }

    // metodo para passar a informacao aditional do filtro atraves das classe 	
    public void setAditionalInfo(String aditionalInfo) {
        // A value set here is overwritten at submit whenever ramais is non-null, and cleared after
        // each completed submit.
        informacao = aditionalInfo;
    }

    // metodo para definir o tipo de relatorio
    public void setTipoRel(String tipoRelatorio) {
        // Expected values are "ramal", "setor" and "departamento"; any other string skips the
        // permission checks and selects no report name.
        tipoRel = tipoRelatorio;
    }

    // metodo para se acessar o current model
    public MDadosPesquisa getCurrentModel() {
        return MDadosPesquisa.getInstance();
    }

    // metodo para adicionar ao formulario um componente
    public void addToForm(Object obj) {
        // The argument must be a Wicket Component; anything else fails the cast with a
        // ClassCastException.
        this.formSM.add((Component) obj);
    }

    /**
     * Metodo que fornece ao ddc_pontosdecoleta o nome do ponto de coleta.
     */
    public void addPontoColeta() {

        // A new list is built on every call, so listaPontosColeta ends up pointing at a fresh
        // list.
        pontosdecoleta = new ArrayList();

        if (permissaoAdmin == false) {

            // Non-admins see only the site from their session permission record, and the dropdown
            // is disabled so the choice cannot be changed.
            relSites = JRelatorioUserSession.get().getRelatorioPermissao().getPontoColeta();

            pontosdecoleta.add(relSites.getSite());

            ddc_pontosdecoleta.setEnabled(false);

            listaPontosColeta = pontosdecoleta;

        } else {

            JRelatorioSitesDao relatorioSitesDao = new JRelatorioSitesDao();

            // Admins get one entry per site returned by the DAO, in the returned order; both
            // branches end with listaPontosColeta pointing at pontosdecoleta, empty or not.
            List<JRelatorioSites> list = relatorioSitesDao.read(null);

            if (list.size() > 0) {
                for (JRelatorioSites jRelatorioSite : list) {
                    pontosdecoleta.add(jRelatorioSite.getSite());
                    this.listaPontosColeta = pontosdecoleta;
                }
            } else {
                this.listaPontosColeta = pontosdecoleta;
            }
        }
    }

    // Valida o selecao do periodo de data
    /**
     * Metodo para validacao do periodo informado nos campos DatePikers
     *
     * @return
     */
    public boolean validaDatas() {

        boolean okPeriod = true;

        // Equal dates pass, because only a strictly later initial date fails; the full timestamps
        // are compared before the end-of-day offset is added.
        if (MDadosPesquisa.getInstance().getDataInicial().getTime() > MDadosPesquisa.getInstance().getDataFinal().getTime()) {
            okPeriod = false;
        }

        if (okPeriod == false) {
            // Appended to lbl_info, which onSubmit clears first, so it follows any permission
            // message from the same submit.
            lbl_info += getLocalizer().getString("msgdate", this);
            info(lbl_info);
            fbp.setVisible(true);
        }

        return okPeriod;
    }
}
