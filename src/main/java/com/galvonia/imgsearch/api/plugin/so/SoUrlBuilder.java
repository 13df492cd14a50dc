package com.galvonia.imgsearch.api.plugin.so;

import com.galvonia.imgsearch.api.url.BaseUrlBuilder;

public class SoUrlBuilder extends BaseUrlBuilder {
	@Override
	public String buildUrl(String term, int page) {
		page = page > 0 ? page + 1 : page;

		// Only the term goes into the URL, so page plays no part in it.
		return "http://image.haosou.com/i?q=" + encodeParameter(term) + "&src=srp";
	}

	@Override
	public String buildSafeUrl(String term, int page) {
		throw new RuntimeException("Not implemented");
	}
}
