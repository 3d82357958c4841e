/*
 * Maps one row of the SETORES table as a JPA entity. The row holds a name, a large-text note, the
 * owning site and the extensions that reference it. Equality and hashing are keyed on idSetor
 * alone.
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
@Table(name = "SETORES")
public class JRelatorioSetores implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, declared non-optional, and the only input to equals and hashCode.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID_SETOR")
    private Integer idSetor;

    @Column(name = "SETOR")
    private String setor;

    @Lob
    @Column(name = "OBS")
    private String obs;

    /**
     * Owning side of the sector-to-site link; ID_SITE in SETORES is written from this field.
     */
    @JoinColumn(name = "ID_SITE", referencedColumnName = "ID_SITE")
    @ManyToOne
    private JRelatorioSites site;

    /**
     * Inverse side, filled through JRelatorioRamais.setor. An extension moves between sectors only
     * when that field changes.
     */
    @OneToMany(mappedBy = "setor")
    private Set<JRelatorioRamais> ramais;

    /**
     * No-argument constructor the JPA provider needs.
     */
    public JRelatorioSetores() {
    }

    public JRelatorioSetores(final Integer idSetor) {
        this.idSetor = idSetor;
    }

    public Integer getIdSetor() {
        return idSetor;
    }

    public void setIdSetor(final Integer idSetor) {
        this.idSetor = idSetor;
    }

    public String getSetor() {
        return setor;
    }

    public void setSetor(final String setor) {
        this.setor = setor;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(final String obs) {
        this.obs = obs;
    }

    public JRelatorioSites getSite() {
        return site;
    }

    public void setSite(final JRelatorioSites site) {
        this.site = site;
    }

    public Set<JRelatorioRamais> getRamais() {
        return ramais;
    }

    public void setRamais(final Set<JRelatorioRamais> ramais) {
        this.ramais = ramais;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Key 3 hashes to 3; a null key hashes to 0.
        hash += (idSetor != null ? idSetor.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof JRelatorioSetores)) {
            return false;
        }
        final JRelatorioSetores other = (JRelatorioSetores) object;
        // Returns false when only this key is null or the keys differ; with both keys null the
        // result is true.
        if ((this.idSetor == null && other.idSetor != null)
                || (this.idSetor != null && !this.idSetor.equals(other.idSetor))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the key only, e.g. [idSetor=3] after the fixed label.
        return "com.obroro.taritron.relatorio.model.Setor[idSetor=" + idSetor + "]";
    }

}
