/*
 * Sets up and tears down the database rows that the tests read. base() wraps criar and limpar in a
 * JUnit rule and swaps INFO.MASTER around them. criar calls limpar first, then persists every
 * object in an order where each row's references are written before the row itself. limpar
 * deletes, in one transaction, every row with an id of 9000 or more from six tables, dependents
 * first. SITE_A and SITE_B are shared by all departments, sectors and extensions built here, so
 * they are persisted first.
 */
package com.obroro.relatorio;

import com.obroro.relatorio.entity.JRelatorioBilhe;
import com.obroro.relatorio.entity.JRelatorioDepartamentos;
import com.obroro.relatorio.entity.JRelatorioRamais;
import com.obroro.relatorio.entity.JRelatorioSetores;
import com.obroro.relatorio.entity.JRelatorioSites;
import com.obroro.relatorio.entity.JRelatorioUsuarios;
import com.obroro.relatorio.model.dao.JCrud;
import com.obroro.relatorio.model.dao.JPersistence;
import com.obroro.util.JSecurity;

import java.sql.Date;
import java.sql.Time;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.rules.ExternalResource;

/**
 * Test data in the database that base.ini names, written through JCrud, with ids from 9001 on.
 * Calls are in January 2000: TESTE-A holds extensions 9901 and 9902 (TDEP-A / TSET-A) and 9903
 * (TDEP-B / TSET-B); TESTE-B holds 9904. Users: TDEP (department), TSET (sector), TRAM
 * (extension 9901), TSOS (sector TSET-B alone) and TDRA (TDEP-A and extension 9901, no sector),
 * with passwords S1 to S5.
 */
public final class Dados {

	/**
	 * Built once at class load and used both as rows to persist and as the site of every
	 * department and sector. SITE_B holds only extension 9904 and its call.
	 */
	public static final JRelatorioSites SITE_A = site(9001, "TESTE-A", "Cidade Teste");
	public static final JRelatorioSites SITE_B = site(9002, "TESTE-B", "Outra Cidade");

	/** Writes the data and empties INFO.MASTER before the tests, and puts both back after them. */
	public static ExternalResource base() {
		return new ExternalResource() {
			// Holds the INFO.MASTER value found before the tests so that after can put it back.
			private String master;

			@Override
			protected void before() {
				criar();
				// Done after the rows are written; the value it replaces is kept for after.
				master = trocarMaster("");
			}

			@Override
			protected void after() {
				// The old master value is restored before the rows are removed.
				trocarMaster(master);
				limpar();
			}
		};
	}

	public static void criar() {
		// Deleting first means a run that stopped before its after step leaves no rows that would
		// clash with the fixed ids.
		limpar();
		JCrud<Object> crud = new JCrud<>();
		JRelatorioDepartamentos depA = departamento(9001, "TDEP-A");
		JRelatorioDepartamentos depB = departamento(9002, "TDEP-B");
		JRelatorioSetores setA = setor(9001, "TSET-A");
		JRelatorioSetores setB = setor(9002, "TSET-B");
		// Kept in a variable because the users TRAM and TDRA both point at it.
		JRelatorioRamais r1 = ramal(9001, "9901", depA, setA, SITE_A);
		// Objects are persisted in array order: sites, departments, sectors and extensions go
		// before the users and calls that refer to them.
		for (Object o : new Object[] {SITE_A, SITE_B, depA, depB, setA, setB, r1,
				ramal(9002, "9902", depA, setA, SITE_A), ramal(9003, "9903", depB, setB, SITE_A), ramal(9004, "9904", null, null, SITE_B),
				usuario(9001, "TDEP", "S1", null, depA, null), usuario(9002, "TSET", "S2", null, depA, setA), usuario(9003, "TRAM", "S3", r1, null, null),
				usuario(9004, "TSOS", "S4", null, null, setB), usuario(9005, "TDRA", "S5", r1, depA, null),
				ligacao(9001, "9901", "2000-01-10", "1133334444", 1.5, SITE_A), ligacao(9002, "9901", "2000-01-11", "1955556666", 2.0, SITE_A),
				ligacao(9003, "9902", "2000-01-11", "2177778888", 0.5, SITE_A), ligacao(9004, "9903", "2000-01-12", "3133332222", 1.0, SITE_A),
				ligacao(9005, "9904", "2000-01-12", "4133331111", 3.0, SITE_B), ligacao(9006, "9901", "2000-02-01", "5133330000", 9.0, SITE_A)}) {
			crud.create(o);
		}
	}

	public static void limpar() {
		// Table names and id columns alternate. Dependents come before the rows they refer to, so
		// the deletes can run in this order.
		String[] tabelas = {"BILHE", "ID_BILHE", "USUARIOS", "ID_USUARIO", "RAMAIS", "ID_RAMAL", "SETORES", "ID_SETOR",
				"DEPARTAMENTOS", "ID_DEPARTAMENTO", "SITES", "ID_SITE"};
		EntityManager em = JPersistence.getInstance().getEntityManager();
		em.getTransaction().begin();
		// Steps by two over the pairs. Every id of 9000 or more is removed, and rows below that
		// are left alone.
		for (int i = 0; i < tabelas.length; i += 2) {
			em.createNativeQuery("delete from " + tabelas[i] + " where " + tabelas[i + 1] + " >= :id").setParameter("id", 9000).executeUpdate();
		}
		em.getTransaction().commit();
		em.close();
	}

	/** Stores the administrator's master password, encrypted, or empty; returns the one it replaces. */
	public static String trocarMaster(String master) {
		EntityManager em = JPersistence.getInstance().getEntityManager();
		// Read before the update and returned from the first row, so INFO needs at least one row.
		List<?> atual = em.createNativeQuery("select MASTER from INFO").getResultList();
		em.getTransaction().begin();
		// The update has no condition and sets every row of INFO.
		em.createNativeQuery("update INFO set MASTER = :master").setParameter("master", master).executeUpdate();
		em.getTransaction().commit();
		em.close();
		return (String) atual.get(0);
	}

	private static JRelatorioSites site(int id, String nome, String cidade) {
		JRelatorioSites site = new JRelatorioSites(id);
		site.setSite(nome);
		site.setCidade(cidade);
		return site;
	}

	private static JRelatorioDepartamentos departamento(int id, String nome) {
		JRelatorioDepartamentos departamento = new JRelatorioDepartamentos(id);
		departamento.setDepartamento(nome);
		departamento.setSite(SITE_A);
		return departamento;
	}

	private static JRelatorioSetores setor(int id, String nome) {
		JRelatorioSetores setor = new JRelatorioSetores(id);
		setor.setSetor(nome);
		setor.setSite(SITE_A);
		return setor;
	}

	private static JRelatorioRamais ramal(int id, String numero, JRelatorioDepartamentos departamento, JRelatorioSetores setor,
			JRelatorioSites site) {
		JRelatorioRamais ramal = new JRelatorioRamais(id);
		ramal.setRamal(numero);
		ramal.setDescricao("Ramal " + numero);
		ramal.setDepartamento(departamento);
		ramal.setSetor(setor);
		ramal.setSite(site);
		return ramal;
	}

	public static JRelatorioUsuarios usuario(int id, String logon, String senha, JRelatorioRamais ramal,
			JRelatorioDepartamentos departamento, JRelatorioSetores setor) {
		JRelatorioUsuarios usuario = new JRelatorioUsuarios(id);
		usuario.setLogon(logon);
		// Stored encrypted exactly as given, so the fixture passwords are upper case.
		usuario.setSenhaUsuario(JSecurity.encrypt(senha));
		usuario.setRamal(ramal);
		usuario.setDepartamento(departamento);
		usuario.setSetor(setor);
		return usuario;
	}

	private static JRelatorioBilhe ligacao(int id, String ramal, String data, String numero, double custo, JRelatorioSites site) {
		JRelatorioBilhe ligacao = new JRelatorioBilhe(id);
		ligacao.setRamal(ramal);
		// Date.valueOf takes yyyy-mm-dd. Every call also gets the same hour, duration, line, type
		// and area code.
		ligacao.setData(Date.valueOf(data));
		ligacao.setHora(Time.valueOf("09:00:00"));
		ligacao.setTempoc(Time.valueOf("00:01:30"));
		ligacao.setLinha("L1");
		ligacao.setNrdisc(numero);
		ligacao.setTipo("O");
		// The call keeps the site's name as text as well as the site itself.
		ligacao.setSiteNome(site.getSite());
		ligacao.setCusto(custo);
		ligacao.setLocal("Local");
		ligacao.setOperadora("Operadora");
		ligacao.setDdd("11");
		ligacao.setSite(site);
		return ligacao;
	}
}
