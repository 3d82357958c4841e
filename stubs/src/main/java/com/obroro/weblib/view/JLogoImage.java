/*
 * Stand-in part of com.obroro.weblib, a shared library of the maker that no registry serves:
 * the logo image of the base pages, hidden while its path is empty.
 */
package com.obroro.weblib.view;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.model.PropertyModel;

public class JLogoImage extends WebMarkupContainer {

	private String path = "";

	public JLogoImage(String id) {
		super(id);
		add(new AttributeModifier("src", true, new PropertyModel<String>(this, "path")));
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public boolean isVisible() {
		return path.length() > 0;
	}
}
