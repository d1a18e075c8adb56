/*
 * Gives Stag's array reading a typed CDNUrl array of the requested length instead of a plain
 * Object array.
 */
package app.response;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.response.CameraIconGuide$TypeAdapter;

public class CameraIconGuideArrayFactoryFive implements KnownTypeAdapters.PrimitiveArrayConstructor {
  public CameraIconGuideArrayFactoryFive(CameraIconGuide$TypeAdapter adapter) {
  }

  @Override
  public Object[] construct(int size) {
    // Slots start null for the reader to fill; size zero gives an empty array, a negative size
    // throws NegativeArraySizeException.
    return new CDNUrl[size];
  }
}
