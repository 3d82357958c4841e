/*
 * Checks JRelatorioSitesDao.read on the data that the Dados.base class rule loads for the class:
 * the text TESTE- matches two sites, TESTE-A first, and Outra Cid matches TESTE-B, whose name does
 * not contain it.
 */
package com.obroro.relatorio.model.dao;

import static org.junit.Assert.assertEquals;

import com.obroro.relatorio.Dados;
import com.obroro.relatorio.entity.JRelatorioSites;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class JRelatorioSitesDaoTest {

	@ClassRule
	public static final ExternalResource BASE = Dados.base();

	@Test
	public void readBuscaNoNomeOuNaCidade() {
		JRelatorioSitesDao dao = new JRelatorioSitesDao();
		List<JRelatorioSites> porNome = dao.read("TESTE-");
		assertEquals(2, porNome.size());
		assertEquals("TESTE-A", porNome.get(0).getSite());
		assertEquals("TESTE-B", dao.read("Outra Cid").get(0).getSite());
	}
}
