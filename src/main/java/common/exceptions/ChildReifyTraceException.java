package common.exceptions;

/**
 * A child of a production could not be reified; names where, and carries why.
 */
public class ChildReifyTraceException extends SilverException {
    public ChildReifyTraceException(final String production, final String child, final int childCount, final int childIndex, final SilverException cause) {
        super("While reifying child " + child + " (" + (childIndex + 1) + " of " + childCount + ") of production " + production + ": " + cause.getMessage(), cause);
    }
}
