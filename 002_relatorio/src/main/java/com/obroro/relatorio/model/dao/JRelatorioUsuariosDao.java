/*
 * Authenticates report users and administrators against the JPA store and reads or updates their
 * accounts. It uses one EntityManager, taken from the JPersistence singleton at construction and
 * shared by every method. The three validate methods each return a populated JRelatorioPermissao
 * on success and null otherwise. Stored user passwords are compared with the JSecurity.encrypt
 * form of the typed password. The administrator's secret lives in the single-column INFO.MASTER
 * table and is read back through JSecurity.decrypt. Failures are mostly logged and turned into
 * null or false rather than rethrown.
 */
package com.obroro.relatorio.model.dao;

import com.obroro.relatorio.entity.JRelatorioDepartamentos;
import com.obroro.relatorio.entity.JRelatorioRamais;
import com.obroro.relatorio.entity.JRelatorioSetores;
import com.obroro.relatorio.entity.JRelatorioUsuarios;
import com.obroro.relatorio.model.pojo.JRelatorioPermissao;
import com.obroro.util.JSecurity;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class JRelatorioUsuariosDao extends JCrud<JRelatorioUsuarios>{

	private static final String FILE_NAME = "TaritronFlex.ini";
	/**
	 * Shared by all methods below and closed only in finalize, so one DAO instance should not be
	 * used after it is collected.
	 */
	private EntityManager em = null;
	
	public JRelatorioUsuariosDao() {
		super();
		this.em = JPersistence.getInstance().getEntityManager();
	}
	
	
		 /**
		  * Loads every user and returns the first whose logon matches exactly and whose stored
		  * password equals encrypt(password). Returns null on no match or when the query failed,
		  * since the list then stays null.
		  */
		 public JRelatorioPermissao validateUser(String user, String password)
		  {
		    List<JRelatorioUsuarios> listaRelatorioUsuario = null;
		    JRelatorioPermissao relatorioPermissao = null;
		    JRelatorioRamais ramais = null;
		    JRelatorioDepartamentos departamentos = null;
		    JRelatorioSetores setores = null;
		   
		    Query q = this.em.createQuery("SELECT rs FROM JRelatorioUsuarios rs");
		    try
		    {
		      listaRelatorioUsuario = q.getResultList();
		    }
		    catch (RuntimeException re) {
		      fireBdError();
		      re.printStackTrace();
		    }
		    if (listaRelatorioUsuario != null) {
		      for (JRelatorioUsuarios relatorioUsuario : listaRelatorioUsuario) {
		        if ((relatorioUsuario.getLogon().equals(user)) && (relatorioUsuario.getSenhaUsuario().equals(JSecurity.encrypt(password)))) {
		          relatorioPermissao = new JRelatorioPermissao();
		  
		          // User id 0 is the only case that grants administrator rights here.
		          if (relatorioUsuario.getIdUsuario() == 0) relatorioPermissao.setAdministrador(true);
		         
		          relatorioPermissao.setSenhaUsuario(JSecurity.encrypt(password));
		          relatorioPermissao.setIdUsuario(relatorioUsuario.getIdUsuario());
		          relatorioPermissao.setLogonUsuario(relatorioUsuario.getLogon());
		          departamentos = relatorioUsuario.getDepartamento();
		          // pontoColeta is overwritten in order department, sector, then extension. The
		          // last non-null link wins, so an extension's site beats a sector's, which beats
		          // a department's.
		          if (departamentos != null) {
		            relatorioPermissao.setDepartamentos(relatorioUsuario.getDepartamento());
		            relatorioPermissao.setPontoColeta(relatorioUsuario.getDepartamento().getSite());
		          }
		          setores = relatorioUsuario.getSetor();
		          if (setores != null) {
		            relatorioPermissao.setSetores(relatorioUsuario.getSetor());
		            relatorioPermissao.setPontoColeta(relatorioUsuario.getSetor().getSite());
		          }
		          ramais = relatorioUsuario.getRamal();
		          if (ramais != null) {
		            relatorioPermissao.setNumeroRamal(relatorioUsuario.getRamal());
		            relatorioPermissao.setPontoColeta(relatorioUsuario.getRamal().getSite());

		          }
		          return relatorioPermissao;
		        }
		      }
		    }
		    return relatorioPermissao;
		  }
		  
		  /**
		   * Like validateUser but keyed on the extension number string; users without an extension
		   * are skipped, and administrator is never set. A null ramal would throw on the equals
		   * call.
		   */
		  public JRelatorioPermissao validateRamal(String ramal, String password)
		    {
		      List<JRelatorioUsuarios> listaRelatorioUsuario = null;
		      JRelatorioPermissao relatorioPermissao = null;
		      JRelatorioRamais ramais = null;
		     
		      String sql = "SELECT r from JRelatorioUsuarios r";
		      Query q = this.em.createQuery(sql);
		      try
		      {
		        listaRelatorioUsuario = q.getResultList();
		      }
		      catch (RuntimeException re) {
		        fireBdError();
		        re.printStackTrace();
		      }
		      if (listaRelatorioUsuario != null) {
		        for (JRelatorioUsuarios relatorioUsuario : listaRelatorioUsuario) {
		          ramais = relatorioUsuario.getRamal();
		          if ((ramais != null) && (ramal.equals(relatorioUsuario.getRamal().getRamal())) && (relatorioUsuario.getSenhaUsuario().equals(JSecurity.encrypt(password)))) {
		            relatorioPermissao = new JRelatorioPermissao();
		  
		            relatorioPermissao.setSenhaUsuario(JSecurity.encrypt(password));
		            relatorioPermissao.setIdUsuario(relatorioUsuario.getIdUsuario());
		            relatorioPermissao.setLogonUsuario(relatorioUsuario.getLogon());
		            relatorioPermissao.setNumeroRamal(relatorioUsuario.getRamal());
		            relatorioPermissao.setPontoColeta(relatorioUsuario.getRamal().getSite());
		  
		            return relatorioPermissao;
		          }
		        }
		      }
		      return relatorioPermissao;
		    }
		  
		  /**
		   * Only the exact uppercase logon "ADMINISTRADOR" is checked; any other user gets null
		   * without a query.
		   */
		  public JRelatorioPermissao validateAdministrador(String user, String password)
		  {
		    JRelatorioPermissao relatorioPermissao = null;
		    if (user.equals("ADMINISTRADOR")) {
		      List<String> senhaBanco = null;
		      try {
		        String sql = "select INFO.MASTER from INFO ";
		        // Clears the context so the native read is not served stale after alterarPassword
		        // changed INFO.
		        this.em.clear();
		        Query q = this.em.createNativeQuery(sql);
		        try {
		          senhaBanco = q.getResultList();
		        } catch (Exception e) {
		          e.printStackTrace();
		        }
		        // If the query threw, senhaBanco is null and size() throws; the outer catch then
		        // yields null. An empty result also yields null.
		        if (senhaBanco.size() != 0)
		          if (!senhaBanco.get(0).toString().equals("")) {
		            // The stored value is decrypted and compared with the plain password, the
		            // reverse direction of the user checks.
		            if (JSecurity.decrypt(senhaBanco.get(0).toString()).equals(password)) {
		              relatorioPermissao = new JRelatorioPermissao();
		              relatorioPermissao.setSenhaUsuario(JSecurity.encrypt(password));
		              relatorioPermissao.setAdministrador(true);
		              relatorioPermissao.setLogonUsuario("ADMINISTRADOR");
		            }
		          } else if (password.equals("MASTER")) {
		        	  relatorioPermissao = new JRelatorioPermissao();
			          relatorioPermissao.setSenhaUsuario(JSecurity.encrypt(password));
			          relatorioPermissao.setAdministrador(true);
			          relatorioPermissao.setLogonUsuario("ADMINISTRADOR");
		          }
		      } catch (Exception ex) {
		        ex.printStackTrace();
		      }
		    }
		    return relatorioPermissao;
		  }
		  
		  /**
		   * With a search term returns users whose logon equals it exactly, otherwise all users
		   * sorted by logon. Returns null if the query fails.
		   */
		  public List<JRelatorioUsuarios> read(String pesquisa)
		  {
		    List<JRelatorioUsuarios> listaUsuarios = null;
		  
		    String sql = null;
		    if (pesquisa != null)
		      sql = "SELECT rs FROM JRelatorioUsuarios rs WHERE rs.logon = :pesquisa";
		    else {
		      sql = "SELECT rs FROM JRelatorioUsuarios rs ORDER BY rs.logon ASC";
		    }
		    this.em.clear();
		    Query q = this.em.createQuery(sql);
		    if (pesquisa != null)
		      q.setParameter("pesquisa", pesquisa);
		    try
		    {
		      listaUsuarios = q.getResultList();
		    } catch (RuntimeException re) {
		      re.printStackTrace();
		    }
		    return listaUsuarios;
		  }
		  
		  
		  
		  /**
		   * Looks up one user by logon, uppercased first, inside a transaction. getSingleResult
		   * throws when zero or several rows match; the transaction is then undone and null
		   * returned.
		   */
		  public JRelatorioUsuarios readByUserAndPassword(String usuario) {

			 JRelatorioUsuarios user = null;

			    try {
			      em.getTransaction().begin(); 

			      String sql = "SELECT u FROM JRelatorioUsuarios u WHERE u.logon = :usuario";
			      
			      Query jpql = em.createQuery(sql);

			      jpql.setParameter("usuario", usuario.toUpperCase());
			      user = (JRelatorioUsuarios)jpql.getSingleResult();

			      em.getTransaction().commit();
			      
			    } catch (Exception e) {
			      desfazer(em);
			      e.printStackTrace();
			    }

			    return user;
			  }
		  
		  /**
		   * Stores encrypt(password), the form validateUser and validateAdministrador expect back.
		   * Returns false after rolling back on any failure.
		   */
		  public boolean alterarPassword(String user, String password, String idUsuario){

			   boolean	alterar = true;
			    String sql = "";


			    em.clear();
			    // begin() sits outside the try, so a failure here propagates instead of returning
			    // false.
			    em.getTransaction().begin(); 
			    
			  try {
				// A case-insensitive "administrador" rewrites MASTER on every INFO row; idUsuario
				// is ignored on that path.
				if(user.toUpperCase().equals("ADMINISTRADOR")){
					sql = "update INFO set MASTER = :senha"; 
					em.clear();
			        Query q = em.createNativeQuery(sql).setParameter("senha", JSecurity.encrypt(password));
			        q.executeUpdate();
				}else{
					sql = "UPDATE USUARIOS u set u.SENHA_USUARIO = :senha"; // SENHA NOVA
					sql += " where u.ID_USUARIO = :idUsuario"; // LOGIN USUÁRIO LOGADO
					Query q = em.createNativeQuery(sql).setParameter("senha", JSecurity.encrypt(password)).setParameter("idUsuario", idUsuario);
			        q.executeUpdate();
				}
				
			    em.getTransaction().commit();
			  }catch(Exception e){
				  desfazer(em);
				  alterar = false;
			    }
			  return alterar;
			 }
		  
		  @Override
		    protected void finalize() throws Throwable {
		    	super.finalize();
		    	em.close();
		    }
		
}
