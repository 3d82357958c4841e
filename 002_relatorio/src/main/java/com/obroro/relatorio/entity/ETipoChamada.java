package com.obroro.relatorio.entity;

/**
 * Código do tipo de chamada. Realizada ('O') ou recebida ('R').
 */
public enum ETipoChamada {

	/**
	 * Each name is the literal one-letter code, so renaming a constant changes the code.
	 */
	O, R
}
