/*
 * Builds argument lists left-recursively as an AppExprs node made of an earlier AppExprs, a comma
 * terminal, and one more AppExpr at the end. The three children are stored as passed, and their
 * getters cache them as typed nodes. Static tables filled by initProductionAttributeDefinitions
 * define unparse and pass env down. unparse joins the list and the last element with ", ", and env
 * goes to both the list and the element. The comma gets no inherited attributes, and the node
 * never forwards.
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
 * {@code es, e}: arguments followed by one more.
 */
public final class PsnocAppExprs extends NAppExprs {
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    /**
     * Slot 1, the comma, stays null; slots 0 and 2 are allocated below.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    static {
        // Each array is sized by the child's own nonterminal because its equations use that
        // nonterminal's indices: AppExprs for es and AppExpr for e.
        childInheritedAttributes[0] = new Lazy[NAppExprs.num_inh_attrs];
        childInheritedAttributes[2] = new Lazy[NAppExpr.num_inh_attrs];
    }

    private Object child_es;
    private Object child_comma;
    private Object child_e;

    public PsnocAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c_comma, final Object c_e) {
        super(origin, isUniqueInvocation);
        child_es = c_es;
        child_comma = c_comma;
        child_e = c_e;
    }

    public final NAppExprs getChild_es() {
        // Stores the cast result of Util.demand back into child_es, as the other two getters do
        // for their fields.
        final NAppExprs child = (NAppExprs) Util.demand(child_es);
        child_es = child;
        return child;
    }

    public final TComma_t getChild_comma() {
        final TComma_t child = (TComma_t) Util.demand(child_comma);
        child_comma = child;
        return child;
    }

    public final NAppExpr getChild_e() {
        final NAppExpr child = (NAppExpr) Util.demand(child_e);
        child_e = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:snocAppExprs";
    }

    @Override
    public int getNumberOfChildren() {
        return 3;
    }

    @Override
    public Object getChild(final int index) {
        // Index 0 is es, 1 is comma and 2 is e, matching childNames; any other index gives null.
        switch (index) {
            case 0:
                return getChild_es();
            case 1:
                return getChild_comma();
            case 2:
                return getChild_e();
            default:
                return null;
        }
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        // Index 1 returns null, and indices outside 0 to 2 throw an out-of-bounds error.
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
        // The comma field is reused directly, while es and e come from the context's undecorated
        // children.
        return new PsnocAppExprs(origin, false, context.childUndecoratedLazy(0), child_comma, context.childUndecoratedLazy(2));
    }

    @Override
    public NAppExprs updateOriginInfo(final NOriginInfo oi) {
        // Keeps isUnique and all child fields, changing only the origin.
        return new PsnocAppExprs(oi, isUnique, child_es, child_comma, child_e);
    }

    public static final String[] childNames = new String[] { "es", "comma", "e" };
    public static final String[] childTypes = new String[] { "silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:Comma_t", "silver:compiler:definition:core:AppExpr" };
    public static final RTTIManager.Prodleton<PsnocAppExprs> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PsnocAppExprs> {
        @Override
        public PsnocAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            final Object[] children = reifyChildren(rules, resultType, childASTs, annotationNames);
            // The children must arrive in the order es, comma, e.
            return new PsnocAppExprs(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, children[0], children[1], children[2]);
        }

        @Override
        public PsnocAppExprs constructDirect(final Object[] children, final Object[] annos) {
            return new PsnocAppExprs(null, false, children[0], children[1], children[2]);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:snocAppExprs";
        }

        @Override
        public RTTIManager.Nonterminalton<NAppExprs> getNonterminalton() {
            return NAppExprs.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "(silver:compiler:definition:core:AppExprs ::= silver:compiler:definition:core:AppExprs silver:compiler:definition:core:Comma_t silver:compiler:definition:core:AppExpr)";
        }

        @Override
        public int getChildCount() {
            return 3;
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
        // For es unparsing to "x, y" and e to "z", the result is "x, y" + ", " + "z" = "x, y, z".
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs) + ", " + context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr));
        // The list child gets the parent's env unchanged.
        childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
        // The last element gets that same env, read from the parent's AppExprs env and stored
        // under the AppExpr index.
        childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
    }
}
