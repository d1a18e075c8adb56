/*
 * A named, typed integer value that Gson binds to the keys name, type and value.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class KeyValueParam implements Serializable {

    /**
     * Pins the serialization id so it does not change when the class is edited.
     */
    private static final long serialVersionUID = -4814402775624161211L;

    @SerializedName("name")
    public String mName;

    @SerializedName("type")
    public String mType;

    @SerializedName("value")
    public int mValue;
}
