/*
 * JPA entity for cost centres in table CCUSTOS, keyed by ID_CCUSTO. Each cost centre is tied to
 * one site through ID_SITE and lists the extensions that reference it. As in the other entities
 * here, hashCode and equals use only idCcusto.
 */
package com.obroro.relatorio.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CCUSTOS")
public class JRelatorioCentrosCusto implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@Basic(optional = false)
	@Column(name = "ID_CCUSTO")
	private Integer idCcusto;
	
	@Column(name = "CCUSTO")
	private String ccusto;
	
	@Lob
	@Column(name = "OBS")
	private String obs;
	
	/**
	 * Owning side of this link: assigning site and saving writes ID_SITE.
	 */
	@JoinColumn(name = "ID_SITE", referencedColumnName = "ID_SITE")
	@ManyToOne
	private JRelatorioSites site;
	
	/**
	 * Inverse of the centroCusto field in JRelatorioRamais. That side holds the key, so only
	 * changes made there are persisted.
	 */
	@OneToMany(mappedBy = "centroCusto")
	private Set<JRelatorioRamais> ramais;

	public JRelatorioCentrosCusto() {
	}

	public JRelatorioCentrosCusto(Integer idCcusto) {
		this.idCcusto = idCcusto;
	}

	public Integer getIdCcusto() {
		return idCcusto;
	}

	public void setIdCcusto(Integer idCcusto) {
		this.idCcusto = idCcusto;
	}

	public String getCcusto() {
		return ccusto;
	}

	public void setCcusto(String ccusto) {
		this.ccusto = ccusto;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public JRelatorioSites getSite() {
		return site;
	}

	public void setSite(JRelatorioSites site) {
		this.site = site;
	}

	public Set<JRelatorioRamais> getRamais() {
		return ramais;
	}

	public void setRamais(Set<JRelatorioRamais> ramais) {
		this.ramais = ramais;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// 0 when idCcusto is null, otherwise the Integer's hash, e.g. 3 for id 3.
		hash += (idCcusto != null ? idCcusto.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof JRelatorioCentrosCusto)) {
			return false;
		}
		JRelatorioCentrosCusto other = (JRelatorioCentrosCusto) object;
		// Traced cases: ids 3 and 3 are equal, 3 and 4 are not, null and 3 are not, and null and
		// null are equal.
		if ((this.idCcusto == null && other.idCcusto != null)
				|| (this.idCcusto != null && !this.idCcusto
						.equals(other.idCcusto))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "com.obroro.taritron.relatorio.model.CentroCusto[idCcusto="
				+ idCcusto + "]";
	}

}
