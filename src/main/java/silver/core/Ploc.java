/*
 * Holds the seven parts of a source span exactly as given, unforced, and renders them as one
 * string.
 */
package silver.core;

/**
 * A location: file, start and end line and column, start and end character index.
 */
public final class Ploc extends NLocation {
    private final Object child_filename;
    private final Object child_line;
    private final Object child_column;
    private final Object child_endLine;
    private final Object child_endColumn;
    private final Object child_index;
    private final Object child_endIndex;

    public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
        child_filename = c_filename;
        child_line = c_line;
        child_column = c_column;
        child_endLine = c_endLine;
        child_endColumn = c_endColumn;
        child_index = c_index;
        child_endIndex = c_endIndex;
    }

    /**
     * The uniqueness flag is accepted for a common constructor shape and then dropped, as it has
     * no effect on a location.
     */
    public Ploc(final boolean isUniqueInvocation, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
        this(c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
    }

    /** {@code file:line:column-endLine:endColumn (index-endIndex)} */
    @Override
    public String toString() {
        return child_filename + ":" + child_line + ":" + child_column + "-" + child_endLine + ":" + child_endColumn + " (" + child_index + "-" + child_endIndex + ")";
    }
}
