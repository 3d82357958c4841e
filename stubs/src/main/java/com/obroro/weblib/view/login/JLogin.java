/*
 * Stand-in for com.obroro.weblib.view.login.JLogin, a shared library of the maker that no registry
 * serves: the login page, whose form hands user and password to the subclass's signInEvent.
 */
package com.obroro.weblib.view.login;

import com.obroro.weblib.view.JLogoImage;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.PasswordTextField;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.model.PropertyModel;

public abstract class JLogin extends WebPage {

	private String titleChildPage = "";
	private String user;
	private String password;
	private final JLogoImage logo = new JLogoImage("logo");

	public JLogin() {
		add(logo);
		add(new Label("title", new PropertyModel<String>(this, "titleChildPage")));
		add(new FeedbackPanel("feedback"));

		Form<Void> form = new Form<Void>("formLogin") {
			@Override
			protected void onSubmit() {
				signInEvent(user, password);
			}
		};
		form.add(new TextField<String>("user", new PropertyModel<String>(this, "user")).setRequired(true));
		form.add(new PasswordTextField("password", new PropertyModel<String>(this, "password")));
		form.add(new Link<Void>("help") {
			@Override
			public void onClick() {
				helpEvent();
			}
		});
		add(form);
	}

	protected void setTitleChildPage(String titleChildPage) {
		this.titleChildPage = titleChildPage;
	}

	protected void setImageLogoPath(String imageLogoPath) {
		logo.setPath(imageLogoPath);
	}

	protected abstract void signInEvent(String user, String password);

	protected abstract void helpEvent();
}
