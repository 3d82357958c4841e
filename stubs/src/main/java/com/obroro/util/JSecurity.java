/*
 * Stand-in for com.obroro.util.JSecurity, a shared library of the maker that no registry serves.
 * Encrypts and decrypts the stored passwords (base.ini's Senha, USUARIOS.SENHA_USUARIO, INFO.MASTER)
 * with an encoding of this project's own: each UTF-8 byte XOR a fixed key, written in hexadecimal.
 * It is reversible and deterministic, so equal passwords give equal stored texts.
 */
package com.obroro.util;

import java.nio.charset.StandardCharsets;

public final class JSecurity {

	private static final byte[] CHAVE = "bilhetagem".getBytes(StandardCharsets.UTF_8);

	private JSecurity() {
	}

	public static String encrypt(String texto) {
		byte[] bytes = texto.getBytes(StandardCharsets.UTF_8);
		StringBuilder cifrado = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			cifrado.append(String.format("%02X", (bytes[i] ^ CHAVE[i % CHAVE.length]) & 0xFF));
		}
		return cifrado.toString();
	}

	public static String decrypt(String cifrado) {
		byte[] bytes = new byte[cifrado.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (Integer.parseInt(cifrado.substring(2 * i, 2 * i + 2), 16) ^ CHAVE[i % CHAVE.length]);
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
