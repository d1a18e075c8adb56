package configparts;

import app.coldstart.ColdStartGsonSupplier;

import com.google.gson.JsonObject;

import config.ConfigBinding;

/**
 * A cold start config consumer the manager registers. No file names the part of the response it
 * keeps, so it reads the response and keeps nothing of it.
 */
public final class MainConfigConsumer extends ConfigBinding {
    public static final MainConfigConsumer INSTANCE = new MainConfigConsumer();

    public MainConfigConsumer() {
        super(null, ColdStartGsonSupplier.INSTANCE, JsonObject.class);
    }

    @Override
    public void consume(Object o) {
    }
}
