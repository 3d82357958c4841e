/*
 * Modal window that opens at 300 by 400 pixels with resizing turned off; any Panel subtype can be
 * set as its content, and it carries a close flag that starts true.
 */
package com.dratebex.view.interfaces.model.modals;

import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.panel.Panel;

public class JRelatorioModalWindow extends ModalWindow{
	
	private boolean close = true;
	
	public JRelatorioModalWindow(String id) {
		super(id);
		setInitialWidth(300);
		setInitialHeight(400);
		setResizable(false);
	}
	
	public <T extends Panel> void setContentPane(T object){
		setContent(object);
	}
	

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean close) {
		this.close = close;
	}

}
