/*
 * Stand-in for com.obroro.weblib.view.exception.JTooManySessionsPage, a shared library of the maker
 * that no registry serves: the notice that the connection was interrupted.
 */
package com.obroro.weblib.view.exception;

import org.apache.wicket.markup.html.WebPage;

public class JTooManySessionsPage extends WebPage {
}
