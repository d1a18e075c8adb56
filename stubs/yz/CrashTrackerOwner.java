// Stand-in for the crash tracker's owner type (yz, obfuscated library, not served here): handed to its listener, unread.
package yz;

public interface CrashTrackerOwner {
}
