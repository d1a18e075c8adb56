/*
 * Parameters for opening a page: a context, a name, an integer type, and an optional Parcelable
 * extra and key that callers assign after construction.
 */
package pagestack;

import android.content.Context;
import android.os.Parcelable;

public class LaunchParams {
  public final Context context;
  public int type;
  public Parcelable extra;
  public final String name;
  public String key;

  /**
   * Type defaults to 0 here; extra and key start null with either constructor.
   */
  public LaunchParams(final Context context, final String name) {
    this.context = context;
    this.type = 0;
    this.name = name;
  }

  public LaunchParams(final Context context, final int type, final String name) {
    this.context = context;
    this.type = type;
    this.name = name;
  }
}
