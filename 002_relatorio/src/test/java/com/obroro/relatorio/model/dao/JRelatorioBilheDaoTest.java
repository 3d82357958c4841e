/*
 * Runs JRelatorioBilheDao against the Dados fixture. Report queries take a field name, a comma
 * list of values, a site name and a period. Popup selections take a name prefix. A failing query
 * must notify the registered listener and return null or an empty list. Results are compared as
 * extension:number strings in the order the DAO returns them.
 */
package com.obroro.relatorio.model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.database.IVDBStatusListener;
import com.obroro.relatorio.entity.JCamposRelatorio;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JRelatorioBilheDaoTest {

	private static final Date INICIO = Date.valueOf("2000-01-01");
	private static final Date FIM = Date.valueOf("2000-01-31");
	private final JRelatorioBilheDao dao = new JRelatorioBilheDao();

	@ClassRule
	public static final ExternalResource BASE = Dados.base();

	/**
	 * Popup selections carry no dialled number, which shows up here as extension:null.
	 */
	private static List<String> numeros(List<JCamposRelatorio> lista) {
		List<String> numeros = new ArrayList<>();
		for (JCamposRelatorio campos : lista) {
			numeros.add(campos.getRamal() + ":" + campos.getNrdisc());
		}
		return numeros;
	}

	@Test
	public void pesquisaPorRamalTrazAsLigacoesDoPeriodoEDoPontoDeColeta() {
		List<JCamposRelatorio> lista = dao.readDadosPesquisaNativa("ramal", "'9901','9902','9904'", "TESTE-A", INICIO, FIM);
		// 9904 is on TESTE-B and 9901's February call lies outside the period, so three calls
		// remain, ordered by extension and then by date.
		assertEquals(List.of("9901:1133334444", "9901:1955556666", "9902:2177778888"), numeros(lista));
		JCamposRelatorio primeira = lista.get(0);
		// The double cost written by Dados comes back as a Float.
		assertEquals(Float.valueOf(1.5f), primeira.getCusto());
		assertEquals("TESTE-A", primeira.getSiteNome());
		assertEquals("Ramal 9901", primeira.getDescricaoRamal());
		// The fixture sets no subscriber, and the field reads as an empty string rather than null.
		assertEquals("", primeira.getAssinante());
		// Milliseconds are compared so that only the instant matters, whatever Date type the field
		// holds.
		assertEquals(Date.valueOf("2000-01-10").getTime(), primeira.getData().getTime());
	}

	@Test
	public void listaSemAspasTemOsMesmosItensQueAListaEntreAspas() {
		// An unquoted list with spaces after the commas selects the same calls as the quoted list.
		assertEquals(numeros(dao.readDadosPesquisaNativa("ramal", "'9901','9902'", "TESTE-A", INICIO, FIM)),
				numeros(dao.readDadosPesquisaNativa("ramal", "9901, 9902", "TESTE-A", INICIO, FIM)));
	}

	@Test
	public void pesquisaPorDepartamentoEPorSetor() {
		List<JCamposRelatorio> departamentos = dao.readDadosPesquisaNativa("departamento", "'TDEP-A','TDEP-B'", "TESTE-A", INICIO, FIM);
		// The two departments together cover 9901, 9902 and 9903, so all four TESTE-A calls of the
		// period come back.
		assertEquals(List.of("9901:1133334444", "9901:1955556666", "9902:2177778888", "9903:3133332222"), numeros(departamentos));
		assertEquals("TDEP-B", departamentos.get(3).getDepartamento());

		List<JCamposRelatorio> setores = dao.readDadosPesquisaNativa("setor", "'TSET-B'", "TESTE-A", INICIO, FIM);
		assertEquals(List.of("9903:3133332222"), numeros(setores));
		assertEquals("TSET-B", setores.get(0).getSetor());
	}

	@Test
	public void selecoesDoPopup() {
		// The prefix 990 matches all four extensions, including 9904 on the other site.
		assertEquals(List.of("9901:null", "9902:null", "9903:null", "9904:null"), numeros(dao.selectRamais("990")));

		List<JCamposRelatorio> departamentos = dao.selectDepartamentos("TDEP");
		assertEquals(2, departamentos.size());
		assertEquals("TESTE-A", departamentos.get(0).getSiteNome());
		assertEquals("TDEP-A", departamentos.get(0).getDepartamento());
		// selectSetores fills the sector's name into the departamento field.
		assertEquals("TSET-B", dao.selectSetores("TSET").get(1).getDepartamento());

		// The only fixture row linking TDEP-B to a sector is extension 9903, in TSET-B.
		List<JCamposRelatorio> setores = dao.selectSetoresByDepartament("TDEP-B");
		assertEquals(1, setores.size());
		assertEquals("TSET-B", setores.get(0).getSetor());
		assertEquals(List.of("9901:null", "9902:null"), numeros(dao.selectRamaisByDepartament("TDEP-A")));
	}

	@Test
	public void consultaQueFalhaAvisaOListener() {
		List<String> avisos = new ArrayList<>();
		// Records each databaseError call and ignores databaseConnectionOk.
		dao.addListener(new IVDBStatusListener() {
			public void databaseConnectionOk() {
			}

			public void databaseError() {
				avisos.add("erro");
			}
		});
		// A name longer than its column makes Firebird refuse the query.
		String longo = "X".repeat(300);
		// This selection returns null on failure, while the other four return empty lists.
		assertNull(dao.selectSetoresByDepartament(longo));
		assertEquals(List.of(), dao.readDadosPesquisaNativa("ramal", longo, "TESTE-A", INICIO, FIM));
		assertEquals(List.of(), dao.selectRamais(longo));
		assertEquals(List.of(), dao.selectDepartamentos(longo));
		assertEquals(List.of(), dao.selectSetores(longo));
		// One notice per failing call: five calls, five notices.
		assertEquals(List.of("erro", "erro", "erro", "erro", "erro"), avisos);
	}
}
