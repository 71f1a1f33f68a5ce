/*
 * Argument checks that throw a bare IllegalArgumentException, with no message, when false.
 */
package common;

// Argument checks.
public final class Checks {

    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
