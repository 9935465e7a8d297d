package common;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Where new values are made: the node whose equation makes them, and the notes (rules) that apply.
 */
public final class OriginContext {
    private final Node lhs;
    private final ConsCell rules;

    public OriginContext(final Node lhs, final ConsCell rules) {
        this.lhs = lhs;
        this.rules = rules == null ? ConsCell.nil : rules;
    }

    /** Origin info for a node built here: its origin is the node whose equation built it. */
    public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
        return new PoriginOriginInfo(lhs, Boolean.valueOf(newlyConstructed), rules, OriginsUtil.SET_AT_CONSTRUCTION_OIT);
    }

    /**
     * The value of an attribute, as read here. The values read through it (lookup results) carry no
     * origin info of their own, so each comes back as it is.
     */
    public <T> T attrAccessCopy(final T value) {
        return value;
    }
}
