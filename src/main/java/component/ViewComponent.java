package component;

import com.google.gson.annotations.SerializedName;

/**
 * A view a page asks the container to show over it (a progress dialog): its title and text.
 */
public class ViewComponent {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("text")
    public String mText;
}
