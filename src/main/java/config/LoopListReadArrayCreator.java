package config;

import com.velbeno.gifshow.model.ShootActivityLoopOrderConfig$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;

/**
 * Array factory the loop-order adapter uses to allocate a String[] of the parsed length. The
 * constructor argument is not used.
 */
public class LoopListReadArrayCreator implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public LoopListReadArrayCreator(ShootActivityLoopOrderConfig$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new String[size];
    }
}
