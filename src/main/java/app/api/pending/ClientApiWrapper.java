/*
 * Declares an empty subclass of GoogleApiClient that adds no members.
 */
package app.api.pending;

import com.google.android.gms.common.api.GoogleApiClient;

public class ClientApiWrapper extends GoogleApiClient {
}
