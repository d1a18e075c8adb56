/*
 * Holds one uploaded batch of log bytes together with the ids of the entries it carries, a
 * sensitivity flag fixed at construction and an isLatestLog marker that starts false and stays
 * writable. Equality, hashing and the text form all cover the same four fields, so two batches
 * that are equal always hash the same.
 */
package app.logevent;

import java.util.Arrays;
import java.util.List;

import aegon.chrome.base.StringBuilderHelper;
import app.connection.EqualityUtils;

public final class LogBatch {
    public final byte[] msg;
    public final List<Long> ids;
    public final boolean isSensitive;

    /**
     * Callers may flip this after construction, and it feeds equals and hashCode, so set it before
     * using the batch as a hash key or set member.
     */
    public boolean isLatestLog;

    public LogBatch(byte[] msg, List<Long> list, boolean isSensitive) {
        this.msg = msg;
        this.ids = list;
        this.isSensitive = isSensitive;
        this.isLatestLog = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LogBatch) {

                LogBatch other = (LogBatch) o;
                // The byte array goes through EqualityUtils.objectsEqual, while hashCode below
                // hashes it by content with Arrays.hashCode.
                if (EqualityUtils.objectsEqual(this.msg, other.msg)) {
                    if (EqualityUtils.objectsEqual(this.ids, other.ids) && this.isSensitive == other.isSensitive && this.isLatestLog == other.isLatestLog) {
                        return true;
                    }

                }

            }

            return false;
        } else {
            return true;
        }

    }

    @Override
    public int hashCode() {
        // Null msg or ids count as 0, so with both null, isSensitive true and isLatestLog false
        // the result is ((0*31+0)*31+1)*31+0 = 31.
        int result = (this.msg != null ? Arrays.hashCode(this.msg) : 0) * 31;
        result = (result + (this.ids != null ? this.ids.hashCode() : 0)) * 31;
        result = (result + (this.isSensitive ? 1 : 0)) * 31;
        return result + (this.isLatestLog ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UploadInfo(msg=");
        builder = builder.append(Arrays.toString(this.msg));
        builder = builder.append(", ids=");
        builder = builder.append(this.ids);
        builder = builder.append(", isSensitive=");
        builder = builder.append(this.isSensitive);
        builder = builder.append(", isLatestLog=");
        return StringBuilderHelper.appendAndBuild(builder, this.isLatestLog, ")");
    }
}
