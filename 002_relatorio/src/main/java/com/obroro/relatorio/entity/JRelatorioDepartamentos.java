/*
 * Maps one row of the DEPARTAMENTOS table as a JPA entity. The row holds a name, a large-text
 * note, the site it belongs to, and the extensions (JRelatorioRamais) that point back to it.
 * Equality and hashing rest only on the integer key. Two instances loaded separately with the same
 * key therefore compare equal and land in the same hash bucket.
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
@Table(name = "DEPARTAMENTOS")
public class JRelatorioDepartamentos implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, declared non-optional. equals and hashCode read only this field, so it must not
     * change while the instance sits in a hash-based set.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID_DEPARTAMENTO")
    private Integer idDepartamento;

    @Column(name = "DEPARTAMENTO")
    private String departamento;

    @Lob
    @Column(name = "OBS")
    private String obs;

    /**
     * Owning side of the department-to-site link: the ID_SITE foreign key in DEPARTAMENTOS is
     * written from this field.
     */
    @JoinColumn(name = "ID_SITE", referencedColumnName = "ID_SITE")
    @ManyToOne
    private JRelatorioSites site;

    /**
     * Inverse side, filled through the departamento field of JRelatorioRamais. Adding to this set
     * alone does not change ID_DEPARTAMENTO in RAMAIS; the extension's departamento must be set
     * too.
     */
    @OneToMany(mappedBy = "departamento")
    private Set<JRelatorioRamais> ramais;

    /**
     * No-argument constructor the JPA provider uses to build instances when it loads rows.
     */
    public JRelatorioDepartamentos() {

    }

    public JRelatorioDepartamentos(final Integer idDepartamento) {
        this.idDepartamento = idDepartamento;
    }

    public Integer getIdDepartamento() {
        return idDepartamento;
    }

    public void setIdDepartamento(final Integer idDepartamento) {
        this.idDepartamento = idDepartamento;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(final String departamento) {
        this.departamento = departamento;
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
        // Integer.hashCode is the int value itself, so key 7 hashes to 7 and a null key to 0.
        int hash = 0;
        hash += (idDepartamento != null ? idDepartamento.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof JRelatorioDepartamentos)) {
            return false;
        }
        final JRelatorioDepartamentos other = (JRelatorioDepartamentos) object;
        // Returns false when only this key is null, or when this key differs from the other's. If
        // both keys are null the check falls through and the instances compare equal.
        if ((this.idDepartamento == null && other.idDepartamento != null)
                || (this.idDepartamento != null && !this.idDepartamento.equals(other.idDepartamento))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, e.g. key 7 gives the label followed by [idDepartamento=7]; related
        // entities are not read.
        return "com.obroro.taritron.relatorio.model.Departamento[idDepartamento=" + idDepartamento + "]";
    }

}
