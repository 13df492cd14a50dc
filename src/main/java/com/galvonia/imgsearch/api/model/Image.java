/*
 * Holds one search result as four mutable strings filled through setters or the one-argument
 * constructor. isValid checks only the full image URL. hasSomeValidUrl also accepts a result whose
 * thumbnail alone is usable.
 */
package com.galvonia.imgsearch.api.model;

/**
 * One search result: the image, its thumbnail, the page it comes from and its description.
 */
public class Image {

    private String url;
    private String tbUrl;
    private String link;
    private String description;

    public Image() {
    }

    public Image(String url) {
        this.url = url;
    }

    public boolean isValid() {
        return isValidUrl(url);
    }

    public boolean hasSomeValidUrl() {
        return isValidUrl(url) || isValidUrl(tbUrl);
    }

    private static boolean isValidUrl(String url) {
        return url != null && url.startsWith("http");
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTbUrl() {
        return tbUrl;
    }

    public void setTbUrl(String tbUrl) {
        this.tbUrl = tbUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
