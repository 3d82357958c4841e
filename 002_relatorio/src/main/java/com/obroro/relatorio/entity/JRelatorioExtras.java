package com.obroro.relatorio.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Maps table EXTRAS. It holds the owning side of the extras set of JRelatorioRamais.
 */
@Entity
@Table(name = "EXTRAS")
public class JRelatorioExtras implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "ID_EXTRA")
    private Integer idExtra;

    @JoinColumn(name = "ID_RAMAL", referencedColumnName = "ID_RAMAL")
    @ManyToOne
    private JRelatorioRamais ramal;

}
