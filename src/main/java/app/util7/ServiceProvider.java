/*
 * Holds one lazily built instance of each of three API service interfaces, each made by
 * AppUtils2.createService inside its own nested holder class. The JVM builds a service only when
 * its holder class is first used, and runs that under class-initialization locking.
 */
package app.util7;

import app.splitinstall.AppUtils2;

import com.velbeno.gifshow.retrofit.service.KwaiApiService;
import com.velbeno.gifshow.retrofit.service.KwaiConsumeApiService;
import com.velbeno.gifshow.retrofit.service.KwaiHttpsService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceProvider {
    public static final Map<Class<?>, Object> serviceCache = new ConcurrentHashMap<>();

    public static final class ApiServiceHolder {
        public static final KwaiApiService service = AppUtils2.createService(KwaiApiService.class);
    }

    public static final class HttpsServiceHolder {
        public static final KwaiHttpsService service = AppUtils2.createService(KwaiHttpsService.class);
    }

    public static final class ChannelServiceHolder {
        public static final KwaiConsumeApiService service = AppUtils2.createService(KwaiConsumeApiService.class);
    }
}
