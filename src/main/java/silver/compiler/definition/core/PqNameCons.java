/*
 * Builds a qualified name as a QName node from a Name, a colon terminal and a further QName, so
 * longer names nest to the right. The getters resolve and cache the children, which are stored as
 * passed. Attribute equations sit in static arrays that every instance shares and that
 * initProductionAttributeDefinitions fills. Both unparse and name join the id part and the rest
 * with ":", and env flows only into the trailing QName. duplicate copies the subtree for origin
 * tracking, and the node never forwards.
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
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * {@code id:qn}: a qualified name.
 */
public final class PqNameCons extends NQName {
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    /**
     * There are three slots, one per child, but only slot 2 gets an array, so
     * getChildInheritedAttributes returns null for the Name and the colon.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    static {
        childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
    }

    private Object child_id;
    private Object child_colon;
    private Object child_qn;

    public PqNameCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_colon, final Object c_qn) {
        super(origin, isUniqueInvocation);
        child_id = c_id;
        child_colon = c_colon;
        child_qn = c_qn;
    }

    /**
     * A shorthand that supplies no origin info and marks the node non-unique.
     */
    public PqNameCons(final Object c_id, final Object c_colon, final Object c_qn) {
        this(null, false, c_id, c_colon, c_qn);
    }

    public final NName getChild_id() {
        // Each getter casts what Util.demand returns and writes it back, so the field ends up
        // holding the typed child.
        final NName child = (NName) Util.demand(child_id);
        child_id = child;
        return child;
    }

    public final TColon_t getChild_colon() {
        final TColon_t child = (TColon_t) Util.demand(child_colon);
        child_colon = child;
        return child;
    }

    public final NQName getChild_qn() {
        final NQName child = (NQName) Util.demand(child_qn);
        child_qn = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:qNameCons";
    }

    @Override
    public int getNumberOfChildren() {
        return 3;
    }

    /**
     * Indices follow childNames: 0 is id, 1 is colon and 2 is qn; any other index gives null.
     */
    @Override
    public Object getChild(final int index) {
        switch (index) {
            case 0:
                return getChild_id();
            case 1:
                return getChild_colon();
            case 2:
                return getChild_qn();
            default:
                return null;
        }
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
        // The colon is passed along as the stored field, while id and qn come from the context's
        // undecorated children 0 and 2.
        return new PqNameCons(origin, false, context.childUndecoratedLazy(0), child_colon, context.childUndecoratedLazy(2));
    }

    @Override
    public NQName duplicate(final Node redex, final ConsCell notes) {
        // With a redex, the new origin records both this node and the redex; without one, it
        // records only this node. Both cases use the notes and the SET_AT_NEW_OIT marker.
        final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
        // id and qn are duplicated with a null redex, so only the top node of the copy carries the
        // redex; the colon field is shared, not copied.
        return new PqNameCons(oi, isUnique, getChild_id().duplicate(null, notes), child_colon, getChild_qn().duplicate(null, notes));
    }

    @Override
    public NQName updateOriginInfo(final NOriginInfo oi) {
        // Swaps only the origin; the three child fields are reused as they stand, resolved or not.
        return new PqNameCons(oi, isUnique, child_id, child_colon, child_qn);
    }

    public static final String[] childNames = new String[] { "id", "colon", "qn" };
    public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Name", "silver:compiler:definition:core:Colon_t", "silver:compiler:definition:core:QName" };
    public static final RTTIManager.Prodleton<PqNameCons> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PqNameCons> {
        @Override
        public PqNameCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            final Object[] children = reifyChildren(rules, resultType, childASTs, annotationNames);
            // The children keep the order of childASTs: id, colon, qn.
            return new PqNameCons(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, children[0], children[1], children[2]);
        }

        @Override
        public PqNameCons constructDirect(final Object[] children, final Object[] annos) {
            return new PqNameCons(null, false, children[0], children[1], children[2]);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:qNameCons";
        }

        @Override
        public RTTIManager.Nonterminalton<NQName> getNonterminalton() {
            return NQName.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "(silver:compiler:definition:core:QName ::= silver:compiler:definition:core:Name silver:compiler:definition:core:Colon_t silver:compiler:definition:core:QName)";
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
        // For an id unparsing to "a" and a qn unparsing to "b:c", the result is "a" + ":" + "b:c"
        // = "a:b:c".
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + ":" + context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
        // name is built the same way from the name attributes, one colon per PqNameCons, so a
        // three-part name joins to "x:y:z".
        synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) + ":" + context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName));
        // This is the same lookupValueEquation object that PqNameId uses, so both productions
        // share one equation for lookupValue.
        synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = lookupValueEquation;
        // The env given to this QName goes unchanged to the trailing qn child; the id child
        // receives no env equation here.
        childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName);
    }
}
