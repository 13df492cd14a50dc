/*
 * Contract for readers: the parsed images and how many there are.
 */
package com.galvonia.imgsearch.api.reader;

import com.galvonia.imgsearch.api.model.Image;

import java.util.List;

public interface ImageServiceReader {
  public List<Image> getImages();

  public int getCount();
}
