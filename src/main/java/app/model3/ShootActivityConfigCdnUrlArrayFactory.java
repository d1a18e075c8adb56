/*
 * Lets stag allocate CDNUrl arrays by length while reading JSON arrays, and every call returns a
 * new array whose slots start as null.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.ShootActivityConfig$TypeAdapter;

public class ShootActivityConfigCdnUrlArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public ShootActivityConfigCdnUrlArrayFactory(ShootActivityConfig$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
