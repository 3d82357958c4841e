package com.obroro.relatorio.view.session;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Classe que conta o número de sessoes ativas
 */
public class JRelatorioSessionCounter implements HttpSessionListener {

   private static int sessoesAtivas = 0;

   public static int getActiveSessions() {
      return sessoesAtivas;
   }

   public void sessionCreated(HttpSessionEvent e) {
      // From the tenth live session on, each new session is invalidated at once, yet the count
      // below still rises.
      if (sessoesAtivas >= 10) {
         e.getSession().invalidate();
      }
      sessoesAtivas++;
   }

   public void sessionDestroyed(HttpSessionEvent e) {
      sessoesAtivas--;
   }

}
