package com.obroro.relatorio.model.dao;

//---------------------------------------- Inicio da classe ----------------------------------------//
public class JRelatorioRamaisDao {

}
//---------------------------------------- Fim da classe ----------------------------------------//
