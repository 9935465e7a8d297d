/*
 * Represents one node of the eqOp production, an Expr built from two Expr children on either side
 * of an EQEQ_t token, and supplies what the runtime needs to decorate, copy, undecorate and
 * rebuild such a node. Children are stored as possibly-lazy objects; the typed getters force them
 * on first access and cache the forced value back into the field. Its meaning comes from
 * forwarding: evalForward builds a call of silver:core:eq on the two decorated operands, and
 * getChildDecSite points each operand at its place inside that forward tree. The only attribute
 * defined directly is unparse, which initProductionAttributeDefinitions writes into the shared
 * static table; until that runs the entry is null. Factory and Prodleton build instances from a
 * children array or from reified ASTs.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PeqOp extends NExpr {
	/**
	 * Child positions used by every index-based accessor below; they match the order of
	 * childNames, childTypes and the children arrays read by Factory and Prodleton.
	 */
	public static final int i_e1 = 0;
	public static final int i_op = 1;
	public static final int i_e2 = 2;
	public static final String[] childNames = { "e1", "op", "e2" };
	/**
	 * op has a null type entry because it is a terminal token rather than a nonterminal child.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
	/**
	 * Every per-production local-attribute table below is sized by this count and indexed by the
	 * same local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_eqOp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the Expr synthesized-attribute numbers from Init; entries stay null unless a
	 * definition is installed, and this class installs only unparse.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the two Expr children get inherited-attribute arrays; the op token is never
		// decorated, so childInheritedAttributes[i_op] stays null.
		childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Each field holds either a forced value or a thunk; the getters overwrite it with the forced
	 * value, so later reads skip Util.demand.
	 */
	private Object child_e1;
	private Object child_op;
	private Object child_e2;

	/**
	 * Stores the children exactly as given, so nothing is evaluated at construction time.
	 */
	public PeqOp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		super(origin, isUniqueInvocation);
		this.child_e1 = c_e1;
		this.child_op = c_op;
		this.child_e2 = c_e2;
	}
	public PeqOp(final NOriginInfo origin, final  Object c_e1, final  Object c_op, final  Object c_e2) {
		this(origin, false, c_e1, c_op, c_e2);
	}
	public PeqOp(final boolean isUniqueInvocation, final  Object c_e1, final  Object c_op, final  Object c_e2) {
		this(null, isUniqueInvocation, c_e1, c_op, c_e2);
	}
	// Universal elided constructor:
	public PeqOp(final Object c_e1, final  Object c_op, final  Object c_e2) {
		this(null, c_e1, c_op, c_e2);
	}

	/**
	 * Forces e1 through Util.demand and caches the result in child_e1; the explicit cast throws
	 * ClassCastException if the demanded value is not an NExpr.
	 */
	public final NExpr getChild_e1() {
		NExpr result = (NExpr)Util.<NExpr>demand(child_e1);
		child_e1 = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the operator token, cast to TEQEQ_t.
	 */
	public final TEQEQ_t getChild_op() {
		TEQEQ_t result = (TEQEQ_t)Util.<TEQEQ_t>demand(child_op);
		child_op = result;
		return result;
	}
	public final NExpr getChild_e2() {
		NExpr result = (NExpr)Util.<NExpr>demand(child_e2);
		child_e2 = result;
		return result;
	}
	/**
	 * Accepts null, which returns this node unchanged, or an empty array, since eqOp has no
	 * annotations; with assertions on it rejects a unique node. The copy keeps the origin and the
	 * stored child objects but goes through the four-argument constructor, so its unique flag is
	 * false.
	 */
	@Override
	public final PeqOp updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) {
			return this;
		} else {
			assert(annos.length == 0);
			return new PeqOp(origin, child_e1, child_op, child_e2);
		}
	}

	/**
	 * Any index other than the three child positions yields null.
	 */
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case i_e1:
				return "e1";
			case i_op:
				return "op";
			case i_e2:
				return "e2";
		}
		return null;
	}

	/**
	 * Only e1 and e2 are decorable; the token and out-of-range indices give false.
	 */
	@Override
	public boolean isChildDecorable(final int index){
		switch (index) {
			case i_e1:
				return true;
			case i_op:
				return false;
			case i_e2:
				return true;
		}
		return false;
	}

	/**
	 * Unlike getChildLazy, this calls the getters, so a thunk child is evaluated and cached; an
	 * out-of-range index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_e1:
				return getChild_e1();
			case i_op:
				return getChild_op();
			case i_e2:
				return getChild_e2();
		}
		return null;
	}
	/**
	 * Returns the stored object without forcing it, so the result may still be a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_e1:
				return child_e1;
			case i_op:
				return child_op;
			case i_e2:
				return child_e2;
		}
		return null;
	}
	/**
	 * Maps each operand to where it is decorated inside the forward tree. The forward is
	 * applicationExpr(base, '(', args, ')'), so childDecorated(2) is the argument list; op has no
	 * site and gets null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			case i_e1:
				// e1 path: args is snocAppExprs(oneAppExprs(present(e1)), ',', present(e2)), so
				// child 0 is oneAppExprs, its child 0 is presentAppExpr, and that node's child 0
				// is the wrapper holding e1.
				return context -> {return context.forward().childDecorated(2).<NExpr>childDecorated(0).<NExpr>childDecorated(0).<NExpr>childDecorated(0);};
			case i_e2:
				// e2 path: child 2 of snocAppExprs is presentAppExpr(e2), and its child 0 is the
				// wrapper holding e2.
				return context -> {return context.forward().childDecorated(2).<NExpr>childDecorated(2).<NExpr>childDecorated(0);};
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Rebuilds a plain node from a decorated one, taking e1 and e2 from the context's
	 * undecorated-child lazies and reusing the stored op object and this node's origin.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PeqOp(origin, context.childUndecoratedLazy(i_e1), child_op, context.childUndecoratedLazy(i_e2));
	}

	/**
	 * Every eqOp node forwards; evalForward supplies the tree it forwards to.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds silver:core:eq(e1, e2) as an applicationExpr: a qualified name made of silver, core
	 * and eq joined by colon tokens, then parentheses around two present arguments separated by a
	 * comma. The operands are not rebuilt; each argument wraps context.childDecorated of e1 or e2
	 * in a DecorationSiteWrapper, so the forward tree holds the children already decorated on this
	 * node, which is what getChildDecSite relies on.
	 */
	@Override
	public Node evalForward(DecoratedNode context) {
		// Each token's location comes from fromMaybe: a location from getParsedOriginLocation on
		// the ambient origin is used when present, otherwise the fixed Ploc given for that token.
		// Tokens and wrappers sit inside thunks, so none is built until demanded. The finished
		// tree goes through duplicateForForwarding with this node and a source tag.
		return new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 28, 876, 34, 28044, 28050), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } })), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 34, 876, 35, 28050, 28051), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("core"), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 35, 876, 39, 28051, 28055), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } })), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 39, 876, 40, 28055, 28056), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("eq"), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 40, 876, 42, 28056, 28058), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } })))))), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TLParen_t(new StringCatter("("), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 42, 876, 43, 28058, 28059), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } }), new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1)); }}))), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TComma_t(new StringCatter(","), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 53, 876, 54, 28069, 28070), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } }), new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2)); }}))), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TRParen_t(new StringCatter(")"), (silver.core.NLocation)Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("Expr.sv"), 876, 65, 876, 66, 28081, 28082), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); } })).duplicateForForwarding(context.getNode(), "Expr.sv:876:14");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	/**
	 * The local-attribute accessors index the shared static tables directly, so any key outside 0
	 * to num_local_attrs minus one throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:core:eqOp";
	}
	/**
	 * Deep copy that records this node as the origin in the new origin info, together with the
	 * notes.
	 */
	@Override
	public NExpr duplicate(final Node redex, ConsCell notes) {
		NOriginInfo oi;
		// A non-null redex is recorded alongside this node in the origin info; with a null redex
		// only the origin is recorded.
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// e1 and e2 are forced and duplicated recursively with no redex but the same notes; op is
		// shared rather than copied, and the unique flag is carried over.
		return new PeqOp(oi,
			this.isUnique, getChild_e1().duplicate(null, notes), child_op, getChild_e2().duplicate(null, notes)
		);
	}
	/**
	 * Replaces only the origin; children are passed as stored, so thunks stay unforced, and the
	 * unique flag is kept.
	 */
	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		return new PeqOp(oi,
			this.isUnique, child_e1, child_op, child_e2
		);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Installs the unparse equation into the static table; it must run before unparse is demanded
	 * on any eqOp node.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Joins e1's unparse with the deferred join of " == " and e2's unparse; for
				// operands that unparse to x and 1 the result is "x == 1". The inner append sits
				// in a thunk, so it runs only when the outer append demands it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object []{context.<String>childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object []{new common.StringCatter(" == "), context.<String>childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null); }})}, null);
			}
			public final NLocation getSourceLocation() {
				// Source span reported for this attribute definition.
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), 874, 2, 874, 51, 27965, 28014);
			}
		};
	}
	/**
	 * Builds eqOp nodes from a positional children array.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads children at i_e1, i_op and i_e2, so the array needs at least three entries in
			// that order; annotations are ignored, the origin comes from originCtx, and the node
			// is never unique.
			return new PeqOp(originCtx.makeNewConstructionOrigin(true), false, children[i_e1], children[i_op], children[i_e2]);
		}
		public final AppTypeRep getType() {
			// Curried form of the signature in getTypeUnparse: a three-parameter function type
			// applied in turn to Expr, EQEQ_t and Expr, with Expr as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String [0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:EQEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:eqOp";
		}
	}
	/**
	 * Shared runtime type information for this production, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PeqOp> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PeqOp> {
		public Prodleton() {}
		/**
		 * Rebuilds an eqOp node from an AST after checking, in order, that the requested type
		 * unifies with Expr, that there are exactly three children and that no annotations are
		 * given; each failed check throws SilverError.
		 */
		@Override
		public PeqOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:eqOp AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:eqOp expected 3 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so any annotation name, even one, makes this check fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:eqOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e1 = null;
			try {
				// Each child is reified against its declared type; a SilverException is wrapped in
				// ChildReifyTraceException naming the production, the child, the child count and
				// its index, so the failing position can be traced.
				c_e1 = Reflection.<NExpr>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:eqOp", "e1", 3, i_e1, e);
			}
			Object c_op = null;
			try {
				c_op = Reflection.<TEQEQ_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:EQEQ_t"), childASTs[i_op]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:eqOp", "op", 3, i_op, e);
			}
			Object c_e2 = null;
			try {
				c_e2 = Reflection.<NExpr>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:eqOp", "e2", 3, i_e2, e);
			}
			// The origin records the source AST and the rules, marked as set from reification.
			return new PeqOp(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c_op, c_e2);
		}
		/**
		 * Takes the three children in order through a running counter; annos is not read, and the
		 * node gets a null origin and is not unique.
		 */
		@Override
		public PeqOp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e1 = children[counter];
			counter += 1;
			final Object c_op = children[counter];
			counter += 1;
			final Object c_e2 = children[counter];
			counter += 1;
			counter = 0;
			return new PeqOp(c_e1, c_op, c_e2);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:eqOp";
		}
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Readable signature: Expr built from Expr, EQEQ_t and Expr.
			return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:EQEQ_t silver:compiler:definition:core:Expr)";
		}
		@Override
		public int getChildCount() { return 3; }
		@Override
		public int getAnnoCount() { return  0; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PeqOp> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
}
