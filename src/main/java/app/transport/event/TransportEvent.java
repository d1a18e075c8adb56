/*
 * An immutable event made of an optional integer code, a non-null payload and a non-null priority.
 * The constructor rejects a null payload or priority with a NullPointerException that carries a
 * message. equals and hashCode go through the Event getters, so the event can compare equal to any
 * Event with the same three values.
 */
package app.transport.event;

import aegon.chrome.base.LogStringBuilder;

import com.google.android.datatransport.Event;

import java.util.Objects;

public final class TransportEvent<T> extends Event<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public int hashCode() {
        Integer codeValue = this.code;
        // Each step XORs and then multiplies by 1000003, with int overflow wrapping; a null code
        // adds 0, so the first term is 1000003.
        return (((((codeValue == null ? 0 : codeValue.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = LogStringBuilder.create("Event{code=");
        builder.append(this.code);
        builder.append(", payload=");
        builder.append(this.payload);
        builder.append(", priority=");
        builder.append(this.priority);
        builder.append("}");
        return builder.toString();
    }

    public TransportEvent(Integer code, T payload, Priority priority) {
        this.code = code;
        // A null code is allowed, but a null payload or priority fails here.
        Objects.requireNonNull(payload, "Null payload");
        this.payload = payload;
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Event is accepted here, not only a TransportEvent, so comparison uses the other
        // object's getters.
        if (!(o instanceof Event)) {
            return false;
        }
        Event event = (Event) o;
        Integer codeValue = this.code;
        // Two null codes count as equal.
        return (codeValue == null ? event.getCode() == null : codeValue.equals(event.getCode())) && this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority());
    }
}
