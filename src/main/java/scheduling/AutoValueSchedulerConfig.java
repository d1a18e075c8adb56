/*
 * Immutable value holder for a scheduler configuration: a clock plus a map from event priority to
 * per-priority config values, both required non-null. Equality and hashing use only these two
 * fields.
 */
package scheduling;

import app.transport.event.Priority;

import time.Clock;

import java.util.Map;

public final class AutoValueSchedulerConfig extends SchedulerConfig {

    public final Clock clock;
    public final Map<Priority, ConfigValue> values;

    /**
     * Fails fast with NullPointerException and checks clock before values, so a null clock is
     * reported even when values is also null.
     */
    public AutoValueSchedulerConfig(Clock clock, Map<Priority, ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        } else {
            this.clock = clock;
            if (values == null) {
                throw new NullPointerException("Null values");
            } else {
                this.values = values;
            }
        }
    }

    @Override
    public Clock getClock() {
        return this.clock;
    }

    @Override
    public Map<Priority, ConfigValue> getValues() {
        return this.values;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes each field's hash with the 1000003 multiplier, so both clock and values affect the
        // result, and equal configs give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= clock.hashCode();
        h *= 1000003;
        h ^= values.hashCode();
        return h;
    }
}
