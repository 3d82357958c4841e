/*
 * Chooses the page shown when a request throws a runtime exception, following the order of the
 * checks below.
 */
package com.obroro.relatorio.view.exception;

import com.obroro.relatorio.view.interfaces.JRelatorioLogin;

import org.apache.wicket.Page;
import org.apache.wicket.Response;
import org.apache.wicket.protocol.http.PageExpiredException;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WebRequest;
import org.apache.wicket.protocol.http.WebRequestCycle;

public final class JRelatorioRequestCycle
extends			WebRequestCycle
{

	
	
	public JRelatorioRequestCycle( WebApplication wicket, WebRequest request, Response response) {
		super( wicket, request, response );
	}
	
	
	
	@Override
    public final Page onRuntimeException( Page cause, RuntimeException e ) {
		
		// The null test comes first, so an exception without a message, even a
		// PageExpiredException, goes to the connection-interrupted page; a message containing the
		// page-creation text returns a fresh login page before the expired check is tried.
		if ( e.getMessage() != null ) {
			// Se desejar atender a página de erro ou de falha na conexão com o banco de dados coloque aqui.
			if ( e.getMessage().contains( "Unable to create page from class" ) ) return new JRelatorioLogin();
			if ( e instanceof PageExpiredException
			  )
				return new JRelatorioExpiredPage();
			else
				return new JRelatorioException( e );
		} else
			return new JRelatorioTooManySessionsPage( e );
    }
	
}
