/*
 * Converts PollInfo.PollProfile, which holds four strings (question, two answers and a poll type),
 * to and from JSON. PollProfile has no field initializers, so a key missing from the input leaves
 * that field null. write turns each null into an explicit JSON null and still emits all four keys
 * in a fixed order.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

public final class PollInfo$PollProfile$TypeAdapter extends StagTypeAdapter<PollInfo.PollProfile> {
    static {
        TypeToken.get(PollInfo.PollProfile.class);
    }

    public PollInfo$PollProfile$TypeAdapter(Gson gson) {
    }

    @Override
    public PollInfo.PollProfile createModel() {
        return new PollInfo.PollProfile();
    }

    @Override
    public void parseToBean(JsonReader reader, PollInfo.PollProfile bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {

        String key = reader.nextName();
        // a given handler may consume the field itself
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
            return;
        }
        switch (key) {
            case "question": {
                // Each string case reads with Gson's STRING adapter. It returns null for a JSON
                // null, and for a number or boolean token it returns that value's text.
                bean.mQuestion = TypeAdapters.STRING.read(reader);
                return;
            }
            case "answerA": {
                bean.mAnswerA = TypeAdapters.STRING.read(reader);
                return;
            }
            case "answerB": {
                bean.mAnswerB = TypeAdapters.STRING.read(reader);
                return;
            }
            case "pollType": {
                // pollType is the same camelCase key that PollInfo and PollExt use, so a profile
                // and a full poll share this member's JSON name.
                bean.mPollType = TypeAdapters.STRING.read(reader);
                return;
            }
            default: {
                // unknown fields go to the handler, else they are skipped
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(key, reader);
                } else {
                    reader.skipValue();
                }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, PollInfo.PollProfile model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Keys are written as question, answerA, answerB, pollType, the same order as the
        // constructor arguments used by PollInfo.getProfile.
        writer.name("question");
        String question = model.mQuestion;
        if (question != null) {
            TypeAdapters.STRING.write(writer, question);
        } else {
            writer.nullValue();
        }
        writer.name("answerA");
        String answerA = model.mAnswerA;
        if (answerA != null) {
            TypeAdapters.STRING.write(writer, answerA);
        } else {
            writer.nullValue();
        }
        writer.name("answerB");
        String answerB = model.mAnswerB;
        if (answerB != null) {
            TypeAdapters.STRING.write(writer, answerB);
        } else {
            writer.nullValue();
        }
        writer.name("pollType");
        String pollType = model.mPollType;
        if (pollType != null) {
            TypeAdapters.STRING.write(writer, pollType);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
