/*
 * Error page for a runtime exception. It keeps the exception so that bugReportEvent can mail a
 * report built from its text, a timestamp and its message, and then show a localised outcome.
 * returnLoginEvent drops the session's report permission and opens the login page.
 */
package com.obroro.relatorio.view.exception;

import com.obroro.relatorio.view.interfaces.JRelatorioLogin;
import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.obroro.util.JSecurity;
import com.obroro.util.Mail;
import com.obroro.weblib.view.exception.JException;

import java.io.Serializable;
import java.util.Date;

import org.apache.wicket.PageParameters;

public final class JRelatorioException
extends			JException
implements		Serializable
{

	
	
	private Exception e;
	private static final String smtpUser		= "";
	private static final String smtpPassword	= "";
	private static final String smtpServer		= "";
	private static final String recipient		= "";

	
	
	/**
	 * Built without an exception, so e stays null; a later bugReportEvent then fails at
	 * e.toString() inside the try, sends no mail and shows the failure message.
	 */
	public JRelatorioException( PageParameters parameters ) {}
	
	
	public JRelatorioException( Exception e ) {
		super();
		
		System.out.println(this.getPath());
		this.e = e;
		
	}
	
	
	
	@Override
	protected void bugReportEvent() {
		// Earlier feedback is cleared first, so only the outcome message of this report is shown.
		this.cleanInfo();
		
		
		try {
			
			Mail mail = new Mail();
			mail.setSmtp_user		( JSecurity.decrypt( smtpUser ) );
			mail.setSmtp_password	( JSecurity.decrypt( smtpPassword) );
			mail.setSmtp_server		( JSecurity.decrypt( smtpServer ) );
			mail.setSmtp_port  		( 587 );
			mail.setFrom			( JSecurity.decrypt( smtpUser), getLocalizer().getString( "", this ) );
			mail.setSubject			( getLocalizer().getString( "", this ) );
			mail.setRecipient		( JSecurity.decrypt( recipient ) );
	        
			
			String mailBody = "";
			mailBody += e.toString().substring( 0, e.toString().indexOf(""));
			mailBody += "";
			mailBody += "\n " + getLocalizer().getString( "", this) 
					  + ( new Date() ).toString();
					  
			mailBody += "";
			mailBody += "\n\n" + e.getMessage();
			
			
			
			mail.setMail_body( mailBody );
			mail.sendMail();	        
	        
			this.showInfo( getLocalizer().getString( "", this ) );
		} catch ( Exception ex ) {
			// Any failure while building or sending the mail is only printed, and the page still
			// answers with the second localised message instead of propagating the error.
			ex.printStackTrace();
			this.showInfo( getLocalizer().getString( "", this ) );
		}
		
	}

	
	
	@Override
	protected void returnLoginEvent() {
		JRelatorioUserSession.get().setRelatorioPermissao( null );
		setResponsePage( JRelatorioLogin.class );
	}
	
}
