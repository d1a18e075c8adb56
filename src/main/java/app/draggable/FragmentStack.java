/*
 * Holds one process-wide stack of fragments, reached through Holder.instance; the private
 * constructor prevents any other instance.
 */
package app.draggable;

import androidx.fragment.app.Fragment;

import java.util.Stack;

/**
 * 记录打开的fragment
 */
public class FragmentStack {

    public static class Holder {
        public static final FragmentStack instance = new FragmentStack();
    }

    public Stack<Fragment> fragments = new Stack<>();

    private FragmentStack() {}

}
