/*
 * Guava Function that adds each argument to the wrapped set and returns the set; collectAll uses
 * it for named bindings.
 */
package yoda.inject;

import com.google.common.base.Function;

import java.util.Set;

public final class SetAddFunction implements Function {
    public final Set set;

    @Override
    public final Object apply(Object obj) {
        Set collect = this.set;
        collect.add(obj);
        return collect;
    }

    public SetAddFunction(Set set) {
        this.set = set;
    }
}
