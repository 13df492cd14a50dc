/*
 * Implements the reader contract with no parsing: getImages returns a new empty list on each call
 * and getCount returns 0.
 */
package com.galvonia.imgsearch.api.plugin.yahoo;

import com.galvonia.imgsearch.api.model.Image;
import com.galvonia.imgsearch.api.reader.ImageServiceReader;

import java.util.ArrayList;
import java.util.List;

public class YahooServiceReader implements ImageServiceReader {
    @Override
    public List<Image> getImages() {
        return new ArrayList<>();
    }

    @Override
    public int getCount() {
        return 0;
    }
}
