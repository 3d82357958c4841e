/*
 * Access-denied page whose return action drops the session's report permission and then opens the
 * login page; both constructors ignore their input and only call the base constructor.
 */
package com.obroro.relatorio.view.interfaces;

import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.obroro.weblib.view.exception.JForbiddenPage;

import org.apache.wicket.PageParameters;

public final class JRelatorioForbiddenPage
extends            JForbiddenPage
{

	
	
	public JRelatorioForbiddenPage()                            { super();			 }
    public JRelatorioForbiddenPage(PageParameters parameters)   { super();			 }
    
    
	
	@Override
	protected void returnLoginEvent() {
		JRelatorioUserSession.get().setRelatorioPermissao( null );
		setResponsePage( JRelatorioLogin.class );
	}
    
}
