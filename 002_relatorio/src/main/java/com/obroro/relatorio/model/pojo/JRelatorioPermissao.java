/*
 * Carries the outcome of a successful login, as built by the validate methods of the users DAO. It
 * holds the user's id, logon, password in the encrypted form those methods store, an administrator
 * flag and the user's linked extension, department and sector. pontoColeta is the site of
 * whichever of those links the DAO set last.
 */
package com.obroro.relatorio.model.pojo;

import com.obroro.relatorio.entity.JRelatorioDepartamentos;
import com.obroro.relatorio.entity.JRelatorioRamais;
import com.obroro.relatorio.entity.JRelatorioSetores;
import com.obroro.relatorio.entity.JRelatorioSites;

import java.io.Serializable;

public class JRelatorioPermissao implements Serializable {
	private Integer idUsuario;
	/**
	 * Starts false and the setter takes a primitive, so isAdministrador never unboxes a null.
	 */
	private Boolean administrador = false;
	private String logonUsuario;
	private JRelatorioRamais numeroRamal;
	/**
	 * Set only as a copy of a linked entity's site, never independently.
	 */
	private JRelatorioSites pontoColeta;
	private JRelatorioDepartamentos departamentos;
	private JRelatorioSetores setores;
	/**
	 * Stores the encrypted form, as set by the DAO, not the typed password.
	 */
	private String senhaUsuario;
	
	
	public String getSenhaUsuario() {
		return this.senhaUsuario;
	}
	
	public void setSenhaUsuario(String senhaUsuario) {
		this.senhaUsuario = senhaUsuario;
	}
	
	public Integer getIdUsuario() {
		return this.idUsuario;
	}
	
	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	public String getLogonUsuario() {
		return this.logonUsuario;
	}
	
	public void setLogonUsuario(String logonUsuario) {
		this.logonUsuario = logonUsuario;
	}
	
	public JRelatorioRamais getNumeroRamal() {
		return this.numeroRamal;
	}
	
	public void setNumeroRamal(JRelatorioRamais numeroRamal) {
		this.numeroRamal = numeroRamal;
	}
	
	public boolean isAdministrador() {
		return this.administrador;
	}
	
	public void setAdministrador(boolean administrador) {
		this.administrador = administrador;
	}
	
	public JRelatorioSites getPontoColeta() {
		return this.pontoColeta;
	}
	
	public void setPontoColeta(JRelatorioSites pontoColeta) {
		this.pontoColeta = pontoColeta;
	}
	
	public JRelatorioDepartamentos getDepartamentos() {
		return this.departamentos;
	}
	
	public void setDepartamentos(JRelatorioDepartamentos departamentos) {
		this.departamentos = departamentos;
	}
	
	public JRelatorioSetores getSetores() {
		return this.setores;
	}
	
	public void setSetores(JRelatorioSetores setores) {
		this.setores = setores;
	}
}
