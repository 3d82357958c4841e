/*
 * Maps one row of the LISTAS table as a JPA entity. The row holds a phone number split into DDD
 * and NUMERO, a CLASSIFICACAO value and an INVERTIDO value. It links many-to-one to a subscriber
 * (JRelatorioAssinantes) and one-to-many to the JRelatorioBilhe rows that reference it. Equality
 * and hashing depend only on idLista, so an instance is identified by its key, not by its number.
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
@Table(name = "LISTAS")
public class JRelatorioListas implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, declared non-optional, and the only field equals and hashCode consult.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID_LISTA")
    private Integer idLista;

    /**
     * DDD and NUMERO are strings, so leading zeros are kept as given and no numeric range is
     * checked here.
     */
    @Column(name = "DDD")
    private String ddd;

    @Column(name = "NUMERO")
    private String numero;

    @Column(name = "CLASSIFICACAO")
    private String classificacao;

    @Column(name = "INVERTIDO")
    private String invertido;

    /**
     * Inverse side, filled through the lista field of JRelatorioBilhe. Changing this set alone
     * writes nothing; each JRelatorioBilhe's lista decides the stored link.
     */
    @OneToMany(mappedBy = "lista")
    private Set<JRelatorioBilhe> bilhes;

    /**
     * Owning side: ID_ASSINANTE in LISTAS is written from this field. By JPA default a ManyToOne
     * is fetched eagerly with the row.
     */
    @JoinColumn(name = "ID_ASSINANTE", referencedColumnName = "ID_ASSINANTE")
    @ManyToOne
    private JRelatorioAssinantes assinante;

    /**
     * Required by JPA so the provider can create instances before filling the fields.
     */
    public JRelatorioListas() {

    }

    /**
     * Builds an instance with only the key set. That is enough for equals and hashCode to match a
     * loaded row with the same key.
     */
    public JRelatorioListas(final Integer idLista) {
        this.idLista = idLista;
    }

    public Integer getIdLista() {
        return idLista;
    }

    public void setIdLista(final Integer idLista) {
        this.idLista = idLista;
    }

    public String getDdd() {
        return ddd;
    }

    public void setDdd(final String ddd) {
        this.ddd = ddd;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(final String numero) {
        this.numero = numero;
    }

    public String getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(final String classificacao) {
        this.classificacao = classificacao;
    }

    public String getInvertido() {
        return invertido;
    }

    public void setInvertido(final String invertido) {
        this.invertido = invertido;
    }

    public Set<JRelatorioBilhe> getBilhes() {
        return bilhes;
    }

    public void setBilhes(final Set<JRelatorioBilhe> bilhes) {
        this.bilhes = bilhes;
    }

    public JRelatorioAssinantes getAssinante() {
        return assinante;
    }

    public void setAssinante(final JRelatorioAssinantes assinante) {
        this.assinante = assinante;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise the hash is the key's int value, e.g. 42 gives 42.
        hash += (idLista != null ? idLista.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof JRelatorioListas)) {
            return false;
        }
        final JRelatorioListas other = (JRelatorioListas) object;
        // Returns false when only this key is null or the keys differ; two instances with null
        // keys fall through to true.
        if ((this.idLista == null && other.idLista != null)
                || (this.idLista != null && !this.idLista.equals(other.idLista))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, so calling this never triggers loading of the subscriber or the
        // JRelatorioBilhe set.
        return "com.obroro.taritron.relatorio.model.Lista[idLista=" + idLista + "]";
    }

}
