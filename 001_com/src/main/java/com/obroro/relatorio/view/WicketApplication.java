/*
 * Wicket application entry point: it gives each visitor a JRelatorioUserSession, routes every
 * request through JRelatorioRequestCycle, opens on the login page and maps fixed paths to the
 * report pages. At start-up, init mounts the paths and registers the application with JPersistence
 * as a database status listener. After that, a database error raised during a request sends that
 * request to the connection-interrupted page.
 */
package com.obroro.relatorio.view;

import com.obroro.relatorio.database.IVDBStatusListener;
import com.obroro.relatorio.model.dao.JPersistence;
import com.obroro.relatorio.view.exception.JRelatorioExpiredPage;
import com.obroro.relatorio.view.exception.JRelatorioRequestCycle;
import com.obroro.relatorio.view.exception.JRelatorioTooManySessionsPage;
import com.obroro.relatorio.view.interfaces.JRelatorioLogin;
import com.obroro.relatorio.view.interfaces.filters.JFiltersDepartamento;
import com.obroro.relatorio.view.interfaces.filters.JFiltersRamais;
import com.obroro.relatorio.view.interfaces.filters.JFiltersSetor;
import com.obroro.relatorio.view.interfaces.filters.JGeraRelatorio;
import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.obroro.relatorio.view.util.NonVersionedHybridUrlCodingStrategy;

import org.apache.wicket.Request;
import org.apache.wicket.RequestCycle;
import org.apache.wicket.Response;
import org.apache.wicket.Session;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WebRequest;
import org.apache.wicket.protocol.http.WebResponse;

public class      WicketApplication 
extends           WebApplication
implements        IVDBStatusListener
{

	
	
	/**
	 * Each new HTTP session is built around the incoming request; the other pages reach it later
	 * through JRelatorioUserSession.get().
	 */
	@Override
	public final Session newSession( Request request, Response response ) { return new JRelatorioUserSession( request ); }

    
    
	@Override
	public Class<JRelatorioLogin> getHomePage() { return JRelatorioLogin.class; }

    
    
	@Override
	protected void init() {
	    super.init();
	    // Mounting happens once, at start-up, before any page is requested through these paths.
	    this.mountURLs();
	    // Registered before any session builds its DAOs, which take the listener when they are built.
	    JPersistence.getInstance().addListener(this);
	}

	/**
	 * Nothing happens when the connection is reported as working; in this class only databaseError
	 * changes the page flow.
	 */
	public void databaseConnectionOk() {}

	// A failed query takes the user to the connection-interrupted page.
	public void databaseError() { RequestCycle.get().setResponsePage( JRelatorioTooManySessionsPage.class ); }
    
        
    
    /**
     * The casts assume a servlet web request and response; any other Request or Response type
     * would fail here with a ClassCastException.
     */
    @Override
    public final RequestCycle newRequestCycle( Request request, Response response ) {  return new JRelatorioRequestCycle(this, ( WebRequest ) request, ( WebResponse ) response ); }
    
    
    
    /**
     * Maps each public path to its page class; a request for /relatoriosetor, for example, opens
     * JFiltersSetor, and /conexaointerrompida is the same page that databaseError sends the user
     * to.
     */
    public void mountURLs() {
    	this.mount(new NonVersionedHybridUrlCodingStrategy("/login", 				JRelatorioLogin.class 				));
    	this.mount(new NonVersionedHybridUrlCodingStrategy("/relatorioramal", 		JFiltersRamais.class 				) );
    	this.mount(new NonVersionedHybridUrlCodingStrategy("/relatoriodepartamento",JFiltersDepartamento.class			) );  
    	this.mount(new NonVersionedHybridUrlCodingStrategy("/relatoriosetor", 		JFiltersSetor.class 				) );
    	this.mount(new NonVersionedHybridUrlCodingStrategy("/exiberelatorio", 		JGeraRelatorio.class 				) );
    	this.mount(new NonVersionedHybridUrlCodingStrategy("/paginaexpirou", 		JRelatorioExpiredPage.class			) );
    	this.mount(new NonVersionedHybridUrlCodingStrategy("/conexaointerrompida", 	JRelatorioTooManySessionsPage.class	) );
    }
    
}
