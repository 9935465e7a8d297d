/*
 * Represents a call written as an expression followed by parenthesized arguments, with four
 * children: the callee, the two paren tokens and the argument list. Children are held as possibly
 * unevaluated objects, demanded on first access and then cached in their fields. Attribute
 * behaviour lives in static Lazy tables shared by all instances and filled by
 * initProductionAttributeDefinitions; until it runs, those slots read as null. The Prodleton lets
 * the runtime name, describe and rebuild this production from an AST or raw children.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * {@code e(es)}: a function applied to arguments.
 */
public final class PapplicationExpr extends NExpr {
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    /**
     * Four rows, one per child, but only rows 0 and 2 get arrays below; the token children at 1
     * and 3 keep null rows, as no inherited attributes are defined for them.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    static {
        childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
        childInheritedAttributes[2] = new Lazy[NAppExprs.num_inh_attrs];
    }

    /**
     * Each child field holds either the value itself or something still to be demanded; the
     * getters replace it with the demanded value.
     */
    private Object child_e;
    private Object child_lp;
    private Object child_es;
    private Object child_rp;

    public PapplicationExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_lp, final Object c_es, final Object c_rp) {
        super(origin, isUniqueInvocation);
        child_e = c_e;
        child_lp = c_lp;
        child_es = c_es;
        child_rp = c_rp;
    }

    public final NExpr getChild_e() {
        // Storing the demanded value back means later calls skip Util.demand and return the same
        // object; the cast throws ClassCastException if the value is not an NExpr.
        final NExpr child = (NExpr) Util.demand(child_e);
        child_e = child;
        return child;
    }

    public final TLParen_t getChild_lp() {
        final TLParen_t child = (TLParen_t) Util.demand(child_lp);
        child_lp = child;
        return child;
    }

    public final NAppExprs getChild_es() {
        final NAppExprs child = (NAppExprs) Util.demand(child_es);
        child_es = child;
        return child;
    }

    public final TRParen_t getChild_rp() {
        final TRParen_t child = (TRParen_t) Util.demand(child_rp);
        child_rp = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:applicationExpr";
    }

    @Override
    public int getNumberOfChildren() {
        return 4;
    }

    @Override
    public Object getChild(final int index) {
        // Indexes follow childNames order; any other index yields null instead of throwing.
        switch (index) {
            case 0:
                return getChild_e();
            case 1:
                return getChild_lp();
            case 2:
                return getChild_es();
            case 3:
                return getChild_rp();
            default:
                return null;
        }
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        // Returns null for the token positions 1 and 3 and throws ArrayIndexOutOfBoundsException
        // for indexes outside 0 to 3.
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
        // Paired with hasForward returning false: this production defines its attributes itself,
        // so asking it for a forward always throws.
        throw new SilverError("Production " + getName() + " does not forward.");
    }

    @Override
    public Lazy[] getForwardInheritedAttributes() {
        return forwardInheritedAttributes;
    }

    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        // Only the nonterminal children are undecorated through the context; the paren tokens
        // carry no decoration and are reused as stored.
        return new PapplicationExpr(origin, false, context.childUndecoratedLazy(0), child_lp, context.childUndecoratedLazy(2), child_rp);
    }

    @Override
    public NExpr updateOriginInfo(final NOriginInfo oi) {
        // Copies the child fields as they are, so undemanded children stay undemanded in the copy;
        // only the origin info changes.
        return new PapplicationExpr(oi, isUnique, child_e, child_lp, child_es, child_rp);
    }

    public static final String[] childNames = new String[] { "e", "lp", "es", "rp" };
    public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Expr", "silver:compiler:definition:core:LParen_t", "silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:RParen_t" };
    public static final RTTIManager.Prodleton<PapplicationExpr> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PapplicationExpr> {
        @Override
        public PapplicationExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            final Object[] children = reifyChildren(rules, resultType, childASTs, annotationNames);
            // Origin info records the source AST and rules and marks the node as set from
            // reification; the new node is not unique.
            return new PapplicationExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, children[0], children[1], children[2], children[3]);
        }

        @Override
        public PapplicationExpr constructDirect(final Object[] children, final Object[] annos) {
            // Builds with no origin info and ignores annos, since the production has no
            // annotations.
            return new PapplicationExpr(null, false, children[0], children[1], children[2], children[3]);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:applicationExpr";
        }

        @Override
        public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
            return NExpr.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:LParen_t silver:compiler:definition:core:AppExprs silver:compiler:definition:core:RParen_t)";
        }

        @Override
        public int getChildCount() {
            return 4;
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
        // Unparse joins the callee's unparse, literal parentheses and the arguments' unparse; e.g.
        // callee "f" and arguments "x, y" give "f(x, y)". The paren tokens' own text is not used.
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + "(" + context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs) + ")");
        // The callee gets the same env the application itself received.
        childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
        // The argument list also takes env from the parent Expr, so both children share that one
        // value.
        childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    }
}
