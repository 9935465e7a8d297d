/*
 * Unchecked base of the runtime's errors, built with or without a causing exception.
 */
package common.exceptions;

public class SilverException extends RuntimeException {
    public SilverException(final String message) {
        super(message);
    }

    public SilverException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
