package common;

import common.exceptions.SilverError;

import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;

/**
 * An undecorated tree node: one production applied to its children. Each nonterminal is an
 * abstract subclass, each production a final class below it.
 */
public abstract class Node implements Decorable {
    public final NOriginInfo origin;
    public final boolean isUnique;

    protected Node(final NOriginInfo origin, final boolean isUnique) {
        this.origin = origin;
        this.isUnique = isUnique;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
        return new DecoratedNode(this, parent, inhs, decSite, false);
    }

    /** This node as the root of a forward: a copy whose origin info says which node forwards to it. */
    public Node duplicateForForwarding(final Node redex, final String note) {
        final ConsCell notes = new ConsCell(new StringCatter(note), ConsCell.nil);
        return updateOriginInfo(new PoriginAndRedexOriginInfo(redex, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_FROM_FORWARDING_OIT));
    }

    // What the runtime asks of every production and nonterminal.

    public abstract String getName();

    public abstract int getNumberOfChildren();

    public abstract Object getChild(int index);

    public abstract Lazy[] getChildInheritedAttributes(int index);

    public abstract Lazy getChildDecSite(int index);

    public abstract Lazy getSynthesized(int index);

    public abstract boolean hasForward();

    public abstract Node evalForward(DecoratedNode context);

    public abstract Lazy[] getForwardInheritedAttributes();

    public abstract Node evalUndecorate(DecoratedNode context);

    public abstract Node updateOriginInfo(NOriginInfo oi);

    public abstract TypeRep getType();

    public abstract String getNameOfSynAttr(int index);

    public abstract String getNameOfInhAttr(int index);

    // What only the generated productions answer. A production that holds no locals, no
    // annotations and no copies of its own answers with none.

    public Node updateAnnos(final Object[] annos) {
        return this;
    }

    public Node duplicate(final Node redex, final ConsCell notes) {
        throw new SilverError("Production " + getName() + " is not copied.");
    }

    public String getNameOfChild(final int index) {
        return null;
    }

    public boolean isChildDecorable(final int index) {
        return getChild(index) instanceof Node;
    }

    public Object getChildLazy(final int index) {
        return getChild(index);
    }

    public int getNumberOfLocalAttrs() {
        return 0;
    }

    public String getNameOfLocalAttr(final int index) {
        return null;
    }

    public Lazy getLocal(final int index) {
        return null;
    }

    public Lazy getLocalDecSite(final int index) {
        return null;
    }

    public Lazy[] getLocalInheritedAttributes(final int index) {
        return null;
    }

    public boolean isLocalDecorable(final int index) {
        return false;
    }

    public boolean getLocalIsForward(final int index) {
        return false;
    }

    public RTTIManager.Prodleton<?> getProdleton() {
        return RTTIManager.getProdleton(getName());
    }
}
