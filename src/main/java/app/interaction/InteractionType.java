package app.interaction;

/**
 * Seven interaction kinds as plain constants with no attached values.
 */
public enum InteractionType {
    LIKE,
    SHARE,
    DOWNLOAD,
    DISLIKE,
    FOLLOW,
    COMMENT,
    REPORT
}
