/*
 * Carries one MessagingClientEvent in a final field, so it can be passed around as a single
 * object.
 */
package app.messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientEventHolder {
    public final MessagingClientEvent event;
    public ClientEventHolder(MessagingClientEvent event) {
        this.event = event;
    }
}
