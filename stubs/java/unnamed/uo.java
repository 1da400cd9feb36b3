/*
 * Stand-in for the obfuscated image library's cache strategy. The activity passes only a, which
 * asks for a fresh copy: the HTTP response cache is not used for that request.
 */
package unnamed;

public enum uo {
    a
}
