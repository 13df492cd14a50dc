/*
 * Gson fills the three fields from keys a, b and c of one list entry, and getImage copies them
 * into a model Image.
 */
package com.galvonia.imgsearch.api.plugin.so;

import com.galvonia.imgsearch.api.model.Image;
import com.google.gson.annotations.SerializedName;

public class SoImage {
	@SerializedName("a")
	private String description;
	@SerializedName("b")
	private String link;
	@SerializedName("c")
	private String tbUrl;

	public Image getImage() {
		Image image = new Image(tbUrl);
		image.setLink(link);
		image.setDescription(description);
		image.setTbUrl(tbUrl);
		return image;
	}

}
