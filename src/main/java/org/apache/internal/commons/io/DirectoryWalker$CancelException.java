package org.apache.internal.commons.io;

import java.io.File;
import java.io.IOException;

/**
 * Special exception thrown to cancel the walk.
 *
 */
public class DirectoryWalker$CancelException extends IOException {

    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = 1347339620135041008L;

    /**
     * The file being processed when the walk was cancelled.
     */
    private final File file;

    /**
     * The depth processed when the walk was cancelled.
     */
    private final int depth;

    /**
     * Constructs a <code>CancelException</code> with the file and depth when
     * cancellation occurred.
     *
     * @param file the file when the operation was cancelled, may be null
     * @param depth the depth when the operation was cancelled
     */
    public DirectoryWalker$CancelException(final File file, final int depth) {
        // Uses the default message "Operation Cancelled". The file may be null.
        this("Operation Cancelled", file, depth);
    }

    /**
     * Constructs a <code>CancelException</code> with an appropriate
     * message and the file and depth when cancellation occurred.
     *
     * @param message  the detail message
     * @param file  the file when the operation was cancelled
     * @param depth  the depth when the operation was cancelled
     */
    public DirectoryWalker$CancelException(final String message, final File file, final int depth) {
        // The message goes to IOException, while file and depth are kept alongside it so a handler
        // can see where the walk stopped.
        super(message);
        this.file = file;
        this.depth = depth;
    }

    /**
     * Returns the file when the operation was cancelled.
     * @return the file
     */
    public File getFile() {
        // May be null if the walk was cancelled without a current file.
        return file;
    }

    /**
     * Returns the depth when the operation was cancelled.
     * @return the depth
     */
    public int getDepth() {
        // Returned exactly as the canceller passed it, with no range check.
        return depth;
    }
}
