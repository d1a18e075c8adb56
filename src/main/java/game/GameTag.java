/*
 * Gson model for a game tag that holds an id and a name, either of which may be null.
 */
package game;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameTag {
    @SerializedName("name")
    public String name;
    @SerializedName("tagId")
    public String tagId;

    public GameTag() {
        this(null, null);
    }

    @Override // java.lang.Object
    public int hashCode() {
        String tagId = this.tagId;
        int i = 0;
        // The hash is tagId's hash times 31 plus name's hash, with each null counting as 0, so a
        // tag with both fields null hashes to 0.
        int hashCode = (tagId != null ? tagId.hashCode() : 0) * 31;
        String name = this.name;
        if (name != null) {
            i = name.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameTag) {
                // Intrinsics.areEqual treats two nulls as equal, so tags whose null fields match
                // are equal.
                return Intrinsics.areEqual(this.tagId, ((GameTag) obj).tagId) && Intrinsics.areEqual(this.name, ((GameTag) obj).name);
            }
            return false;
        }
        return true;
    }

    public GameTag(String tagId, String name) {
        this.tagId = tagId;
        this.name = name;
    }
}
