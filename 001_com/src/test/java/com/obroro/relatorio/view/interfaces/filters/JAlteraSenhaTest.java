/*
 * Tests the change-password popup opened from the page shown after login. Each invalid entry must
 * produce its own alert. An accepted change must take effect at the next login or, for the
 * administrator, land in INFO.MASTER.
 */
package com.obroro.relatorio.view.interfaces.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.view.Navegador;
import com.obroro.relatorio.view.interfaces.JRelatorioLogin;
import com.obroro.util.JSecurity;

import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JAlteraSenhaTest {

	/**
	 * Path of the popup's form from the page root.
	 */
	private static final String FORM = "PopUpAlterarSenha:content:formularioF";
	private final WicketTester tester = Navegador.abrir();

	/**
	 * A per-test rule, unlike the other classes, because each test may change a password and the
	 * next test needs the fixture as written.
	 */
	@Rule
	public final ExternalResource base = Dados.base();

	private void confirmar(String antiga, String nova, String confirmacao) {
		FormTester form = tester.newFormTester(FORM);
		form.setValue("antigaSenha", antiga);
		form.setValue("novaSenha", nova);
		form.setValue("confirmaSenha", confirmacao);
		// OK is an Ajax event, so errors come back as alert scripts in the Ajax response rather
		// than as feedback messages.
		tester.executeAjaxEvent(FORM + ":OK", "onclick");
	}

	private void abrir(String usuario, String senha) {
		Navegador.entrar(tester, usuario, senha);
		tester.clickLink("linkAlterarSenha", true);
		tester.assertComponent("PopUpAlterarSenha:content", JAlteraSenha.class);
	}

	@Test
	public void cadaErroMostraSeuAlerta() {
		abrir("tdep", "s1");
		// The expected texts must match the alerts character for character, double spaces
		// included.
		String[][] casos = {{"", "N1", "N1", "Informe a senha antiga"}, {"S1", "", "N1", "Informe  a nova senha"},
				{"S1", "N1", "", "Confirme a  nova senha"},
				{"S1", "N1", "N2", "Os valores da senha e da confirmação da senha são diferentes"},
				{"S9", "N1", "N1", "A senha antiga não é igual a senha informada"}};
		for (String[] caso : casos) {
			confirmar(caso[0], caso[1], caso[2]);
			assertTrue(caso[3], tester.getServletResponse().getDocument().contains("alert('" + caso[3] + "');"));
		}
	}

	@Test
	public void novaSenhaDoUsuarioValeNoProximoLogin() {
		abrir("tdep", "s1");
		// The confirmation differs from the new password only in case and is still accepted.
		confirmar("s1", "nova1", "NOVA1");
		assertTrue(tester.getServletResponse().getDocument().contains("win.current.close()"));

		Navegador.entrar(tester, "tdep", "s1");
		tester.assertRenderedPage(JRelatorioLogin.class);
		Navegador.entrar(tester, "tdep", "nova1");
		tester.assertRenderedPage(JFiltersRamais.class);
	}

	@Test
	public void novaSenhaDoAdministradorVaiParaInfoMaster() {
		abrir("administrador", "master");
		confirmar("master", "m2", "m2");
		// Blanking INFO.MASTER again returns what the change stored: the new password, upper-cased
		// and encrypted.
		assertEquals(JSecurity.encrypt("M2"), Dados.trocarMaster(""));
	}
}
