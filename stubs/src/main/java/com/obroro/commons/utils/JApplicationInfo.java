/*
 * Stand-in for com.obroro.commons.utils.JApplicationInfo, a shared library of the maker that no
 * registry serves: the application's title, which the login page shows.
 */
package com.obroro.commons.utils;

public enum JApplicationInfo {

	INSTANCE;

	public String getApplicationTitle() {
		return "Relatório de Ligações";
	}
}
