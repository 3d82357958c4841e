/*
 * Stand-in for com.obroro.util.JApplicationUtil, a shared library of the maker that no registry
 * serves. AppInfo only constructs it, so it holds nothing.
 */
package com.obroro.util;

public class JApplicationUtil {
}
