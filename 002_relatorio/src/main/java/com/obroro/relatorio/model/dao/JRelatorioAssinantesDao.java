package com.obroro.relatorio.model.dao;

//---------------------------------------- Inicio da classe ----------------------------------------//
public class JRelatorioAssinantesDao {

}
//---------------------------------------- Fim da classe ----------------------------------------//
