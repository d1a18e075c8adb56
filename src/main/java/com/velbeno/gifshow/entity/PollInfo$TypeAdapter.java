/*
 * Converts a whole PollInfo to and from JSON and hands its three nested objects to other adapters.
 * pollPosition and pollExt go to the PollPositionTypeAdapter and PollExtTypeAdapter classes, which
 * PollInfo's @JsonAdapter annotations also name. pollResult goes to whatever adapter the given
 * Gson returns for PollResult. parseToBean handles one member per call, reading strings through
 * Gson's STRING adapter and alreadyPoll through BooleanAdapter. write emits all nine keys in a
 * fixed order, with explicit nulls.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.adapters.PollExtTypeAdapter;
import com.velbeno.gifshow.adapters.PollPositionTypeAdapter;

import java.io.IOException;

import app.util7.BooleanAdapter;

public final class PollInfo$TypeAdapter extends StagTypeAdapter<PollInfo> {
    public static final TypeToken<PollInfo> POLL_INFO_TYPE = TypeToken.get(PollInfo.class);

    /**
     * Wrapped with nullSafe, so a JSON null for pollPosition reads back as null and a null value
     * is written as JSON null without reaching PollPositionTypeAdapter.
     */
    public final TypeAdapter<PollInfo.PollPosition> pollPositionAdapter = new PollPositionTypeAdapter()
            .nullSafe();
    /**
     * Unlike its two siblings it is not set inline, because it depends on the Gson passed to the
     * constructor; it is resolved once there and reused for every read and write.
     */
    public final TypeAdapter<PollInfo.PollResult> pollResultAdapter;
    public final TypeAdapter<PollInfo.PollExt> pollExtAdapter = new PollExtTypeAdapter()
            .nullSafe();

    public PollInfo$TypeAdapter(Gson gson) {
        this.pollResultAdapter = gson.getAdapter(PollInfo$PollResult$TypeAdapter.POLL_RESULT_TYPE);
    }

    @Override
    public PollInfo createModel() {
        return new PollInfo();
    }

    @Override
    public void parseToBean(JsonReader reader, PollInfo bean, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {

        String key = reader.nextName();
        // a given handler may consume the field itself
        if (unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
            return;
        }
        switch (key) {
            case "pollPosition": {
                bean.mPollPosition = pollPositionAdapter.read(reader);
                return;
            }
            case "question": {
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
            case "pollResult": {
                bean.mPollResult = pollResultAdapter.read(reader);
                return;
            }
            case "pollExt": {
                bean.mPollExt = pollExtAdapter.read(reader);
                return;
            }
            case "pollType": {
                // If the key is absent, mPollType keeps the "original" value from PollInfo's field
                // initializer; a JSON null overwrites it with null.
                bean.mPollType = TypeAdapters.STRING.read(reader);
                return;
            }
            case "chosenAnswer": {
                bean.mChosenAnswer = TypeAdapters.STRING.read(reader);
                return;
            }
            case "alreadyPoll": {
                // The JSON key alreadyPoll maps to mPolled; the current value, false on a new
                // bean, is passed along to BooleanAdapter.
                bean.mPolled = BooleanAdapter.readBoolean(reader, bean.mPolled);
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
    public void write(JsonWriter writer, PollInfo model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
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
        // alreadyPoll is written as a JSON boolean between answerB and chosenAnswer, so the output
        // key order differs from the order of the switch in parseToBean.
        writer.name("alreadyPoll");
        writer.value(model.mPolled);
        writer.name("chosenAnswer");
        String chosenAnswer = model.mChosenAnswer;
        if (chosenAnswer != null) {
            TypeAdapters.STRING.write(writer, chosenAnswer);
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
        writer.name("pollExt");
        PollInfo.PollExt pollExt = model.mPollExt;
        // The null check happens here, before the nullSafe delegate is reached, so a null nested
        // object always comes out as an explicit JSON null under its key.
        if (pollExt != null) {
            pollExtAdapter.write(writer, pollExt);
        } else {
            writer.nullValue();
        }
        writer.name("pollPosition");
        PollInfo.PollPosition pollPosition = model.mPollPosition;
        if (pollPosition != null) {
            pollPositionAdapter.write(writer, pollPosition);
        } else {
            writer.nullValue();
        }
        writer.name("pollResult");
        PollInfo.PollResult pollResult = model.mPollResult;
        if (pollResult != null) {
            // pollResult goes through the Gson-supplied adapter, so its output depends on which
            // adapter that Gson returned for PollResult.
            pollResultAdapter.write(writer, pollResult);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
