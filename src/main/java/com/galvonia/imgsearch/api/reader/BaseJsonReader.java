/*
 * Base for streaming JSON readers. The constructor wraps the body in a UTF-8 reader, then runs
 * preparsing, verifyContent, selectElementArray and iterateThroughElements in that order. These
 * run before any subclass field initializers, so overrides must not rely on subclass fields.
 * Images passed to addImage land in the list that getImages returns.
 */
package com.galvonia.imgsearch.api.reader;

import com.galvonia.imgsearch.api.exception.ParsingFailed;
import com.galvonia.imgsearch.api.model.Image;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseJsonReader implements ImageServiceReader {
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private List<Image> images = new ArrayList<>();
	private JsonReaderWrapper reader;

	public BaseJsonReader(String body) {
		// Null or empty bodies fail at once with ParsingFailed, before any hook runs.
		if (body == null || body.length() == 0) {
			throw new ParsingFailed("Input stream is null");
		}
		// UTF-8 both encodes and decodes, so the text survives the round trip.
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(body.getBytes(UTF_8)), UTF_8));
		// preparsing sees the BufferedReader before the JSON wrapper does, so anything it reads is
		// gone from the parse.
		preparsing(bufferedReader);
		reader = new JsonReaderWrapper(bufferedReader);
		verifyContent();
		selectElementArray();
		iterateThroughElements();
	}

	protected void preparsing(BufferedReader reader) {
	}

	@Override
	public List<Image> getImages() {
		return images;
	}

	@Override
	public int getCount() {
		return getImages().size();
	}

	protected void verifyContent() {
		// no-op unless overridden
	}

	protected void addImage(String url) {
		images.add(new Image(url));
	}

	protected void addImage(Image image) {
		images.add(image);
	}

	protected JsonReaderWrapper getReader() {
		return reader;
	}

	protected boolean isEmpty(String e) {
		return e == null || e.length() == 0;
	}

	protected abstract void iterateThroughElements();

	protected abstract void selectElementArray();
}
