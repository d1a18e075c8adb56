// Stand-in for Firebase's component container (kc, obfuscated; Firebase is not served here).
package kc;

public interface b_2 {
}
