/*
 * Converts Font objects to and from JSON with stag. write emits the name, uri and cover strings
 * plus the int size as one object. parseToBean sets one field per call on a model made by
 * createModel. Input keys are matched in any order, and unknown keys go to the optional handler or
 * are skipped.
 */
package com.velbeno.gifshow.model;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;


import java.io.IOException;

public final class Font$TypeAdapter extends StagTypeAdapter<Font> {

	static {
		TypeToken.get(Font.class);
	}

	@Override
	public Font createModel() {
		return new Font();
	}

	/**
	 * No nested adapters are needed, so the Gson instance is not used.
	 */
	public Font$TypeAdapter(final Gson gson) {
	}

	@Override
	public void write(final JsonWriter writer, final Font model) throws IOException {
		// A null model becomes JSON null.
		if (model == null) {
			writer.nullValue();
			return;
		}
		writer.beginObject();
		writer.name("name");
		final String value1 = model.name;
		// Null strings are emitted as explicit nulls, so all four keys always appear in the
		// output.
		if (value1 != null) {
			TypeAdapters.STRING.write(writer, value1);
		}
		else {
			writer.nullValue();
		}
		writer.name("uri");
		final String value2 = model.uri;
		if (value2 != null) {
			TypeAdapters.STRING.write(writer, value2);
		}
		else {
			writer.nullValue();
		}
		writer.name("cover");
		final String value3 = model.cover;
		if (value3 != null) {
			TypeAdapters.STRING.write(writer, value3);
		}
		else {
			writer.nullValue();
		}
		writer.name("size");
		// size is primitive, so it is written directly without a null check.
		writer.value(model.size);
		writer.endObject();
	}

	@Override
	public void parseToBean(final JsonReader reader, final Font model, final StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
		String name;
		if (unknownFieldHandler != null) {
			name = reader.nextName();
			// When the handler claims the name, the handler reads the value itself and nothing is
			// assigned here.
			if (!unknownFieldHandler.interceptField(name, reader)) {
				switch (name) {
				case "name":
					model.name = TypeAdapters.STRING.read(reader);
					break;
				case "uri":
					model.uri = TypeAdapters.STRING.read(reader);
					break;
				case "cover":
					model.cover = TypeAdapters.STRING.read(reader);
					break;
				case "size":
					model.size = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.size);
					break;
				default:
					unknownFieldHandler.handleUnknownField(name, reader);
					break;
				}
			}
		}
		else {
			name = reader.nextName();
			switch (name) {
			case "name":
				model.name = TypeAdapters.STRING.read(reader);
				break;
			case "uri":
				model.uri = TypeAdapters.STRING.read(reader);
				break;
			case "cover":
				model.cover = TypeAdapters.STRING.read(reader);
				break;
			case "size":
				model.size = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.size);
				break;
			default:
				// For an unrecognised key the whole value is skipped, which keeps the reader
				// aligned for the next name.
				reader.skipValue();
				break;
			}
		}
	}
}
