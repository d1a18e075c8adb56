/*
 * Empty generic class bounded by Fragment. It declares no members.
 */
package rx;

import androidx.fragment.app.Fragment;

public class FragmentBinder <T extends Fragment> {
}
