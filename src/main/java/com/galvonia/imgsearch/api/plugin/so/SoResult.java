/*
 * Holds the list array that Gson reads from the page data and filters it into model images.
 */
package com.galvonia.imgsearch.api.plugin.so;

import com.galvonia.imgsearch.api.model.Image;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SoResult {
	@SerializedName("list")
	private List<SoImage> soImages;

	public List<Image> getImage() {
		List<Image> list = new ArrayList<>();
		for (SoImage soImage : soImages) {
			// Keeps only entries whose Image reports a valid URL; the add calls getImage again,
			// building a second Image.
			if (soImage.getImage().hasSomeValidUrl()) {
				list.add(soImage.getImage());
			}
		}
		return list;
	}

}
