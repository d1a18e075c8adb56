/*
 * Memoizer subclass whose createValue builds an object chosen by type. Type 0 gives a CacheStore;
 * 1 and any other value give an OverSeaWebServiceImpl.
 */
package app.launch3;

import com.velbeno.gifshow.core.CacheStore;
import com.velbeno.gifshow.webview.OverSeaWebServiceImpl;

import lazy.Memoizer;

public final class PageFactory extends Memoizer {

    public final int type;

    public PageFactory(int type) {
        this.type = type;
    }

    @Override
    public Object createValue() {
        switch (type) {
            case 0:
                return new CacheStore();
            case 1:
            default:
                return new OverSeaWebServiceImpl();
        }
    }

}
