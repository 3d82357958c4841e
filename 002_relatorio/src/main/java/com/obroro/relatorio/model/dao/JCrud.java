package com.obroro.relatorio.model.dao;

import com.obroro.relatorio.database.IVDBStatusListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

//---------------------------------------- Inicio da classe ----------------------------------------//
public class JCrud<E> implements Serializable {

  /**
   * Atributos da classe
   */
  private EntityManager em = null;
  private List<IVDBStatusListener> f_listeners = null;

  /**
   * Metodo construtor da classe
   */
  public JCrud() {
    // Each JCrud takes its own new EntityManager from the shared factory, so create, update and
    // delete run in a persistence context separate from any other DAO's.
    em = JPersistence.getInstance().getEntityManager();
    f_listeners = new ArrayList<>();
  }

  /**
   * Cria uma entidade
   */
  public void create(E e) {
    // Each call is a transaction of its own, committed before the method returns, or rolled back
    // when it fails.
    em.getTransaction().begin();
    try {
      em.persist(e);
      em.getTransaction().commit();
    } catch (RuntimeException re) {
      desfazer(em);
      throw re;
    }
  }

  /**
   * Atualiza uma entidade
   */
  public E update(E e) {
    E aux = null;
    em.getTransaction().begin();
    // merge returns the managed copy and leaves the argument detached, so callers must keep the
    // returned value.
    try {
      aux = em.merge(e);
      em.getTransaction().commit();
    } catch (RuntimeException re) {
      desfazer(em);
      throw re;
    }
    return aux;
  }

  /**
   * Exclui uma entidade
   */
  public void delete(E e) {
    em.getTransaction().begin();
    try {
      em.remove(e);
      em.getTransaction().commit();
    } catch (RuntimeException re) {
      desfazer(em);
      throw re;
    }
  }

  /**
   * Desfaz a transacao que uma falha deixou ativa, para que a proxima possa comecar
   */
  protected static void desfazer(EntityManager em) {
    if (em.getTransaction().isActive()) {
      em.getTransaction().rollback();
    }
  }

  public void addListener(IVDBStatusListener listener) {
    f_listeners.add(listener);
  }

  public void removeListener(IVDBStatusListener listener) {
    f_listeners.remove(listener);
  }

  public void fireBdError() {
    // Iterating over a snapshot lets a listener add or remove listeners while being notified.
    Object[] listeners = f_listeners.toArray();
    for (Object listener : listeners) {
      ((IVDBStatusListener) listener).databaseError();
    }
  }

  public void fireBdOK() {
    Object[] listeners = f_listeners.toArray();
    for (Object listener : listeners) {
      ((IVDBStatusListener) listener).databaseConnectionOk();
    }
  }
}
//---------------------------------------- Fim da classe ----------------------------------------//
