package g10;

/**
 * The page's callGamePayResult parameters: the pay result code, whether to close the pay page and
 * the game it was for.
 */
public class GamePayResultParam {
    private Integer result;
    private Boolean closeContainer;
    private String gameId;

    public Integer getResult() {
        return result;
    }

    public Boolean isCloseContainer() {
        return closeContainer;
    }

    public String getGameId() {
        return gameId;
    }
}
