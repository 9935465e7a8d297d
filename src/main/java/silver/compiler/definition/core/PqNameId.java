/*
 * Holds an unqualified name as a QName node that wraps a single Name child, resolved and cached on
 * first access. unparse and name are copied straight from the Name. lookupValue uses the equation
 * shared with PqNameCons. No inherited attributes are defined for the child:
 * getChildInheritedAttributes here and the one in Prodleton both return null. duplicate makes a
 * fresh copy for origin tracking, and the node never forwards.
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
 * {@code id}: a name that is not qualified.
 */
public final class PqNameId extends NQName {
    /**
     * Filled by initProductionAttributeDefinitions and shared by every instance; until then
     * getSynthesized returns null for each index.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    private Object child_id;

    public PqNameId(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
        super(origin, isUniqueInvocation);
        child_id = c_id;
    }

    /**
     * A shorthand with no origin info and a non-unique node.
     */
    public PqNameId(final Object c_id) {
        this(null, false, c_id);
    }

    public final NName getChild_id() {
        // Caches the cast result of Util.demand in child_id.
        final NName child = (NName) Util.demand(child_id);
        child_id = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:qNameId";
    }

    @Override
    public int getNumberOfChildren() {
        return 1;
    }

    @Override
    public Object getChild(final int index) {
        return index == 0 ? getChild_id() : null;
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        // Returns null for every index because this production keeps no child inherited-attribute
        // table at all.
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
        throw new SilverError("Production " + getName() + " does not forward.");
    }

    @Override
    public Lazy[] getForwardInheritedAttributes() {
        return forwardInheritedAttributes;
    }

    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        // Keeps the origin, drops uniqueness and takes the id from the context's undecorated child
        // 0.
        return new PqNameId(origin, false, context.childUndecoratedLazy(0));
    }

    @Override
    public NQName duplicate(final Node redex, final ConsCell notes) {
        // Uses the same origin choice as PqNameCons: the redex is recorded too when one is given.
        final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
        // The Name child is duplicated with a null redex, so only this node's origin mentions the
        // redex.
        return new PqNameId(oi, isUnique, getChild_id().duplicate(null, notes));
    }

    @Override
    public NQName updateOriginInfo(final NOriginInfo oi) {
        return new PqNameId(oi, isUnique, child_id);
    }

    public static final String[] childNames = new String[] { "id" };
    public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Name" };
    public static final RTTIManager.Prodleton<PqNameId> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PqNameId> {
        @Override
        public PqNameId reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            final Object[] children = reifyChildren(rules, resultType, childASTs, annotationNames);
            return new PqNameId(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, children[0]);
        }

        @Override
        public PqNameId constructDirect(final Object[] children, final Object[] annos) {
            return new PqNameId(null, false, children[0]);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:qNameId";
        }

        @Override
        public RTTIManager.Nonterminalton<NQName> getNonterminalton() {
            return NQName.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "(silver:compiler:definition:core:QName ::= silver:compiler:definition:core:Name)";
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
            // The null here matches getChildInheritedAttributes above, since there is no table to
            // hand out.
            return null;
        }
    }

    static void initProductionAttributeDefinitions() {
        // A Name that unparses to "foo" gives "foo" as the QName's unparse, with nothing added.
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
        // name is likewise the Name's own name, with no colon.
        synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = lookupValueEquation;
    }
}
