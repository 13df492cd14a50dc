/*
 * Implements UrlBuilder directly rather than through BaseUrlBuilder; both URL methods return null,
 * and hasMoreResults reports false for any page.
 */
package com.galvonia.imgsearch.api.plugin.yahoo;

import com.galvonia.imgsearch.api.url.UrlBuilder;

public class YahooUrlBuilder  implements UrlBuilder {
  @Override
  public String buildUrl(String term, int page) {
    return null;
  }

  @Override
  public boolean hasMoreResults(int page) {
    return false;
  }

  @Override
  public String buildSafeUrl(String term, int page) {
    return null;
  }
}
