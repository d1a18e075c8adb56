package g10;

/**
 * The page's switchBottomTab parameters: the tab's name and its parameters as a JSON object.
 */
public class SwitchTabParams {
    private String bottomName;
    private String paramsMapJson;

    public String getBottomName() {
        return bottomName;
    }

    public String getParamsMapJson() {
        return paramsMapJson;
    }
}
