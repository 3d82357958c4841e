/*
 * Mounts a bookmarkable page class under a path using Wicket's hybrid URL coding, but hands
 * generated URLs back unchanged instead of appending page info.
 */
package com.obroro.relatorio.view.util;

import org.apache.wicket.request.target.coding.HybridUrlCodingStrategy;

public class NonVersionedHybridUrlCodingStrategy extends HybridUrlCodingStrategy
{

	public NonVersionedHybridUrlCodingStrategy(String mountPath,
			Class bookmarkablePageClass)
	{
		super(mountPath, bookmarkablePageClass, false);
	}

	@Override
	protected String addPageInfo(String url, PageInfo pageInfo)
	{
		return url;	// leave the page info out of the URL
	}
}
