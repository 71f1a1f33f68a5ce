// Stand-in for the realtime database's utilities: b is the hard assertion.
package d9;

public class h_2 {
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
