package app.util7;

import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Holds Gson-related registries shared across the application.
 */
public class TypeAdapterRegistry {

    public static final List<com.google.gson.TypeAdapterFactory> TYPE_ADAPTER_FACTORIES = new Vector<>(2048);

    public static final Map<Class<?>, com.google.gson.InstanceCreator<?>> INSTANCE_CREATORS = new HashMap<>();

    /** Type adapters keyed by class. */
    public static final Map<Class<?>, TypeAdapter<?>> TYPE_ADAPTERS = new HashMap<>();

    /** Custom deserializers keyed by the class they parse. */
    public static final Map<Class<?>, com.google.gson.JsonDeserializer<?>> deserializers = new HashMap<>();

}
