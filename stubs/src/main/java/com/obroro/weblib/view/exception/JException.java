/*
 * Stand-in for com.obroro.weblib.view.exception.JException, a shared library of the maker that no
 * registry serves: the error page, with a bug-report link and a return-to-login link that call the
 * subclass, and a notice that showInfo and cleanInfo set.
 */
package com.obroro.weblib.view.exception;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.model.PropertyModel;

public abstract class JException extends JReturnLoginPage {

	private String info = "";

	public JException() {
		add(new Label("info", new PropertyModel<String>(this, "info")));
		add(new Link<Void>("bugReport") {
			@Override
			public void onClick() {
				bugReportEvent();
			}
		});
	}

	protected void showInfo(String info) {
		this.info = info;
	}

	protected void cleanInfo() {
		this.info = "";
	}

	protected abstract void bugReportEvent();
}
