/*
 * Supplies stag's known type adapters with new CDNUrl arrays, and construct(0) returns an empty
 * CDNUrl array rather than null.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.ShootActivityConfig$TypeAdapter;

public class ShootActivityConfigArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public ShootActivityConfigArrayFactory(ShootActivityConfig$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
