/*
 * Reads the database name, user and password once, in a static initializer, from base.ini in the
 * working directory, and serves them through static getters. The file is parsed twice: as INI for
 * Database in section BASEDADOS, and as flat Properties for Usuário and Senha, whose value is
 * passed through JSecurity.decrypt.
 */
package com.obroro.relatorio.database;

import com.obroro.util.JApplicationUtil;
import com.obroro.util.JSecurity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.ini4j.Wini;

/**
 * Classe que fornece os valores que estão no arquivo <i>base.ini</i>.
 */
public class AppInfo {

	private static String dbpassword = "";
	private static String database = "";
	private static String dbuser = "";
	
	//Lê as informações de acesso à base de dados do arquivo base.ini
	static {
		
		Wini arqIni = new Wini();
		Properties prop = new Properties();
		new JApplicationUtil();
		
		try (FileInputStream ini = new FileInputStream("." + File.separator + "base.ini");
			 FileInputStream propriedades = new FileInputStream("." + File.separator + "base.ini")) {
			
			arqIni.load(ini);
			prop.load(propriedades);
			
			// The fields are set together, and only when all three keys exist. If any key is
			// absent, or an IOException occurs, they keep their initial values.
			if (arqIni.get("BASEDADOS", "Database") != null &&
				    prop.getProperty("Usuário") != null &&
				    prop.getProperty("Senha") != null) {
				
				database = arqIni.get("BASEDADOS", "Database");
				dbuser = prop.getProperty("Usuário");
				dbpassword = JSecurity.decrypt(prop.getProperty("Senha"));
			
			}
			
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
	}

	public static String getDatabase() {
		return database;
	}

	
	public static String getDbpassword() {
		return dbpassword;
	}

	
	public static String getDbuser() {
		return dbuser;
	}
	
	
}
