package me;

/**
 * What a game share carries: the game, the card that the share shows (title, description, image
 * and icon), the query that the shared link opens the game with, and where the share comes from.
 * Getters of text fields give "" for a value never set.
 */
public class GameParams {
    public String gameId;
    public String title;
    public String iconUrl;
    public String description;
    public String imageUrl;
    public String shareQuery;
    public String gameFrom;
    public String sceneFrom;
    public String shareSource;
    public String taskId;
    public String ext;

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getTitle() {
        return orEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return orEmpty(iconUrl);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return orEmpty(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return orEmpty(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareQuery() {
        return orEmpty(shareQuery);
    }

    public void setShareQuery(String shareQuery) {
        this.shareQuery = shareQuery;
    }

    public String getGameFrom() {
        return orEmpty(gameFrom);
    }

    public void setGameFrom(String gameFrom) {
        this.gameFrom = gameFrom;
    }

    public String getSceneFrom() {
        return orEmpty(sceneFrom);
    }

    public void setSceneFrom(String sceneFrom) {
        this.sceneFrom = sceneFrom;
    }

    public String getShareSource() {
        return orEmpty(shareSource);
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    public String getTaskId() {
        return orEmpty(taskId);
    }

    public String getExt() {
        return orEmpty(ext);
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
