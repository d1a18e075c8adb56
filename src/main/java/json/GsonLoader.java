package json;

import com.google.gson.Gson;

import x90.a_2;

import y90.q_2;

public final class GsonLoader extends q_2<Gson> implements a_2<Gson> {

    @Override
    public final Gson invoke() {
        Gson gson;
        try {
            GsonProvider provider = new GsonProvider();
            gson = provider.buildGson();
        } catch (Throwable e) {
            gson = new Gson();
        }
        return gson;
    }

    public GsonLoader() {
        super(0);
    }

    public static final GsonLoader INSTANCE = new GsonLoader();
}
