/*
 * JPA entity for table AREAS, keyed by ID_AREA. Each area belongs to one site through the ID_SITE
 * foreign key and lists the extensions that point at it. Hashing and equality rest only on idArea,
 * so an instance whose id changes after it is put into a HashSet is not found there again.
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
@Table(name = "AREAS")
public class JRelatorioAreas implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
    @Id
    @Basic(optional = false)
    @Column(name = "ID_AREA")
    private Integer idArea;
	
    @Column(name = "AREA")
    private String area;
	
    @Lob
    @Column(name = "OBS")
    private String obs;
	
    @JoinColumn(name = "ID_SITE", referencedColumnName = "ID_SITE")
    @ManyToOne
    private JRelatorioSites site;
    
    /**
     * Inverse side of the relation owned by the area field of JRelatorioRamais. The foreign key is
     * written from that side, so changing only this set persists nothing.
     */
    @OneToMany(mappedBy = "area")
    private Set<JRelatorioRamais> ramais;

    public JRelatorioAreas() {
    }

    public JRelatorioAreas(Integer idArea) {
        this.idArea = idArea;
    }

    public Integer getIdArea() {
        return idArea;
    }

    public void setIdArea(Integer idArea) {
        this.idArea = idArea;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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
        // A null idArea hashes to 0, so all areas without an id share one hash value.
        int hash = 0;
        hash += (idArea != null ? idArea.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof JRelatorioAreas)) {
            return false;
        }
        JRelatorioAreas other = (JRelatorioAreas) object;
        // Traced cases: both ids null gives true, ids 5 and 5 give true, and 5 against null gives
        // false. A null argument fails instanceof and returns false.
        if ((this.idArea == null && other.idArea != null) || (this.idArea != null && !this.idArea.equals(other.idArea))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.obroro.taritron.relatorio.model.Area[idArea=" + idArea + "]";
    }

}
