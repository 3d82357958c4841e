package com.obroro.relatorio.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A flat, serializable report row. Unlike the entities, it holds subscriber, site and related data
 * as plain values rather than mapped objects.
 */
public class JCamposRelatorio implements Serializable{
	
	/**
	 * The value stays at 1 when fields change, so older serialized rows still load. Fields added
	 * since then arrive null.
	 */
	private static final long serialVersionUID = 1L;

	//Ramal
	private String ramal;
	//Descrição do ramal
	private String descricaoRamal;
	//Data da ligação
	private Date data;
	//Hora da ligação
	private Date hora;
	//Tempo de conversa. TimeStamp, 4 bytes
	//Caso a chamada tenha sido efetivada, esta propriedade informará o número de Segundos de conversa entre o Ramal e a entidade a que ele ligou.
	private Date tempoc;
	//Rota utilizada para a ligação.
	private String rota;
	//Linha de circuito
	private String linha;
	//Número discado (ramal, CO ou DDD)
	private String nrdisc;
	//Campo para identificação de uma chamada que foi direcionada, ou seja, transferida, retido em espera ou estacionada.
	private String transf;
	//Código do tipo de chamada. Realizada ('O') ou recebida ('R').
	private String tipo;
	//PARAM: Código de atributo da chamada – Define por que motivo a chamada foi bilhetada
	private String atrib;
	//PARAM: Argumento atribuído ao Código.
	private String arg;
	
	//Nome do Site
	private String siteNome;
	
	//Preço de acordo com a tarifação com base na centena.
	private Float custo;
	
	//Quantidade de impulsos existentes na chamada.
    //Caso haja mudanças de tarifas na chamada, este número será dado de acordo com a soma dos impulsos a cada TD.
	private Integer impulso;
	
	//Degrau em que a chamada foi tarifada
	private String degrau;
	
	//Modo com que a chamada foi feita. Tom (T), pulsos (P) ou como uma chamada inválida (I)
	private String metodo;
	
	//Segundos de lig, ou seja, tempo em que a linha ficou ocupada durante a chamada.
	//Se a chamada foi efetivada, define o tempo dado pelo circuito entre o ramal e a
	//intervenção, sem considerar o tempo de conversa. Para uma chamada sem conversa,
	//define o tempo dado pelo circuito.
	private Integer seglig;
	
	//Local interno da operadora em que a ligação se efetuou
	private String local;
	
	//Nome da operadora
	private String operadora;
	
	//Parte do número retirada na chamada até ser entregue ao CO
	private String nrsemoperadora;
	
	//Tempo em que a linha ficou tocando até ser atendida
	private Integer temporing;
	
	//Código de discagem interurbana (DDD)
	private String ddd;

	//Valor do imposto cobrado para a tarifa específica;
	private Double imposto;
	
	//Número real discado (Número com prefixo)
	private String nrrealdiscado;
	
	//Código da rota utilizada na chamada conforme atribuição no CO
	private String rotaoperadora;

	/**
	 * This is plain text, while the entity keeps the subscriber as an object, so a caller copies a
	 * string value here.
	 */
	private String assinante;

	//Departamento do Ramal
	private String departamento;
	
	//Setor do Ramal
	private String setor;
	
	//Construtor
	public JCamposRelatorio() {
	}
	
	/**
	 * Fills only the extension; every other field stays null.
	 */
	public JCamposRelatorio(final String nomeRamal) {
		this.ramal = nomeRamal;	
	}
	
	/**
	 * Fills only the site name and department; every other field stays null.
	 */
	public JCamposRelatorio(String siteNome, String departamento) {
		
		this.siteNome = siteNome;
		this.departamento = departamento;
		
	}
	
	/**
	 * Fills only the extension, department and sector; every other field stays null.
	 */
	public JCamposRelatorio(String ramal, String departamento, String setor) {
		
		this.ramal = ramal;
		this.departamento = departamento;
		this.setor = setor;
		
	}
	
	
	//Getters e Setters
	public String getDescricaoRamal() {
		return descricaoRamal;
	}

	public void setDescricaoRamal(String descricaoRamal) {
		this.descricaoRamal = descricaoRamal;
	}

	public String getArg() {
		return arg;
	}

	public void setArg(String arg) {
		this.arg = arg;
	}

	public String getAssinante() {
		return assinante;
	}

	public void setAssinante(String assinante) {
		this.assinante = assinante;
	}

	public String getAtrib() {
		return atrib;
	}

	public void setAtrib(String atrib) {
		this.atrib = atrib;
	}

	/**
	 * This is a Float while the entity's cost is a Double. Copying therefore narrows the value to
	 * about seven significant digits.
	 */
	public Float getCusto() {
		return custo;
	}

	public void setCusto(Float custo) {
		this.custo = custo;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getDdd() {
		return ddd;
	}

	public void setDdd(String ddd) {
		this.ddd = ddd;
	}

	public String getDegrau() {
		return degrau;
	}

	public void setDegrau(String degrau) {
		this.degrau = degrau;
	}

	public Date getHora() {
		return hora;
	}

	public void setHora(Date hora) {
		this.hora = hora;
	}

	/**
	 * This is a Double while custo is a Float; arithmetic mixing them widens to double.
	 */
	public Double getImposto() {
		return imposto;
	}

	public void setImposto(Double imposto) {
		this.imposto = imposto;
	}

	/**
	 * Numeric fields use wrapper types, so an unset value is null, and unboxing it into an int
	 * throws NullPointerException.
	 */
	public Integer getImpulso() {
		return impulso;
	}

	public void setImpulso(Integer impulso) {
		this.impulso = impulso;
	}

	public String getLinha() {
		return linha;
	}

	public void setLinha(String linha) {
		this.linha = linha;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getMetodo() {
		return metodo;
	}

	public void setMetodo(String metodo) {
		this.metodo = metodo;
	}

	public String getNrdisc() {
		return nrdisc;
	}

	public void setNrdisc(String nrdisc) {
		this.nrdisc = nrdisc;
	}

	public String getNrrealdiscado() {
		return nrrealdiscado;
	}

	public void setNrrealdiscado(String nrrealdiscado) {
		this.nrrealdiscado = nrrealdiscado;
	}

	public String getNrsemoperadora() {
		return nrsemoperadora;
	}

	public void setNrsemoperadora(String nrsemoperadora) {
		this.nrsemoperadora = nrsemoperadora;
	}

	public String getOperadora() {
		return operadora;
	}

	public void setOperadora(String operadora) {
		this.operadora = operadora;
	}

	public String getRamal() {
		return ramal;
	}

	public void setRamal(String ramal) {
		this.ramal = ramal;
	}

	public String getRota() {
		return rota;
	}

	public void setRota(String rota) {
		this.rota = rota;
	}

	public String getRotaoperadora() {
		return rotaoperadora;
	}

	public void setRotaoperadora(String rotaoperadora) {
		this.rotaoperadora = rotaoperadora;
	}

	public Integer getSeglig() {
		return seglig;
	}

	public void setSeglig(Integer seglig) {
		this.seglig = seglig;
	}

	public String getSiteNome() {
		return siteNome;
	}

	public void setSiteNome(String siteNome) {
		this.siteNome = siteNome;
	}

	/**
	 * This Date carries an elapsed duration, not a point in time.
	 */
	public Date getTempoc() {
		return tempoc;
	}

	public void setTempoc(Date tempoc) {
		this.tempoc = tempoc;
	}

	public Integer getTemporing() {
		return temporing;
	}

	public void setTemporing(Integer temporing) {
		this.temporing = temporing;
	}

	/**
	 * Plain String; ETipoChamada.valueOf converts "O" or "R" and throws IllegalArgumentException
	 * on any other value.
	 */
	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getTransf() {
		return transf;
	}

	public void setTransf(String transf) {
		this.transf = transf;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getSetor() {
		return setor;
	}

	public void setSetor(String setor) {
		this.setor = setor;
	}
	
	
}
