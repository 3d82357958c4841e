package com.obroro.relatorio.database;

import com.obroro.relatorio.model.dao.JRelatorioBilheDao;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class JApplication {
	
	/**
	 * Manual entry point that only runs the DAO check below.
	 */
	public static void main(String[] args) throws ParseException {
		
		testarDao();
		
	}

	private static void testarDao() throws ParseException {
				
		Date datainicial = new Date();
		Date dataFinal = new Date();
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, so 4 is May; the time-of-day fields keep the current time.
		c.set(2010, 4, 27);
		datainicial = c.getTime();
		c.set(2010, 4, 28);
		dataFinal = c.getTime();
		
		JRelatorioBilheDao rb = new JRelatorioBilheDao();
		
		rb.selectRamais(null);
	
	}
	
}
