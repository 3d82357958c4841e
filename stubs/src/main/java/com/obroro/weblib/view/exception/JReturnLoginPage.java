/*
 * Stand-in part of com.obroro.weblib, a shared library of the maker that no registry serves:
 * a notice page with a return-to-login link that calls the subclass's returnLoginEvent.
 */
package com.obroro.weblib.view.exception;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.link.Link;

public abstract class JReturnLoginPage extends WebPage {

	public JReturnLoginPage() {
		add(new Link<Void>("returnLogin") {
			@Override
			public void onClick() {
				returnLoginEvent();
			}
		});
	}

	protected abstract void returnLoginEvent();
}
