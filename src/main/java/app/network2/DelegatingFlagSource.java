/*
 * Forwards isEnabled to a replaceable delegate, which must be set before the first call.
 */
package app.network2;

public class DelegatingFlagSource implements FlagSource {

   public FlagSource delegate;

   @Override
   public boolean isEnabled() {
      return delegate.isEnabled();
   }

   public static class Holder {
      public static DelegatingFlagSource instance = new DelegatingFlagSource();
   }
}
