/*
 * Defines the expression node for the `and` production, whose children are two expressions around
 * an And_t token. Child values arrive as possibly unevaluated objects, and the typed getters force
 * them on first use. Attribute behaviour lives in static tables that are shared by every instance
 * and indexed by attribute number; initProductionAttributeDefinitions fills the unparse entry. Any
 * attribute not defined here is answered through evalForward, which builds the tree for
 * `silver:core:conj(e1, e2)` and places the decorated children inside it. Prodleton rebuilds nodes
 * from AST values and checks them, and Factory builds nodes from argument arrays.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.NodeFactory;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * The node holds three child slots, while the tables below are static, so every instance shares
 * the same attribute equations.
 */
public final class Pand extends NExpr {
    /**
     * Child indices are shared by the switch methods, the static tables, Factory.invoke and the
     * reify checks, so all of them must stay in this order.
     */
    public static final int i_e1 = 0;
    public static final int i__G_1 = 1;
    public static final int i_e2 = 2;
    /**
     * These names are indexed by child position and must match getNameOfChild. The token child has
     * no type name here, so its childTypes entry is null.
     */
    public static final String[] childNames = new String[] { "e1", "_G_1", "e2" };
    public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
    /**
     * The local-attribute arrays below are sized by this count, so their valid indices run from 0
     * to num_local_attrs - 1.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_and;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Slots are indexed by the Expr synthesized-attribute numbers. A slot stays null until
     * initProductionAttributeDefinitions assigns it.
     */
    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
    /**
     * There is one inner array per child, allocated in the static block only for the two Expr
     * children.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
    public static final boolean[] localDecorable = new boolean[num_local_attrs];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    /**
     * There is one entry per child, in the same order as the child indices.
     */
    public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    static {

        // Only e1 and e2 get inherited-attribute slots. The token slot at index 1 stays null
        // because isChildDecorable reports it as not decorable.
        childInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_inh_attrs];
        childInheritedAttributes[i_e2] = new common.Lazy[NExpr.num_inh_attrs];
        // The prodleton and factory are assigned here, inside the static initializer, because they
        // are declared final without a value further down.
        prodleton = new Prodleton();
        factory = new Factory();
    }
    public static final common.RTTIManager.Prodleton<Pand> prodleton;
    /**
     * Each child field first holds whatever the constructor received, which may be an unevaluated
     * thunk. The matching getter replaces it with the forced value, so the work is done once.
     */
    private Object child_e1;
    private Object child_andT;
    private Object child_e2;
    /**
     * This constructor is the one the others delegate to. The shorter forms pass a null origin, a
     * false uniqueness flag, or both.
     */
    public Pand(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_andT, final Object c_e2) {
        super(origin, isUniqueInvocation);
        child_e1 = c_e1;
        child_andT = c_andT;
        child_e2 = c_e2;
    }
    public Pand(final NOriginInfo origin, final Object c_e1, final Object c_andT, final Object c_e2) { this(origin, false, c_e1, c_andT, c_e2); }
    public Pand(final boolean isUniqueInvocation, final Object c_e1, final Object c_andT, final Object c_e2) { this(null, isUniqueInvocation, c_e1, c_andT, c_e2); }
    public Pand(final Object c_e1, final Object c_andT, final Object c_e2) { this(null, c_e1, c_andT, c_e2); }
    public final NExpr getChild_e1() {
        // Util.demand forces a thunk or returns a plain value. The result is written back into the
        // field, so later getChildLazy calls see the forced child.
        final NExpr child = (NExpr) common.Util.demand(child_e1);
        child_e1 = child;
        return child;
    }
    public final TAnd_t getChild__G_1() {
        final TAnd_t child = (TAnd_t) common.Util.demand(child_andT);
        child_andT = child;
        return child;
    }
    public final NExpr getChild_e2() {
        final NExpr child = (NExpr) common.Util.demand(child_e2);
        child_e2 = child;
        return child;
    }
    @Override
    public final Pand updateAnnos(final Object[] anno_vals) {
        // A unique node must not be copied through this path, and null means there are no
        // annotation changes, so the same instance is returned.
        assert(!isUnique);
        if (anno_vals == null) return this;
        // The production declares no annotations, so a non-null array must be empty and the result
        // is a fresh copy with the same children and origin.
        assert(anno_vals.length == 0);
        return new Pand(origin, child_e1, child_andT, child_e2);
    }
    /**
     * Any index other than 0, 1 or 2 gets null rather than an exception.
     */
    @Override public final String getNameOfChild(final int i) {
        switch(i) {
            case i_e1:
                return "e1";
            case i__G_1:
                return "_G_1";
            case i_e2:
                return "e2";
            default:
                return null;
        }
    }
    /**
     * Only the two Expr children are decorable. The token and any out-of-range index give false.
     */
    @Override public final boolean isChildDecorable(final int i) {
        switch(i) {
            case i_e1:
                return true;
            case i__G_1:
                return false;
            case i_e2:
                return true;
            default:
                return false;
        }
    }
    /**
     * Unlike getChildLazy, this forces the child and caches it in its field.
     */
    @Override public final Object getChild(final int i) {
        switch(i) {
            case i_e1:
                return getChild_e1();
            case i__G_1:
                return getChild__G_1();
            case i_e2:
                return getChild_e2();
            default:
                return null;
        }
    }
    /**
     * This returns the raw field, which is still a thunk if the matching getter has not run yet.
     */
    @Override public final Object getChildLazy(final int i) {
        switch(i) {
            case i_e1:
                return child_e1;
            case i__G_1:
                return child_andT;
            case i_e2:
                return child_e2;
            default:
                return null;
        }
    }
    /**
     * Each lambda finds where the child is decorated inside the forward tree built by evalForward.
     * For e1 the path is forward → child 2 (the snoc argument list) → child 0 (the one-element
     * list) → child 0 (the present argument) → child 0 (the wrapper). For e2 it is forward → child
     * 2 → child 2 (the second present argument) → child 0. Changing the shape of the forward tree
     * means changing these paths too.
     */
    @Override public final common.Lazy getChildDecSite(final int i) {
        switch(i) {
            case i_e1:
                return context -> context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
            case i_e2:
                return context -> context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
            // The token child has no decoration site, so index 1 falls through to null along with
            // any out-of-range index.
            default:
                return null;
        }
    }
    @Override public final int getNumberOfChildren() {
        return 3;
    }
    /**
     * There is no bounds check, so the index must be a valid Expr synthesized-attribute number.
     * The result is null for any attribute this production leaves to its forward.
     */
    @Override public final common.Lazy getSynthesized(final int i) {
        return synthesizedAttributes[i];
    }
    @Override public final common.Lazy[] getLocalInheritedAttributes(final int i) {
        return localInheritedAttributes[i];
    }
    @Override public final common.Lazy[] getChildInheritedAttributes(final int i) {
        return childInheritedAttributes[i];
    }
    /**
     * Each Expr child is rebuilt from its undecorated lazy value taken from the decorated context.
     * The token is passed through unchanged.
     */
    @Override public final common.Node evalUndecorate(final common.DecoratedNode context) {
        return new Pand(origin, context.childUndecoratedLazy(i_e1), child_andT, context.childUndecoratedLazy(i_e2));
    }
    @Override
    public boolean hasForward() {
        // The node reports that it has a forward, so lookups it cannot answer itself can use the
        // tree from evalForward.
        return true;
    }
    // Forwards to silver:core:conj(e1, e2)
    @Override
    public final common.Node evalForward(final common.DecoratedNode context) {
        // The outer node applies the qualified name silver:core:conj to the argument list (e1,
        // e2). Every node in this tree gets a fresh construction origin that points back at the
        // current node.
        return new PapplicationExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, 
                                                                new PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
                                                                        new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // Terminals are built inside thunks, so a token is created only when
                            // something demands it. PfromMaybe uses the ambient origin's parsed
                            // location when one is present, and otherwise falls back to the fixed
                            // Ploc given before it.
                            return new TIdLower_t(new StringCatter("silver"), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 28, 820, 34, 26731, 26737), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                        }}))));
                    }})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            return new TColon_t(new StringCatter(":"), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 34, 820, 35, 26737, 26738), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                        }}))));
                    }
                    }), new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            return new TIdLower_t(new StringCatter("core"), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 35, 820, 39, 26738, 26742), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                        }}))));
                    }})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            return new TColon_t(new StringCatter(":"), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 39, 820, 40, 26742, 26743), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                        }}))));
                    }
                    }), new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            return new TIdLower_t(new StringCatter("conj"), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 40, 820, 44, 26743, 26747), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                        }}))));
                    }})))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                // The parenthesis and comma tokens follow the same pattern as the name tokens: the
                // location comes from the ambient origin when available, otherwise from the fixed
                // Ploc.
                return new TLParen_t(new StringCatter("("), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 44, 820, 45, 26747, 26748), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
        }}))));
    }}), new PsnocAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, 
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Wrapping the already decorated e1 makes the forward reuse this node's decoration of
            // e1 instead of decorating a new copy. getChildDecSite depends on this wrapper
            // position.
            return new DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1));
    }}))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            return new TComma_t(new StringCatter(","), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 55, 820, 56, 26758, 26759), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
        }}))));
    }
    }), new PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, 
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // The decorated e2 is wrapped the same way, as the second argument of the snoc list.
            return new DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2));
    }}))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            return new TRParen_t(new StringCatter(")"), (silver.core.NLocation) common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new StringCatter("Expr.sv"), 820, 67, 820, 68, 26770, 26771), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
        }}))));
    }
    })).duplicateForForwarding(context.getNode(), "Expr.sv:820:14");
    }
    /**
     * This is the same shared static array for every instance, indexed by Expr inherited-attribute
     * number.
     */
    @Override
    public final common.Lazy[] getForwardInheritedAttributes() {
        return forwardInheritedAttributes;
    }
    @Override
    public final boolean getLocalIsForward(final int i) {
        // The accessors below index arrays of length num_local_attrs with no check, so the caller
        // must pass a valid local index.
        return localIsForward[i];
    }
    @Override public final boolean isLocalDecorable(final int i) {
        return localDecorable[i];
    }
    @Override public final common.Lazy getLocal(final int i) {
        return localAttributes[i];
    }
    @Override public final common.Lazy getLocalDecSite(final int i) {
        return localDecSites[i];
    }
    @Override public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    @Override public final String getNameOfLocalAttr(final int i) {
        return occurs_local[i];
    }
    @Override
    public final String getName() {
        return "silver:compiler:definition:core:and";
    }
    /**
     * When a redex is given, the origin records both this node and the redex, and otherwise only
     * this node. Both branches mark the origin as new.
     */
    @Override
    public final NExpr duplicate(final common.Node redex, final common.ConsCell notes) {
        final NOriginInfo oi;
        if (redex != null) {
            oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
        } else {
            oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
        }
        // Both Expr children are forced and duplicated recursively with no redex, so only this
        // node records it. The token object is shared rather than copied.
        return new Pand(oi, isUnique, getChild_e1().duplicate(null, notes), child_andT, getChild_e2().duplicate(null, notes));
    }
    @Override
    public final NExpr updateOriginInfo(final NOriginInfo oi) {
        // This makes a new node with the given origin. The child fields are passed as they stand,
        // including any thunk that has not been forced yet.
        return new Pand(oi, isUnique, child_e1, child_andT, child_e2);
    }
    @Override
    public final common.TypeRep getType() {
        return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
    }
    /**
     * Reflection support rebuilds this production from AST values and describes its signature to
     * the runtime.
     */
    public static final class Prodleton extends RTTIManager.Prodleton<Pand> {
        @Override
        public Pand reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // The annotation names and AST arrays must run in parallel.
            assert(annotationNames.length == annotationASTs.length);
            final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
            // The requested result type must unify with Expr, otherwise reification fails with a
            // SilverError naming both types.
            if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:and AST.");
            }
            // An AST that does not have exactly three children is rejected before any child is
            // reified.
            if (childASTs.length != 3) {
                throw new SilverError("Production silver:compiler:definition:core:and expected 3 child(ren), but got " + childASTs.length + ".");
            }
            final String[] expectedAnnotationNames = new String[0];
            // Any annotation at all is an error, because the expected list is empty.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:compiler:definition:core:and expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            final Object c_e1;
            // Each child is reified against its declared type. A failure is rethrown with the
            // production name, child name, child count and index, so the error shows which child
            // broke.
            try {
                c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e1]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:and", "e1", 3, i_e1, e);
            }
            final Object c_andT;
            try {
                c_andT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:And_t"), childASTs[i__G_1]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:and", "_G_1", 3, i__G_1, e);
            }
            final Object c_e2;
            try {
                c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e2]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:and", "e2", 3, i_e2, e);
            }
            // The origin records the source AST and the rules, and is marked as coming from
            // reification.
            return new Pand(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c_andT, c_e2);
        }
        @Override
        public Pand constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;
            final Object c_e1 = children[counter];
            counter++;
            final Object c_andT = children[counter];
            counter++;
            final Object c_e2 = children[counter];
            counter++;
            counter = 0;
            return new Pand(c_e1, c_andT, c_e2);
        }
        @Override
        public String getName() {
            return "silver:compiler:definition:core:and";
        }
        @Override
        public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
            return NExpr.nonterminalton;
        }
        @Override
        public String getTypeUnparse() {
            // This is the same signature shown in curried form by Factory.getType.
            return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:And_t silver:compiler:definition:core:Expr)";
        }
        @Override
        public int getChildCount() {
            return 3;
        }
        @Override
        public int getAnnoCount() {
            return 0;
        }
        public String[] getOccursInh() {
            return Pand.occurs_inh;
        }
        @Override
        public String[] getChildNames() {
            return Pand.childNames;
        }
        @Override
        public String[] getChildTypes() {
            return Pand.childTypes;
        }
        @Override
        public Lazy[][] getChildInheritedAttributes() {
            return Pand.childInheritedAttributes;
        }
    }
    @Override
    public RTTIManager.Prodleton<Pand> getProdleton() {
        return prodleton;
    }
    public static final class Factory extends common.NodeFactory<NExpr> {
        @Override
        public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // The node is built from the first three entries of the array, by child index.
            // Annotations are ignored, and the origin is a new construction origin taken from the
            // caller's context.
            return new Pand(originCtx.makeNewConstructionOrigin(true), children[i_e1], children[i__G_1], children[i_e2]);
        }
        @Override
        public final common.AppTypeRep getType() {
            // The nested applications build a three-argument function type applied to Expr, And_t
            // and Expr, in that order, with Expr as the final result.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:And_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
        }
        @Override
        public final String toString() {
            return "silver:compiler:definition:core:and";
        }
    }
    public static final NodeFactory<NExpr> factory;
    /**
     * This must run before any unparse lookup on this production. Until it does, that slot in
     * synthesizedAttributes is null.
     */
    static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
            @Override
            public final Object eval(final common.DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                // The result is e1's unparse appended to a thunk holding " && " plus e2's unparse.
                // The inner append runs only when the outer append forces it. For example, if e1
                // unparses to "a" and e2 to "b", the result is "a && b".
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new StringCatter(" && "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
        }})}, null);
            }
            @Override
            public final silver.core.NLocation getSourceLocation() {
                // The location returned is a fixed position in the grammar source, not a location
                // taken from the decorated node.
                return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), 818, 2, 818, 51, 26652, 26701);
            }
        };
    }
}
