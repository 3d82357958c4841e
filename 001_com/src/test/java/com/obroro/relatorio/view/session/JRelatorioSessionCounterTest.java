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
		assertEquals(List.of(11, 12), invalidadas);
		assertEquals(10, JRelatorioSessionCounter.getActiveSessions());

		contador.sessionDestroyed(abertas.get(0));
		contador.sessionCreated(sessao(13));
		assertEquals(List.of(11, 12), invalidadas);
		for (int i = 0; i < 10; i++) {
			contador.sessionDestroyed(abertas.get(i));
		}
	}
}
