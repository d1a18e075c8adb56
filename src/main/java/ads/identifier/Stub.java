/*
 * Abstract binder base for AdIdService that holds the zero flags constant NO_FLAGS.
 */
package ads.identifier;

import android.os.Binder;

public abstract class Stub extends Binder implements AdIdService {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
   }
}
