/*
 * Has the same shape as the redex variant, but without the redex and its notes.
 */
package silver.core;

import common.ConsCell;

/**
 * Origin info of a node made from another value (a node, or an AST).
 */
public final class PoriginOriginInfo extends NOriginInfo {
    private final Object child_origin;
    private final Object child_newlyConstructed;
    private final Object child_notes;
    private final Object child_kind;

    public PoriginOriginInfo(final Object c_origin, final Object c_newlyConstructed, final Object c_notes, final Object c_kind) {
        child_origin = c_origin;
        child_newlyConstructed = c_newlyConstructed;
        child_notes = c_notes;
        child_kind = c_kind;
    }

    /**
     * Returned as stored, either a node or an AST; getParsedOriginLocation keeps walking only when
     * it is a Node.
     */
    public Object getChild_origin() {
        return child_origin;
    }

    public ConsCell getChild_notes() {
        return (ConsCell) child_notes;
    }

    /**
     * Casts and unboxes on each call, so a null or non-Integer kind fails here.
     */
    public int getChild_kind() {
        return (Integer) child_kind;
    }
}
