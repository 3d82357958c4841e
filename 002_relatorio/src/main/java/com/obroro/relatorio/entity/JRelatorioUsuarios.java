/*
 * Maps one row of the USUARIOS table as a JPA entity. The row holds a logon, the SENHA_USUARIO
 * column, an ACESSO_SOFTWARE value, a display name and an e-mail. Three many-to-one links point to
 * an extension, a department and a sector, and this entity owns each foreign key. The ramal link
 * is what JRelatorioRamais.usuarios reads back. The department and sector are stored separately
 * from the extension's own, and nothing here keeps them consistent. Equality and hashing use
 * idUsuario only.
 */
package com.obroro.relatorio.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "USUARIOS")
public class JRelatorioUsuarios implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, declared non-optional; the only field equals and hashCode consult.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID_USUARIO")
    private Integer idUsuario;

    /**
     * The logon is a plain string column; uniqueness is not checked in this class.
     */
    @Column(name = "LOGON")
    private String logon;

    @Column(name = "SENHA_USUARIO")
    private String senhaUsuario;

    /**
     * ACESSO_SOFTWARE is a free string; no set of allowed values is checked here.
     */
    @Column(name = "ACESSO_SOFTWARE")
    private String acessoSoftware;

    @Column(name = "NOME_USUARIO")
    private String nomeUsuario;

    @Column(name = "EMAIL")
    private String email;

    /**
     * Owning side for JRelatorioRamais.usuarios. Setting this field writes ID_RAMAL, and it is the
     * only way a user joins an extension's user set.
     */
    @JoinColumn(name = "ID_RAMAL", referencedColumnName = "ID_RAMAL")
    @ManyToOne
    private JRelatorioRamais ramal;

    /**
     * Written to ID_DEPARTAMENTO in USUARIOS. It can differ from ramal.getDepartamento(), since
     * the two are set independently.
     */
    @JoinColumn(name = "ID_DEPARTAMENTO", referencedColumnName = "ID_DEPARTAMENTO")
    @ManyToOne
    private JRelatorioDepartamentos departamento;

    /**
     * Written to ID_SETOR; like departamento, it is not derived from the extension's sector.
     */
    @JoinColumn(name = "ID_SETOR", referencedColumnName = "ID_SETOR")
    @ManyToOne
    private JRelatorioSetores setor;

    /**
     * No-argument constructor the JPA provider uses when loading rows.
     */
    public JRelatorioUsuarios() {
    }

    /**
     * Creates an instance holding only the key, enough for equals and hashCode to match a loaded
     * user.
     */
    public JRelatorioUsuarios(final Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(final Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getLogon() {
        return logon;
    }

    public void setLogon(final String logon) {
        this.logon = logon;
    }

    public String getSenhaUsuario() {
        return senhaUsuario;
    }

    public void setSenhaUsuario(final String senhaUsuario) {
        this.senhaUsuario = senhaUsuario;
    }

    public String getAcessoSoftware() {
        return acessoSoftware;
    }

    public void setAcessoSoftware(final String acessoSoftware) {
        this.acessoSoftware = acessoSoftware;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(final String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public JRelatorioRamais getRamal() {
        return ramal;
    }

    public void setRamal(final JRelatorioRamais ramal) {
        this.ramal = ramal;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Key 100 hashes to 100; a null key hashes to 0.
        hash += (idUsuario != null ? idUsuario.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof JRelatorioUsuarios)) {
            return false;
        }
        final JRelatorioUsuarios other = (JRelatorioUsuarios) object;
        // Returns false when only this key is null or the keys differ; two unsaved users with null
        // keys compare equal.
        if ((this.idUsuario == null && other.idUsuario != null)
                || (this.idUsuario != null && !this.idUsuario.equals(other.idUsuario))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, e.g. [idUsuario=100] after the fixed label, so logon and other
        // columns never appear in the output.
        return "com.obroro.taritron.relatorio.model.Usuario[idUsuario=" + idUsuario + "]";
    }

}
