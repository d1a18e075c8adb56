/*
 * Gives Stag's array-construction hook String arrays of the requested length; the
 * GoodsInfo$TypeAdapter constructor argument is ignored.
 */
package goods;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.api.goods.GoodsInfo$TypeAdapter;

public class FallbackStringArrayAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public FallbackStringArrayAdapter(GoodsInfo$TypeAdapter goodsInfo$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int size) {
        return new String[size];
    }
}
