// Stand-in for the IM SDK's basic protocol messages (com.kuaishou.im.nano, not served here).
package com.kuaishou.im.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The IM messages the game protocols embed; only the user message is used. */
public interface ImBasic {

    /** A user of the IM layer; the game code reads none of its fields, so all are skipped. */
    final class User extends MessageNano {

        public User() {
            cachedSize = -1;
        }

        @Override
        public User mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !input.skipField(tag)) {
                    return this;
                }
            }
        }
    }
}
