package com.obroro.relatorio.view.interfaces.filters;

/**
 * JasperReportsResource
 *
 * Type of the field that JGeraRelatorio keeps; the PDF itself is streamed by JGeraRelatorio.
 */
public class JasperReportsResource {
}
