package com.obroro.relatorio.database;

/**
 * Listener do status da conexão com a base de dados.
 */
public interface IVDBStatusListener {

	/**
	 * Signals that the database connection succeeded.
	 */
	public abstract void databaseConnectionOk();
	
	/**
	 * Signals a database failure; no error detail is passed.
	 */
	public abstract void databaseError();
}
