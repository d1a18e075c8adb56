/*
 * Gson model of one startup image, given by URL, image name or Lottie assets, together with its
 * size, corner radius and type. Absent size and radius keys keep Integer.MAX_VALUE and -1.
 */
package app.splash;

import com.google.gson.annotations.SerializedName;

public final class FrogStartupDisplayImageDescBean {

    @SerializedName("imageType")
    public String imageType;
    @SerializedName("height")
    public int    height          = Integer.MAX_VALUE;
    @SerializedName("width")
    public int    width           = Integer.MAX_VALUE;
    @SerializedName("imageName")
    public String imageName;
    @SerializedName("url")
    public String url;
    @SerializedName("cornerRadius")
    public int    cornerRadius    = -1;
    @SerializedName("lottieJsonName")
    public String lottieJsonName;
    @SerializedName("lottieDirectoryName")
    public String lottieDirectoryName;
    @SerializedName("lottieImageAssetsFolder")
    public String lottieImageAssetsFolder;

    /**
     * This field has no SerializedName, so Gson matches it by the key localPath when that key is
     * present.
     */
    public String localPath;
}
