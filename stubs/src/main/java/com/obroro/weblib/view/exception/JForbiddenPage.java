/*
 * Stand-in for com.obroro.weblib.view.exception.JForbiddenPage, a shared library of the maker that no
 * registry serves: the page shown when the user lacks the permission, with a return-to-login link.
 */
package com.obroro.weblib.view.exception;

public abstract class JForbiddenPage extends JReturnLoginPage {
}
