/*
 * Entry point that exercises JRelatorioBilheDao by calling selectRamais with a null argument and
 * ignoring any result.
 */
package com.obroro.relatorio.database;

import com.obroro.relatorio.model.dao.JRelatorioBilheDao;

public class JApplication {
	
	public static void main(String[] args) {
		
		testarDao();
		
	}

	private static void testarDao() {
				
		JRelatorioBilheDao rb = new JRelatorioBilheDao();
		
		rb.selectRamais(null);
	
	}
	
}
