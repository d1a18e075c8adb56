/*
 * Response callback that, on success, hands each stored ItemEntry's value to
 * androidx.navigation.fragment.b_2.k.
 */
package app.graph.callback;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.Iterator;

import n5.n;

import org.json.JSONException;
import org.json.JSONObject;

import t9.y_2;

public final class BatchResponseHandler implements GraphRequest.b_2 {
    public final ArrayList items;

    @Override // com.facebook.GraphRequest.b_2
    public final void a(n response) {
        y_2.k(response, "response");
        try {
            // Items are passed on only when field d is null and field a holds a JSON object whose
            // success flag is true.
            if (response.d == null) {
                JSONObject json = response.a;
                // getBoolean throws JSONException when success is missing or not a boolean; the
                // catch then ends the call with no items passed on.
                if (json != null && json.getBoolean("success")) {
                    Iterator it = this.items.iterator();
                    while (it.hasNext()) {
                        androidx.navigation.fragment.b_2.k(((ItemEntry) it.next()).value);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    public BatchResponseHandler(ArrayList arrayList) {
        this.items = arrayList;
    }
}
