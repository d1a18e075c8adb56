/*
 * Checks two parts of the SDK parameter code: how request headers get their Cookie value, and how
 * a config update event reaches registered listeners. The first test builds request params from a
 * stub model and compares the headers with and without an interceptor. The second registers
 * listeners, subscribes to updates, posts one update event on the bus and checks what each
 * listener received.
 */
package app.sdk.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.middleware.azeroth.event.UpdateSDKConfigEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiparams.RequestParamsInterceptor;
import bus.RxBus;
import env.AppEnvInfo;
import model.ProtoModel;

@RunWith(RobolectricTestRunner.class)
public class SdkParamsTest {

    /**
     * Stub model whose header map is kept and shared, so the test can see whether building params
     * changed it; fillCookieParams supplies the two cookie pairs the Cookie header is expected to
     * be built from.
     */
    private static final class Model implements ProtoModel {
        final Map<String, String> headers = new HashMap<>();

        @Override public Map<String, String> getBodyParams() { return new HashMap<>(); }
        @Override public Map<String, String> getUrlParams() { return new HashMap<>(); }
        @Override public Map<String, String> getHeaders() { return headers; }
        @Override public void fillCookieParams(Map<String, String> params) {
            params.put("did", "d1");
            params.put("x_st", "t");
        }
    }

    @Test
    public void headersCarryCookieOnlyWithoutInterceptor() {
        Model model = new Model();
        model.headers.put("Cookie", "old");
        ApiRequestParams params = (ApiRequestParams) new BaseApiParamsFactory(model).create(AppEnvInfo.INSTANCE.getCommonParamsAdapter());

        // With no interceptor the params' headers carry a Cookie joined from the filled pairs in
        // order as "did=d1;x_st=t", while the model's own map still holds "old", so the new value
        // is not written into the model's map.
        assertEquals("did=d1;x_st=t", params.getHeaders().get("Cookie"));
        assertEquals("old", model.headers.get("Cookie"));

        // Once an interceptor is set, the model's original Cookie is passed through unchanged.
        params.interceptor = new RequestParamsInterceptor();
        assertEquals("old", params.getHeaders().get("Cookie"));
    }

    @Test
    public void updateEventHandsEachListenerItsFreshConfigOnce() {
        SdkConfigManager manager = new SdkConfigManager();
        List<String> seen = new ArrayList<>();
        com.kwai.middleware.azeroth.configs.OnConfigChangedListener listener = seen::add;
        // The same listener is added twice under one key and once under an empty key, and the test
        // subscribes twice; the later check for exactly one callback shows that neither the
        // repeated add nor the repeated subscribe yields a second delivery.
        manager.addConfigListener("obiwan", listener);
        manager.addConfigListener("obiwan", listener);
        manager.addConfigListener("", listener);
        manager.subscribeToConfigUpdates();
        manager.subscribeToConfigUpdates();

        // The fresh config is read from the shared static sdkConfigs map when the event arrives,
        // so it is put there before posting and removed at the end because the map outlives the
        // test.
        AppEnvInfo.sdkConfigs.put("obiwan", "{\"a\":1}");
        RxBus.post(new UpdateSDKConfigEvent());

        assertEquals(1, seen.size());
        assertEquals("{\"a\":1}", seen.get(0));
        assertTrue(manager.listeners.containsKey("obiwan"));
        // A listener under an empty key is not kept.
        assertFalse(manager.listeners.containsKey(""));
        AppEnvInfo.sdkConfigs.remove("obiwan");
    }
}
