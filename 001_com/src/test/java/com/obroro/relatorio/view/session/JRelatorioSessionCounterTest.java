/*
 * Tests the listener that counts open sessions against a limit of ten. Sessions are proxies whose
 * invalidate calls back into the listener, as a container would. The count is read through a
 * static accessor and shared between tests, so each test leaves it at zero.
 */
package com.obroro.relatorio.view.session;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;

public class JRelatorioSessionCounterTest {

	private final JRelatorioSessionCounter contador = new JRelatorioSessionCounter();
	private final List<Integer> invalidadas = new ArrayList<>();

	/** A session whose invalidate, as in the container, ends it through the listener. */
	private HttpSessionEvent sessao(int numero) {
		// Every method of the proxy returns null; only invalidate does anything.
		HttpSession sessao = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
				(proxy, metodo, argumentos) -> {
					if (metodo.getName().equals("invalidate")) {
						invalidadas.add(numero);
						contador.sessionDestroyed(new HttpSessionEvent((HttpSession) proxy));
					}
					return null;
				});
		return new HttpSessionEvent(sessao);
	}

	@Test
	public void invalidaDaDecimaPrimeiraSessaoEmDiante() {
		List<HttpSessionEvent> abertas = new ArrayList<>();
		for (int numero = 1; numero <= 12; numero++) {
			HttpSessionEvent evento = sessao(numero);
			contador.sessionCreated(evento);
			abertas.add(evento);
		}
		// The eleventh and twelfth sessions go over the limit and are invalidated, which brings
		// the count back to ten.
		assertEquals(List.of(11, 12), invalidadas);
		assertEquals(10, JRelatorioSessionCounter.getActiveSessions());

		contador.sessionDestroyed(abertas.get(0));
		contador.sessionCreated(sessao(13));
		// After one session ends there is room again, so session 13 is kept.
		assertEquals(List.of(11, 12), invalidadas);
		// Ten ends take the count from ten back to zero for the other test.
		for (int i = 0; i < 10; i++) {
			contador.sessionDestroyed(abertas.get(i));
		}
	}

	@Test
	public void sessoesAbertasEFechadasAoMesmoTempoNaoSePerdemNaConta() throws Exception {
		HttpSessionEvent evento = sessao(0);
		List<Thread> threads = new ArrayList<>();
		for (int t = 0; t < 4; t++) {
			threads.add(new Thread(() -> {
				// Four threads pair each open with a close, so the count never passes four and no
				// session is invalidated. Any lost update would leave the final count away from
				// zero.
				for (int i = 0; i < 200000; i++) {
					contador.sessionCreated(evento);
					contador.sessionDestroyed(evento);
				}
			}));
		}
		for (Thread thread : threads) {
			thread.start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		assertEquals(0, JRelatorioSessionCounter.getActiveSessions());
		assertEquals(List.of(), invalidadas);
	}
}
