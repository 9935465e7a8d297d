package common.exceptions;

/**
 * An error raised by a Silver program, or by the runtime on its behalf.
 */
public class SilverError extends SilverException {
    public SilverError(final String message) {
        super(message);
    }
}
