/*
 * Takes each of the click event's three packages in turn and, for every field name the rule lists
 * for that package, reads the field by reflection and adds its value to the builder as a JSON
 * primitive keyed by the bare name. Without a rule nothing is added; a null package or name list
 * adds nothing for that package.
 */
package logutil;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import java.lang.reflect.Field;
import java.util.List;

import app.logevent.UserRouteRule;

/**
 * Fills a user route node with the fields a route rule names: of the clicked element (elparams),
 * of its page (ulparams) and of its area (areaparams), each under its field name.
 */
public final class UserRouteNodes {
    private UserRouteNodes() {
    }

    public static void fill(UserRouteRule rule, ClientEvent.ClickEvent event, ImmutableMap.Builder<String, JsonElement> builder) {
        if (rule == null) {
            return;
        }
        put(builder, event.elementPackage, rule.mElpParams);
        put(builder, event.urlPackage, rule.mUlpParams);
        put(builder, event.areaPackage, rule.mApParams);
    }

    private static void put(ImmutableMap.Builder<String, JsonElement> builder, Object source, List<String> names) {
        if (source == null || names == null) {
            return;
        }
        for (String name : names) {
            Object value;
            try {
                // getField finds only public fields, declared or inherited; a name with no such
                // field is skipped and the loop goes on.
                Field field = source.getClass().getField(name);
                value = field.get(source);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            // Numbers and booleans keep their JSON type, any other object goes in as its
            // String.valueOf text, and a null value adds no entry.
            if (value instanceof Number) {
                builder.put(name, new JsonPrimitive((Number) value));
            } else if (value instanceof Boolean) {
                builder.put(name, new JsonPrimitive((Boolean) value));
            } else if (value != null) {
                builder.put(name, new JsonPrimitive(String.valueOf(value)));
            }
        }
    }
}
