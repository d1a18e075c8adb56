package routetrace;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The user route nodes of the active stack, as they go into a url package's trace.
 */
public class RouteList {
    public final ImmutableList<Object> items;

    public RouteList(List<?> nodes) {
        ImmutableList.Builder<Object> builder = ImmutableList.builder();
        for (Object node : nodes) {
            if (node != null) {
                builder.add(node);
            }
        }
        this.items = builder.build();
    }
}
