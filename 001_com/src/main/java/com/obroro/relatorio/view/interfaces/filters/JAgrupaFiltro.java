/*
 * Panel shown inside a JRelatorioModalWindow that lists report options as checkable rows and hands
 * the chosen descriptions back to the caller. The constructor loads the options according to
 * filtro and tipo, adds the buttons and search field to the form, then builds the grid. Each grid
 * render rebuilds the _items holders that the row checkboxes write into. OK appends the
 * descriptions of checked rows to the caller's list and closes the modal with its close flag true;
 * Cancel closes it with the flag false. Pesquisar reloads the options in place for administrators
 * and repaints the grid by Ajax.
 */
package com.obroro.relatorio.view.interfaces.filters;

import com.obroro.relatorio.entity.JCamposRelatorio;
import com.obroro.relatorio.view.session.JRelatorioUserSession;
import com.dratebex.view.interfaces.model.modals.JRelatorioModalWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxSubmitLink;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.CheckBox;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.data.DataView;
import org.apache.wicket.markup.repeater.data.ListDataProvider;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.Model;
import org.apache.wicket.model.PropertyModel;

/**
 * Classe panel Grid Base
 *
 */
public	final class   JAgrupaFiltro
extends				 Panel
{	
	private  				 JRelatorioModalWindow		PopUp;
	private  				 WebMarkupContainer			wmc;
	/**
	 * The caller's list: OK only appends to it, so entries already present stay and a repeated
	 * description is added again.
	 */
	public   				 List<String> 				ListCheckados = null;
	/**
	 * Option rows; the grid's ListDataProvider is given this list object, so later reloads change
	 * its contents rather than reassigning the field.
	 */
	private 	 			 List<JCamposRelatorio> 	listaOpcoes;
	//Lista interna de seleção de dados.
	private 				 ArrayList<itensCheckados>  _items = null;	
	/**
	 * Permission key (permissaoAdmin, permissaoDep, permissaoSetor or permissaoRamal) that selects
	 * the query filling the list; it must be non-null.
	 */
	private 				 String 					filtro = null;
	private 				 itensCheckados 			itemPesquisa;
	
	private 				 AjaxSubmitLink 			btn_ok;
	private 				 AjaxSubmitLink 			btn_cancel;
	private 	 			 AjaxSubmitLink 			btn_pesquisa;
	private 				 CheckBox 					checkTodos;
	
	private 	 			 Form						formF;
	/**
	 * Row kind (Departamento, Setor or Ramal) that decides the query and the column shown; it must
	 * be non-null because every row render compares it.
	 */
	String tipo= null;
	
	/**
	 * Construtor padrão.
	 * @param id ID do Componente.
	 * @param popUp contexto
	 */
	public JAgrupaFiltro( String id,JRelatorioModalWindow popUp,List<String> listcheckados,String filtro, String tipo) {
		// The id argument is not used; the panel takes the modal's content id so it can serve as
		// the modal's content. The three calls must keep this order, because the buttons go into
		// the form and the search field binds to itemPesquisa, both created in initComponentes.
		super( popUp.getContentId() );
		PopUp=popUp;
		this.ListCheckados=listcheckados;
		this.filtro=filtro;
		this.tipo = tipo;
		this.initComponentes();
		this.AdicionaBotoes();
		this.PreencheTabelaInformacoes();
	}
    public void initComponentes(){
		formF = new Form( "formularioF" );
		listaOpcoes = new  ArrayList();
		itemPesquisa=  new itensCheckados();
		_items = new ArrayList<itensCheckados>( listaOpcoes.size() );
		
		// listaOpcoes stays the empty list created above unless verificaPermissao replaces it, so
		// an unknown filtro or tipo yields an empty grid.
		this.verificaPermissao();
		
		
    }
	
    public void verificaPermissao(){
    	// permissaoDep and permissaoSetor limit setores or ramais to the department in the
    	// session's permission; any other tipo here keeps the list empty.
    	if ( filtro.equals( "permissaoDep" ) || filtro.equals( "permissaoSetor" ) )
    	{
    		if ( tipo.equals( "Setor" ) )
    			listaOpcoes = JRelatorioUserSession.get().getRelatorioBilheDao().selectSetoresByDepartament( JRelatorioUserSession.get().getRelatorioPermissao().getDepartamentos().getDepartamento() );
    		else if (tipo.equals( "Ramal" ) )
    		{
    			listaOpcoes = JRelatorioUserSession.get().getRelatorioBilheDao().selectRamaisByDepartament( JRelatorioUserSession.get().getRelatorioPermissao().getDepartamentos().getDepartamento() );	
    		}
    			
    	}
    	else 
    	if ( filtro.equals( "permissaoRamal" ) )
    	{
    		// A permissaoRamal user gets selectRamais with a null argument, whatever tipo is.
    		listaOpcoes = JRelatorioUserSession.get().getRelatorioBilheDao().selectRamais( null );	
    	}
    	else {
    	if ( filtro.equals( "permissaoAdmin" ) )
    	{
    		if ( tipo.equals( "Departamento" ) )
    			listaOpcoes = JRelatorioUserSession.get().getRelatorioBilheDao().selectDepartamentos( null );
    		else if ( tipo.equals( "Setor" ) )
    			listaOpcoes = JRelatorioUserSession.get().getRelatorioBilheDao().selectSetores( null );
    		else if ( tipo.equals( "Ramal" ) )
    		{
    			listaOpcoes = JRelatorioUserSession.get().getRelatorioBilheDao().selectRamais( null );	
    		}
    		
    	}
    	}
    }
    @SuppressWarnings("unchecked")
    public void PreencheTabelaInformacoes()
    {
     	wmc = new WebMarkupContainer( "grade" );
    	wmc.setOutputMarkupId( true );
    	
		// A DAO may return null; swapping in an empty list keeps the provider and the later
		// in-place reload working.
		if(listaOpcoes==null){
			listaOpcoes = new ArrayList();
		}
	    //Fracionador de itens na tabela (Grade).
    	DataView dataView = new DataView( "gridView", new ListDataProvider( listaOpcoes ) ) {
    		protected void onBeforeRender()
    		{
    			//Cada exibição da grade cria de novo os itens, e só estes valem no OK.
    			_items.clear();
    			super.onBeforeRender();
    		}
    		public void populateItem( final Item item )
	    	{	    

    			JCamposRelatorio opcaoSelecionada = ( JCamposRelatorio ) item.getModelObject();
    			// The label text and the description set below follow the same choice by tipo, so
    			// the text OK returns matches what the row shows.
    			if(tipo.equals( "Departamento" )) {
    				item.add( new Label ( "filtro", opcaoSelecionada.getDepartamento() ) );
    				
    			} else
    			if(tipo.equals( "Setor" ) ) {
    				if(filtro.equals( "permissaoAdmin" ))
    					item.add( new Label ( "filtro", opcaoSelecionada.getDepartamento() ) );
					else
						item.add( new Label ( "filtro", opcaoSelecionada.getSetor() ) );
    				
    			}else
    			if(tipo.equals( "Ramal" ) )
    				item.add( new Label ( "filtro", opcaoSelecionada.getRamal() ));
    			
    			//Cria a instancia da classe intena para armazenar o estado do objeto.
    			itensCheckados it =  new  itensCheckados();
    			//Armazena o objeto selecionado.
    			it.setModel( item.getModelObject() );
    			
    			if(tipo.equals( "Departamento" )) {
    				it.setDescricao(opcaoSelecionada.getDepartamento());
    				
    			} else
    			if(tipo.equals( "Setor" ) ) {
    				if(filtro.equals( "permissaoAdmin" ))
    					it.setDescricao(opcaoSelecionada.getDepartamento());
					else
						it.setDescricao(opcaoSelecionada.getSetor());		
    			}else
    			if(tipo.equals( "Ramal" ) )
    				it.setDescricao(opcaoSelecionada.getRamal());
    			
    			
    			// The OK handler reads exactly these holders; for tipo Ramal, a checked row
    			// showing 2010 adds 2010 to ListCheckados.
    			_items.add( it );

    			//Adiciona ao form..
    			item.add( new CheckBox ( "check", new  PropertyModel( it, "itemCheck" ) ) );
    			// Index is zero-based, so index 1 (the second row) gets the class even and index 2
    			// gets an empty class.
    			item.add( new AttributeModifier( "class",true, new AbstractReadOnlyModel(){
    				   public Object getObject(){
    			          return ( item.getIndex()%2 == 1 ) ? "even" : "";
    			       }
    				})
		         );
    		}
   		};
	   	dataView.setOutputMarkupId( true );
	   	// At most 300 rows render per page; with 450 options the first page shows indexes 0 to
	   	// 299.
	   	dataView.setItemsPerPage( 300 );

	   	
	   		
	   	//Adicionar a grade ao formulário.
	   	formF.add( dataView );
	   	// The form sits inside wmc, whose output markup id lets the search repaint the whole grid
	   	// by Ajax.
	   	wmc.add( formF );
	   	this.add( wmc );
    }

	public void AdicionaBotoes()
	{
		btn_cancel=new AjaxSubmitLink( "CANCEL" ) {

			protected void onSubmit( AjaxRequestTarget target, Form<?> form ) {
				//Fecha a pop_up que contem o grid
				PopUp.setClose( false );
				PopUp.close(target);
			}
		};
		
		btn_ok=new AjaxSubmitLink( "OK" ) {

			protected void onSubmit( AjaxRequestTarget target, Form<?> form ) {
				//Fecha a pop_up que contem o grid
				//Itera sobre os itens vindos da tabela e popula o objeto.
				
				
						for( itensCheckados it : JAgrupaFiltro.this._items )
			        	{
							
			        		// The form submit has already written each row checkbox into its
			        		// holder, so this loop sees the current ticks.
			        		boolean valor = it.isItemCheck();
			        		if ( valor ) 
			        		{
			        			ListCheckados.add(it.getDescricao());
			        		}
			        		
			        	}
						
				PopUp.setClose( true );
				PopUp.close(target);
			}
		};
		
		//Check para efetuar a marcação de todos os itens do grid.
		checkTodos = new CheckBox( "checkTodos", new Model() );
		TextField info = new TextField( "pesquisa",new PropertyModel( itemPesquisa,"pesquisa" ) );
		btn_pesquisa = new AjaxSubmitLink( "Pesquisar" ) {

			protected void onSubmit( AjaxRequestTarget target, Form<?> form ) {
				// Only administrators reload; for any other filtro value the grid is repainted
				// with the same options.
				if ( filtro.equals( "permissaoAdmin" ) )
    	    	{
					// Cleared and refilled in place because the provider reads this same list.
					// Search text is upper-cased, so ab is queried as AB, and when pesquisa is
					// null, null is passed.
					listaOpcoes.clear();
					if(tipo.equals( "Ramal" ))
					{
						if(itemPesquisa.getPesquisa()!=null)
							listaOpcoes.addAll( JRelatorioUserSession.get().getRelatorioBilheDao().selectRamais( itemPesquisa.getPesquisa().toUpperCase() ));	
						else
							listaOpcoes.addAll( JRelatorioUserSession.get().getRelatorioBilheDao().selectRamais( null ));
					}
					else if(tipo.equals( "Departamento" ))
					{
						if(itemPesquisa.getPesquisa()!=null)
							listaOpcoes.addAll( JRelatorioUserSession.get().getRelatorioBilheDao().selectDepartamentos( itemPesquisa.getPesquisa().toUpperCase() ));	
						else
							listaOpcoes.addAll( JRelatorioUserSession.get().getRelatorioBilheDao().selectDepartamentos( null ) );
					}
					else if ( tipo.equals( "Setor" ) )
					{
						if(itemPesquisa.getPesquisa()!=null)
							listaOpcoes.addAll( JRelatorioUserSession.get().getRelatorioBilheDao().selectSetores( itemPesquisa.getPesquisa().toUpperCase() ));
						else
							listaOpcoes.addAll( JRelatorioUserSession.get().getRelatorioBilheDao().selectSetores( null ));
					}
    	    	}
				
    	    	//Atualiza o objeto "GRID" para a nova informação.
				target.addComponent( wmc );
			}
		};
		formF.add( btn_cancel );
		formF.add( btn_ok );
		formF.add( checkTodos );
		formF.add( info );
		formF.add( btn_pesquisa );
	}
	
	//Classe interna para armazenar os dados do checkbox.
	class itensCheckados
	implements Serializable
	{
		private static final long 	serialVersionUID 		= 2119505757237132620L;
		/**
		 * Written by the row checkbox through its PropertyModel and read by the OK handler.
		 */
		private boolean 			itemCheck 				= false;
		private boolean 			checkAll 				= false;
		private Object 				_model 					= null;
		/**
		 * The row's text as displayed; this is the value OK appends to ListCheckados.
		 */
		private String 			    descricao 				= null;
		@SuppressWarnings("unused")
		private String 			    departamento 			= null;
		@SuppressWarnings("unused")
		private String 			    setor 					= null;
		@SuppressWarnings("unused")
		private String 			    pesquisa 				= null;
		public String getDescricao() {
			return descricao;
		}
		public void setDescricao(String descricao) {
			this.descricao = descricao;
		}
		/**
		 * @return the itemCheck
		 */
		public boolean isItemCheck() {
			return itemCheck;
		}
		/**
		 * @param itemCheck the itemCheck to set
		 */
		public void setItemCheck( boolean itemCheck ) {
			this.itemCheck = itemCheck;
		}
		/**
		 * @return the checkAll
		 */
		public boolean isCheckAll() {
			return checkAll;
		}
		/**
		 * @param checkAll the checkAll to set
		 */
		public void setCheckAll( boolean checkAll ) {
			this.checkAll = checkAll;
		}
		
		public  Object getModel() { return this._model;  }
		public  void setModel( Object  s ) { this._model = s; }
		
		public void setDepartamento( String departamento )
		{
			this.departamento = departamento;
		}
		public String getDepartamento()
		{
			return departamento;
		}
		public void setSetor( String setor )
		{
			this.setor = setor;
		}
		public String getSetor()
		{
			return setor;
		}
		public void setPesquisa( String pesquisa )
		{
			this.pesquisa = pesquisa;
		}
		public String getPesquisa()
		{
			return pesquisa;
		}
	}
}
