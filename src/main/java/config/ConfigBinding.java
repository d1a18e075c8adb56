package config;

import com.google.common.base.Supplier;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

/**
 * Binds one section of a config response: the section under key (the whole response when key is
 * null) is read with the supplied Gson as type and handed to consume. A section that does not
 * read as type reaches consume as null.
 */
public abstract class ConfigBinding<T> implements Consumer<JsonObject> {
    public final String key;
    public final Supplier mGsonSupplier;
    public final Type mType;

    public ConfigBinding(String key, Supplier gsonSupplier, Type type) {
        this.key = key;
        this.mGsonSupplier = gsonSupplier;
        this.mType = type;
    }

    public abstract void consume(Object value);

    /**
     * A response without this binding's section leaves it untouched.
     */
    @Override
    public void accept(JsonObject response) {
        JsonElement section = key == null ? response : response.get(key);
        if (section == null) {
            return;
        }
        Object value;
        try {
            value = ((Gson) mGsonSupplier.get()).fromJson(section, mType);
        } catch (RuntimeException e) {
            value = null;
        }
        consume(value);
    }
}
