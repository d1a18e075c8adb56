package model;

/**
 * How one loading type of the web container looks: text and colours, size and place, how long it
 * may show, and the resource it animates (by md5).
 */
public class LoadingConfig {
    public final String loadingType;
    public String loadingText;
    public String loadingTextColor;
    public String bgColor;
    public long timeout;
    public int width;
    public int height;
    public int offsetTop;
    public String resMd5;

    public LoadingConfig(String loadingType) {
        this.loadingType = loadingType;
    }
}
