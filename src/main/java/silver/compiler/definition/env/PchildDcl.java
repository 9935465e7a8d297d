/*
 * A ValueDclInfo production with a single child, fn, which is both its full name and the only
 * value it exposes. Values are computed through the static attribute table: after
 * initProductionAttributeDefinitions runs, fullName reads the child, and defDispatcher gives the
 * errorValueDef factory. A value definition whose name resolves to this declaration is therefore
 * turned into an error statement. The nested Prodleton lets reflection rebuild the production from
 * an AST and construct it directly. Undecorating and replacing origin info each make a new node
 * that keeps the same child.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.PerrorValueDef;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * The declaration of a production's child, by its full name. A child cannot be assigned, so a
 * definition of it dispatches to {@code errorValueDef}.
 */
public final class PchildDcl extends NValueDclInfo {
    /**
     * These tables are static, so every PchildDcl shares them. The synthesized table holds nothing
     * until initProductionAttributeDefinitions fills its two slots, and getSynthesized indexes
     * into it directly.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    /**
     * This field is not final, because it may hold an unevaluated thunk until getChild_fn stores
     * the demanded value in its place.
     */
    private Object child_fn;

    public PchildDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn) {
        super(origin, isUniqueInvocation);
        child_fn = c_fn;
    }

    public PchildDcl(final Object c_fn) {
        this(null, false, c_fn);
    }

    /**
     * The child is demanded once and the result is written back, so later calls reuse it.
     * evalUndecorate and updateOriginInfo pass the raw field, which may still be a thunk.
     */
    public final Object getChild_fn() {
        child_fn = Util.demand(child_fn);
        return child_fn;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:env:childDcl";
    }

    @Override
    public int getNumberOfChildren() {
        return 1;
    }

    @Override
    public Object getChild(final int index) {
        // Only index 0 exists. Any other index gives null instead of throwing.
        return index == 0 ? getChild_fn() : null;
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

    /**
     * hasForward is false, so this method is not expected to run. If it is called anyway, the
     * error names the production.
     */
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
        // The rebuilt node keeps the same origin and child but is marked as not unique.
        return new PchildDcl(origin, false, child_fn);
    }

    @Override
    public NValueDclInfo updateOriginInfo(final NOriginInfo oi) {
        // Unlike evalUndecorate, this keeps the uniqueness flag and changes only the origin.
        return new PchildDcl(oi, isUnique, child_fn);
    }

    public static final String[] childNames = new String[] { "fn" };
    public static final String[] childTypes = new String[] { "String" };
    public static final RTTIManager.Prodleton<PchildDcl> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PchildDcl> {
        @Override
        public PchildDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // The origin records the AST it was reified from, with the reification kind.
            // ReflectionTest checks this same pattern on and.
            final Object[] children = reifyChildren(rules, resultType, childASTs, annotationNames);
            return new PchildDcl(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, children[0]);
        }

        @Override
        public PchildDcl constructDirect(final Object[] children, final Object[] annos) {
            // Annotations are ignored and no origin is set. children must have at least one
            // element.
            return new PchildDcl(null, false, children[0]);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:env:childDcl";
        }

        @Override
        public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
            return NValueDclInfo.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "(silver:compiler:definition:env:ValueDclInfo ::= String)";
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
            return null;
        }
    }

    public static void initProductionAttributeDefinitions() {
        // fullName is the raw fn child, so a declaration made from a string is matched by exactly
        // that string, including a qualified one such as "a:x".
        synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = context -> ((PchildDcl) context.getNode()).getChild_fn();
        // Every child declaration dispatches to errorValueDef, whatever its name. This is why
        // ValueEqTest sees an error statement when a declared child is assigned.
        synthesizedAttributes[Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = context -> PerrorValueDef.factory;
    }
}
