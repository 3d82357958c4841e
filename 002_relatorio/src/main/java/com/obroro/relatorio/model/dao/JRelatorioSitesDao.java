/*
 * Reads the list of sites through its own EntityManager, either all of them or those whose site
 * name or city contains a search text.
 */
package com.obroro.relatorio.model.dao;

import com.obroro.relatorio.entity.JRelatorioSites;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

//---------------------------------------- Inicio da classe ----------------------------------------//
public class JRelatorioSitesDao {

  /* Objeto para a manutencao de dados */

  private EntityManager em = null;

  /**
   * Metodo construtor
   */
  public JRelatorioSitesDao() {
    em = JPersistence.getInstance().getEntityManager();
  }

  /**
   * Metodo responsavel em recuperar os sites existentes
   */
  public List<JRelatorioSites> read(String pesquisa) {
    List<JRelatorioSites> listaSites = null;
    String sql = null;

    if (pesquisa != null) {
      // The one named parameter serves both LIKE tests, so a single bind covers the site and the
      // city.
      sql = "SELECT rs FROM JRelatorioSites rs " + "WHERE rs.site LIKE :pesquisa " + "OR rs.cidade LIKE :pesquisa " + "ORDER BY rs.site ASC";
    } else {
      sql = "SELECT rs FROM JRelatorioSites rs ORDER BY rs.site ASC";
    }

    em.clear();
    Query q = em.createQuery(sql);
    if (pesquisa != null) {
      // Wildcards on both sides make it a contains match: "sul" matches any site or city with
      // "sul" anywhere in it.
      q.setParameter("pesquisa", "%" + pesquisa + "%");
    }
    try {
      listaSites = q.getResultList();
    } catch (RuntimeException re) {
      // Unlike the bilhe DAO, no listener is notified here, and the method returns null on
      // failure.
      re.printStackTrace();
    }

    return listaSites;
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    // Closes the manager this DAO opened in its constructor.
    em.close();
  }
}
//---------------------------------------- Fim da classe ----------------------------------------//
