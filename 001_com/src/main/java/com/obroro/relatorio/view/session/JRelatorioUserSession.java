/*
 * Per-user Wicket session that holds the login flag, the user's permission object and one lazily
 * built instance of each report DAO. Pages reach the current session through the static get(),
 * which casts whatever session Wicket has bound to the request, so the application must create
 * this class as its session type or that cast fails. Each DAO getter builds its DAO on the first
 * call and returns that same instance for the rest of the session.
 */
package com.obroro.relatorio.view.session;

import com.obroro.relatorio.model.dao.JPersistence;
import com.obroro.relatorio.model.dao.JRelatorioAssinantesDao;
import com.obroro.relatorio.model.dao.JRelatorioBilheDao;
import com.obroro.relatorio.model.dao.JRelatorioRamaisDao;
import com.obroro.relatorio.model.dao.JRelatorioSitesDao;
import com.obroro.relatorio.model.dao.JRelatorioUsuariosDao;
import com.obroro.relatorio.model.pojo.JRelatorioPermissao;

import org.apache.wicket.Request;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WebSession;

public class JRelatorioUserSession extends WebSession {

   /**
    * A new session starts unauthenticated and stays so until login code calls
    * setAuthenticated(true).
    */
   private boolean authenticated = false;

   private JRelatorioAssinantesDao relatorioAssinanteDao = null;

   private JRelatorioBilheDao relatorioBilheDao = null;

   private JRelatorioRamaisDao relatorioRamalDao = null;

   private JRelatorioSitesDao relatorioSitesDao = null;

   private JRelatorioUsuariosDao relatorioUsuarioDao = null;

   private JRelatorioPermissao relatorioPermissao; // Define que permissões ele tem.

   public JRelatorioUserSession(WebApplication application, Request request) {
      super(application, request);

   }

   public JRelatorioUserSession(Request request) {
      super(request);

   }

   public static JRelatorioUserSession get() {
      return (JRelatorioUserSession) WebSession.get();
   }

   public JRelatorioPermissao getRelatorioPermissao() {
      return relatorioPermissao;
   }

   public void setRelatorioPermissao(JRelatorioPermissao relatorioPermissao) {
      this.relatorioPermissao = relatorioPermissao;
   }

   public boolean isAuthenticated() {
      return authenticated;
   }

   public void setAuthenticated(boolean authenticated) {
      this.authenticated = authenticated;
   }

   public JRelatorioAssinantesDao getRelatorioAssinanteDao() {
      if (relatorioAssinanteDao == null) {
         relatorioAssinanteDao = new JRelatorioAssinantesDao();
      }
      return relatorioAssinanteDao;
   }

   public JRelatorioBilheDao getRelatorioBilheDao() {
      if (relatorioBilheDao == null) {
         relatorioBilheDao = new JRelatorioBilheDao();
         // The shared persistence listener is attached only when the DAO is first built, so
         // repeated getter calls never register it twice.
         relatorioBilheDao.addListener(JPersistence.getInstance().f_listener);
      }
      return relatorioBilheDao;
   }

   public JRelatorioRamaisDao getRelatorioRamalDao() {
      if (relatorioRamalDao == null) {
         relatorioRamalDao = new JRelatorioRamaisDao();
      }
      return relatorioRamalDao;
   }

   public JRelatorioSitesDao getRelatorioSitesDao() {
      if (relatorioSitesDao == null) {
         relatorioSitesDao = new JRelatorioSitesDao();
      }
      return relatorioSitesDao;
   }

   public JRelatorioUsuariosDao getRelatorioUsuarioDao() {
      if (relatorioUsuarioDao == null) {
         relatorioUsuarioDao = new JRelatorioUsuariosDao();
         // Same one-time listener registration as the billing DAO; the subscriber, extension and
         // site DAOs are built without a listener.
         relatorioUsuarioDao.addListener(JPersistence.getInstance().f_listener);
      }
      return relatorioUsuarioDao;
   }

}
