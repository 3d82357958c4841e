/*
 * Holds the search criteria a report page edits: date range, pontodecoleta, mask and ramais.
 * getInstance lazily creates one instance kept in a static field, so every caller of the loaded
 * class shares it. The public two-date constructor builds separate instances unrelated to that
 * shared one.
 */
package com.obroro.relatorio.view.model;

import java.io.Serializable;
import java.util.Date;

public class MDadosPesquisa implements Serializable {

   private Date dataInicial;
   private Date dataFinal;
   private String pontodecoleta;
   private String mask;
   private String ramais;
   
   public String getRamais(){
	   return this.ramais;
   }

   public void setRamais(String ramais){
	   this.ramais = ramais;
   }
   
   public String getMask(){
	   return this.mask;
   }
   
   public void setMask(String mask){
	   this.mask = mask;
   }
   
   public Date getDataFinal(){
	   return this.dataFinal;
   }
   
   public void setDataFinal(Date dataFinal){
	   this.dataFinal = dataFinal;
   }
   
   public Date getDataInicial(){
	   return this.dataInicial;
   }
   
   public void setDataInicial(Date dataInicial){
	   this.dataInicial = dataInicial;
   }
   
   public String getPontodecoleta(){
	   return this.pontodecoleta;
   }
   
   public void setPontodecoleta(String pontoColeta){
	   this.pontodecoleta = pontoColeta;
   }
   
   public MDadosPesquisa(Date dataInicial, Date dataFinal){
	   this.dataInicial = dataInicial;
	   this.dataFinal = dataFinal;
   }
   
   
   private MDadosPesquisa(){}

   private static MDadosPesquisa instance = null;
   
   public static MDadosPesquisa getInstance()
   {
      // Created on the first call only; later calls return the same object.
      if (instance == null)
      {
         instance = new MDadosPesquisa();
      }
      return instance;
   }
}
