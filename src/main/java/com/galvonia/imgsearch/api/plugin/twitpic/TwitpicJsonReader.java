/*
 * Finds the images array in a response object and streams each element into an Image built from
 * message and short_id, keeping valid ones. A non-object top value makes selectElementArray throw
 * ParsingFailed out of the constructor. A ParsingFailed during the image walk is caught, which
 * keeps the images added so far.
 */
package com.galvonia.imgsearch.api.plugin.twitpic;

import com.galvonia.imgsearch.api.exception.ParsingFailed;
import com.galvonia.imgsearch.api.model.Image;
import com.galvonia.imgsearch.api.reader.BaseJsonReader;
import com.galvonia.imgsearch.api.reader.JsonReaderWrapper;

public class TwitpicJsonReader extends BaseJsonReader {

	public TwitpicJsonReader(String body) {
		super(body);
	}

	@Override
	protected void iterateThroughElements() {
		JsonReaderWrapper reader = getReader();
		try {
			parseImages(reader);
		} catch (ParsingFailed e) {
			// gulp ...
		}
	}

	@Override
	protected void selectElementArray() {
		JsonReaderWrapper reader = getReader();
		if (reader.isBeginObjectNext()) {
			reader.beginObject();
			while (!reader.isEndObjectNext()) {
				if (reader.isNameNext()) {
					if ("images".equals(reader.nextName())) {
						if (reader.isBeginArrayNext()) {
							reader.beginArray();
							// Stops just inside the array so parseImages begins at its first
							// element; an images value that is not an array is skipped and the
							// search continues.
							break;
						} else {
							reader.skipValue();
						}
					} else {
						reader.skipValue();
					}
				} else {
					reader.skipValue();
				}
			}
		} else {
			throw new ParsingFailed("Array missing");
		}
	}

	private void parseImages(JsonReaderWrapper reader) {
		while (reader.moveToNextObject()) {
			Image image = new Image();
			while (!reader.isEndObjectNext()) {
				parseField(reader, image);
			}

			if (image.isValid()) {
				addImage(image);
			}
		}
	}

	private void parseField(JsonReaderWrapper reader, Image image) {
		if (reader.isNameNext()) {
			String name = reader.nextName();
			if ("message".equals(name)) {
				image.setDescription(reader.nextString());
			}
			if ("short_id".equals(name)) {
				// One id yields all three URLs: id abc gives .../show/large/abc,
				// .../show/thumb/abc and .../abc.
				String id = reader.nextString();
				image.setUrl("http://twitpic.com/show/large/" + id);
				image.setTbUrl("http://twitpic.com/show/thumb/" + id);
				image.setLink("http://twitpic.com/" + id);
			}
		} else {
			reader.skipValue();
		}
	}
}
