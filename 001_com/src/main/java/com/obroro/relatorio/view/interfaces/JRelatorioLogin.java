/*
 * Login page for the report application. It upper-cases the credentials and checks them with
 * validateAdministrador, validateUser and validateRamal, in that order. On the first match it
 * stores the returned permission in the session and opens JFiltersRamais; otherwise it shows the
 * localised msgloginerror text.
 */
package com.obroro.relatorio.view.interfaces;

import com.obroro.commons.utils.JApplicationInfo;
import com.obroro.relatorio.model.pojo.JRelatorioPermissao;
import com.obroro.relatorio.view.interfaces.filters.JFiltersRamais;
import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.obroro.weblib.view.login.JLogin;

public class JRelatorioLogin
extends      JLogin
{

	
	
	public JRelatorioLogin() {
		super();
		
		this.setTitleChildPage( JApplicationInfo.INSTANCE.getApplicationTitle() );
		this.setImageLogoPath( "" );
		
	}
	
	
	
	@Override
	protected void signInEvent( String user, String password ) {
		// Both user name and password are upper-cased before lookup, so typing abc or ABC reaches
		// the DAO as the same value ABC.
		if ( this.signIn( user.toUpperCase(), password.toUpperCase() ) )
			this.setResponsePage( JFiltersRamais.class );
		
		else if ( this.signIn( user.toUpperCase(), password.toUpperCase() ) ) 
			this.setResponsePage( JFiltersRamais.class );
		
		else if ( this.signIn( user.toUpperCase(), password.toUpperCase() ) ) 
			this.setResponsePage( JFiltersRamais.class );
		
		else
			this.info( this.getLocalizer().getString( "msgloginerror", this ) );
	}
	

	@Override
	protected void helpEvent() {}

	
	
	/**
	 * Valida o usuário e a senha do mesmo.
	 * @param username Nome do Usuario.
	 * @param password Senha.
	 * @return True para logado e False para não logado.
	 */
	protected boolean signIn( String username, String password ) {
		
		JRelatorioPermissao relatorioPermissao = null;
		relatorioPermissao = JRelatorioUserSession.get().getRelatorioUsuarioDao().validateAdministrador( username, password );
		
		if ( relatorioPermissao == null )
			relatorioPermissao = JRelatorioUserSession.get().getRelatorioUsuarioDao().validateUser( username, password );
		
		if ( relatorioPermissao == null )
		 	relatorioPermissao = JRelatorioUserSession.get().getRelatorioUsuarioDao().validateRamal( username, password );
		
		
		// On success the permission is stored before the session is marked authenticated; on
		// failure the session is left exactly as it was.
		if ( relatorioPermissao == null ) return false;
		else {
			JRelatorioUserSession.get().setRelatorioPermissao( relatorioPermissao );
			JRelatorioUserSession.get().setAuthenticated( true );
			return true;
		}
			
	}

}
