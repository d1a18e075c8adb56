/*
 * A DataHandler that ignores its owner and its input and always returns an empty string.
 */
package com.kwai.network.core;

public final class EmptyDataHandler implements DataHandler {
   public EmptyDataHandler(DataHandlerOwner owner) {
   }

   @Override
   public String process(String dataHolder) {
      return "";
   }
}
