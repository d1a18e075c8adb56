/*
 * Listener for a CircleIndicatorView's circle views that stores the indicator and a circle index;
 * it declares nothing beyond its constructor.
 */
package app.widget2;

import com.velbeno.widget.CircleIndicatorView;

public final class CircleClickHandler implements CircleIndicatorView.CircleView.Listener {

  public final CircleIndicatorView indicator;
  public final int index;

  public CircleClickHandler(final CircleIndicatorView indicator, final int index) {
    this.indicator = indicator;
    this.index = index;
  }

}
