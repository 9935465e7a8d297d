/*
 * Represents an expression made of a single qualified name, its only child. The child is demanded
 * lazily and cached; unparse passes straight through from it, and the parent's env is handed down
 * to it. Besides undecorating and re-originating, the node can be duplicated with new origin info
 * that optionally records a redex, duplicating the name beneath it as well. The static attribute
 * tables are shared by all instances and filled by initProductionAttributeDefinitions.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * {@code qn}: the expression naming a value.
 */
public final class PbaseExpr extends NExpr {
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    static {
        // Only one row, sized for QName's inherited attributes, since the name is the sole child.
        childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    }

    private Object child_qn;

    public PbaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_qn) {
        super(origin, isUniqueInvocation);
        child_qn = c_qn;
    }

    /**
     * Convenience form with no origin info that is not unique.
     */
    public PbaseExpr(final Object c_qn) {
        this(null, false, c_qn);
    }

    public final NQName getChild_qn() {
        final NQName child = (NQName) Util.demand(child_qn);
        child_qn = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:baseExpr";
    }

    @Override
    public int getNumberOfChildren() {
        return 1;
    }

    @Override
    public Object getChild(final int index) {
        // Any index but 0 yields null.
        return index == 0 ? getChild_qn() : null;
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        return childInheritedAttributes[index];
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
        throw new SilverError("Production " + getName() + " does not forward.");
    }

    @Override
    public Lazy[] getForwardInheritedAttributes() {
        return forwardInheritedAttributes;
    }

    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        // The name child is undecorated through the context, so the rebuilt node drops its
        // decoration.
        return new PbaseExpr(origin, false, context.childUndecoratedLazy(0));
    }

    @Override
    public NExpr duplicate(final Node redex, final ConsCell notes) {
        // A non-null redex selects origin info that records both this node and the redex;
        // otherwise only this node is recorded. The same notes go into either form.
        final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
        // The name is duplicated too, with a null redex so the redex is noted only on this node,
        // and the copy keeps isUnique.
        return new PbaseExpr(oi, isUnique, getChild_qn().duplicate(null, notes));
    }

    @Override
    public NExpr updateOriginInfo(final NOriginInfo oi) {
        // Unlike duplicate, the child is reused as stored, demanded or not.
        return new PbaseExpr(oi, isUnique, child_qn);
    }

    public static final String[] childNames = new String[] { "qn" };
    public static final String[] childTypes = new String[] { "silver:compiler:definition:core:QName" };
    public static final RTTIManager.Prodleton<PbaseExpr> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PbaseExpr> {
        @Override
        public PbaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            final Object[] children = reifyChildren(rules, resultType, childASTs, annotationNames);
            // children[0] is whatever reifyChildren produced for the name's AST; origin info marks
            // reification.
            return new PbaseExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, children[0]);
        }

        @Override
        public PbaseExpr constructDirect(final Object[] children, final Object[] annos) {
            // Used when building from raw children: no origin info, and annotations are ignored.
            return new PbaseExpr(null, false, children[0]);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:baseExpr";
        }

        @Override
        public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
            return NExpr.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:QName)";
        }

        @Override
        public int getChildCount() {
            return 1;
        }

        @Override
        public int getAnnoCount() {
            return 0;
        }

        @Override
        public String[] getChildNames() {
            return childNames;
        }

        @Override
        public String[] getChildTypes() {
            return childTypes;
        }

        @Override
        public Lazy[][] getChildInheritedAttributes() {
            return childInheritedAttributes;
        }
    }

    static void initProductionAttributeDefinitions() {
        // Unparse is the name's unparse unchanged; e.g. a name unparsing as "a:b" gives "a:b".
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
        // The name receives the expression's env directly.
        childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }
}
