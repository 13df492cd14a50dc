/*
 * Builds the search URL from an encoded term and a page offset.
 */
package com.galvonia.imgsearch.api.plugin.so;

import com.galvonia.imgsearch.api.url.BaseUrlBuilder;

public class SoUrlBuilder extends BaseUrlBuilder {
	@Override
	public String buildUrl(String term, int page) {
		// Positive pages shift up by one, while zero and negatives pass through unchanged: 0 stays
		// 0 and 1 becomes 2.
		page = page > 0 ? page + 1 : page;

		return "http://image.haosou.com/i?q=" + encodeParameter(term) + "&src=srp&sn=" + page;
	}

	@Override
	public String buildSafeUrl(String term, int page) {
		throw new RuntimeException("Not implemented");
	}
}
