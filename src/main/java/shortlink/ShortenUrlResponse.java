package shortlink;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's short link for a share url, and the description it gives the link.
 */
public class ShortenUrlResponse {
    @SerializedName("shortlink")
    public String mShortlink;
    @SerializedName("description")
    public String mDescription;
}
