/*
 * Builds one Hibernate EntityManagerFactory for a Firebird database from connection settings read
 * through AppInfo, then hands out new EntityManagers and lazily created DAO objects. getInstance
 * creates the instance on its first call. The bilhe and sites DAOs call
 * getInstance().getEntityManager() in their constructors, so each holds its own EntityManager from
 * the shared factory. A status listener given to addListener is stored statically and passed only
 * to the bilhe DAO when that DAO is first built, so it reaches that DAO only if registered before
 * the first getRelatorioBilheDao call.
 */
package com.obroro.relatorio.model.dao;

import com.obroro.relatorio.database.AppInfo;
import com.obroro.relatorio.database.IVDBStatusListener;
import com.obroro.relatorio.model.pojo.JRelatorioPermissao;

import java.util.HashMap;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

//---------------------------------------- Inicio da classe ----------------------------------------//
public class JPersistence {

  /* Atributos da classe */
  public static JPersistence instance = null;
  private EntityManagerFactory entityManagerFactory = null;
  /**
   * Holds only the most recently created manager, because each getEntityManager call replaces it.
   */
  private EntityManager entityManager = null;
  private JRelatorioAssinantesDao relatorioAssinanteDao = null;
  private JRelatorioBilheDao relatorioBilheDao = null;
  private JRelatorioRamaisDao relatorioRamalDao = null;
  private JRelatorioSitesDao relatorioSitesDao = null;
  private JRelatorioUsuariosDao relatorioUsuarioDao = null;
  /**
   * Static, so one listener is shared by every JPersistence; it stays null until addListener is
   * called.
   */
  public static IVDBStatusListener f_listener = null;
  private JRelatorioPermissao relatorioPermissao;

  /*
   * Metodo construtor
   */
  private JPersistence() {
    HashMap<String, String> properties = new HashMap<>();
    properties.put("hibernate.connection.url", "jdbc:firebirdsql:" + AppInfo.getDatabase());
    properties.put("hibernate.connection.username", AppInfo.getDbuser());
    properties.put("hibernate.connection.password", AppInfo.getDbpassword());
    properties.put("hibernate.connection.driver_class", "org.firebirdsql.jdbc.FBDriver");
    properties.put("hibernate.cache.provider_class", "org.hibernate.cache.NoCacheProvider");
    properties.put("hibernate.dialect", "org.hibernate.dialect.FirebirdDialect");

    // These properties are merged over the named persistence unit's settings, so the URL,
    // credentials, driver, cache and dialect are set at run time from AppInfo.
    entityManagerFactory = Persistence.createEntityManagerFactory("RelatorioTaritronFlexPersistenceUnit", properties);
  }

  /* Metodo para obter a instancia JPersistence */
  public static JPersistence getInstance() {
    // The field is assigned only after the constructor returns, so if opening the factory throws,
    // instance stays null and the next call tries again.
    if (instance == null) {
      instance = new JPersistence();
    }
    return instance;
  }

  /*
   * Metodo para acessar a camada de maperamento objeto relacional (ORM)
   * responsavel em gerenciar as entidades
   */
  public EntityManager getEntityManager() {
    // Every call opens a new manager; callers such as the DAO constructors keep their own
    // reference.
    entityManager = this.entityManagerFactory.createEntityManager();
    return entityManager;
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    // Closes only the last manager remembered in the field; managers handed out earlier are closed
    // by their holders, if at all.
    if (entityManager != null) {
      entityManager.close();
    }
    this.entityManagerFactory.close();
  }

  public void addListener(IVDBStatusListener listener) {
    // Replaces any earlier listener rather than adding to a list.
    f_listener = listener;
  }

  /*
   * Metodos de acesso aos DAOs, criados sob demanda
   */
  public JRelatorioAssinantesDao getRelatorioAssinanteDao() {
    if (this.relatorioAssinanteDao == null) {
      this.relatorioAssinanteDao = new JRelatorioAssinantesDao();
    }
    return this.relatorioAssinanteDao;
  }

  public JRelatorioBilheDao getRelatorioBilheDao() {
    if (this.relatorioBilheDao == null) {
      this.relatorioBilheDao = new JRelatorioBilheDao();
      // The listener is copied into the DAO here only; later addListener calls do not reach a DAO
      // already built.
      this.relatorioBilheDao.addListener(f_listener);
    }
    return this.relatorioBilheDao;
  }

  public JRelatorioRamaisDao getRelatorioRamalDao() {
    if (this.relatorioRamalDao == null) {
      this.relatorioRamalDao = new JRelatorioRamaisDao();
    }
    return this.relatorioRamalDao;
  }

  public JRelatorioSitesDao getRelatorioSitesDao() {
    if (this.relatorioSitesDao == null) {
      this.relatorioSitesDao = new JRelatorioSitesDao();
    }
    return this.relatorioSitesDao;
  }

  public JRelatorioUsuariosDao getRelatorioUsuarioDao() {
    if (this.relatorioUsuarioDao == null) {
      this.relatorioUsuarioDao = new JRelatorioUsuariosDao();
    }
    return this.relatorioUsuarioDao;
  }

}
//---------------------------------------- Fim da classe ----------------------------------------//
