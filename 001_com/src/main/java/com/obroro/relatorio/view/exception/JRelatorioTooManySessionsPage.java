/*
 * Connection-interrupted page mounted at /conexaointerrompida; both constructors ignore their
 * argument, so a passed exception is never displayed.
 */
package com.obroro.relatorio.view.exception;

import com.obroro.weblib.view.exception.JTooManySessionsPage;

import org.apache.wicket.PageParameters;

public final class JRelatorioTooManySessionsPage
extends            JTooManySessionsPage
{

    
	
	public JRelatorioTooManySessionsPage( Exception e )       { super();           }
    public JRelatorioTooManySessionsPage( PageParameters par) { super();           }
    
    

}
