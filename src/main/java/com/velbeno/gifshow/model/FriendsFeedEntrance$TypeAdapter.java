/*
 * Converts FriendsFeedEntrance to and from JSON with stag. write emits the related photo id,
 * unread count, user list and top photo ids. parseToBean fills one field per call on a model from
 * createModel. The constructor builds the users list adapter once from Gson's QUser adapter. Every
 * field read is wrapped so that any Throwable it raises is caught and the field keeps its earlier
 * value.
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
import java.util.List;

public final class FriendsFeedEntrance$TypeAdapter extends StagTypeAdapter<FriendsFeedEntrance> {

	/**
	 * List adapter shared by write and read; it is built once, so each call reuses it.
	 */
	public final TypeAdapter<List<QUser>> usersAdapter;

	static {
		TypeToken.get(FriendsFeedEntrance.class);
	}

	@Override
	public FriendsFeedEntrance createModel() {
		return new FriendsFeedEntrance();
	}

	public FriendsFeedEntrance$TypeAdapter(final Gson gson) {
		final TypeAdapter<QUser> gsonAdapter1 = gson.getAdapter(TypeToken.get(QUser.class));
		// Wraps the QUser element adapter in stag's list adapter, with a list instantiator
		// supplying the collection it fills.
		TypeAdapter<List<QUser>> gsonAdapter2 = new KnownTypeAdapters.ListTypeAdapter<>(gsonAdapter1, new KnownTypeAdapters.ListInstantiator<>());
		this.usersAdapter = gsonAdapter2;
	}

	@Override
	public void write(final JsonWriter writer, final FriendsFeedEntrance model) throws IOException {
		// A null model is written as JSON null.
		if (model == null) {
			writer.nullValue();
			return;
		}
		writer.beginObject();
		writer.name("relatedPhotoId");
		final String value1 = model.mRelatedPhotoId;
		// A null string is written as an explicit JSON null, so the key stays in the output.
		if (value1 != null) {
			TypeAdapters.STRING.write(writer, value1);
		}
		else {
			writer.nullValue();
		}
		writer.name("unreadCount");
		// The unread count is primitive and is written directly.
		writer.value(model.mUnreadCount);
		writer.name("users");
		final List<QUser> value2 = model.mUsers;
		// A null list is written as JSON null rather than as an empty array.
		if (value2 != null) {
			this.usersAdapter.write(writer, value2);
		}
		else {
			writer.nullValue();
		}
		writer.name("topPhotoIds");
		final String value3 = model.mTopPhotoIds;
		if (value3 != null) {
			TypeAdapters.STRING.write(writer, value3);
		}
		else {
			writer.nullValue();
		}
		writer.endObject();
	}

	@Override
	public void parseToBean(final JsonReader reader, final FriendsFeedEntrance model, final StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
		String name;
		if (unknownFieldHandler != null) {
			name = reader.nextName();
			if (!unknownFieldHandler.interceptField(name, reader)) {
				switch (name) {
				case "relatedPhotoId":
					// The read is guarded: if it throws, mRelatedPhotoId is left unchanged and the
					// method returns normally.
					try {
						model.mRelatedPhotoId = TypeAdapters.STRING.read(reader);
					}
					catch (Throwable e) {
						e.getLocalizedMessage();
					}
					break;
				case "unreadCount":
					try {
						model.mUnreadCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mUnreadCount);
					}
					catch (Throwable e) {
						e.getLocalizedMessage();
					}
					break;
				case "users":
					try {
						// If reading the list throws, mUsers keeps its previous value, and no
						// partly read list is assigned.
						model.mUsers = this.usersAdapter.read(reader);
					}
					catch (Throwable e) {
						e.getLocalizedMessage();
					}
					break;
				case "topPhotoIds":
					try {
						model.mTopPhotoIds = TypeAdapters.STRING.read(reader);
					}
					catch (Throwable e) {
						e.getLocalizedMessage();
					}
					break;
				default:
					// Names the handler declines and the switch does not know are passed back to
					// the handler's unknown-field method.
					unknownFieldHandler.handleUnknownField(name, reader);
					break;
				}
			}
		}
		else {
			name = reader.nextName();
			switch (name) {
			case "relatedPhotoId":
				try {
					model.mRelatedPhotoId = TypeAdapters.STRING.read(reader);
				}
				catch (Throwable e) {
					e.getLocalizedMessage();
				}
				break;
			case "unreadCount":
				try {
					model.mUnreadCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mUnreadCount);
				}
				catch (Throwable e) {
					e.getLocalizedMessage();
				}
				break;
			case "users":
				try {
					model.mUsers = this.usersAdapter.read(reader);
				}
				catch (Throwable e) {
					e.getLocalizedMessage();
				}
				break;
			case "topPhotoIds":
				try {
					model.mTopPhotoIds = TypeAdapters.STRING.read(reader);
				}
				catch (Throwable e) {
					e.getLocalizedMessage();
				}
				break;
			default:
				// With no handler, an unknown key's value is skipped.
				reader.skipValue();
				break;
			}
		}
	}
}
