/*
 * Stand-in for com.obroro.util.Mail, a shared library of the maker that no registry serves.
 * Composes a plain-text message and sends it through JavaMail over SMTP with authentication.
 */
package com.obroro.util;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class Mail {

	private String smtp_user;
	private String smtp_password;
	private String smtp_server;
	private int smtp_port;
	private String from;
	private String fromName;
	private String subject;
	private String recipient;
	private String mail_body;

	public void setSmtp_user(String smtp_user) {
		this.smtp_user = smtp_user;
	}

	public void setSmtp_password(String smtp_password) {
		this.smtp_password = smtp_password;
	}

	public void setSmtp_server(String smtp_server) {
		this.smtp_server = smtp_server;
	}

	public void setSmtp_port(int smtp_port) {
		this.smtp_port = smtp_port;
	}

	public void setFrom(String from, String fromName) {
		this.from = from;
		this.fromName = fromName;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public void setMail_body(String mail_body) {
		this.mail_body = mail_body;
	}

	public void sendMail() throws MessagingException, UnsupportedEncodingException {
		Properties props = new Properties();
		props.put("mail.smtp.host", smtp_server);
		props.put("mail.smtp.port", String.valueOf(smtp_port));
		props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.starttls.enable", "true");

		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(from, fromName));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
		message.setSubject(subject);
		message.setText(mail_body);
		Transport.send(message, smtp_user, smtp_password);
	}
}
