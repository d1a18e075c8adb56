/*
 * Receives the decoded "webDomain" list and calls UrlConfig.refreshUrls when that list is non-null
 * and n.isEmpty reports it non-empty; no list content is read here.
 */
package app.config3;

import com.facebook.appevents.n;
import com.google.common.base.Supplier;
import com.velbeno.gifshow.Gsons;
import config.ConfigBinding;
import app.network5.UrlConfig;

public final class WebDomainConsumer extends ConfigBinding {
    public static final WebDomainConsumer instance = new WebDomainConsumer();

    public WebDomainConsumer() {
        // Binds the "webDomain" key to WebDomainList using the shared Gson supplier.
        super("webDomain", WebDomainGsonSupplier.instance, WebDomainList.class);
    }

    @Override
    public void consume(Object obj) {
        WebDomainList webDomainList = (WebDomainList) obj;
        // A null list does nothing. URLs refresh only when the list is non-null and n.isEmpty returns
        // false.
        if (webDomainList != null) {

            if (!n.isEmpty(webDomainList)) {
                UrlConfig.refreshUrls();
            }
        }
    }

    public static final class WebDomainGsonSupplier<T> implements Supplier {
        public static final WebDomainGsonSupplier instance = new WebDomainGsonSupplier();

        @Override
        public Object get() {
            return Gsons.gson;
        }
    }
}
