/*
 * Generates reports from the extension, department and sector pages as different fixture users,
 * then checks the outcome. A report either yields a PDF, whose page count and text show which
 * calls were included, or one feedback message when the input or the user's permission rules it
 * out. Users bound to an extension, department or sector get that value fixed. Their tests pass
 * null for the items and the site, while the administrator types both.
 */
package com.obroro.relatorio.view.interfaces.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.view.Navegador;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JRelatorioFiltersTest {

	@ClassRule
	public static final ExternalResource BASE = Dados.base();

	private static final String SEM_PERMISSAO = "O seu usuário não tem permissão para este relatório.";

	private final WicketTester tester = Navegador.abrir();

	/**
	 * Fails unless the response is a PDF with the given page count. Returns the text of every page
	 * and closes the document.
	 */
	private String pdf(int paginas) throws Exception {
		assertEquals("application/pdf", tester.getContentTypeFromResponseHeader());
		try (PDDocument pdf = Navegador.pdf(tester)) {
			assertEquals(paginas, pdf.getNumberOfPages());
			return Navegador.texto(pdf);
		}
	}

	private void abrir(String usuario, String senha, Class<? extends JRelatorioFilters> pagina) {
		// Logs in again each time, so one test can switch users between cases.
		Navegador.entrar(tester, usuario, senha);
		tester.startPage(pagina);
	}

	@Test
	public void relatorioPorRamalTrazAsLigacoesDoPeriodoEDoPontoDeColeta() throws Exception {
		abrir("administrador", "master", JFiltersRamais.class);
		// Of the listed extensions, 9904 is on TESTE-B, and 9901's February call falls outside the
		// period, so neither of those calls appears.
		Navegador.gerar(tester, "ramal", "9901,9902,9904", "01/01/2000", "31/01/2000", "TESTE-A", 0);
		String texto = pdf(1);
		for (String numero : new String[] {"1133334444", "1955556666", "2177778888"}) {
			assertTrue(numero, texto.contains(numero));
		}
		assertFalse(texto.contains("5133330000"));
		assertFalse(texto.contains("4133331111"));
	}

	@Test
	public void mascaraPorFolhaDaUmaPaginaACadaRamal() throws Exception {
		abrir("administrador", "master", JFiltersRamais.class);
		// Mask index 1 starts a new page for each extension: two extensions, two pages.
		Navegador.gerar(tester, "ramal", "9901,9902", "01/01/2000", "31/01/2000", "TESTE-A", 1);
		pdf(2);
	}

	@Test
	public void usuarioDoRamalTemSeuRamalFixo() throws Exception {
		abrir("9901", "s3", JFiltersRamais.class);
		// TRAM's extension field is disabled, so the items and the site are left null.
		tester.assertDisabled("formSM:ramal");
		Navegador.gerar(tester, "ramal", null, "01/01/2000", "31/01/2000", null, 0);
		String texto = pdf(1);
		// Only extension 9901's calls are listed, not those of 9902.
		assertTrue(texto.contains("1955556666"));
		assertFalse(texto.contains("2177778888"));
	}

	@Test
	public void relatorioPorDepartamentoDigitadoOuFixoPeloUsuario() throws Exception {
		abrir("administrador", "master", JFiltersDepartamento.class);
		Navegador.gerar(tester, "departamento", "TDEP-A,TDEP-B", "01/01/2000", "31/01/2000", "TESTE-A", 0);
		assertTrue(pdf(1).contains("3133332222"));

		abrir("tdep", "s1", JFiltersDepartamento.class);
		// TDEP gets no select button. Its department is fixed to TDEP-A, so 9902's call is in and
		// 9903's call is out.
		tester.assertInvisible("formSM:button-select-departamentos");
		Navegador.gerar(tester, "departamento", null, "01/01/2000", "31/01/2000", null, 0);
		String texto = pdf(1);
		assertTrue(texto.contains("2177778888"));
		assertFalse(texto.contains("3133332222"));
	}

	@Test
	public void relatorioPorSetorFixoPeloUsuario() throws Exception {
		abrir("tset", "s2", JFiltersSetor.class);
		Navegador.gerar(tester, "setor", null, "01/01/2000", "31/01/2000", null, 0);
		String texto = pdf(1);
		assertTrue(texto.contains("1133334444"));
		// TSET's sector is TSET-A, which holds 9901 and 9902 but not 9903.
		assertFalse(texto.contains("3133332222"));
	}

	@Test
	public void usuarioSoDoSetorEUsuarioDoDepartamentoComRamal() throws Exception {
		abrir("tsos", "s4", JFiltersSetor.class);
		tester.assertInvisible("formSM:button-select-setores");
		Navegador.gerar(tester, "setor", null, "01/01/2000", "31/01/2000", null, 0);
		assertTrue(pdf(1).contains("3133332222"));

		abrir("tsos", "s4", JFiltersDepartamento.class);
		// TSOS has a sector but no department, and its request for TDEP-B is refused.
		Navegador.gerar(tester, "departamento", "TDEP-B", "01/01/2000", "31/01/2000", null, 0);
		tester.assertInfoMessages(new String[] {SEM_PERMISSAO});

		abrir("tdra", "s5", JFiltersDepartamento.class);
		// TDRA has a department and an extension but no sector, and is refused even for its own
		// department.
		Navegador.gerar(tester, "departamento", null, "01/01/2000", "31/01/2000", null, 0);
		tester.assertInfoMessages(new String[] {SEM_PERMISSAO});
	}

	@Test
	public void cadaEnganoMostraSuaMensagem() {
		abrir("administrador", "master", JFiltersRamais.class);
		Navegador.gerar(tester, "ramal", "", "01/01/2000", "31/01/2000", "TESTE-A", 0);
		tester.assertInfoMessages(new String[] {"Informe ao menos um ramal para a pesquisa."});

		abrir("administrador", "master", JFiltersRamais.class);
		Navegador.gerar(tester, "ramal", "9901", "31/01/2000", "01/01/2000", "TESTE-A", 0);
		tester.assertInfoMessages(new String[] {"A data inicial é posterior à data final."});

		abrir("administrador", "master", JFiltersRamais.class);
		// The only call of 9904 is on TESTE-B, so nothing is found on TESTE-A.
		Navegador.gerar(tester, "ramal", "9904", "01/01/2000", "31/01/2000", "TESTE-A", 0);
		tester.assertInfoMessages(new String[] {"Nenhuma ligação foi encontrada para os dados informados."});

		// An extension user is refused the department and sector reports, even for its own
		// extension's department or sector.
		abrir("9901", "s3", JFiltersDepartamento.class);
		Navegador.gerar(tester, "departamento", "TDEP-A", "01/01/2000", "31/01/2000", null, 0);
		tester.assertInfoMessages(new String[] {SEM_PERMISSAO});

		abrir("9901", "s3", JFiltersSetor.class);
		Navegador.gerar(tester, "setor", "TSET-A", "01/01/2000", "31/01/2000", null, 0);
		tester.assertInfoMessages(new String[] {SEM_PERMISSAO});
	}
}
