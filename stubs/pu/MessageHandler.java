// Stand-in for a library's message handler (pu, obfuscated, not served here): held by the monitor helper, unused.
package pu;

public class MessageHandler {
}
