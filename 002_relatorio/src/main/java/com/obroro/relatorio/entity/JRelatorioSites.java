/*
 * Holds a collection point's key, name and city. Instances are built with the id constructor,
 * named with the setters and then persisted.
 */
package com.obroro.relatorio.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps table SITES, the collection points. The other entities join on its ID_SITE.
 */
@Entity
@Table(name = "SITES")
public class JRelatorioSites implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "ID_SITE")
    private Integer idSite;

    @Column(name = "SITE")
    private String site;

    @Column(name = "CIDADE")
    private String cidade;

    /**
     * JPA needs a no-argument constructor to create instances when loading rows.
     */
    public JRelatorioSites() {
    }

    /**
     * Sets only the key, so the name and city stay null until they are set.
     */
    public JRelatorioSites(final Integer idSite) {
        this.idSite = idSite;
    }

    public String getSite() {
        return site;
    }

    public void setSite(final String site) {
        this.site = site;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(final String cidade) {
        this.cidade = cidade;
    }

}
