/*
 * Record for one biz info entry, identified only by the final bizId: equals, hashCode and toString
 * ignore the mutable name, version, url, data and launch options.
 */
package yoda;

import com.kwai.yoda.model.LaunchModel;

import java.util.Objects;

public final class BizInfoDB {

    public final String bizId;

    /**
     * bizName and url start as "" rather than null, version at 0, and data and launchOptions at
     * null.
     */
    public BizInfoDB(String bizId) {
        this.bizId = bizId;
        this.bizName = "";
        this.url = "";
    }

    public String bizName;
    public int version;
    public String url;
    public Object data;
    public LaunchModel launchOptions;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof BizInfoDB && Objects.equals(this.bizId, ((BizInfoDB)other).bizId);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String bizId = this.bizId;
        // A null bizId hashes to 0, which agrees with equals, where Objects.equals counts two null
        // ids as equal.
        return bizId != null ? bizId.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BizInfoDB(bizId=");
        builder.append(this.bizId);
        builder.append(")");
        return builder.toString();
    }
}
