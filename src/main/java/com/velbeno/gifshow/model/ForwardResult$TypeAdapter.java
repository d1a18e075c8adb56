package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import models.ForwardResult;

import java.io.IOException;

/**
 * JSON adapter for models.ForwardResult, mapping mResult to "ret" and mResultCode to "retcode".
 */
public final class ForwardResult$TypeAdapter extends StagTypeAdapter<ForwardResult> {

	public static final TypeToken<ForwardResult> typeToken = TypeToken.get(ForwardResult.class);

	@Override
	public ForwardResult createModel() {
		return new ForwardResult();
	}

	public ForwardResult$TypeAdapter(final Gson gson) {
	}

	@Override
	public void write(final hd.c_2 writer, final ForwardResult model) throws IOException {
		if (model == null) {
			writer.B();
			return;
		}
		// Both int fields are always emitted, so missing values serialise as 0, not as absent
		// keys.
		writer.e();
		writer.u("ret");
		writer.W(model.mResult);
		writer.u("response");
		final String value1 = model.mResponse;
		if (value1 != null) {
			TypeAdapters.STRING.write(writer, value1);
		}
		else {
			writer.B();
		}
		writer.u("platform");
		final String value2 = model.mPlatform;
		if (value2 != null) {
			TypeAdapters.STRING.write(writer, value2);
		}
		else {
			writer.B();
		}
		writer.u("retcode");
		writer.W(model.mResultCode);
		writer.q();
	}

	@Override
	public void parseToBean(final hd.a_2 reader, final ForwardResult model, final StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
		String name;
		// Unknown keys go to the handler if one is given, otherwise their values are skipped.
		if (unknownFieldHandler != null) {
			name = reader.W();
			if (!unknownFieldHandler.interceptField(name, reader)) {
				switch (name) {
				case "ret":
					// Falls back to the current mResult when the JSON value cannot be read as an
					// int.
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
					unknownFieldHandler.handleUnknownField(name, reader);
					break;
				}
			}
		}
		else {
			name = reader.W();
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
				reader.v0();
				break;
			}
		}
	}
}
