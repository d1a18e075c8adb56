/*
 * Nodes expose a name and link themselves against two node lists.
 */
package pathanim;

import java.util.List;

public interface AnimatableNode {
    public String getName();

    void link(List<AnimatableNode> list, List<AnimatableNode> list2);
}
