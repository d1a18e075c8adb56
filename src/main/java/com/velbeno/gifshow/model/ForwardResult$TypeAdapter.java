/*
 * Converts ForwardResult to and from JSON using stag's base adapter. write emits four keys, two
 * ints and two strings. parseToBean assigns one field per call on an instance from createModel.
 * The JSON keys are shorter than the field names: "ret" maps to mResult and "retcode" maps to
 * mResultCode, and both directions use the same mapping.
 */
package com.velbeno.gifshow.model;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.model3.ForwardResult;

import java.io.IOException;

public final class ForwardResult$TypeAdapter extends StagTypeAdapter<ForwardResult> {

	/**
	 * Type token for ForwardResult, held as a public constant.
	 */
	public static final TypeToken<ForwardResult> typeToken = TypeToken.get(ForwardResult.class);

	@Override
	public ForwardResult createModel() {
		return new ForwardResult();
	}

	/**
	 * Every field is a primitive or a string handled by built-in adapters, so nothing is looked up
	 * from Gson.
	 */
	public ForwardResult$TypeAdapter(final Gson gson) {
	}

	@Override
	public void write(final JsonWriter writer, final ForwardResult model) throws IOException {
		// A null model is written as JSON null.
		if (model == null) {
			writer.nullValue();
			return;
		}
		writer.beginObject();
		writer.name("ret");
		writer.value(model.mResult);
		writer.name("response");
		final String value1 = model.mResponse;
		// A null response or platform is written as JSON null, which keeps the key in the output.
		if (value1 != null) {
			TypeAdapters.STRING.write(writer, value1);
		}
		else {
			writer.nullValue();
		}
		writer.name("platform");
		final String value2 = model.mPlatform;
		if (value2 != null) {
			TypeAdapters.STRING.write(writer, value2);
		}
		else {
			writer.nullValue();
		}
		writer.name("retcode");
		// The result code is primitive and is written as a number without a null check.
		writer.value(model.mResultCode);
		writer.endObject();
	}

	@Override
	public void parseToBean(final JsonReader reader, final ForwardResult model, final StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
		String name;
		if (unknownFieldHandler != null) {
			name = reader.nextName();
			// The handler gets first refusal on each name; only names it declines reach the
			// switch.
			if (!unknownFieldHandler.interceptField(name, reader)) {
				switch (name) {
				case "ret":
					model.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mResult);
					break;
				case "response":
					model.mResponse = TypeAdapters.STRING.read(reader);
					break;
				case "platform":
					model.mPlatform = TypeAdapters.STRING.read(reader);
					break;
				case "retcode":
					// As with "ret", the current field value is passed to the int helper together
					// with the reader.
					model.mResultCode = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mResultCode);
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
			case "ret":
				model.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mResult);
				break;
			case "response":
				model.mResponse = TypeAdapters.STRING.read(reader);
				break;
			case "platform":
				model.mPlatform = TypeAdapters.STRING.read(reader);
				break;
			case "retcode":
				model.mResultCode = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mResultCode);
				break;
			default:
				// For an unknown key with no handler, the value is skipped whole so the next name
				// can be read.
				reader.skipValue();
				break;
			}
		}
	}
}
