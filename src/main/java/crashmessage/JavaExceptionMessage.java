package crashmessage;

/**
 * The report of a Java crash that the crash monitor fills in and sends.
 */
public class JavaExceptionMessage {
}
