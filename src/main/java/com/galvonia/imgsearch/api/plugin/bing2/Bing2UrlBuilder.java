/*
 * Builds the Bing image-search URL for a Query from its key and position.
 */
package com.galvonia.imgsearch.api.plugin.bing2;

import com.galvonia.imgsearch.api.Query;
import com.galvonia.imgsearch.api.url.BaseUrlBuilder;

public class Bing2UrlBuilder extends BaseUrlBuilder {

    String buildSearchUrl(String key, int startIndex) {
        // Nonzero positions are shifted by one before being used as first: position 0 gives
        // first=0, and position 20 gives first=21.
        if (startIndex > 0) {
            startIndex = startIndex + 1;
        }
        return "https://www.bing.com/images/search?q=" + encodeParameter(key) + "&first=" + startIndex;
    }

    @Override
    public String buildUrl(Query query) {
        return buildSearchUrl(query.getKey(), query.getPosition());
    }
}
