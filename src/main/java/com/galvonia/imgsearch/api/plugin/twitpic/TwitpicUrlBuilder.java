/*
 * Builds the tag lookup URL from the encoded term, and every call asks for page 1 whatever page is
 * passed.
 */
package com.galvonia.imgsearch.api.plugin.twitpic;

import com.galvonia.imgsearch.api.url.BaseUrlBuilder;

public class TwitpicUrlBuilder extends BaseUrlBuilder {
	@Override
	public String buildUrl(String term, int page) {
		return "http://api.twitpic.com/2/tags/show.json?tag=" + encodeParameter(term) + "&page=1";
	}
	
	@Override
	public String buildSafeUrl(String term, int page) {
		throw new RuntimeException("Not implemented");
	}
}
