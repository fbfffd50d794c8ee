/*
 * Precondition helpers that throw AssertionError, which is an Error rather than an Exception, so
 * catch (Exception) blocks do not trap the failure.
 */
package util.checks;

public class Assertions {
    /**
     * Returns the checked value so the call can wrap an expression inline, as in field =
     * checkNotNull(arg).
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new AssertionError();
        } else {
            return value;
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new AssertionError(message);
        } else {
            return value;
        }
    }

    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    public static void checkTrue(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
