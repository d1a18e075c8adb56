package game;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * equals and hashCode both use tagId and name, so change them together; the fields are public and
 * mutable, so editing a tag inside a hash set breaks its lookup.
 */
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
        String str = this.tagId;
        int i = 0;
        // A null field counts as 0. Both null gives 0; tagId "a" (97) with name null gives 97 * 31
        // = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameTag) {
                return Intrinsics.areEqual(this.tagId, ((GameTag) obj).tagId) && Intrinsics.areEqual(this.name, ((GameTag) obj).name);
            }
            return false;
        }
        return true;
    }

    public GameTag(String str, String str2) {
        this.tagId = str;
        this.name = str2;
    }
}
