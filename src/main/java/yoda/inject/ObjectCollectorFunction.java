/*
 * Guava Function that adds its argument to a shared set and returns that set; collectAll uses it
 * to gather typed binding values.
 */
package yoda.inject;

import com.google.common.base.Function;

import java.util.Set;

public final class ObjectCollectorFunction implements Function {
    public final Set collect;

    @Override
    public final Object apply(Object obj) {
        Set set = this.collect;
        set.add(obj);
        return set;
    }

    public ObjectCollectorFunction(Set constructor) {
        this.collect = constructor;
    }
}
