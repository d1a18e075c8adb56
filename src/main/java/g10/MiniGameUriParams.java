package g10;

/**
 * The page's launchMiniGame and isUriForMiniGamePage parameter: the game's address.
 */
public class MiniGameUriParams {
    private String uri;

    public String getUri() {
        return uri;
    }
}
