/*
 * Converts CommentVoteItem to and from JSON, including its list of CommentVoteOption values. The
 * constructor builds a list adapter around the element adapter that Gson returns for
 * CommentVoteOption. parseToBean and write both reuse that list adapter for "voteOptions".
 * parseToBean maps one name per call onto a field, and write emits all four keys in a fixed order,
 * with JSON null for null references.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class CommentVoteItem$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<CommentVoteItem> TYPE_TOKEN = TypeToken.get(CommentVoteItem.class);
  public final TypeAdapter<List<CommentVoteOption>> voteOptionsAdapter;
  
  @Override
  public Object createModel() {
	return new CommentVoteItem();
  }
  
  public CommentVoteItem$TypeAdapter(Gson gson) {
    // The element adapter comes from Gson, so each option's JSON format is whatever that adapter
    // defines; the list wrapper only adds the array layer around it.
    TypeAdapter<CommentVoteOption> voteOptionAdapter = gson.getAdapter(CommentVoteOption$TypeAdapter.typeToken);
    this.voteOptionsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(voteOptionAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }
  
  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    CommentVoteItem mCommentVote = (CommentVoteItem)model;
    String name = reader.nextName();
    if (handler == null || !handler.interceptField(name, reader)) {
	    switch (name) {
	    	case "voteText":
	    		mCommentVote.mVoteText = TypeAdapters.STRING.read(reader);
	    		return;
	    	case "voteId":
	    		mCommentVote.mVoteId = TypeAdapters.STRING.read(reader);
	    		return;
	    	case "voteOptions":
	    		mCommentVote.mVoteOptions = this.voteOptionsAdapter.read(reader);
	    		return;
	    	case "totalVoteCount":
	    		// The JSON key "totalVoteCount" maps to the field mTotalVoteCounts; both
	    		// directions use the singular key.
	    		mCommentVote.mTotalVoteCounts = com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, mCommentVote.mTotalVoteCounts);
	    	return;
	      
	    default:
	    	// Unknown names go to the handler if one is present; otherwise the whole value is
	    	// skipped.
	    	if (handler != null) {
	    		handler.handleUnknownField(name, reader);
	    		return;
	    	}
	    	reader.skipValue();
		return;
	    	
	    }
    }
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
    if (((CommentVoteItem)object) == null) {
	      writer.nullValue();
	      return;
    } 
	writer.beginObject();
	writer.name("voteId");
	if (((CommentVoteItem)object).mVoteId != null) {
	  TypeAdapters.STRING.write(writer, ((CommentVoteItem)object).mVoteId);
	} else {
	  writer.nullValue();
	} 
	writer.name("totalVoteCount");
	// Written as a plain number because the field is a primitive int.
	writer.value(((CommentVoteItem)object).mTotalVoteCounts);
	writer.name("voteText");
	if (((CommentVoteItem)object).mVoteText != null) {
	  TypeAdapters.STRING.write(writer, ((CommentVoteItem)object).mVoteText);
	} else {
	  writer.nullValue();
	} 
	writer.name("voteOptions");
	if (((CommentVoteItem)object).mVoteOptions != null) {
	  this.voteOptionsAdapter.write(writer, ((CommentVoteItem)object).mVoteOptions);
	} else {
	  writer.nullValue();
	} 
	writer.endObject();
  }
}
