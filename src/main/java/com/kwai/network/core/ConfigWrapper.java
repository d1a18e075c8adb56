/*
 * A protobuf-style message holding one nested WrappedConfig. mergeFrom reads tags until 0, which
 * marks the end of input. It fills config from field 1 (tag 10, length-delimited) and skips other
 * fields, stopping early if a skip fails.
 */
package com.kwai.network.core;

public final class ConfigWrapper extends ProtoModel {
   public WrappedConfig config;

   public ConfigWrapper clear() {
      this.config = null;
      return this;
   }

   @Override
   public ProtoModel mergeFrom(ProtoInputStream input) {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         if (tag != 10) {
            if (input.skipField(tag)) {
               continue;
            }
            break;
         }

         // Repeated field-1 entries merge into the same object instead of replacing it.
         if (this.config == null) {
            this.config = new WrappedConfig();
         }

         input.readMessage(this.config);
      }

      return this;
   }

   public ConfigWrapper() {
      this.clear();
   }
}
