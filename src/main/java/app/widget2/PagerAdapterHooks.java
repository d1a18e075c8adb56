package app.widget2;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public class PagerAdapterHooks {

  /**
   * Null until assigned, and a single static instance serves all callers.
   */
  public static Delegate callbacks;

  /** Told of the page a logging view pager leaves and the one it shows; null until assigned. */
  public static PageCallback pageCallback;

  public interface PageCallback {
    Fragment findPage(PagerAdapter pagerAdapter, int position);

    void onPageHidden(PagerAdapter pagerAdapter, int position);

    void onPageShown(PagerAdapter pagerAdapter, int position);
  }

  public interface Delegate {
    Fragment getFragment(PagerAdapter pagerAdapter);

    Fragment getFragmentAt(PagerAdapter pagerAdapter, int position);

    void onError(Throwable t);

    void onPageDestroyed(PagerAdapter pagerAdapter, int position);

    void onPageUnselected(PagerAdapter pagerAdapter, int position);
  }

}
