/*
 * A protobuf-style message with an int code (field 1, tag 8) and repeated PublishConfig entries
 * (field 2, tag 18). mergeFrom loops over tags until 0. It reads and drops the string in field 3
 * (tag 26) and skips unknown fields, returning early if a skip fails.
 */
package com.kwai.network.core;

public final class PublishConfigList extends ProtoModel {
   public int code;
   public PublishConfig[] configs;

   public PublishConfigList clear() {
      this.code = 0;
      this.configs = PublishConfig.emptyArray();
      return this;
   }

   @Override
   public ProtoModel mergeFrom(ProtoInputStream input) {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         if (tag != 8) {
            if (tag != 18) {
               if (tag == 26) {
                  input.readString();
                  continue;
               }

               if (input.skipField(tag)) {
                  continue;
               }
               break;
            }

            // tag is reused here as the length of the grown array
            tag = WireFormat.getRepeatedFieldArrayLength(input, 18);
            // New entries are appended to any existing ones, so calling mergeFrom twice
            // accumulates configs.
            PublishConfig[] existing = this.configs;
            int i;
            if (existing == null) {
               i = 0;
            } else {
               i = existing.length;
            }

            // The array grows to hold both. For example, 2 existing entries plus a run of 3 gives
            // 5, with the old entries copied to 0–1 and the new ones at 2–4.
            tag += i;
            PublishConfig[] merged = new PublishConfig[tag];
            if (i != 0) {
               System.arraycopy(existing, 0, merged, 0, i);
            }

            // Each read except the last is followed by readTag, which consumes the next entry's
            // tag 18. The last entry's following tag is left for the outer loop to read.
            for(; i < tag - 1; ++i) {
               merged[i] = new PublishConfig();
               input.readMessage(merged[i]);
               input.readTag();
            }

            merged[i] = new PublishConfig();
            input.readMessage(merged[i]);
            this.configs = merged;
         } else {
            this.code = input.readInt32();
         }
      }

      return this;
   }

   public PublishConfigList() {
      this.clear();
   }
}
