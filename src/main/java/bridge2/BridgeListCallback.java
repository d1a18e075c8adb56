/*
 * Handles the asynchronous bridge-list HTTP response. On success it parses the JSON body into a
 * SupportApiResponse and stores its support-API map on the owning BridgeWhitelist, whose intercept
 * reads that field.
 */
package bridge2;

import com.velbeno.gifshow.Gsons;

import java.io.IOException;

import app.api.SupportApiResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BridgeListCallback implements Callback {

    public final BridgeWhitelist owner;

    public BridgeListCallback(BridgeWhitelist owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-success response is closed, and owner.bridgeList keeps its previous value.
        if (!response.isSuccessful()) {
            response.close();
            return;
        }
        SupportApiResponse res =  Gsons.gson.fromJson(response.body().string(),SupportApiResponse.class);
        if (res != null) owner.bridgeList = res.getSupportApiList();
    }
}
