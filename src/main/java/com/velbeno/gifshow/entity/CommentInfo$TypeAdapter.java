/*
 * Converts CommentInfo objects to and from JSON with Gson streaming. Each parseToBean call
 * consumes one name from the reader and fills the matching field of a CommentInfo made by
 * createModel. Fields whose names never appear keep their constructor values. write emits one JSON
 * object that holds every field, writing null for null references. The nested position value goes
 * to a Position adapter taken from the Gson instance at construction, so its JSON format is
 * defined there.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class CommentInfo$TypeAdapter extends StagTypeAdapter {
  public final TypeAdapter<Position> positionAdapter;
  static {
	TypeToken.get(CommentInfo.class);
  }
  
  public CommentInfo$TypeAdapter(Gson gson) {
	// Fetched once per adapter instance and reused by both parseToBean and write for the
	// "position" key.
	this.positionAdapter = gson.getAdapter(Position$TypeAdapter.typeToken);
  }
  
  @Override
  public Object createModel() {
	return new CommentInfo();
  }
  
  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
	CommentInfo info = (CommentInfo) model;
	String FieldName = reader.nextName();
	// A non-null handler sees every name first; when interceptField returns true, no field is
	// assigned here for that name.
	if (handler == null || !handler.interceptField(FieldName, reader)) {
	  // Each case returns at once, so keys may arrive in any order, and a repeated key overwrites
	  // the value read earlier.
	  switch (FieldName) {
		case "pasted":
		{
			info.mPasted = BooleanAdapter.readBoolean(reader, info.mPasted);
			return;
		}
		case "referer":
		{
			info.mReferer = TypeAdapters.STRING.read(reader);
			return;
		}
		case "photoId":
		{
			info.mPhotoId = TypeAdapters.STRING.read(reader);
			return;
		}
		case "userId":
		{
			info.mUserId = TypeAdapters.STRING.read(reader);
			return;
		}
		case "userIcon":
		{
			info.mUserIcon = TypeAdapters.STRING.read(reader);
			return;
		}
		case "userSex":
		{
			info.mUserSex = TypeAdapters.STRING.read(reader);
			return;
		}
		case "content":
		{
			info.mContent = TypeAdapters.STRING.read(reader);
			return;
		}
		case "replyToUserId":
		{
			info.mReplyToUserId = TypeAdapters.STRING.read(reader);
			return;
		}
		case "replyToUserName":
		{
			info.mReplyToUserName = TypeAdapters.STRING.read(reader);
			return;
		}
		case "replyToCommentId":
		{
			info.mReplyToCommentId = TypeAdapters.STRING.read(reader);
			return;
		}
		case "rootCommentId":
		{
			info.mRootCommentId = TypeAdapters.STRING.read(reader);
			return;
		}
		case "pageId":
		{
			info.mPageId = com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mPageId);
			return;
		}
		case "prePageId":
		{
			info.mPrePageId = com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mPrePageId);
			return;
		}
		case "pageParams":
		{
			info.mPageParams = TypeAdapters.STRING.read(reader);
			return;
		}
		case "position":
		{
			info.mPosition = positionAdapter.read(reader);
			return;
		}
		default:
		{
			// Unrecognised names go to the handler when there is one; otherwise skipValue discards
			// the whole value, nested objects and arrays included.
			if (handler != null) {
				handler.handleUnknownField(FieldName, reader);
			}
			else {
				reader.skipValue();
			}
		}
	  } 
	}
	
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
	CommentInfo mCommentInfo = (CommentInfo)object;
	// A null CommentInfo is written as JSON null rather than as an empty object.
	if (((CommentInfo)object) == null) {
		writer.nullValue();
		return;
	}
	  // Keys are written in a fixed order that differs from the switch in parseToBean, for example
	  // "pasted" only after "rootCommentId". This is harmless because reading matches keys by
	  // name, not position.
	  writer.beginObject();
	  writer.name("referer");
	  // Every string key is always emitted, with null as an explicit JSON null. Gson's STRING
	  // adapter reads that back as null, so a round trip restores nulls instead of leaving
	  // constructor values.
	  if (((CommentInfo) object).mReferer != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mReferer);
	  } else {
		writer.nullValue();
		
	  }
	  writer.name("photoId");
	  // photoId is the one value taken through getPhotoId() instead of the field, so that getter
	  // decides what is written.
	  if (mCommentInfo.getPhotoId() != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).getPhotoId());
	  } else {
		writer.nullValue();
	  }
	  writer.name("userId");
	  if (((CommentInfo) object).mUserId != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mUserId);
	  } else {
		writer.nullValue();
		
	  }
	  writer.name("userIcon");
	  if (((CommentInfo) object).mUserIcon != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mUserIcon);
	  } else {
		writer.nullValue();
	  }
	  writer.name("userSex");
	  if (((CommentInfo) object).mUserSex != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mUserSex);
	  } else {
		writer.nullValue();
		
	  }
	  writer.name("content");
	  if (((CommentInfo) object).mContent != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mContent);
	  } else {
		writer.nullValue();
	  }
	  writer.name("replyToUserId");
	  if (((CommentInfo) object).mReplyToUserId != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mReplyToUserId);
	  } else {
		writer.nullValue();
		
	  }
	  writer.name("replyToUserName");
	  if (((CommentInfo) object).mReplyToUserName != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mReplyToUserName);
	  } else {
		writer.nullValue();
	  }
	  writer.name("replyToCommentId");
	  if (((CommentInfo) object).mReplyToCommentId != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mReplyToCommentId);
	  } else {
		writer.nullValue();
		
	  }
	  writer.name("rootCommentId");
	  if (((CommentInfo) object).mRootCommentId != null) {
		TypeAdapters.STRING.write(writer, mCommentInfo.mRootCommentId);
	  } else {
		writer.nullValue();
		
	  }
	  writer.name("pasted");
	  // The three primitives cannot be null, so they are written directly without the null branch
	  // used for references.
	  writer.value(((CommentInfo) object).mPasted);
	  writer.name("pageId");
	  writer.value(((CommentInfo) object).mPageId);
	  writer.name("prePageId");
	  writer.value(((CommentInfo) object).mPrePageId);
	  writer.name("pageParams");
	  if (((CommentInfo) object).mPageParams != null) {
		TypeAdapters.STRING.write(writer, ((CommentInfo) object).mPageParams);
	  } else {
		writer.nullValue();
	  }
	  writer.name("position");
	  if (((CommentInfo) object).mPosition != null) {
		this.positionAdapter.write(writer, ((CommentInfo) object).mPosition);
	  } else {
		writer.nullValue();
	  }
	  writer.endObject();
  }
}
