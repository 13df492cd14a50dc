/*
 * Reads the results array of a response object and turns each element's img, url and thumb strings
 * into an Image, keeping only valid ones. The base constructor runs selectElementArray before
 * iterateThroughElements on one shared reader.
 */
package com.galvonia.imgsearch.api.plugin.twicsy;

import com.galvonia.imgsearch.api.model.Image;
import com.galvonia.imgsearch.api.reader.BaseJsonReader;
import com.galvonia.imgsearch.api.reader.JsonReaderWrapper;

public class TwicsyJsonReader extends BaseJsonReader {

	public TwicsyJsonReader(String body) {
		super(body);
	}

	@Override
	protected void iterateThroughElements() {
		JsonReaderWrapper reader = getReader();
		if (reader.isBeginArrayNext()) {
			reader.beginArray();
			while (reader.moveToNextObject()) {
				Image image = new Image();
				// Reads fields until the closing brace, which is left in place for
				// moveToNextObject to step past on the next round.
				while (!reader.isEndObjectNext()) {
					parseField(reader, image);
				}
				if (image.isValid()) {
					addImage(image);
				}
			}
		}
	}

	private void parseField(JsonReaderWrapper reader, Image image) {
		if (reader.isNameNext()) {
			String name = reader.nextName();
			if ("img".equals(name)) {
				image.setUrl(reader.nextString());
			}
			if ("url".equals(name)) {
				image.setLink(reader.nextString());
			}
			if ("thumb".equals(name)) {
				image.setTbUrl(reader.nextString());
			}
		} else {
			// A value whose name matched nothing arrives here on the following call and is
			// skipped.
			reader.skipValue();
		}
	}

	@Override
	protected void selectElementArray() {
		JsonReaderWrapper reader = getReader();
		if (reader.isBeginObjectNext()) {
			reader.beginObject();
			while (!reader.isEndObjectNext()) {
				if (reader.isNameNext()) {
					if (!"results".equals(reader.nextName())) {
						reader.skipValue();
					} else {
						break;
					}
				}
			}
		}
	}

}
