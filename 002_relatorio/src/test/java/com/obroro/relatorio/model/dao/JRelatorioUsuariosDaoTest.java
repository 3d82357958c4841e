/*
 * Tests JRelatorioUsuariosDao against data that the Dados.base class rule sets up once for the
 * whole class: create, update and delete, lookup by logon, and logins as administrator, by logon
 * and by extension number. Every test shares that database, so the tests that change data undo it:
 * created users are deleted, TDEP's password goes back to S1 and the administrator's master is
 * reset through Dados.trocarMaster.
 */
package com.obroro.relatorio.model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.entity.JRelatorioUsuarios;
import com.obroro.relatorio.model.pojo.JRelatorioPermissao;
import com.obroro.util.JSecurity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JRelatorioUsuariosDaoTest {

	@ClassRule
	public static final ExternalResource BASE = Dados.base();

	/**
	 * JUnit builds a new test instance for each method, so each test gets its own dao while the
	 * database stays shared.
	 */
	private final JRelatorioUsuariosDao dao = new JRelatorioUsuariosDao();

	@Test
	public void crudCriaAtualizaEExclui() {
		JRelatorioUsuarios usuario = Dados.usuario(9010, "TNOVO", "X", null, null, null);
		dao.create(usuario);
		assertEquals(1, dao.read("TNOVO").size());

		usuario.setLogon("TOUTRO");
		// Keep the entity that update returns: delete succeeds with it below, whereas an entity
		// taken from read is refused.
		usuario = dao.update(usuario);
		assertEquals(0, dao.read("TNOVO").size());
		assertEquals(9010, dao.read("TOUTRO").get(0).getIdUsuario().intValue());

		dao.delete(usuario);
		assertEquals(0, dao.read("TOUTRO").size());
	}

	@Test
	public void falhaDesfazATransacaoEAProximaOperacaoSegue() {
		try {
			// read's entities are not JCrud's own, so remove refuses them.
			dao.delete(dao.read("TDEP").get(0));
			fail("delete de uma entidade de outro EntityManager");
		} catch (IllegalArgumentException esperado) {
		}
		// The create after the refused delete still succeeds, so that failure did not leave the
		// dao unusable.
		JRelatorioUsuarios segue = Dados.usuario(9011, "TSEGUE", "X", null, null, null);
		dao.create(segue);
		assertEquals(1, dao.read("TSEGUE").size());
		dao.delete(segue);

		// An unknown logon gives null, while lower-case tdep still finds the TDEP user.
		assertNull(dao.readByUserAndPassword("ninguem"));
		assertNotNull(dao.readByUserAndPassword("tdep"));

		String id = dao.readByUserAndPassword("tdep").getIdUsuario().toString();
		// Encrypted, a 60-character password does not fit SENHA_USUARIO.
		assertFalse(dao.alterarPassword("TDEP", "X".repeat(60), id));
		// Setting S1 again leaves TDEP as the other tests expect it.
		assertTrue(dao.alterarPassword("TDEP", "S1", id));
	}

	@Test
	public void administradorEntraComMasterEnquantoInfoEstaVazio() {
		JRelatorioPermissao permissao = dao.validateAdministrador("ADMINISTRADOR", "MASTER");
		assertTrue(permissao.isAdministrador());
		assertEquals("ADMINISTRADOR", permissao.getLogonUsuario());
		assertNull(dao.validateAdministrador("ADMINISTRADOR", "OUTRA"));
		assertNull(dao.validateAdministrador("TDEP", "MASTER"));
	}

	@Test
	public void alterarPasswordDoAdministradorGravaInfoMaster() {
		try {
			// The administrator's change needs no user id; afterwards NOVA passes
			// validateAdministrador and MASTER no longer does.
			assertTrue(dao.alterarPassword("administrador", "NOVA", ""));
			assertNotNull(dao.validateAdministrador("ADMINISTRADOR", "NOVA"));
			assertNull(dao.validateAdministrador("ADMINISTRADOR", "MASTER"));
		} finally {
			// Runs even when an assertion fails, so MASTER is accepted again in the other test.
			Dados.trocarMaster("");
		}
	}

	@Test
	public void usuarioEntraPeloLogonComAsPermissoesDoCadastro() {
		JRelatorioPermissao permissao = dao.validateUser("TSET", "S2");
		assertEquals("TDEP-A", permissao.getDepartamentos().getDepartamento());
		assertEquals("TSET-A", permissao.getSetores().getSetor());
		assertEquals("TESTE-A", permissao.getPontoColeta().getSite());
		assertNull(permissao.getNumeroRamal());
		assertNull(dao.validateUser("TSET", "S1"));

		// TSOS has no department, yet its permission still names the site.
		JRelatorioPermissao soSetor = dao.validateUser("TSOS", "S4");
		assertNull(soSetor.getDepartamentos());
		assertEquals("TESTE-A", soSetor.getPontoColeta().getSite());
	}

	@Test
	public void usuarioEntraPeloNumeroDoRamal() {
		JRelatorioPermissao permissao = dao.validateRamal("9901", "S3");
		assertEquals("9901", permissao.getNumeroRamal().getRamal());
		assertEquals("TESTE-A", permissao.getPontoColeta().getSite());
		// The permission carries the password as stored, encrypted, not as typed.
		assertEquals(JSecurity.encrypt("S3"), permissao.getSenhaUsuario());
		assertNull(dao.validateRamal("9901", "S1"));
		assertNull(dao.validateRamal("9902", "S3"));
	}

	@Test
	public void alterarPasswordDoUsuarioTrocaASenhaQueOLoginAceita() {
		JRelatorioUsuarios usuario = dao.readByUserAndPassword("tdep");
		assertTrue(dao.alterarPassword("TDEP", "S9", usuario.getIdUsuario().toString()));
		assertNotNull(dao.validateUser("TDEP", "S9"));
		assertNull(dao.validateUser("TDEP", "S1"));
		// Restores S1 for the other tests that log in as TDEP.
		dao.alterarPassword("TDEP", "S1", usuario.getIdUsuario().toString());
	}
}
