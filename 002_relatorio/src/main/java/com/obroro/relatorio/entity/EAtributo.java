package com.obroro.relatorio.entity;

/**
 * Classifies an attribute code by how many arguments follow it.
 */
public enum EAtributo {

	N, // NÃO PASSA ARGUMENTOS
	P, // PASSA 1 ARGUMENTO EX: R M 2
	T // PASSA MAIS DE UM ARGUMENTO, EX: G V CA
}
