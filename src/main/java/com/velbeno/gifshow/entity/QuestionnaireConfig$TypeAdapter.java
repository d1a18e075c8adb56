/*
 * Converts a QuestionnaireConfig to and from JSON: an int id, a question string, a list of option
 * strings, and the sub_reason and finish_text strings. write emits all five keys in a fixed order.
 * parseToBean sets one field per call on the instance from createModel, matching by key, so the
 * input order does not matter. The options list uses a list adapter built once in the constructor
 * from Gson's string adapter.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.util.Objects;
import java.io.IOException;

public final class QuestionnaireConfig$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<QuestionnaireConfig> modelType;
    /**
     * Shared by write and parseToBean for the options list. It is built from the built-in string
     * adapter, so it needs nothing from Gson.
     */
    public final TypeAdapter<List<String>> optionsAdapter;

    static {
        modelType = TypeToken.get(QuestionnaireConfig.class);
    }

    @Override
    public Object createModel() {
        return new QuestionnaireConfig();
    }

    public QuestionnaireConfig$TypeAdapter(Gson gson) {
        // The Gson argument is not used, because no element type needs a lookup.
        optionsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    }


    // Write Method : model -> json
    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {
        QuestionnaireConfig questionnaireConfig = (QuestionnaireConfig) o;
        if (questionnaireConfig == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("id");
        // The id is an int, so it is always written as a number.
        jsonWriter.value(questionnaireConfig.mId);

        jsonWriter.name("question");
        if (questionnaireConfig.mQuestion != null) {
            TypeAdapters.STRING.write(jsonWriter, questionnaireConfig.mQuestion);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("options");
        // A null options list is written as a JSON null; otherwise the list adapter writes its
        // elements.
        if (questionnaireConfig.mOptions != null) {
            optionsAdapter.write(jsonWriter, questionnaireConfig.mOptions);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("sub_reason");
        if (questionnaireConfig.mSubReason != null) {
            TypeAdapters.STRING.write(jsonWriter, questionnaireConfig.mSubReason);
        } else {
            jsonWriter.nullValue();
        }

        jsonWriter.name("finish_text");
        if (questionnaireConfig.mFinishText != null) {
            TypeAdapters.STRING.write(jsonWriter, questionnaireConfig.mFinishText);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();

    }

    // parse Method : json -> model
    @Override
    public void parseToBean(JsonReader jsonReader, Object o, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QuestionnaireConfig questionnaireConfig = (QuestionnaireConfig) o;
        String fieldName = jsonReader.nextName();

        // If a handler intercepts the name, the switch is bypassed and the handler is left to deal
        // with the value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {

            Objects.requireNonNull(fieldName);
            switch (fieldName) {
                case "sub_reason":
                    questionnaireConfig.mSubReason = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "options":
                    questionnaireConfig.mOptions = optionsAdapter.read(jsonReader);
                    break;
                case "question":
                    questionnaireConfig.mQuestion = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "id":
                    // Stag's int helper receives the current id along with the reader.
                    questionnaireConfig.mId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, questionnaireConfig.mId);
                    break;
                case "finish_text":
                    questionnaireConfig.mFinishText = TypeAdapters.STRING.read(jsonReader);
                    break;
                // Example: {"id":3,"color":"red"} takes two calls. The first sets mId to 3; the
                // second lands here, and the value "red" is passed to the handler or skipped.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }

        }

    }


}
