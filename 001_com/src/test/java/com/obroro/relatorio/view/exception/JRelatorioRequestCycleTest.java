/*
 * Checks how the application's request cycle turns runtime errors into pages, and how the warning
 * and error pages return to login. One test calls onRuntimeException directly on the cycle that
 * WicketTester sets up, with a null page. The other tests render the pages and click their links,
 * or trigger a failing query so the mapping happens in a real request.
 */
package com.obroro.relatorio.view.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.view.Navegador;
import com.obroro.relatorio.view.interfaces.JRelatorioForbiddenPage;
import com.obroro.relatorio.view.interfaces.JRelatorioLogin;
import com.obroro.relatorio.view.interfaces.filters.JFiltersRamais;
import com.obroro.relatorio.view.session.JRelatorioUserSession;

import java.util.List;

import org.apache.wicket.Page;
import org.apache.wicket.WicketRuntimeException;
import org.apache.wicket.protocol.http.PageExpiredException;
import org.apache.wicket.util.tester.ITestPageSource;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JRelatorioRequestCycleTest {

	@ClassRule
	public static final ExternalResource BASE = Dados.base();

	private final WicketTester tester = Navegador.abrir();

	@Test
	public void erroDeExecucaoViraAPaginaComoEscrito() {
		// The cast holds because the application supplies JRelatorioRequestCycle as its request
		// cycle.
		JRelatorioRequestCycle ciclo = (JRelatorioRequestCycle) tester.setupRequestAndResponse();
		assertEquals(JRelatorioExpiredPage.class, ciclo.onRuntimeException(null, new PageExpiredException("expirou")).getClass());
		// A WicketRuntimeException carrying this page-creation message leads to the login page.
		assertEquals(JRelatorioLogin.class,
				ciclo.onRuntimeException(null, new WicketRuntimeException("Unable to create page from class X")).getClass());
		assertEquals(JRelatorioException.class, ciclo.onRuntimeException(null, new IllegalStateException("falha")).getClass());
		// A NullPointerException leads to the too-many-sessions page, not to the error page that
		// the IllegalStateException gets.
		assertEquals(JRelatorioTooManySessionsPage.class, ciclo.onRuntimeException(null, new NullPointerException()).getClass());
	}

	@Test
	public void paginasDeAvisoVoltamAoLoginSemPermissao() {
		for (Class<? extends Page> aviso : List.of(JRelatorioExpiredPage.class, JRelatorioForbiddenPage.class)) {
			// Logging in again each round is needed because the previous round's return link
			// cleared the permission.
			Navegador.entrar(tester, "tdep", "s1");
			tester.startPage(aviso);
			tester.clickLink("returnLogin");
			tester.assertRenderedPage(JRelatorioLogin.class);
			assertNull(JRelatorioUserSession.get().getRelatorioPermissao());
		}
	}

	@Test
	public void paginaDeErroTentaEnviarORelatorioEVoltaAoLogin() {
		// The error page is built directly around an exception, the same page the request cycle
		// returns for an ordinary runtime error.
		tester.startPage(new ITestPageSource() {
			public Page getTestPage() {
				return new JRelatorioException(new IllegalStateException("falha"));
			}
		});
		tester.clickLink("bugReport");
		// The SMTP settings are blank, so the mail is refused and the page shows its notice.
		tester.assertLabel("info", "Relatório de erro");
		tester.clickLink("returnLogin");
		tester.assertRenderedPage(JRelatorioLogin.class);
	}

	@Test
	public void consultaQueFalhaLevaAPaginaDeConexaoInterrompida() {
		// The administrator can type any extension, so the oversized list reaches the query.
		Navegador.entrar(tester, "administrador", "master");
		tester.startPage(JFiltersRamais.class);
		// An extension longer than BILHE.RAMAL makes Firebird refuse the query.
		Navegador.gerar(tester, "ramal", "9".repeat(300), "01/01/2000", "31/01/2000", "TESTE-A", 0);
		// A query failure in a real request ends on the connection-interrupted page.
		tester.assertRenderedPage(JRelatorioTooManySessionsPage.class);
	}
}
