/*
 * Keeps six parts of origin info exactly as given. Origin and redex are returned unforced, while
 * notes and kind are cast each time they are read.
 */
package silver.core;

import common.ConsCell;

/**
 * Origin info of a node made from another node by a rule applied at a redex.
 */
public final class PoriginAndRedexOriginInfo extends NOriginInfo {
    private final Object child_origin;
    private final Object child_redex;
    private final Object child_redexNotes;
    private final Object child_newlyConstructed;
    private final Object child_notes;
    /**
     * Read back as an int, so it must hold an Integer.
     */
    private final Object child_kind;

    public PoriginAndRedexOriginInfo(final Object c_origin, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed, final Object c_notes, final Object c_kind) {
        child_origin = c_origin;
        child_redex = c_redex;
        child_redexNotes = c_redexNotes;
        child_newlyConstructed = c_newlyConstructed;
        child_notes = c_notes;
        child_kind = c_kind;
    }

    public Object getChild_origin() {
        return child_origin;
    }

    public Object getChild_redex() {
        return child_redex;
    }

    public ConsCell getChild_notes() {
        // The cast runs on every call, so a value that is not a ConsCell fails here rather than at
        // construction.
        return (ConsCell) child_notes;
    }

    public int getChild_kind() {
        // Unboxing means a null kind throws NullPointerException, and a non-Integer throws
        // ClassCastException.
        return (Integer) child_kind;
    }
}
