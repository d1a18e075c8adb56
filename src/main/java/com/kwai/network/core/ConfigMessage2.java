/*
 * Decodes a protobuf-encoded message with three fields (mode, timestamp and level), reading tags
 * until the input ends or an unknown field cannot be skipped; clear resets all three to zero.
 */
package com.kwai.network.core;

public final class ConfigMessage2 extends ProtoMessage {
    public int mode;
    public long timestamp;
    public int level;

    @Override
    public ProtoMessage mergeFrom(ProtoInputStream input) throws ProtoParseException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left by three plus the wire type, so 8, 16 and 24
            // are varint fields 1, 2 and 3; a tag of 0 means the input is exhausted.
            if (tag == 0) return this;

            if (tag == 8) {
                // mode (field 1)
                mode = input.readInt32();
            } else if (tag == 16) {
                // timestamp (field 2)
                timestamp = input.readInt64();
            } else if (tag == 24) {
                // level (field 3, enum)
                int lvl = input.readInt32();
                // 验证有效值 0,1,2，忽略未知枚举值
                if (lvl == 0 || lvl == 1 || lvl == 2) {
                    // A value such as 5 is dropped, and level keeps whatever it held before.
                    level = lvl;
                }
            } else {
                // 未知字段，尝试跳过
                if (!input.skipField(tag)) {
                    // 无法处理 -> 停止解析
                    return this;
                }
            }
        }
    }

    public ConfigMessage2() {
        clear();
    }

    public ConfigMessage2 clear() {
        mode = 0;
        timestamp = 0L;
        level = 0;
        return this;
    }
}
