// Stand-in for the maker's ad page fragment base (com.kwai.network.framework.adCommon.interf, not served here): a plain AndroidX fragment.
package com.kwai.network.framework.adCommon.interf;

import androidx.fragment.app.Fragment;

public abstract class AbsCommonFragment extends Fragment {
}
