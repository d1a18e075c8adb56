/*
 * Combines the click and long-click callbacks of View into a single listener type.
 */
package app.home.event;

import android.view.View;

public interface HomeClickListener extends View.OnClickListener, View.OnLongClickListener {}
