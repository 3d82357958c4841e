/*
 * Expired-session page, shown by JRelatorioRequestCycle for a PageExpiredException and mounted at
 * /paginaexpirou; its return action drops the session's report permission before opening the login
 * page, and both constructors ignore their input.
 */
package com.obroro.relatorio.view.exception;

import com.obroro.relatorio.view.interfaces.JRelatorioLogin;
import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.obroro.weblib.view.exception.JExpiredPage;

import org.apache.wicket.PageParameters;

public final class JRelatorioExpiredPage
extends            JExpiredPage
{

	
	
	public JRelatorioExpiredPage()                           { super();           }
	public JRelatorioExpiredPage(PageParameters parameters ) { super();           }
	
	
	
	@Override
	protected void returnLoginEvent() {
		JRelatorioUserSession.get().setRelatorioPermissao( null );
		setResponsePage( JRelatorioLogin.class );
	}
	
}
