/*
 * Collects config consumers. Each registered binding subscribes to the dispatcher's subject, so a
 * response pushed through the dispatcher reaches all of them. Non-null binding keys are gathered
 * in consumerKeys, which the constructor puts first in keySets.
 */
package app.coldstart;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.connection.NullChecks;

import config.ConfigBinding;
import configsync.ConfigDispatcher;

public class ConfigRegistry {

    public final ConfigDispatcher dispatcher = new ConfigDispatcher();
    public final List<Set<String>> keySets = new ArrayList<>();
    public final HashSet<String> consumerKeys = new HashSet<>();
    /** The keys this registry reads, the same set as consumerKeys. */
    public final HashSet<String> keys = consumerKeys;

    public ConfigRegistry() {
        this.keySets.add(this.consumerKeys);
    }

    public void register(ConfigBinding<?> consumer) {
        NullChecks.checkParameterNotNull(consumer, "consumer");
        this.dispatcher.subject.subscribe(consumer);
        // remember the key of every registered consumer
        String key = consumer.key;
        // Null keys are skipped, so consumerKeys never holds null.
        if (key != null) {
            this.consumerKeys.add(key);
        }
    }
}
