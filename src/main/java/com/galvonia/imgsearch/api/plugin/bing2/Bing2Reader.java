/*
 * Extracts images from a Bing image-results HTML page by plain string scanning rather than an HTML
 * parser. The constructor only stores the text. The first getImages call walks it with parseNext.
 * Each pass reads a page link (surl), then a full-size URL (imgurl), then a thumbnail (src2), and
 * cuts the consumed prefix off remaining as it goes. Once parsed, remaining is empty, so later
 * calls return the same list without rescanning.
 */
package com.galvonia.imgsearch.api.plugin.bing2;

import com.galvonia.imgsearch.api.model.Image;
import com.galvonia.imgsearch.api.reader.ImageServiceReader;

import java.util.ArrayList;
import java.util.List;

public class Bing2Reader implements ImageServiceReader {

    /**
     * The first two markers appear HTML-escaped in the page, so their values end at the next
     * &quot;; src2 values end at the quote before style=.
     */
    public static final String START_TAG = "surl:&quot;";
    public static final String START_IMAGE_TAG = "imgurl:&quot;";
    public static final String SRC2_START_TAG = "src2=\"";

    private String remaining;
    private List<Image> images;

    /**
     * The html is parsed on the first call to getImages.
     *
     * @param content the html to read
     */
    public Bing2Reader(String content) {
        remaining = content;
        images = new ArrayList<>();
    }

    @Override
    public List<Image> getImages() {
        // Text shorter than 100 characters is treated as holding no results and leaves the list
        // empty; after parseAll, remaining is empty and this check skips reparsing.
        if (remaining != null && remaining.length() >= 100) {
            parseAll();
        }
        return images;
    }

    @Override
    public int getCount() {
        return getImages().size();
    }

    private void parseAll() {
        // Each parseNext call either empties remaining or cuts it at a closing quote that lies
        // past the marker offset, so the text shrinks and the loop ends.
        while (remaining.length() > 0) {
            parseNext();
        }
    }

    private void parseNext() {
        Image image = new Image();

        String link = null;
        int p1 = remaining.indexOf(START_TAG);
        int p2 = remaining.indexOf("&quot;", p1 + START_TAG.length());
        if (p1 != -1 && p2 != -1) {
            link = remaining.substring(p1 + START_TAG.length(), p2);
            if (link != null && link.startsWith("http"))
                image.setLink(link);
        }

        if (p2 == -1) {
            remaining = "";
            return;
        }
        // Keeping the text from the closing quote onward makes the imgurl search start after this
        // result's link.
        remaining = remaining.substring(p2);

        String url = null;
        p1 = remaining.indexOf(START_IMAGE_TAG);
        p2 = remaining.indexOf("&quot;", p1 + START_IMAGE_TAG.length());
        if (p1 != -1 && p2 != -1) {
            url = remaining.substring(p1 + START_IMAGE_TAG.length(), p2);
            if (url != null && url.startsWith("http"))
                image.setUrl(url);
        }

        if (p2 == -1) {
            remaining = "";
            return;
        }
        remaining = remaining.substring(p2);

        String tb = null;
        p1 = remaining.indexOf(SRC2_START_TAG);
        // The thumbnail search does not shorten remaining, so the next pass looks for surl
        // starting after this result's imgurl.
        p2 = remaining.indexOf("\" style=", p1 + SRC2_START_TAG.length());
        if (p1 != -1 && p2 != -1) {
            tb = remaining.substring(p1 + SRC2_START_TAG.length(), p2);
            if (tb != null && tb.startsWith("http"))
                image.setTbUrl(tb);
        }

        // Partly filled images are kept only if Image.isValid accepts them.
        if (image.isValid()) {
            images.add(image);
        }
    }
}
