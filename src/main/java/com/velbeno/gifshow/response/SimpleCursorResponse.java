package com.velbeno.gifshow.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.response.CursorResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of items whose next page is named by the server's "pcursor"; there is more while the
 * cursor is neither empty nor "no_more".
 */
public abstract class SimpleCursorResponse<MODEL> implements CursorResponse<MODEL>, Serializable {
    @SerializedName("pcursor")
    public String pcursor;

    @Override
    public abstract List<MODEL> getItems();

    @Override
    public String getCursor() {
        return this.pcursor;
    }

    @Override
    public boolean hasMore() {
        return androidx.navigation.fragment.b_2.hasMore(this.pcursor);
    }
}
