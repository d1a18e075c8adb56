package app.audio.aac;

/**
 * Options that an AAC audio config may be built with; the parser gives none.
 */
public final class AacParseOptions {
}
