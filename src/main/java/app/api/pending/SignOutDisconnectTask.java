package app.api.pending;

/**
 * A {@link Runnable} that disconnects the client of a connection whose user signed out.
 */
public final class SignOutDisconnectTask implements Runnable {
    public final ClientConnectionListener owner;

    public SignOutDisconnectTask(ClientConnectionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.api.a_2.f_2 client = this.owner.client.apiClient;
        // The disconnect text is the concrete client's class name followed by the sign-out
        // message.
        client.a(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
