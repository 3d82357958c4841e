/*
 * Builds a PDF report and sends it as the response to the current request. The constructor loads
 * the compiled report named by nomeRelatorio from /reports on the classpath and fills it with the
 * given parameters, using each JCamposRelatorio in the list as a bean data row. It writes the
 * result to a temporary PDF and replaces the request target with a stream of that file.
 * JRException is printed and not rethrown, while IOException from creating the temporary file
 * propagates to the caller.
 */
package com.obroro.relatorio.view.interfaces.filters;

import com.obroro.relatorio.entity.JCamposRelatorio;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.wicket.IResourceListener;
import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.request.target.resource.ResourceStreamRequestTarget;
import org.apache.wicket.util.resource.FileResourceStream;
import org.apache.wicket.util.resource.IResourceStream;

/**
 * JGeraRelatorio
 *
 */
public final class JGeraRelatorio extends WebPage implements IResourceListener {

      JasperReportsResource jr;
    

    public JGeraRelatorio(String nomeRelatorio, List<JCamposRelatorio> list, HashMap params) throws JRException, IOException {


        JasperReport report = null;
        JasperPrint jasperPrint = null;

        try {
            // Carrega do .jasper
            URL reportFile = this.getClass().getResource("/reports/"+nomeRelatorio+".jasper");
          
            report = (JasperReport) JRLoader.loadObject(reportFile);

            // Origem de dados
            JRDataSource dados = new JRBeanCollectionDataSource(list);

            //Executa o Report
            jasperPrint = JasperFillManager.fillReport(report, params, dados);


            //Cria arquivo temporario
            File file = File.createTempFile("list", ".pdf");

            //Exporta para PDF
            JasperExportManager.exportReportToPdfFile(jasperPrint, file.getPath());

            // Envia o PDF como resposta da requisicao
            // O arquivo temporario e apagado quando a resposta fecha o stream
            IResourceStream stream = new FileResourceStream(file) {

                public void close() throws IOException {
                    super.close();
                    file.delete();
                }
            };

            // Replacing the request target means the page markup is not rendered, and the browser
            // receives the PDF under this fixed file name.
            getRequestCycle().setRequestTarget(new ResourceStreamRequestTarget(stream).setFileName("RelatorioWebTaritronFlex.pdf"));
            // With no redirect, the PDF is written in this same response.
            getRequestCycle().setRedirect(false);
          
        } catch (JRException e) {
            e.printStackTrace();

        }

    }

    public JGeraRelatorio(PageParameters params) {
    }


    public void onResourceRequested() {
        onResourceRequested();
    }


    /**
     * Returns the URL that invokes this page's IResourceListener callback.
     */
    protected final CharSequence getURL() {

        return urlFor(IResourceListener.INTERFACE);

    }
}
