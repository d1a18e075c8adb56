package app.api.pending;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Callback of a {@link BaseGmsClient} that belongs to an {@link ApiClientConnection}.
 */
public final class ClientConnectionListener implements BaseGmsClient.d {
    public final ApiClientConnection client;

    public ClientConnectionListener(ApiClientConnection client) {
        // The connection is kept so tasks such as SignOutDisconnectTask can reach its client.
        this.client = client;
    }

}
