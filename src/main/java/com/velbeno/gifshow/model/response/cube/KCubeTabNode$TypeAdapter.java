/*
 * Converts KCubeTabNode objects to and from JSON for Gson. The constructor fetches the nested
 * adapters from the given Gson once. write then emits the node's fields as one JSON object in a
 * fixed key order. parseToBean is handed one field at a time and stores it on a node made by
 * createModel. The children list goes back through the Gson adapter for KCubeTabNode itself, so
 * nodes nest to any depth, and both directions pass every failure through sneakyThrow.
 */
package com.velbeno.gifshow.model.response.cube;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.RedDot$TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.tabconfig.Bubble2;
import app.tabconfig.KCubeTabNode;
import app.tabconfig.Style;

import app.model3.TabConfig;

import app.util7.BooleanAdapter;

/**
 * Adapter for KCubeTabNode, the one type here that requires a field: style must be present on
 * write and non-null when read.
 */
public final class KCubeTabNode$TypeAdapter extends StagTypeAdapter {
    /**
     * Used by the constructor to look up the adapter that the children list applies to each
     * element.
     */
    public static final TypeToken<KCubeTabNode> tabNodeTypeToken = TypeToken.get(KCubeTabNode.class);
    /**
     * Reads and writes a list of KCubeTabNode, handling each element with the Gson adapter fetched
     * for tabNodeTypeToken.
     */
    public final TypeAdapter<List<KCubeTabNode>> childrenAdapter;
    public final TypeAdapter<TabConfig> redDotAdapter;
    public final TypeAdapter<Style> styleAdapter;
    public final TypeAdapter<Bubble2> bubbleAdapter;

    /**
     * Supplies the empty node that parseToBean then fills field by field.
     */
    @Override
    public Object createModel() {
        return new KCubeTabNode();
    }

    public KCubeTabNode$TypeAdapter(Gson gson) {
        TypeAdapter adapter = gson.getAdapter(tabNodeTypeToken);
        this.childrenAdapter = new KnownTypeAdapters.ListTypeAdapter(adapter, new KnownTypeAdapters.ListInstantiator());
        this.redDotAdapter = gson.getAdapter(RedDot$TypeAdapter.redDotTypeToken);
        this.styleAdapter = gson.getAdapter(Style$TypeAdapter.styleTypeToken);
        this.bubbleAdapter = gson.getAdapter(Bubble$TypeAdapter.bubbleTypeToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        try {
            KCubeTabNode kCubeTabNode = (KCubeTabNode) obj;
            // A null node becomes JSON null rather than an empty object.
            if (kCubeTabNode == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("identifier");
            String identifier = kCubeTabNode.mIdentifier;
            // Each reference field writes JSON null under its key when it is unset, so the key
            // still appears in the output.
            if (identifier != null) {
                TypeAdapters.STRING.write(jsonWriter, identifier);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("title");
            String title = kCubeTabNode.mTitle;
            if (title != null) {
                TypeAdapters.STRING.write(jsonWriter, title);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("resourceType");
            // resourceType and tabGravity are primitive ints, so they are written directly with no
            // null check.
            jsonWriter.value(kCubeTabNode.mResourceType);
            jsonWriter.name("scheme");
            String scheme = kCubeTabNode.mScheme;
            if (scheme != null) {
                TypeAdapters.STRING.write(jsonWriter, scheme);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("children");
            List<KCubeTabNode> children = kCubeTabNode.mChildren;
            if (children != null) {
                this.childrenAdapter.write(jsonWriter, children);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("defaultSelectTab");
            String defaultSelectTab = kCubeTabNode.mDefaultSelectTab;
            if (defaultSelectTab != null) {
                TypeAdapters.STRING.write(jsonWriter, defaultSelectTab);
            } else {
                jsonWriter.nullValue();
            }
            jsonWriter.name("tabGravity");
            jsonWriter.value(kCubeTabNode.mTabGravity);
            jsonWriter.name("redDot");
            TabConfig redDot = kCubeTabNode.mRedDot;
            if (redDot != null) {
                this.redDotAdapter.write(jsonWriter, redDot);
            } else {
                jsonWriter.nullValue();
            }
            // The key is emitted before the null check. When style is null, the writer has already
            // received the opening brace and every key up to "style" by the time the IOException
            // is thrown, and nothing after style is written.
            jsonWriter.name("style");
            Style style = kCubeTabNode.mStyle;
            if (style != null) {
                this.styleAdapter.write(jsonWriter, style);
                jsonWriter.name("biz");
                String biz = kCubeTabNode.mBiz;
                if (biz != null) {
                    TypeAdapters.STRING.write(jsonWriter, biz);
                } else {
                    jsonWriter.nullValue();
                }
                jsonWriter.name("enableRefresh");
                Boolean enableRefresh = kCubeTabNode.mEnableRefresh;
                if (enableRefresh != null) {
                    TypeAdapters.BOOLEAN.write(jsonWriter, enableRefresh);
                } else {
                    jsonWriter.nullValue();
                }
                jsonWriter.name("enableHomeInnerRefresh");
                // These two flags are primitives written as plain booleans, unlike enableRefresh
                // and lazyInit, which are boxed and may be written as null.
                jsonWriter.value(kCubeTabNode.mEnableHomeInnerRefresh);
                jsonWriter.name("enablePullInnerRefresh");
                jsonWriter.value(kCubeTabNode.mEnablePullInnerRefresh);
                jsonWriter.name("bubble");
                Bubble2 bubble = kCubeTabNode.mBubble;
                if (bubble != null) {
                    this.bubbleAdapter.write(jsonWriter, bubble);
                } else {
                    jsonWriter.nullValue();
                }
                jsonWriter.name("lazyInit");
                Boolean lazyInit = kCubeTabNode.lazyInit;
                if (lazyInit != null) {
                    TypeAdapters.BOOLEAN.write(jsonWriter, lazyInit);
                } else {
                    jsonWriter.nullValue();
                }
                // Only this branch closes the object; the throw below leaves it open.
                jsonWriter.endObject();
                return;
            }
            throw new IOException("mStyle cannot be null");
        } catch (Throwable throwable) {
            // The cast, any nested adapter or the writer can fail here, and sneakyThrow passes
            // each throwable on unchanged, IOException included.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void parseToBean(JsonReader jsonReader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        try {
            KCubeTabNode kCubeTabNode = (KCubeTabNode) obj;
            // One call handles exactly one name and the value that follows it.
            String fieldName = jsonReader.nextName();
            // When a handler intercepts the name, it takes over reading the value, and both the
            // switch and the style check below are skipped for that name.
            if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader)) {
                switch (fieldName) {
                    case "enableRefresh":
                        // Boxed fields are replaced outright with whatever the Gson reader
                        // returns, null included.
                        kCubeTabNode.mEnableRefresh = TypeAdapters.BOOLEAN.read(jsonReader);
                        break;
                    case "identifier":
                        kCubeTabNode.mIdentifier = TypeAdapters.STRING.read(jsonReader);
                        break;
                    case "bubble":
                        kCubeTabNode.mBubble = this.bubbleAdapter.read(jsonReader);
                        break;
                    case "lazyInit":
                        kCubeTabNode.lazyInit = TypeAdapters.BOOLEAN.read(jsonReader);
                        break;
                    case "enablePullInnerRefresh":
                        // Primitive fields hand their current value to the reader along with the
                        // JSON, unlike the boxed fields above.
                        kCubeTabNode.mEnablePullInnerRefresh = BooleanAdapter.readBoolean(jsonReader, kCubeTabNode.mEnablePullInnerRefresh);
                        break;
                    case "redDot":
                        kCubeTabNode.mRedDot = this.redDotAdapter.read(jsonReader);
                        break;
                    case "scheme":
                        kCubeTabNode.mScheme = TypeAdapters.STRING.read(jsonReader);
                        break;
                    case "resourceType":
                        kCubeTabNode.mResourceType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, kCubeTabNode.mResourceType);
                        break;
                    case "enableHomeInnerRefresh":
                        kCubeTabNode.mEnableHomeInnerRefresh = BooleanAdapter.readBoolean(jsonReader, kCubeTabNode.mEnableHomeInnerRefresh);
                        break;
                    case "biz":
                        kCubeTabNode.mBiz = TypeAdapters.STRING.read(jsonReader);
                        break;
                    case "defaultSelectTab":
                        kCubeTabNode.mDefaultSelectTab = TypeAdapters.STRING.read(jsonReader);
                        break;
                    case "style":
                        // Only an explicit style key reaches the check below. Input that omits the
                        // key leaves mStyle as createModel made it and raises nothing in this
                        // method.
                        kCubeTabNode.mStyle = this.styleAdapter.read(jsonReader);
                        break;
                    case "title":
                        kCubeTabNode.mTitle = TypeAdapters.STRING.read(jsonReader);
                        break;
                    case "tabGravity":
                        kCubeTabNode.mTabGravity = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, kCubeTabNode.mTabGravity);
                        break;
                    case "children":
                        kCubeTabNode.mChildren = this.childrenAdapter.read(jsonReader);
                        break;
                    default:
                        // Handing off or skipping an unrecognised value keeps the reader
                        // positioned at the next name, so unknown keys do not break parsing.
                        if (unknownFieldHandler != null) {
                            unknownFieldHandler.handleUnknownField(fieldName, jsonReader);
                        } else {
                            jsonReader.skipValue();
                        }
                        break;
                }
                // This check runs only after the "style" field, so a null style value is rejected
                // wherever it appears in the input.
                if ("style".equals(fieldName) && kCubeTabNode.mStyle == null) {
                    throw new IOException("mStyle cannot be null");
                }
            }
        } catch (Throwable throwable) {
            // Rethrown unchanged, as in write.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // declared RuntimeException is never actually returned; it only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
