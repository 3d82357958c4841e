package com.obroro.relatorio.view.session;

import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Classe que conta o número de sessoes ativas
 */
public class JRelatorioSessionCounter implements HttpSessionListener {

   private static final AtomicInteger sessoesAtivas = new AtomicInteger();

   public static int getActiveSessions() {
      return sessoesAtivas.get();
   }

   public void sessionCreated(HttpSessionEvent e) {
      // From the tenth live session on, each new session is counted and then invalidated at once,
      // which counts it down again.
      if (sessoesAtivas.getAndIncrement() >= 10) {
         e.getSession().invalidate();
      }
   }

   public void sessionDestroyed(HttpSessionEvent e) {
      sessoesAtivas.decrementAndGet();
   }

}
