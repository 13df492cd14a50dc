package com.galvonia.imgsearch.api.url;

/**
 * Builds the request URLs of one image service.
 */
public interface UrlBuilder {
  String buildUrl(String term, int page);

  boolean hasMoreResults(int page);

  String buildSafeUrl(String term, int page);
}
