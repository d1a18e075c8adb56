/*
 * Converts a UserSidebar, which is one outside item plus a list of inside items, to and from JSON
 * for Gson. Both fields go through the same UserSideItem adapter, once directly and once inside a
 * list adapter built in the constructor, so items share one JSON form in either place. write emits
 * the two keys in a fixed order, with null written as JSON null. parseToBean fills one field per
 * call.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import java.util.List;

public final class UserSidebar$TypeAdapter extends StagTypeAdapter {
    /**
     * This item adapter comes from Gson and is also the element adapter inside insideAdapter.
     */
    public final com.google.gson.TypeAdapter<UserSideItem> outsideAdapter;

    public final com.google.gson.TypeAdapter<List<UserSideItem>> insideAdapter;

    static {
        // The token is only resolved, not kept
        com.google.gson.reflect.TypeToken.get(UserSidebar.class);
    }

    public UserSidebar$TypeAdapter(Gson gson) {
        outsideAdapter = gson.getAdapter(UserSideItem$TypeAdapter.userSideItemTypeToken);
        // The list adapter wraps the item adapter, so each element of the inside array is read and
        // written through it.
        insideAdapter = new KnownTypeAdapters.ListTypeAdapter<>(outsideAdapter, new KnownTypeAdapters.ListInstantiator<UserSideItem>());
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter $out, Object $value) throws IOException {
        UserSidebar value = (UserSidebar) $value;
        if (value == null) {
            $out.nullValue();
            return;
        }

        $out.beginObject();
        $out.name("outside");
        if (value.mOutside != null) {
            outsideAdapter.write($out, value.mOutside);
        } else {
            $out.nullValue();
        }
        $out.name("inside");
        if (value.mInside != null) {
            // A null list becomes JSON null, while an empty list still goes through insideAdapter.
            insideAdapter.write($out, value.mInside);
        } else {
            $out.nullValue();
        }
        $out.endObject();
    }

    @Override
    public Object createModel() {
        return new UserSidebar();
    }

    @Override
    public void parseToBean(com.google.gson.stream.JsonReader $in, Object $value, StagTypeAdapter.UnknownFieldHandler $unknownFieldHandler) throws IOException {
        UserSidebar value = (UserSidebar) $value;
        // Example: a call that reads inside with a two-object array sets mInside to a list built
        // from those two objects through outsideAdapter.
        String $currentField = $in.nextName();
        // Fields the handler accepts are not parsed here
        if ($unknownFieldHandler == null || !$unknownFieldHandler.interceptField($currentField, $in)) {
            switch ($currentField) {
                case "outside": {
                    value.mOutside = outsideAdapter.read($in);
                    break;
                }
                case "inside": {
                    value.mInside = insideAdapter.read($in);
                    break;
                }
                default: {
                if ($unknownFieldHandler != null) {
                    $unknownFieldHandler.handleUnknownField($currentField, $in);
                } else {
                    $in.skipValue();
                    }
                }
            }
        }
    }

}
