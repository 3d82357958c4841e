/*
 * Checks that AppInfo yields the database path, user and decrypted password from base.ini, and
 * that JApplication.main runs with no arguments without throwing.
 */
package com.obroro.relatorio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JApplicationTest {

	@Test
	public void appInfoLeBaseIniComASenhaDecifrada() {
		assertTrue(AppInfo.getDatabase().endsWith("relatorio.fdb"));
		assertEquals("RELATORIO", AppInfo.getDbuser());
		assertEquals("relatorio", AppInfo.getDbpassword());
	}

	@Test
	public void mainExecutaAVerificacaoDoDao() throws Exception {
		JApplication.main(new String[0]);
	}
}
