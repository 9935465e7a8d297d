/*
 * A leaf node with no children and no forward, so every child query returns nothing and forwarding
 * is an error. Its attribute tables are static and shared by all instances. Undecorating and
 * changing origin info each build a new node rather than altering this one.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;

/**
 * {@code ambientOrigin()}: a fresh node, built where an equation runs, so that its origin info
 * leads to the node whose equation that is.
 */
public final class PambientOrigin extends NAmbientOrigin {
    /**
     * One table per class, sized from the parent type's counts and indexed by attribute number in
     * getSynthesized.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    public PambientOrigin(final NOriginInfo origin, final boolean isUniqueInvocation) {
        super(origin, isUniqueInvocation);
    }

    @Override
    public String getName() {
        return "silver:core:ambientOrigin";
    }

    @Override
    public int getNumberOfChildren() {
        return 0;
    }

    @Override
    public Object getChild(final int index) {
        return null;
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        return null;
    }

    @Override
    public Lazy getChildDecSite(final int index) {
        return null;
    }

    @Override
    public Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }

    @Override
    public boolean hasForward() {
        return false;
    }

    @Override
    public Node evalForward(final DecoratedNode context) {
        // Reached only if a caller ignores hasForward, which is always false here.
        throw new common.exceptions.SilverError("Production " + getName() + " does not forward.");
    }

    @Override
    public Lazy[] getForwardInheritedAttributes() {
        return forwardInheritedAttributes;
    }

    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        // Keeps the origin but drops uniqueness, since the copy is a separate invocation.
        return new PambientOrigin(origin, false);
    }

    @Override
    public PambientOrigin updateOriginInfo(final NOriginInfo oi) {
        // Keeps this node's uniqueness flag and swaps only the origin info.
        return new PambientOrigin(oi, isUnique);
    }
}
