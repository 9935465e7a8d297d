/*
 * Base class for every Expr production. Its static tables are sized from Init's attribute counts,
 * attribute names are looked up by index in the occurs arrays, and the type is built from the
 * nonterminalton's full name. The nested DecorationSiteWrapper lets an Expr that is already
 * decorated sit as a child of a new tree. Decorating the wrapper hands the call to that
 * DecoratedNode, which adds only the inherited equations it lacks and returns itself, so the
 * attributes it has already computed are kept.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;

/**
 * The nonterminal Expr.
 */
public abstract class NExpr extends Node {
    public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_Expr;
    public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_Expr;
    /**
     * Both arrays start with every entry null, and the getNameOf methods return whatever entry
     * sits at the index when they are called.
     */
    public static final String[] occurs_syn = new String[num_syn_attrs];
    public static final String[] occurs_inh = new String[num_inh_attrs];
    public static final RTTIManager.Nonterminalton<NExpr> nonterminalton = new RTTIManager.Nonterminalton<>("silver:compiler:definition:core:Expr");

    protected NExpr(final NOriginInfo origin, final boolean isUnique) {
        super(origin, isUnique);
    }

    @Override
    public String getNameOfSynAttr(final int index) {
        return occurs_syn[index];
    }

    @Override
    public String getNameOfInhAttr(final int index) {
        return occurs_inh[index];
    }

    @Override
    public TypeRep getType() {
        return new BaseTypeRep(nonterminalton.getName());
    }

    /**
     * Only narrows the return type. Node.duplicate throws SilverError, so this call throws for any
     * production that does not override it.
     */
    @Override
    public NExpr duplicate(final Node redex, final ConsCell notes) {
        return (NExpr) super.duplicate(redex, notes);
    }

    @Override
    public abstract NExpr updateOriginInfo(NOriginInfo oi);

    /**
     * An Expr that holds an already decorated Expr, to place it in a new tree: decorating the
     * wrapper gives back that decorated node, now also given the wrapper's inherited attributes.
     */
    public static final class DecorationSiteWrapper extends NExpr {
        /**
         * This array is static and shared by every wrapper, and all its entries are null.
         * Decorating a wrapper returns the inner node, though, so these are not normally
         * consulted.
         */
        public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
        public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
        private final DecoratedNode decorated;

        public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) {
            super(origin, false);
            this.decorated = decorated;
        }

        @Override
        public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
            // The decSite argument is passed on but ignored there: the inner node keeps the
            // decoration site it already has.
            return decorated.decorate(parent, inhs, decSite);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:decorationSiteWrapper";
        }

        @Override
        public int getNumberOfChildren() {
            return 1;
        }

        @Override
        public Object getChild(final int index) {
            // Child 0 is the wrapped decorated node, and any other index gives null.
            return index == 0 ? decorated : null;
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
            throw new common.exceptions.SilverError("Production " + getName() + " does not forward.");
        }

        @Override
        public Lazy[] getForwardInheritedAttributes() {
            return forwardInheritedAttributes;
        }

        @Override
        public Node evalUndecorate(final DecoratedNode context) {
            // Undecorating the wrapper gives the wrapped node's undecorated form, which is rebuilt
            // only if that node is unique.
            return decorated.undecorate();
        }

        @Override
        public NExpr updateOriginInfo(final NOriginInfo oi) {
            // A new wrapper with the new origin info around the same decorated node, so both
            // wrappers share one set of computed attributes.
            return new DecorationSiteWrapper(oi, decorated);
        }
    }
}
