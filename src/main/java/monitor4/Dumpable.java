/*
 * Contract for objects that render their state as a JSON string; EventRecorder implements it.
 */
package monitor4;

public interface Dumpable {

    String toJson();
}
