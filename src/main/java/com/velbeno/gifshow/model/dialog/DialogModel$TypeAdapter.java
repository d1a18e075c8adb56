/*
 * Converts DialogModel to and from JSON in Gson's streaming format. write emits every property
 * under a fixed key and writes explicit JSON nulls for absent strings and nested nodes. It hands
 * title, desc and btns to adapters that are fetched from Gson in the constructor. Reading works
 * one property at a time: createModel supplies an empty model, and parseToBean sets the field
 * named by the next key. Every other field keeps its current value.
 */
package com.velbeno.gifshow.model.dialog;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

import app.util7.BooleanAdapter;

public final class DialogModel$TypeAdapter extends StagTypeAdapter {
    /**
     * Static token that can be passed to Gson.getAdapter to request the DialogModel adapter.
     */
    public static final TypeToken<DialogModel> typeToken = TypeToken.get(DialogModel.class);
    public final TypeAdapter<NodeTitle> titleAdapter;
    public final TypeAdapter<NodeDesc> descAdapter;
    public final TypeAdapter<List<NodeButton>> btnsAdapter;

    public DialogModel$TypeAdapter(Gson gson) {
        this.titleAdapter = gson.getAdapter(NodeTitle$TypeAdapter.typeToken);
        this.descAdapter = gson.getAdapter(NodeDesc$TypeAdapter.typeToken);
        // The list adapter is built here rather than requested from Gson. It reads a JSON array
        // element by element through the NodeButton adapter, and ListInstantiator creates the list
        // it fills.
        this.btnsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(NodeButton$TypeAdapter.typeToken), new KnownTypeAdapters.ListInstantiator());
    }

    public Object createModel() {
        // Starts from the field initializers: mCancelable is true, and every other field is zero,
        // false or null until parseToBean overwrites it.
        return new DialogModel();
    }

    public void write(JsonWriter writer, Object obj) throws IOException {
        DialogModel dialogModel = (DialogModel) obj;
        // A null model becomes JSON null rather than an empty object.
        if (dialogModel == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("id");
        writer.value(dialogModel.mId);
        writer.name("bottomInset");
        writer.value(dialogModel.mBottomInset);
        writer.name("bgImageUrl");
        String str = dialogModel.mDialogBgImageUrl;
        if (str != null) {
            // A name must always be followed by a value in JsonWriter. The else branch therefore
            // writes an explicit null so the object stays well-formed when the string is missing.
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("bgRatio");
        // JsonWriter.value(double) rejects a NaN or infinite ratio unless the writer is lenient.
        writer.value(dialogModel.mBgRadio);
        writer.name("bgActionUrl");
        str = dialogModel.mBgAction;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("imgUrl");
        str = dialogModel.mImageUrl;
        if (str != null) {
            TypeAdapters.STRING.write(writer, str);
        } else {
            writer.nullValue();
        }
        writer.name("close");
        writer.value(dialogModel.mClose);
        writer.name("title");
        NodeTitle nodeTitle = dialogModel.mTitle;
        if (nodeTitle != null) {
            this.titleAdapter.write(writer, nodeTitle);
        } else {
            writer.nullValue();
        }
        writer.name("desc");
        NodeDesc nodeDesc = dialogModel.mDesc;
        if (nodeDesc != null) {
            this.descAdapter.write(writer, nodeDesc);
        } else {
            writer.nullValue();
        }
        writer.name("btns");
        List<NodeButton> list = dialogModel.mBtns;
        if (list != null) {
            this.btnsAdapter.write(writer, list);
        } else {
            writer.nullValue();
        }
        // The last three keys use the field-style names mImageResId and mCancelableOutSide. The
        // read switch expects exactly these strings, so renaming one side alone would lose the
        // value on a round trip.
        writer.name("mImageResId");
        writer.value(dialogModel.imageResId);
        writer.name("cancelable");
        writer.value(dialogModel.mCancelable);
        writer.name("mCancelableOutSide");
        writer.value(dialogModel.cancelableOutSide);
        writer.endObject();
    }

    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        DialogModel dialogModel = (DialogModel) obj;
        // Handles exactly one key/value pair per call: the name read here, and the value consumed
        // by whichever branch runs below.
        String name = jsonReader.nextName();
        // The handler may consume the field itself
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "mImageResId":
                    dialogModel.imageResId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, dialogModel.imageResId);
                    break;
                case "imgUrl":
                    dialogModel.mImageUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "bgActionUrl":
                    dialogModel.mBgAction = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "bottomInset":
                    dialogModel.mBottomInset = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, dialogModel.mBottomInset);
                    break;
                case "bgRatio":
                    // bgRatio is parsed as a double into mBgRadio, the same field that write emits
                    // under that key.
                    dialogModel.mBgRadio = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader, dialogModel.mBgRadio);
                    break;
                case "bgImageUrl":
                    dialogModel.mDialogBgImageUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "id":
                    dialogModel.mId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, dialogModel.mId);
                    break;
                case "btns":
                    // Nested nodes and the button list replace the field outright with whatever
                    // their adapter returns.
                    dialogModel.mBtns = this.btnsAdapter.read(jsonReader);
                    break;
                case "desc":
                    dialogModel.mDesc = this.descAdapter.read(jsonReader);
                    break;
                case "close":
                    dialogModel.mClose = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, dialogModel.mClose);
                    break;
                case "title":
                    dialogModel.mTitle = this.titleAdapter.read(jsonReader);
                    break;
                case "mCancelableOutSide":
                    // Booleans go through BooleanAdapter.readBoolean along with the current value.
                    // That value is false by default for cancelableOutSide and true for
                    // mCancelable.
                    dialogModel.cancelableOutSide = BooleanAdapter.readBoolean(jsonReader, dialogModel.cancelableOutSide);
                    break;
                case "cancelable":
                    dialogModel.mCancelable = BooleanAdapter.readBoolean(jsonReader, dialogModel.mCancelable);
                    break;
                default:
                    // An unrecognised key must still have its value consumed, either by the
                    // handler or by skipValue. Otherwise the reader would still sit on a value
                    // when the next nextName call expects a name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }
}
