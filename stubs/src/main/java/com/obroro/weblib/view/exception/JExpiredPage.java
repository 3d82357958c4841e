/*
 * Stand-in for com.obroro.weblib.view.exception.JExpiredPage, a shared library of the maker that no
 * registry serves: the page shown when the session has expired, with a return-to-login link.
 */
package com.obroro.weblib.view.exception;

public abstract class JExpiredPage extends JReturnLoginPage {
}
