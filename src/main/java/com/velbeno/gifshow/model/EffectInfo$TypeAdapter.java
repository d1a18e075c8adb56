/*
 * Converts EffectInfo objects to and from JSON using the stag adapter base class. write emits one
 * object holding all seven fields, and hands the nested photo info to a Gson adapter that the
 * constructor looks up once. parseToBean fills a model made by createModel, one key at a time.
 * Both directions use the same key names, so a written object parses back into the same field
 * values. When an unknown-field handler is supplied, it gets the first chance at every key;
 * without one, unrecognised keys are skipped.
 */
package com.velbeno.gifshow.model;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class EffectInfo$TypeAdapter extends StagTypeAdapter<EffectInfo> {

	/**
	 * Type token describing EffectInfo, exposed as a public constant.
	 */
	public static final TypeToken<EffectInfo> typeToken = TypeToken.get(EffectInfo.class);
	/**
	 * Adapter for the nested photo info object. It is fetched from Gson once at construction, so
	 * every write and read reuses it instead of looking it up per call.
	 */
	public final TypeAdapter<EffectPhotoInfo> photoInfoAdapter;

	@Override
	public EffectInfo createModel() {
		return new EffectInfo();
	}

	public EffectInfo$TypeAdapter(final Gson gson) {
		this.photoInfoAdapter = gson.getAdapter(TypeToken.get(EffectPhotoInfo.class));
	}

	@Override
	public void write(final JsonWriter writer, final EffectInfo model) throws IOException {
		// A null model is written as JSON null rather than as an empty object.
		if (model == null) {
			writer.nullValue();
			return;
		}
		writer.beginObject();
		writer.name("is_effect");
		// The int flag is written as a plain JSON number and needs no null check because it is
		// primitive.
		writer.value(model.mIsEffect);
		writer.name("effect_name");
		final String value1 = model.mEffectName;
		// Null strings are written as explicit JSON nulls, so every key appears in the output; for
		// example, a missing name gives "effect_name": null.
		if (value1 != null) {
			TypeAdapters.STRING.write(writer, value1);
		}
		else {
			writer.nullValue();
		}
		writer.name("effect_id");
		final String value2 = model.mEffectId;
		if (value2 != null) {
			TypeAdapters.STRING.write(writer, value2);
		}
		else {
			writer.nullValue();
		}
		writer.name("effect_schema");
		final String value3 = model.mEffectSchema;
		if (value3 != null) {
			TypeAdapters.STRING.write(writer, value3);
		}
		else {
			writer.nullValue();
		}
		// The nested key is spelled "photoInfo" while the others use underscores; parseToBean
		// matches the same spelling.
		writer.name("photoInfo");
		final EffectPhotoInfo value4 = model.mEffectPhotoInfo;
		if (value4 != null) {
			this.photoInfoAdapter.write(writer, value4);
		}
		else {
			writer.nullValue();
		}
		writer.name("effect_used_number");
		final String value5 = model.mEffectUsedNumber;
		if (value5 != null) {
			TypeAdapters.STRING.write(writer, value5);
		}
		else {
			writer.nullValue();
		}
		writer.name("effect_liked_number");
		final String value6 = model.mEffectLikedNumber;
		if (value6 != null) {
			TypeAdapters.STRING.write(writer, value6);
		}
		else {
			writer.nullValue();
		}
		writer.endObject();
	}

	@Override
	public void parseToBean(final JsonReader reader, final EffectInfo model, final StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
		String name;
		if (unknownFieldHandler != null) {
			name = reader.nextName();
			// If the handler intercepts the name, the handler is responsible for the value and the
			// switch below is skipped.
			if (!unknownFieldHandler.interceptField(name, reader)) {
				switch (name) {
				case "is_effect":
					// The field's current value is passed to the int helper alongside the reader.
					model.mIsEffect = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mIsEffect);
					break;
				case "effect_name":
					model.mEffectName = TypeAdapters.STRING.read(reader);
					break;
				case "effect_id":
					model.mEffectId = TypeAdapters.STRING.read(reader);
					break;
				case "effect_schema":
					model.mEffectSchema = TypeAdapters.STRING.read(reader);
					break;
				case "photoInfo":
					model.mEffectPhotoInfo = this.photoInfoAdapter.read(reader);
					break;
				case "effect_used_number":
					model.mEffectUsedNumber = TypeAdapters.STRING.read(reader);
					break;
				case "effect_liked_number":
					model.mEffectLikedNumber = TypeAdapters.STRING.read(reader);
					break;
				default:
					// Unknown keys go to the handler, which has to consume the value so the reader
					// stays lined up with the next name.
					unknownFieldHandler.handleUnknownField(name, reader);
					break;
				}
			}
		}
		else {
			name = reader.nextName();
			switch (name) {
			case "is_effect":
				model.mIsEffect = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mIsEffect);
				break;
			case "effect_name":
				model.mEffectName = TypeAdapters.STRING.read(reader);
				break;
			case "effect_id":
				model.mEffectId = TypeAdapters.STRING.read(reader);
				break;
			case "effect_schema":
				model.mEffectSchema = TypeAdapters.STRING.read(reader);
				break;
			case "photoInfo":
				model.mEffectPhotoInfo = this.photoInfoAdapter.read(reader);
				break;
			case "effect_used_number":
				model.mEffectUsedNumber = TypeAdapters.STRING.read(reader);
				break;
			case "effect_liked_number":
				model.mEffectLikedNumber = TypeAdapters.STRING.read(reader);
				break;
			default:
				// Without a handler, an unknown key's value is skipped whole, including any nested
				// object or array.
				reader.skipValue();
				break;
			}
		}
	}
}
