package org.apache.internal.commons.io;

import java.io.IOException;
import java.io.Serializable;

/**
 * Exception used to wrap {@link IOException}s with an associated tag object.
 * This allows the recipient to verify the validity of the wrapped exception.
 * The static convenience method {@link #isTaggedWith(Throwable, Object)} must
 * be used to verify the tag of an exception wrapped by a {@link TaggedIOException}.
 *
 */
public class TaggedIOException extends IOExceptionWithCause {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = -6994123481142850163L;

    /**
     * Checks whether the given throwable has been tagged with the given tag.
     *
     * @param exception throwable to be checked
     * @param tag expected tag for the throwable
     * @return {@code true} if the exception is tagged with the specified tag
     */
    public static boolean isTaggedWith(Throwable exception, Object tag) {
        // A null tag never matches, so an untagged check always returns false.
        return tag != null
            && exception instanceof TaggedIOException
            && tag.equals(((TaggedIOException) exception).tag);
    }

    /**
     * Let caller determine if is a tagged exception and rethrow whatever cause it contains.
     * @param throwable throwable to be checked
     * @param tag expected tag for the throwable
     * @throws IOException if throwable is tagged with argument tag
     */
    public static void throwCauseIfTaggedWith(final Throwable throwable, final Object tag) throws IOException {
        // Returns normally when the throwable is not tagged with this tag, so the caller must
        // handle that case itself.
        if (isTaggedWith(throwable, tag)) {
            throw ((TaggedIOException) throwable).getCause();
        }
    }

    /**
     * The tag associated with this exception.
     */
    private final Serializable tag;

    /**
     * Creates an exception that wraps the given original exception
     * with the tag used to wrapped this {@link IOException}.
     *
     * @param original original exception
     * @param tag tag
     */
    public TaggedIOException(final IOException original, final Serializable tag) {
        // Copies the wrapped exception's message, so both report the same text.
        super(original.getMessage(), original);
        this.tag = tag;
    }

    /**
     * Return the tag associated with this exception.
     *
     * @return The tag
     */
    public Serializable getTag() {
        return this.tag;
    }

    /**
     * Return the IOException cause of this TaggedIOException.
     *
     * @return the IOException cause of this TaggedIOException.
     */
    @Override
    public IOException getCause() {
        // The cast holds because the only constructor passes an IOException as the cause.
        return (IOException) super.getCause();
    }

}
