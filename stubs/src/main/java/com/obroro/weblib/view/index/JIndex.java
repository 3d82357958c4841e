/*
 * Stand-in for com.obroro.weblib.view.index.JIndex, a shared library of the maker that no registry
 * serves: the frame of the signed-in pages, with the logo, the user's name, a sign-out link that
 * calls the subclass's signOutEvent, and the subclass's own markup.
 */
package com.obroro.weblib.view.index;

import com.obroro.weblib.view.JLogoImage;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.model.PropertyModel;

public abstract class JIndex extends WebPage {

	private String userName = "";
	private final JLogoImage logo = new JLogoImage("logo");

	public JIndex() {
		add(logo);
		add(new Label("userName", new PropertyModel<String>(this, "userName")));
		add(new Link<Void>("signOut") {
			@Override
			public void onClick() {
				signOutEvent();
			}
		});
	}

	protected void setUserName(String userName) {
		this.userName = userName;
	}

	protected void setImageLogoPath(String imageLogoPath) {
		logo.setPath(imageLogoPath);
	}

	protected abstract void signOutEvent();
}
