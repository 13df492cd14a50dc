/*
 * Wraps a lenient Gson JsonReader so callers can peek at and consume tokens without checked
 * exceptions; each IOException becomes a ParsingFailed carrying its message. The next method moves
 * forward through any tokens until the wanted token or the document end, entering objects and
 * arrays rather than skipping them. The two moveTo methods build on next.
 */
package com.galvonia.imgsearch.api.reader;

import static com.google.gson.stream.JsonToken.*;

import com.galvonia.imgsearch.api.exception.ParsingFailed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public class JsonReaderWrapper {
	private JsonReader jsonReader;

	public JsonReaderWrapper(BufferedReader reader) {
		jsonReader = new JsonReader(reader);
		// Lenient mode accepts input that strict JSON would reject, such as unquoted names or
		// several top-level values.
		jsonReader.setLenient(true);
	}

	public boolean moveToNextObject() {
		// Returns true with the reader already inside the object, so the caller reads its names
		// next; false means the document ended first.
		if (next(BEGIN_OBJECT)) {
			beginObject();
			return true;
		} else
			return false;
	}

	public boolean moveToNextArray() {
		if (next(BEGIN_ARRAY)) {
			beginArray();
			return true;
		} else
			return false;
	}

	public boolean next(JsonToken jsonToken) {
		JsonToken peek = peek();
		// Containers are entered or left rather than skipped, so a search can descend into nested
		// values. For example, looking for BEGIN_OBJECT in [1,{...}] opens the array, skips 1 and
		// stops at the brace.
		while (peek != END_DOCUMENT) {
			if (peek == jsonToken) {
				return true;
			} else {
				if (peek == BEGIN_OBJECT)
					beginObject();
				else if (peek == BEGIN_ARRAY)
					beginArray();
				else if (peek == BOOLEAN)
					skipValue();
				else if (peek == END_ARRAY)
					endArray();
				else if (peek == END_OBJECT)
					endObject();
				else if (peek == NAME)
					skipValue();
				else if (peek == NULL)
					skipValue();
				else if (peek == NUMBER)
					skipValue();
				else if (peek == STRING)
					skipValue();
				else if (peek == END_DOCUMENT)
					return false;
				else
					throw new ParsingFailed("Token not implemented yet");
			}
			peek = peek();
		}
		// Reached only when the document ends before the wanted token appears.
		return false;
	}

	public boolean isNameNext() {
		return matchesNext(NAME);
	}

	public boolean isStringNext() {
		return matchesNext(STRING);
	}


	public boolean isBeginObjectNext() {
		return matchesNext(BEGIN_OBJECT);
	}

	public boolean isEndArrayNext() {
		return matchesNext(END_ARRAY);
	}

	public boolean isEndObjectNext() {
		return matchesNext(END_OBJECT);
	}

	public boolean isBeginArrayNext() {
		return matchesNext(BEGIN_ARRAY);
	}

	/**
	 * Peeking never consumes a token, so the is...Next checks can be repeated freely.
	 */
	private boolean matchesNext(JsonToken token) {
		return peek() == token;
	}

	public JsonToken peek() {
		try {
			return jsonReader.peek();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}

	public String nextName() {
		try {
			return jsonReader.nextName();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}

	public String nextString() {
		try {
			return jsonReader.nextString();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}


	public int nextInt() {
		try {
			return jsonReader.nextInt();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}


	public void beginArray() {
		try {
			jsonReader.beginArray();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}

	public void beginObject() {
		try {
			jsonReader.beginObject();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}

	public void skipValue() {
		try {
			jsonReader.skipValue();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}

	public void endObject() {
		try {
			jsonReader.endObject();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}
	
	public void endArray() {
		try {
			jsonReader.endArray();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}

	/**
	 * Closing the JsonReader also closes the reader passed to the constructor.
	 */
	public void close() {
		try {
			jsonReader.close();
		} catch (IOException e) {
			throw new ParsingFailed(e.getMessage());
		}
	}
}
