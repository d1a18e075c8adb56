/*
 * Serializes HashTagItem to a JSON object with a fixed key order, and fills an existing instance
 * from JSON one member at a time. Writing emits every key and uses JSON null for null strings.
 * Reading maps each key to its field through one of two identical switches. One lets an
 * unknown-field handler intercept or receive keys; the other skips unknown values. Position is
 * stored zero-based but exposed one-based, so both directions subtract one from getPosition to get
 * at the raw stored value.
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

import app.util7.BooleanAdapter;

public final class HashTagItem$TypeAdapter extends StagTypeAdapter<HashTagItem> {

	static {
		TypeToken.get(HashTagItem.class);
	}

	@Override
	public HashTagItem createModel() {
		// Returns an instance with Java defaults for every field; parseToBean then overwrites only
		// the keys present in the JSON.
		return new HashTagItem();
	}

	/**
	 * The Gson argument is not kept; every field goes through static adapters or through the
	 * reader and writer directly.
	 */
	public HashTagItem$TypeAdapter(final Gson gson) {
	}

	@Override
	public void write(final JsonWriter writer, final HashTagItem model) throws IOException {
		// A null model becomes a JSON null value instead of an object.
		if (model == null) {
			writer.nullValue();
			return;
		}
		writer.beginObject();
		writer.name("tag");
		final String value1 = model.mTag;
		// Null strings are written as explicit nulls, so every key appears in the output.
		if (value1 != null) {
			TypeAdapters.STRING.write(writer, value1);
		}
		else {
			writer.nullValue();
		}
		writer.name("rich");
		// Primitives are written even when zero or false, never omitted.
		writer.value(model.mRich);
		writer.name("desc");
		final String value2 = model.mDesc;
		if (value2 != null) {
			TypeAdapters.STRING.write(writer, value2);
		}
		else {
			writer.nullValue();
		}
		writer.name("photoCount");
		writer.value(model.mPhotoCount);
		writer.name("tagId");
		writer.value(model.mTagId);
		writer.name("trendType");
		writer.value(model.mTrendType);
		writer.name("iconType");
		writer.value(model.mIconType);
		writer.name("noahResourceId");
		final String value3 = model.noahResourceId;
		if (value3 != null) {
			TypeAdapters.STRING.write(writer, value3);
		}
		else {
			writer.nullValue();
		}
		// Writes the stored zero-based field; getPosition adds one.
		writer.name("position");
		writer.value(model.getPosition() - 1);
		writer.name("isMMMUReco");
		writer.value(model.isMMMUReco);
		writer.name("way");
		final String value4 = model.way;
		if (value4 != null) {
			TypeAdapters.STRING.write(writer, value4);
		}
		else {
			writer.nullValue();
		}
		writer.endObject();
	}

	@Override
	public void parseToBean(final JsonReader reader, final HashTagItem model, final StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
		String name;
		if (unknownFieldHandler != null) {
			name = reader.nextName();
			// When the handler intercepts the name, the switch is skipped entirely.
			if (!unknownFieldHandler.interceptField(name, reader)) {
				switch (name) {
				case "tag":
					model.mTag = TypeAdapters.STRING.read(reader);
					break;
				case "rich":
					model.mRich = BooleanAdapter.readBoolean(reader, model.mRich);
					break;
				case "desc":
					model.mDesc = TypeAdapters.STRING.read(reader);
					break;
				case "photoCount":
					model.mPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPhotoCount);
					break;
				case "tagId":
					model.mTagId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mTagId);
					break;
				case "trendType":
					model.mTrendType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mTrendType);
					break;
				case "iconType":
					model.mIconType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mIconType);
					break;
				case "noahResourceId":
					model.noahResourceId = TypeAdapters.STRING.read(reader);
					break;
				case "way":
					model.way = TypeAdapters.STRING.read(reader);
					break;
				case "position":
					// Passes getPosition() - 1, the raw stored value, as the second argument. JSON
					// "position": 2 stores 2, getPosition then returns 3, and write emits 3 - 1 =
					// 2, so the value round-trips unchanged.
					model.setPosition(KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.getPosition() - 1));
					break;
				case "isMMMUReco":
					model.isMMMUReco = BooleanAdapter.readBoolean(reader, model.isMMMUReco);
					break;
				default:
					// Keys without a field are passed to the handler rather than skipped.
					unknownFieldHandler.handleUnknownField(name, reader);
					break;
				}
			}
		}
		else {
			name = reader.nextName();
			switch (name) {
			case "tag":
				model.mTag = TypeAdapters.STRING.read(reader);
				break;
			case "rich":
				model.mRich = BooleanAdapter.readBoolean(reader, model.mRich);
				break;
			case "desc":
				model.mDesc = TypeAdapters.STRING.read(reader);
				break;
			case "photoCount":
				model.mPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPhotoCount);
				break;
			case "tagId":
				model.mTagId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mTagId);
				break;
			case "trendType":
				model.mTrendType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mTrendType);
				break;
			case "iconType":
				model.mIconType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mIconType);
				break;
			case "noahResourceId":
				model.noahResourceId = TypeAdapters.STRING.read(reader);
				break;
			case "way":
				model.way = TypeAdapters.STRING.read(reader);
				break;
			case "position":
				model.setPosition(KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.getPosition() - 1));
				break;
			case "isMMMUReco":
				model.isMMMUReco = BooleanAdapter.readBoolean(reader, model.isMMMUReco);
				break;
			default:
				// Skipping the value of an unknown key keeps the reader positioned at the next
				// name.
				reader.skipValue();
				break;
			}
		}
	}
}
