/*
 * Static helpers that the view tests use to open an application, log in, fill and submit a report
 * form, and read the PDF a report request returns. gerar expects a page with formSM already
 * rendered, and pdf reads whatever the last response held.
 */
package com.obroro.relatorio.view;

import com.obroro.relatorio.view.interfaces.JRelatorioLogin;

import java.io.IOException;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;

/**
 * Drives the application as a browser would, through Wicket's tester, in Portuguese (dd/MM/yy).
 */
public final class Navegador {

	public static WicketTester abrir() {
		return new WicketTester(new WicketApplication());
	}

	/**
	 * The locale is set after the submit, so it applies to the requests that follow the login, not
	 * to the login itself.
	 */
	public static void entrar(WicketTester tester, String usuario, String senha) {
		tester.startPage(JRelatorioLogin.class);
		FormTester form = tester.newFormTester("formLogin");
		form.setValue("user", usuario);
		form.setValue("password", senha);
		form.submit();
		tester.getWicketSession().setLocale(new Locale("pt", "BR"));
	}

	/** Fills the report form of the page shown (the item field left as it is when null) and submits it. */
	public static void gerar(WicketTester tester, String campo, String itens, String inicio, String fim, String site, int mascara) {
		// Read before the form tester is made, so a disabled site list is left unselected; callers
		// then pass null for the site.
		DropDownChoice<?> sites = (DropDownChoice<?>) tester.getComponentFromLastRenderedPage("formSM:ddc_pontosdecoleta");
		FormTester form = tester.newFormTester("formSM");
		if (itens != null) {
			form.setValue(campo, itens);
		}
		form.setValue("txt_data_inicial", inicio);
		form.setValue("txt_data_final", fim);
		if (sites.isEnabled()) {
			// select takes an index, so the site name is turned into its position in the list of
			// choices.
			form.select("ddc_pontosdecoleta", sites.getChoices().indexOf(site));
		}
		form.select("ddc_masks", mascara);
		form.submit();
	}

	public static PDDocument pdf(WicketTester tester) throws IOException {
		// Parses the bytes of the last response; the returned document holds resources that the
		// caller should close.
		return Loader.loadPDF(tester.getServletResponse().getBinaryContent());
	}

	public static String texto(PDDocument pdf) throws IOException {
		return new PDFTextStripper().getText(pdf);
	}
}
