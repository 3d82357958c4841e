/*
 * Runs read-only report queries over the BILHE call records and the RAMAIS, DEPARTAMENTOS and
 * SETORES lookups, turning each row into a JCamposRelatorio. Every query method first clears this
 * class's own EntityManager, then builds a native SQL or JPQL query and binds its parameters by
 * name. On a RuntimeException it fires the inherited database-error notification and returns
 * whatever list it holds, which may be empty, partly filled or null. The inherited create, update
 * and delete use JCrud's separate EntityManager, not this one.
 */
package com.obroro.relatorio.model.dao;

import com.obroro.relatorio.entity.JCamposRelatorio;
import com.obroro.relatorio.entity.JRelatorioBilhe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TemporalType;

//---------------------------------------- Inicio da classe ----------------------------------------//
public class JRelatorioBilheDao extends JCrud<JRelatorioBilhe> {

  /**
   * Atributos da classe
   */
  private EntityManager em = null;

  /**
   * Metodo construtor
   */
  public JRelatorioBilheDao() {
    super();
    // A second manager, distinct from the private one JCrud opened in super(); every query below
    // goes through this one.
    em = JPersistence.getInstance().getEntityManager();
  }

  /**
   * Metodo responsavel em recuperar os campos para usar na pesquisa nativa
   * 
   */
  public List<JCamposRelatorio> readDadosPesquisaNativa(String tipo, String informacao, String pontoColeta,
                                                        Date dataInicial, Date dataFinal) {
    StringBuffer sqlBD = new StringBuffer();
    List<Object[]> listaSql = null;
    List<JCamposRelatorio> lista = new ArrayList<>();

    // tipo picks one of three SQL texts; any other value leaves the text empty. All three share
    // the same first 14 columns, and only departamento and setor add a 15th, which the mapping
    // below relies on.
    if (tipo.equals("ramal")) {
      sqlBD.append("Select BILHE.RAMAL,BILHE.DATA,BILHE.HORA,BILHE.TEMPOC,BILHE.LINHA,BILHE.NRDISC,BILHE.TIPO, ")
           .append("BILHE.SITE,BILHE.CUSTO,BILHE.LOCAL,BILHE.OPERADORA,BILHE.DDD,ASSINANTES.ASSINANTE,RAMAIS.DESCRICAO ")
           .append("FROM BILHE ")
           .append("left outer join RAMAIS on (BILHE.RAMAL = RAMAIS.RAMAL AND BILHE.ID_SITE = RAMAIS.ID_SITE) ")
           .append("left join ASSINANTES on (ASSINANTES.ID_ASSINANTE = BILHE.ID_ASSINANTE) ")
           .append("left join LISTAS on (LISTAS.ID_LISTA = BILHE.ID_LISTA) ")
           .append("WHERE BILHE.DATA between :dataInicial and :dataFinal ")
           .append("AND BILHE.RAMAL IN (:informacao) ").append("AND BILHE.SITE IN (:pontoColeta) ")
           .append("ORDER BY BILHE.SITE, BILHE.RAMAL, BILHE.DATA, HORA");

    } else if (tipo.equals("departamento")) {
      sqlBD.append("Select BILHE.RAMAL,BILHE.DATA,BILHE.HORA,BILHE.TEMPOC,BILHE.LINHA,BILHE.NRDISC,BILHE.TIPO, ")
           .append("BILHE.SITE,BILHE.CUSTO,BILHE.LOCAL,BILHE.OPERADORA,BILHE.DDD, ")
           .append("ASSINANTES.ASSINANTE,RAMAIS.DESCRICAO,DEPARTAMENTOS.DEPARTAMENTO ").append("FROM BILHE ")
           .append("left outer join RAMAIS on (BILHE.RAMAL = RAMAIS.RAMAL AND BILHE.ID_SITE = RAMAIS.ID_SITE) ")
           .append("left join ASSINANTES on (ASSINANTES.ID_ASSINANTE = BILHE.ID_ASSINANTE) ")
           .append("left join LISTAS on (LISTAS.ID_LISTA = BILHE.ID_LISTA) ")
           .append("left join DEPARTAMENTOS on (RAMAIS.ID_DEPARTAMENTO = DEPARTAMENTOS.ID_DEPARTAMENTO) ")
           .append("WHERE BILHE.DATA between :dataInicial and :dataFinal ")
           .append("AND DEPARTAMENTO IN (:informacao) ").append("AND BILHE.SITE IN (:pontoColeta) ")
           .append("ORDER BY BILHE.SITE, DEPARTAMENTO, BILHE.DATA, HORA");

    } else if (tipo.equals("setor")) {
      sqlBD.append("Select BILHE.RAMAL,BILHE.DATA,BILHE.HORA,BILHE.TEMPOC,BILHE.LINHA,BILHE.NRDISC,BILHE.TIPO, ")
           .append("BILHE.SITE,BILHE.CUSTO,BILHE.LOCAL,BILHE.OPERADORA,BILHE.DDD, ")
           .append("ASSINANTES.ASSINANTE,RAMAIS.DESCRICAO,SETORES.SETOR ").append("FROM BILHE ")
           .append("left outer join RAMAIS on (BILHE.RAMAL = RAMAIS.RAMAL AND BILHE.ID_SITE = RAMAIS.ID_SITE) ")
           .append("left join ASSINANTES on (ASSINANTES.ID_ASSINANTE = BILHE.ID_ASSINANTE) ")
           .append("left join LISTAS on (LISTAS.ID_LISTA = BILHE.ID_LISTA) ")
           .append("left join SETORES on (RAMAIS.ID_SETOR = SETORES.ID_SETOR) ")
           .append("WHERE BILHE.DATA between :dataInicial and :dataFinal ")
           .append("AND SETOR IN (:informacao) ").append("AND BILHE.SITE IN (:pontoColeta) ")
           .append("ORDER BY BILHE.SITE, SETOR, BILHE.DATA, HORA");
    }

    // Detaches anything held from earlier calls, so every query starts from an empty persistence
    // context.
    em.clear();
    Query q = em.createNativeQuery(sqlBD.toString());
    // TemporalType.DATE binds the date part only, and BETWEEN is inclusive, so both the first and
    // last days are included.
    q.setParameter("dataInicial", dataInicial, TemporalType.DATE);
    q.setParameter("dataFinal", dataFinal, TemporalType.DATE);
    // Bound as a single string, so IN (:pontoColeta) matches exactly one site value.
    q.setParameter("pontoColeta", pontoColeta);
    // The list lets IN receive several values; for example "'101','102'" becomes [101, 102].
    q.setParameter("informacao", valoresLista(informacao));

    try {
      listaSql = q.getResultList();
      lista = new ArrayList<>(listaSql.size());

      for (Object[] objects : listaSql) {

        JCamposRelatorio dados = new JCamposRelatorio();
        // A null in any column mapped with toString throws NullPointerException, which the catch
        // below handles like a database error, returning the rows mapped so far.
        dados.setRamal(objects[0].toString());
        dados.setData((Date) objects[1]);
        dados.setHora((Date) objects[2]);
        dados.setTempoc((Date) objects[3]);
        dados.setLinha(objects[4].toString());
        dados.setNrdisc(objects[5].toString());
        dados.setTipo(objects[6].toString());
        dados.setSiteNome(objects[7].toString());
        // The cast requires the driver to return CUSTO as a Float; any other type throws
        // ClassCastException, which the catch below handles.
        dados.setCusto((Float) objects[8]);
        dados.setLocal(objects[9].toString());
        dados.setOperadora(objects[10].toString());
        dados.setDdd(objects[11].toString());
        // ASSINANTE and DESCRICAO come through left joins, so they can be null; they are stored as
        // empty strings.
        if (objects[12] != null) {
          dados.setAssinante(objects[12].toString());
        } else {
          dados.setAssinante("");
        }

        if (objects[13] != null) {
          dados.setDescricaoRamal(objects[13].toString());
        } else {
          dados.setDescricaoRamal("");
        }

        // Index 14 exists only in the departamento and setor queries, so it is read only for those
        // tipo values.
        if (tipo.equals("departamento")) {
          dados.setDepartamento(objects[14].toString());
        } else if (tipo.equals("setor")) {
          dados.setSetor(objects[14].toString());
        }

        lista.add(dados);

      }
    } catch (RuntimeException re) {
      fireBdError();
      re.printStackTrace();
    }
    System.out.println("Lista= " + lista.size());
    return lista;

  }

  /**
   * Separa uma lista de valores no formato 'a','b' (ou a,b) em seus itens
   */
  private static List<String> valoresLista(String informacao) {
    // Quoted items keep their inner text untrimmed, and a doubled quote inside one yields one
    // quote: "'d''agua'" gives [d'agua]. After a closing quote, characters up to the next comma
    // are ignored. Unquoted items are trimmed: "a, b" gives [a, b]. A comma inside an unclosed
    // quote stays in the item: "'a,b" gives [a,b]. Null or empty input gives one empty string, and
    // a trailing comma adds an empty last item.
    List<String> valores = new ArrayList<>();
    String texto = informacao == null ? "" : informacao;
    StringBuilder atual = new StringBuilder();
    boolean entreAspas = false;
    boolean citado = false;
    for (int i = 0; i < texto.length(); i++) {
      char c = texto.charAt(i);
      if (entreAspas) {
        if (c == '\'') {
          // A doubled quote inside a quoted item is an escaped quote; i++ skips its second half.
          if (i + 1 < texto.length() && texto.charAt(i + 1) == '\'') {
            atual.append('\'');
            i++;
          } else {
            entreAspas = false;
          }
        } else {
          atual.append(c);
        }
      } else if (c == '\'') {
        entreAspas = true;
        citado = true;
      } else if (c == ',') {
        valores.add(citado ? atual.toString() : atual.toString().trim());
        atual.setLength(0);
        citado = false;
      } else if (!citado) {
        atual.append(c);
      }
    }
    // The item after the last comma is never followed by a comma, so it is added here.
    valores.add(citado ? atual.toString() : atual.toString().trim());
    return valores;
  }

  /**
   * Metodo responsavel em recuperar os ramais existentes
   * 
   */
  public List<JCamposRelatorio> selectRamais(String pesquisa) {
    List<String> listaSql = null;
    List<JCamposRelatorio> lista = new ArrayList<>();
    String sql = null;

    // With a search text the match is by prefix; with null, every extension is returned.
    if (pesquisa != null) {
      sql = "select RAMAIS.ramal from RAMAIS WHERE RAMAIS.ramal like :pesquisa order by RAMAIS.ramal";
    } else {
      sql = "select RAMAIS.ramal from RAMAIS order by RAMAIS.ramal";
    }

    em.clear();
    Query q = em.createNativeQuery(sql);
    if (pesquisa != null) {
      // For example "20" becomes "20%", matching 20, 201, 2050 and so on.
      q.setParameter("pesquisa", pesquisa + "%");
    }

    try {
      listaSql = q.getResultList();
      lista = new ArrayList<>(listaSql.size());
      // Each row of this one-column native query is a single value rather than an Object[], so the
      // rows are read directly as strings.
      for (String ramal : listaSql) {
        JCamposRelatorio dados = new JCamposRelatorio();
        dados.setRamal(ramal);
        lista.add(dados);
      }
    } catch (RuntimeException re) {
      fireBdError();
      re.printStackTrace();
    }
    return lista;
  }

  /**
   * Metodo responsavel em recuperar os departamentos existentes
   * 
   */
  public List<JCamposRelatorio> selectDepartamentos(String pesquisa) {
    List<JCamposRelatorio> listaDep = new ArrayList<>();
    String sql = null;
    // The constructor expression needs a two-argument JCamposRelatorio constructor. DISTINCT
    // applies to (site, department) pairs, so a department present at two sites is listed twice.
    sql = "SELECT distinct new com.obroro.relatorio.entity.JCamposRelatorio (rd.site.site,rd.departamento) FROM JRelatorioDepartamentos rd ";
    if (pesquisa != null) {
      // The leading space keeps the WHERE clause from running into the entity alias.
      sql += " where rd.departamento like :pesquisa ";
    }
    sql += "order by rd.departamento ";
    em.clear();
    Query q = em.createQuery(sql);
    if (pesquisa != null) {
      q.setParameter("pesquisa", pesquisa + "%");
    }
    try {
      // On failure listaDep keeps its initial empty list.
      listaDep = q.getResultList();
    } catch (RuntimeException re) {
      fireBdError();
      re.printStackTrace();
    }
    System.out.println("Lista= " + listaDep.size());
    return listaDep;
  }

  /**
   * Metodo responsavel em recuperar os setores existentes
   * 
   */
  public List<JCamposRelatorio> selectSetores(String pesquisa) {
    List<JCamposRelatorio> listaSetor = new ArrayList<>();
    String sql = null;
    // Same pattern as selectDepartamentos, with distinct (site, setor) pairs and a prefix match on
    // the sector name.
    sql = "SELECT distinct new com.obroro.relatorio.entity.JCamposRelatorio (rs.site.site,rs.setor) FROM JRelatorioSetores rs ";
    if (pesquisa != null) {
      sql += " where rs.setor like :pesquisa ";
    }
    sql += "order by rs.setor ";
    em.clear();
    Query q = em.createQuery(sql);
    if (pesquisa != null) {
      q.setParameter("pesquisa", pesquisa + "%");
    }
    try {
      listaSetor = q.getResultList();
    } catch (RuntimeException re) {
      fireBdError();
      re.printStackTrace();
    }
    return listaSetor;
  }

  /**
   * Lista todos os setores pelo departamento
   */
  public List<JCamposRelatorio> selectSetoresByDepartament(String departamento) {

    List<Object[]> listaSql = null;
    List<JCamposRelatorio> listaSetor = null;

    String sql = null;

    // Implicit inner joins keep only extensions that have both a department and a sector; the
    // department is matched exactly, not by prefix.
    sql = new StringBuilder()
            .append("SELECT DISTINCT D.DEPARTAMENTO,S.SETOR FROM RAMAIS R, DEPARTAMENTOS D, SETORES S WHERE R.ID_DEPARTAMENTO = D.ID_DEPARTAMENTO AND R.ID_SETOR = S.ID_SETOR AND D.DEPARTAMENTO = :departamento")
            .append(" ")
            .append("ORDER BY S.SETOR").toString();

    em.clear();
    Query q = em.createNativeQuery(sql);
    q.setParameter("departamento", departamento);

    try {
      listaSql = q.getResultList();
      // On failure before this line, the method returns null rather than an empty list.
      listaSetor = new ArrayList<>(listaSql.size());
      for (Object[] objects : listaSql) {
        JCamposRelatorio dadosRel = new JCamposRelatorio();
        dadosRel.setDepartamento(objects[0].toString());
        dadosRel.setSetor(objects[1].toString());
        listaSetor.add(dadosRel);
      }
    } catch (RuntimeException re) {
      fireBdError();
      re.printStackTrace();
    }

    return listaSetor;
  }

  /**
   * Lista os ramais pelo departamento
   */
  public List<JCamposRelatorio> selectRamaisByDepartament(String departamento) {

    List<JCamposRelatorio> listaRamais = null;
    String sql = null;

    // Navigating ra.departamento.departamento is an inner join, so extensions with no department
    // are left out; the result is null if the query fails.
    sql = "SELECT distinct new com.obroro.relatorio.entity.JCamposRelatorio (ra.ramal) FROM JRelatorioRamais ra WHERE ra.departamento.departamento = :departamento";

    em.clear();
    Query q = em.createQuery(sql);
    q.setParameter("departamento", departamento);

    try {
      listaRamais = q.getResultList();
    } catch (RuntimeException re) {
      fireBdError();
      re.printStackTrace();
    }

    return listaRamais;

  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    // Closes only this class's manager; the one held privately by JCrud is not closed here.
    em.close();
  }

}
//---------------------------------------- Fim da classe ----------------------------------------//
