/*
 * JPA entity for table ASSINANTES, keyed by ID_ASSINANTE, with a free-text name and LOB notes.
 * JRelatorioBilhe and JRelatorioListas reference it through their assinante fields, and it exposes
 * both as inverse sets. Hash and equality depend only on idAssinante.
 */
package com.obroro.relatorio.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "ASSINANTES")
public class JRelatorioAssinantes implements Serializable {

	private static final long serialVersionUID = 1L;
	
    @Id
    @Basic(optional = false)
    @Column(name = "ID_ASSINANTE")
    private Integer idAssinante;
	
    @Column(name = "ASSINANTE")
    private String assinante;
	
    @Lob
    @Column(name = "OBS")
    private String obs;
    
    /**
     * Inverse of JRelatorioBilhe.assinante, and that many-to-one side owns ID_ASSINANTE. Link a
     * record by calling setAssinante on it, because adding it to this set alone is not saved.
     */
    @OneToMany(mappedBy = "assinante")
    private Set<JRelatorioBilhe> bilhes;
    
    /**
     * Same ownership rule as bilhes, with the owning field in JRelatorioListas.
     */
    @OneToMany(mappedBy = "assinante")
    private Set<JRelatorioListas> listas;

    public JRelatorioAssinantes() {
    }

    public JRelatorioAssinantes(Integer idAssinante) {
        this.idAssinante = idAssinante;
    }

    public Integer getIdAssinante() {
        return idAssinante;
    }

    public void setIdAssinante(Integer idAssinante) {
        this.idAssinante = idAssinante;
    }

    public String getAssinante() {
        return assinante;
    }

    public void setAssinante(String assinante) {
        this.assinante = assinante;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public Set<JRelatorioBilhe> getBilhes() {
        return bilhes;
    }

    public void setBilhes(Set<JRelatorioBilhe> bilhes) {
        this.bilhes = bilhes;
    }

    public Set<JRelatorioListas> getListas() {
        return listas;
    }

    public void setListas(Set<JRelatorioListas> listas) {
        this.listas = listas;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id contributes 0, giving hash 0; a set id returns the Integer's own hash, e.g. 42
        // for id 42.
        hash += (idAssinante != null ? idAssinante.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof JRelatorioAssinantes)) {
            return false;
        }
        JRelatorioAssinantes other = (JRelatorioAssinantes) object;
        // Returns false when exactly one id is null, or when both are set but differ. Two null ids
        // compare equal.
        if ((this.idAssinante == null && other.idAssinante != null) || (this.idAssinante != null && !this.idAssinante.equals(other.idAssinante))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Formats as a fixed prefix plus the id, e.g. ...Assinante[idAssinante=42].
        return "com.obroro.taritron.relatorio.model.Assinante[idAssinante=" + idAssinante + "]";
    }

}
