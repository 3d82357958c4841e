/*
 * JPA entity for table BILHE, holding one billed call per row. Each row records the extension,
 * date, start time and talk duration; the route, line and dialled number; the call type and
 * attribute codes; and the cost, pulses, tariff step and carrier details. These columns are plain
 * text or numbers with no validation in this class. Three many-to-one links attach the record to a
 * subscriber, a list and a site. The columns mirror JCamposRelatorio by name, but custo is a Float
 * there and a Double here, so copying between them needs a conversion. Identity rests only on
 * idBilhe.
 */
package com.obroro.relatorio.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "BILHE")
public class JRelatorioBilhe implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@Basic(optional = false)
	@Column(name = "ID_BILHE")
	private Integer idBilhe;
	
	@Column(name = "RAMAL")
	private String ramal;
	
	/**
	 * Stored as a DATE, so any time-of-day part of the Date is dropped on persist; hora carries
	 * the time separately.
	 */
	@Column(name = "DATA")
	@Temporal(TemporalType.DATE)
	private Date data;
	
	/**
	 * Stored as TIME, keeping only the time of day. Combine it with data to get the moment of the
	 * call.
	 */
	@Column(name = "HORA")
	@Temporal(TemporalType.TIME)
	private Date hora;
	
	/**
	 * Talk duration kept in a TIME column, so it is read as the hours, minutes and seconds of a
	 * time-of-day value, e.g. 00:02:30 for 150 seconds.
	 */
	@Column(name = "TEMPOC")
	@Temporal(TemporalType.TIME)
	private Date tempoc;
	
	@Column(name = "ROTA")
	private String rota;
	
	@Column(name = "LINHA")
	private String linha;
	
	@Column(name = "NRDISC")
	private String nrdisc;
	
	@Column(name = "TRANSF")
	private String transf;
	
	/**
	 * Plain text rather than the ETipoChamada enum, so nothing here restricts it to O or R.
	 */
	@Column(name = "TIPO")
	private String tipo;
	
	/**
	 * EAtributo groups attribute codes by how many arguments they take: N none, P one, T several.
	 * The argument text goes into arg.
	 */
	@Column(name = "ATRIB")
	private String atrib;
	
	@Column(name = "ARG")
	private String arg;
	
	/**
	 * Site name as text in column SITE, separate from the site association on ID_SITE. Setting one
	 * does not update the other.
	 */
	@Column(name = "SITE")
	private String siteNome;
	
	/**
	 * Double here but Float in JCamposRelatorio, so converting to the report field narrows
	 * precision.
	 */
	@Column(name = "CUSTO")
	private Double custo;
	
	@Column(name = "IMPULSO")
	private Integer impulso;
	
	@Column(name = "DEGRAU")
	private String degrau;
	
	@Column(name = "METODO")
	private String metodo;
	
	@Column(name = "SEGLIG")
	private Integer seglig;
	
	@Column(name = "LOCAL")
	private String local;
	
	@Column(name = "OPERADORA")
	private String operadora;
	
	@Column(name = "NRSEMOPERADORA")
	private String nrsemoperadora;
	
	@Column(name = "TEMPORING")
	private Integer temporing;
	
	@Column(name = "DDD")
	private String ddd;
	
	@Column(name = "IMPOSTO")
	private Double imposto;
	
	@Column(name = "NRREALDISCADO")
	private String nrrealdiscado;
	
	@Column(name = "ROTAOPERADORA")
	private String rotaoperadora;
	
	/**
	 * Owning side of JRelatorioAssinantes.bilhes; setting this field is what writes ID_ASSINANTE.
	 */
	@JoinColumn(name = "ID_ASSINANTE", referencedColumnName = "ID_ASSINANTE")
	@ManyToOne
	private JRelatorioAssinantes assinante;
	
	/**
	 * Writes ID_LISTA when the record is saved; null leaves the column empty.
	 */
	@JoinColumn(name = "ID_LISTA", referencedColumnName = "ID_LISTA")
	@ManyToOne
	private JRelatorioListas lista;
	
	/**
	 * Writes ID_SITE; a null site stores no key even when siteNome is filled.
	 */
	@JoinColumn(name = "ID_SITE", referencedColumnName = "ID_SITE")
	@ManyToOne
	private JRelatorioSites site;

	public JRelatorioBilhe() {
	}

	public JRelatorioBilhe(Integer idBilhe) {
		this.idBilhe = idBilhe;
	}

	public Integer getIdBilhe() {
		return idBilhe;
	}

	public void setIdBilhe(Integer idBilhe) {
		this.idBilhe = idBilhe;
	}

	public String getRamal() {
		return ramal;
	}

	public void setRamal(String ramal) {
		this.ramal = ramal;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Date getHora() {
		return hora;
	}

	public void setHora(Date hora) {
		this.hora = hora;
	}

	public Date getTempoc() {
		return tempoc;
	}

	public void setTempoc(Date tempoc) {
		this.tempoc = tempoc;
	}

	public String getRota() {
		return rota;
	}

	public void setRota(String rota) {
		this.rota = rota;
	}

	public String getLinha() {
		return linha;
	}

	public void setLinha(String linha) {
		this.linha = linha;
	}

	public String getNrdisc() {
		return nrdisc;
	}

	public void setNrdisc(String nrdisc) {
		this.nrdisc = nrdisc;
	}

	public String getTransf() {
		return transf;
	}

	public void setTransf(String transf) {
		this.transf = transf;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getAtrib() {
		return atrib;
	}

	public void setAtrib(String atrib) {
		this.atrib = atrib;
	}

	public String getArg() {
		return arg;
	}

	public void setArg(String arg) {
		this.arg = arg;
	}

	public String getSiteNome() {
		return siteNome;
	}

	public void setSiteNome(String nome) {
		this.siteNome = nome;
	}

	public Double getCusto() {
		return custo;
	}

	public void setCusto(Double custo) {
		this.custo = custo;
	}

	public Integer getImpulso() {
		return impulso;
	}

	public void setImpulso(Integer impulso) {
		this.impulso = impulso;
	}

	public String getDegrau() {
		return degrau;
	}

	public void setDegrau(String degrau) {
		this.degrau = degrau;
	}

	public String getMetodo() {
		return metodo;
	}

	public void setMetodo(String metodo) {
		this.metodo = metodo;
	}

	public Integer getSeglig() {
		return seglig;
	}

	public void setSeglig(Integer seglig) {
		this.seglig = seglig;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getOperadora() {
		return operadora;
	}

	public void setOperadora(String operadora) {
		this.operadora = operadora;
	}

	public String getNrsemoperadora() {
		return nrsemoperadora;
	}

	public void setNrsemoperadora(String nrsemoperadora) {
		this.nrsemoperadora = nrsemoperadora;
	}

	public Integer getTemporing() {
		return temporing;
	}

	public void setTemporing(Integer temporing) {
		this.temporing = temporing;
	}

	public String getDdd() {
		return ddd;
	}

	public void setDdd(String ddd) {
		this.ddd = ddd;
	}

	public Double getImposto() {
		return imposto;
	}

	public void setImposto(Double imposto) {
		this.imposto = imposto;
	}

	public String getNrrealdiscado() {
		return nrrealdiscado;
	}

	public void setNrrealdiscado(String nrrealdiscado) {
		this.nrrealdiscado = nrrealdiscado;
	}

	public String getRotaoperadora() {
		return rotaoperadora;
	}

	public void setRotaoperadora(String rotaoperadora) {
		this.rotaoperadora = rotaoperadora;
	}

	public JRelatorioAssinantes getAssinante() {
		return assinante;
	}

	public void setAssinante(JRelatorioAssinantes assinante) {
		this.assinante = assinante;
	}

	public JRelatorioListas getLista() {
		return lista;
	}

	public void setLista(JRelatorioListas lista) {
		this.lista = lista;
	}

	public JRelatorioSites getSite() {
		return site;
	}

	public void setSite(JRelatorioSites site) {
		this.site = site;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// The hash is the id's hash, or 0 while idBilhe is null.
		hash += (idBilhe != null ? idBilhe.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof JRelatorioBilhe)) {
			return false;
		}
		JRelatorioBilhe other = (JRelatorioBilhe) object;
		// Unequal when exactly one id is null or the two ids differ. Two records with null ids
		// count as equal.
		if ((this.idBilhe == null && other.idBilhe != null)
				|| (this.idBilhe != null && !this.idBilhe.equals(other.idBilhe))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.obroro.taritron.relatorio.model.Bilhe[idBilhe="
				+ idBilhe + "]";
	}

}
