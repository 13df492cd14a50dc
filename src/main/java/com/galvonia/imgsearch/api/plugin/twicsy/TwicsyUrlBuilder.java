/*
 * Builds the search URL from the encoded term alone; the page argument does not enter the result.
 */
package com.galvonia.imgsearch.api.plugin.twicsy;

import com.galvonia.imgsearch.api.url.BaseUrlBuilder;

public class TwicsyUrlBuilder extends BaseUrlBuilder {
	@Override
	public String buildUrl(String term, int page) {
		return "http://api.twicsy.com/search?q=" + encodeParameter(term);

	}
	
	@Override
	public String buildSafeUrl(String term, int page) {
		throw new RuntimeException("Not implemented");
	}
}
