package app.drm;

public interface DrmSessionProvider {

    /**
     * Builds a session for the given format. What a format yields is left to implementations.
     */
    androidx.media3.exoplayer.drm.b_2 createSession(androidx.media3.common.j format);






}
