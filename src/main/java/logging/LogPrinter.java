package logging;

/**
 * Where the networking library writes its own diagnostics.
 */
public interface LogPrinter {

    void printMessage(String message);

    void printError(String message, Throwable error);
}
