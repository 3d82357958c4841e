/*
 * Drives the selection popups of the department, sector and extension report pages as a user
 * would. A button opens the popup, a prefix search refills its grid, rows are checked and OK is
 * pressed. The tester does not close modal windows itself, so the close callback is run by hand.
 * Only after that callback does the chosen list reach the page's field, as a comma-joined value.
 * Grid rows are addressed by row id, so every check-box path is built from the ids the grid
 * currently shows.
 */
package com.obroro.relatorio.view.interfaces.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.view.Navegador;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ajax.AbstractDefaultAjaxBehavior;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.markup.repeater.data.DataView;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JAgrupaFiltroTest {

	@ClassRule
	public static final ExternalResource BASE = Dados.base();

	private final WicketTester tester = Navegador.abrir();

	/** Opens the popup of the page shown and returns the path of its form. */
	private String abrir(String popup, String botao) {
		// The true flag sends the click as an Ajax request, which is how the button opens the
		// modal window.
		tester.clickLink("formSM:" + botao, true);
		tester.assertComponent("formSM:" + popup + ":content", JAgrupaFiltro.class);
		return "formSM:" + popup + ":content:grade:formularioF";
	}

	/** The items shown, by the id of their row. */
	private Map<String, String> itens(String form) {
		// Insertion order keeps the grid's display order, which the tests compare as lists.
		Map<String, String> itens = new LinkedHashMap<>();
		DataView<?> grade = (DataView<?>) tester.getComponentFromLastRenderedPage(form + ":gridView");
		for (Iterator<? extends Component> i = grade.iterator(); i.hasNext();) {
			MarkupContainer item = (MarkupContainer) i.next();
			// The row id is the key because check-box paths are built from it.
			itens.put(item.getId(), item.get("filtro").getDefaultModelObjectAsString());
		}
		return itens;
	}

	/** Searches by the prefix, with the items given checked as the form goes. */
	private void pesquisar(String form, String prefixo, String... marcados) {
		FormTester pesquisa = tester.newFormTester(form);
		pesquisa.setValue("pesquisa", prefixo);
		for (String item : marcados) {
			// The checks are set on the same form tester, so they travel with the search submit.
			pesquisa.setValue("gridView:" + item + ":check", "true");
		}
		tester.executeAjaxEvent(form + ":Pesquisar", "onclick");
	}

	/** Checks every item shown, presses OK and lets the window call back as the browser does on closing. */
	private void marcarTodosEConfirmar(String popup, String form) {
		FormTester marcas = tester.newFormTester(form);
		for (String item : itens(form).keySet()) {
			marcas.setValue("gridView:" + item + ":check", "true");
		}
		tester.executeAjaxEvent(form + ":OK", "onclick");
		// Found by class name; running it does what the browser does when the window closes.
		for (IBehavior behavior : tester.getComponentFromLastRenderedPage("formSM:" + popup).getBehaviors()) {
			if (behavior.getClass().getSimpleName().equals("WindowClosedBehavior")) {
				tester.executeBehavior((AbstractDefaultAjaxBehavior) behavior);
			}
		}
	}

	@Test
	public void departamentosEscolhidosVoltamAoCampoEAcharamSuasLigacoes() throws Exception {
		Navegador.entrar(tester, "administrador", "master");
		tester.startPage(JFiltersDepartamento.class);
		String form = abrir("PopUpDepartamentos", "button-select-departamentos");
		// The administrator may also see other departments from the database, so only inclusion is
		// checked.
		assertTrue(itens(form).values().containsAll(List.of("TDEP-A", "TDEP-B")));

		// The lower-case prefix still finds both names, and only those two, so the search ignores
		// case.
		pesquisar(form, "tdep-");
		assertEquals(List.of("TDEP-A", "TDEP-B"), new ArrayList<>(itens(form).values()));
		marcarTodosEConfirmar("PopUpDepartamentos", form);
		assertEquals("TDEP-A,TDEP-B", tester.getComponentFromLastRenderedPage("formSM:departamento").getDefaultModelObject());

		// With the item argument null, the field keeps the popup's value. The report then holds
		// calls from extension 9901 in TDEP-A and from 9903 in TDEP-B.
		Navegador.gerar(tester, "departamento", null, "01/01/2000", "31/01/2000", "TESTE-A", 0);
		String texto = Navegador.texto(Navegador.pdf(tester));
		assertTrue(texto.contains("1133334444"));
		assertTrue(texto.contains("3133332222"));
	}

	@Test
	public void setoresDoUsuarioDoDepartamentoECancelar() {
		Navegador.entrar(tester, "tdep", "s1");
		tester.startPage(JFiltersSetor.class);
		String form = abrir("PopUpSetores", "button-select-setores");
		// TDEP sees only TSET-A, the sector of its department's extensions.
		assertEquals(List.of("TSET-A"), new ArrayList<>(itens(form).values()));
		pesquisar(form, "X");
		// The prefix X leaves the list unchanged for this user.
		assertEquals(List.of("TSET-A"), new ArrayList<>(itens(form).values()));

		tester.executeAjaxEvent(form + ":CANCEL", "onclick");
		// Cancel answers with a script that closes the window.
		assertTrue(tester.getServletResponse().getDocument().contains("win.current.close()"));
	}

	@Test
	public void ramaisDoAdministradorPesquisadosPeloPrefixo() {
		Navegador.entrar(tester, "administrador", "master");
		tester.startPage(JFiltersRamais.class);
		String form = abrir("PopUpRamais", "button-select-ramais");
		// An item checked before the search is not kept, once the grid is shown again.
		pesquisar(form, "990", itens(form).keySet().iterator().next());
		// All four fixture extensions start with 990, whatever their site.
		assertEquals(List.of("9901", "9902", "9903", "9904"), new ArrayList<>(itens(form).values()));
		marcarTodosEConfirmar("PopUpRamais", form);
		assertEquals("9901,9902,9903,9904", tester.getComponentFromLastRenderedPage("formSM:ramal").getDefaultModelObject());
	}
}
