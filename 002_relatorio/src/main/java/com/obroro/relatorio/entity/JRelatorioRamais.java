/*
 * Maps one row of the RAMAIS table as a JPA entity. The row holds the extension text, a
 * description and an e-mail, and sits at the centre of the organisational graph. Five many-to-one
 * fields own the foreign keys to area, cost centre, department, sector and site.
 * JRelatorioDepartamentos.ramais and JRelatorioSetores.ramais are read back through the
 * departamento and setor fields here. The two sets hold the users and extras whose ramal field
 * points to this row. Equality and hashing use idRamal alone.
 */
package com.obroro.relatorio.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "RAMAIS")
public class JRelatorioRamais implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, declared non-optional; equals, hashCode and toString all read it.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID_RAMAL")
    private Integer idRamal;

    /**
     * The extension number is kept as a string, so any formatting or leading zeros are stored as
     * given.
     */
    @Column(name = "RAMAL")
    private String ramal;

    @Column(name = "DESCRICAO")
    private String descricao;

    @Column(name = "EMAIL")
    private String email;

    /**
     * Inverse side, filled through JRelatorioUsuarios.ramal. A user is attached by setting that
     * field, not by adding to this set.
     */
    @OneToMany(mappedBy = "ramal")
    private Set<JRelatorioUsuarios> usuarios;

    /**
     * Inverse side, filled through the ramal field of JRelatorioExtras. As with usuarios, changes
     * to this set alone are not persisted.
     */
    @OneToMany(mappedBy = "ramal")
    private Set<JRelatorioExtras> extras;

    /**
     * Each of these five ManyToOne fields owns its column in RAMAIS (ID_AREA, ID_CCUSTO,
     * ID_DEPARTAMENTO, ID_SETOR, ID_SITE). Each is loaded eagerly by JPA default.
     */
    @JoinColumn(name = "ID_AREA", referencedColumnName = "ID_AREA")
    @ManyToOne
    private JRelatorioAreas area;

    @JoinColumn(name = "ID_CCUSTO", referencedColumnName = "ID_CCUSTO")
    @ManyToOne
    private JRelatorioCentrosCusto centroCusto;

    /**
     * The departamento set in JRelatorioDepartamentos is built from this field. Setting it here is
     * what moves an extension between departments in the database.
     */
    @JoinColumn(name = "ID_DEPARTAMENTO", referencedColumnName = "ID_DEPARTAMENTO")
    @ManyToOne
    private JRelatorioDepartamentos departamento;

    /**
     * Likewise feeds JRelatorioSetores.ramais. Nothing here checks that the sector and the
     * department share the same site.
     */
    @JoinColumn(name = "ID_SETOR", referencedColumnName = "ID_SETOR")
    @ManyToOne
    private JRelatorioSetores setor;

    @JoinColumn(name = "ID_SITE", referencedColumnName = "ID_SITE")
    @ManyToOne
    private JRelatorioSites site;

    /**
     * No-argument constructor required by the JPA provider.
     */
    public JRelatorioRamais() {
    }

    public JRelatorioRamais(final Integer idRamal) {
        this.idRamal = idRamal;
    }

    public Integer getIdRamal() {
        return idRamal;
    }

    public void setIdRamal(final Integer idRamal) {
        this.idRamal = idRamal;
    }

    public String getRamal() {
        return ramal;
    }

    public void setRamal(final String ramal) {
        this.ramal = ramal;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public Set<JRelatorioUsuarios> getUsuarios() {
        return usuarios;
    }

    public void setUsuarios(final Set<JRelatorioUsuarios> usuarios) {
        this.usuarios = usuarios;
    }

    public Set<JRelatorioExtras> getExtras() {
        return extras;
    }

    public void setExtras(final Set<JRelatorioExtras> extras) {
        this.extras = extras;
    }

    public JRelatorioAreas getArea() {
        return area;
    }

    /**
     * Assigns the area association that getArea returns; it takes the entity, not a numeric key.
     */
    public void setIdArea(final JRelatorioAreas area) {
        this.area = area;
    }

    public JRelatorioCentrosCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(final JRelatorioCentrosCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    public JRelatorioDepartamentos getDepartamento() {
        return departamento;
    }

    public void setDepartamento(final JRelatorioDepartamentos departamento) {
        this.departamento = departamento;
    }

    public JRelatorioSetores getSetor() {
        return setor;
    }

    public void setSetor(final JRelatorioSetores setor) {
        this.setor = setor;
    }

    public JRelatorioSites getSite() {
        return site;
    }

    public void setSite(final JRelatorioSites site) {
        this.site = site;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise the hash is the key's int value, e.g. 15 gives 15.
        hash += (idRamal != null ? idRamal.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof JRelatorioRamais)) {
            return false;
        }
        final JRelatorioRamais other = (JRelatorioRamais) object;
        // Returns false when only this key is null or the keys differ; two instances with null
        // keys compare equal.
        if ((this.idRamal == null && other.idRamal != null)
                || (this.idRamal != null && !this.idRamal.equals(other.idRamal))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, e.g. [idRamal=15] after the fixed label, without touching the
        // lazily loaded sets.
        return "com.obroro.taritron.relatorio.model.Ramal[idRamal=" + idRamal + "]";
    }

}
