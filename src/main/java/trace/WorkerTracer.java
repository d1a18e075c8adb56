package trace;

/**
 * A writing thread's own encoders.
 */
public class WorkerTracer {
    public final RequestHostInfo encoder = new RequestHostInfo();
    public final ProtoParseException threadEncoder = new ProtoParseException();
}
