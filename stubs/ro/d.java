// Stand-in for a task scheduler's run record (ro, obfuscated library, not served here): the task's options and its times.
package ro;

public class d {
    /** The task's scheduling options. */
    public final e_2 j;
    /** When the task was queued and when it started, in milliseconds. */
    public long c;
    public long e;

    public d(e_2 options) {
        j = options;
    }
}
