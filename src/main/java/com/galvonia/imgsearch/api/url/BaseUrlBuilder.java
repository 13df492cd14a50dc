package com.galvonia.imgsearch.api.url;

import com.galvonia.imgsearch.api.Query;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Each plugin overrides one form of buildUrl: the term form or the Query form; the other form
 * answers through it.
 */
public abstract class BaseUrlBuilder implements UrlBuilder {

    protected String encodeParameter(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public String buildUrl(Query query) {
        return buildUrl(query.getKey(), query.getPosition());
    }

    @Override
    public String buildUrl(String term, int page) {
        return buildUrl(new Query(term, page));
    }

    /**
     * A builder can't tell how many results the service holds, so it never promises a further page.
     */
    @Override
    public boolean hasMoreResults(int page) {
        return false;
    }

    @Override
    public String buildSafeUrl(String term, int page) {
        throw new RuntimeException("Not implemented");
    }
}
