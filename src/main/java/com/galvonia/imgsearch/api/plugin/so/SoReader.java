/*
 * Cuts the object assigned to window.initData out of a fetched HTML page and lets Gson map it
 * through SoResult into images. On null input, or when any step throws (such as a missing marker
 * making substring fail on index -1), the list stays empty.
 */
package com.galvonia.imgsearch.api.plugin.so;

import com.galvonia.imgsearch.api.model.Image;
import com.galvonia.imgsearch.api.reader.ImageServiceReader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SoReader implements ImageServiceReader {
	private List<Image> images = new ArrayList<>();
	private String json;

	public SoReader(String html) {
		if (html == null) {
			json = "";
		} else {
			try {
				json = html.substring(html.indexOf("window.initData = "), html.length());
				json = json.replace("window.initData = ", "");
				// Keeps text up to the first '};', brace included: '{...};rest' becomes '{...}'.
				json = json.substring(0, json.indexOf("};") + 1);
				System.out.println(json);
				images = new Gson().fromJson(json, SoResult.class).getImage();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public List<Image> getImages() {
		return images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

}
