// Stand-in for Firebase's component factory (kc, obfuscated; Firebase is not served here): builds a component from a container.
package kc;

public interface d {
    Object e(b_2 container);
}
