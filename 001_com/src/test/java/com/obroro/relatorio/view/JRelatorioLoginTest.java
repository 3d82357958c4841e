/*
 * Exercises login and navigation through a WicketTester over the shared fixture rows. The home
 * page and three mounted URLs must render the expected pages, and valid logins must land on the
 * extension report page. A wrong password stays on the login page, and the index links move
 * between the three report pages before signing out. Each test logs in with Navegador.entrar, then
 * reads the permission in JRelatorioUserSession to see who is signed in.
 */
package com.obroro.relatorio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.view.exception.JRelatorioExpiredPage;
import com.obroro.relatorio.view.exception.JRelatorioTooManySessionsPage;
import com.obroro.relatorio.view.interfaces.JRelatorioLogin;
import com.obroro.relatorio.view.interfaces.filters.JFiltersDepartamento;
import com.obroro.relatorio.view.interfaces.filters.JFiltersRamais;
import com.obroro.relatorio.view.interfaces.filters.JFiltersSetor;
import com.obroro.relatorio.view.session.JRelatorioUserSession;

import java.util.List;

import org.apache.wicket.util.tester.WicketTester;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JRelatorioLoginTest {

	/**
	 * A class rule, so the rows are written once before the first test. They are removed, with
	 * INFO.MASTER put back, after the last test.
	 */
	@ClassRule
	public static final ExternalResource BASE = Dados.base();

	/**
	 * JUnit makes a new instance per test, so every test gets its own application, session and
	 * tester.
	 */
	private final WicketTester tester = Navegador.abrir();

	@Test
	public void paginaInicialEPaginasMontadas() {
		tester.startPage(tester.getApplication().getHomePage());
		tester.assertRenderedPage(JRelatorioLogin.class);
		tester.assertComponent("formLogin:password", org.apache.wicket.markup.html.form.PasswordTextField.class);

		for (Object[] montada : new Object[][] {{"paginaexpirou", JRelatorioExpiredPage.class},
				{"conexaointerrompida", JRelatorioTooManySessionsPage.class}, {"login", JRelatorioLogin.class}}) {
			// A fresh request is needed before the URL is set; processing the cycle then resolves
			// the mount and renders its page.
			tester.setupRequestAndResponse();
			tester.getServletRequest().setURL((String) montada[0]);
			tester.processRequestCycle();
			tester.assertRenderedPage((Class) montada[1]);
		}
	}

	@Test
	public void entramOAdministradorOUsuarioEORamalComAsLetrasEmMaiusculas() {
		// The last pair logs in by an extension number rather than a logon.
		for (String[] par : new String[][] {{"administrador", "master"}, {"tdep", "s1"}, {"9901", "s3"}}) {
			Navegador.entrar(tester, par[0], par[1]);
			tester.assertRenderedPage(JFiltersRamais.class);
		}
		// After the extension login the session holds TRAM, the user that Dados ties to extension
		// 9901.
		assertEquals("TRAM", JRelatorioUserSession.get().getRelatorioPermissao().getLogonUsuario());
	}

	@Test
	public void senhaErradaFicaNoLoginComMsgloginerror() {
		// The password typed belongs to TSET, not to TDEP, so the login is refused.
		Navegador.entrar(tester, "tdep", "s2");
		tester.assertRenderedPage(JRelatorioLogin.class);
		tester.assertInfoMessages(new String[] {"Usuário ou senha inválidos."});
		assertNull(JRelatorioUserSession.get().getRelatorioPermissao());
	}

	@Test
	public void indexNavegaMostraOUsuarioESai() {
		Navegador.entrar(tester, "tset", "s2");
		tester.assertLabel("userName", "TSET");
		tester.clickLink("linkToDepartamento", true);
		tester.assertRenderedPage(JFiltersDepartamento.class);
		tester.clickLink("linkToSetor", true);
		tester.assertRenderedPage(JFiltersSetor.class);
		tester.clickLink("linkToRamal", true);
		tester.assertRenderedPage(JFiltersRamais.class);

		tester.clickLink("signOut");
		tester.assertRenderedPage(JRelatorioLogin.class);
		assertNull(JRelatorioUserSession.get().getRelatorioPermissao());
	}
}
