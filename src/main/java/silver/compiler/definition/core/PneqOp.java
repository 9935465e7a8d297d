/*
 * Represents a not-equal expression with two operand expressions and the operator token between
 * them, and gives it meaning by forwarding. evalForward rebuilds the node as a call of the
 * qualified name silver:core:neq on the argument list (e1, e2), reusing the already decorated
 * operands rather than copies of them. The only attribute defined directly is unparse, which joins
 * the operands' unparse strings around " != ". Static tables shared by every instance hold the
 * attribute definitions, and initProductionAttributeDefinitions must run to fill them before
 * unparse can be demanded. The nested Prodleton rebuilds a node from a reflected AST after
 * checking type, arity and annotations, and Factory builds one from a positional child array.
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

/**
 * Children are stored as Object, possibly unevaluated, and are forced on first access by the typed
 * getters. The operator child is a token that is never decorated, so it has no inherited-attribute
 * table and no decoration site.
 */
public final class PneqOp extends NExpr {

	/**
	 * Child positions. Every switch, array index and factory lookup in this class uses these three
	 * constants, so their order must match the constructor's argument order e1, op, e2.
	 */
	public static final int i_e1 = 0;
	public static final int i_op = 1;
	public static final int i_e2 = 2;
	public static final String[] childNames = { "e1", "op", "e2" };
	/**
	 * The op entry is null, unlike the two Expr entries, which matches op being an undecorated
	 * token child.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_neqOp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only the e1 and e2 rows get arrays in the static block below. The op row stays null, so
	 * asking for the inherited attributes of child 1 returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		childInheritedAttributes[i_e1] = new Lazy[num_inh_attrs];
		childInheritedAttributes[i_e2] = new Lazy[num_inh_attrs];
	}
	/**
	 * Local-attribute tables are sized by the count from Init. All instances share them, and the
	 * getters further down read them by key.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for each of the three children, the same value for the operands and the token.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field starts as whatever the caller passed, possibly a thunk. The matching getter
	 * overwrites it with the forced value.
	 */
	private Object child_e1;
	private Object child_op;
	private Object child_e2;

	/**
	 * Main constructor. The other three pass a null origin, a false unique flag, or both, and
	 * delegate here.
	 */
	public PneqOp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		super(origin, isUniqueInvocation);
		this.child_e1 = c_e1;
		this.child_op = c_op;
		this.child_e2 = c_e2;
	}
	public PneqOp(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2) {
		this(origin, false, c_e1, c_op, c_e2);
	}
	public PneqOp(final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		this(null, isUniqueInvocation, c_e1, c_op, c_e2);
	}
	public PneqOp(final Object c_e1, final Object c_op, final Object c_e2) {
		this(null, c_e1, c_op, c_e2);
	}
	/**
	 * Forces the stored child, casts it to NExpr and stores the result back. Later calls and
	 * getChildLazy then return the forced value instead of evaluating again, and a value of
	 * another type makes the cast throw.
	 */
	public final NExpr getChild_e1() {
		final NExpr undecorated = (NExpr)Util.demand(this.child_e1);
		this.child_e1 = undecorated;
		return undecorated;
	}
	public final TNEQ_t getChild_op() {
		final TNEQ_t undecorated = (TNEQ_t)Util.demand(this.child_op);
		this.child_op = undecorated;
		return undecorated;
	}
	public final NExpr getChild_e2() {
		final NExpr undecorated = (NExpr)Util.demand(this.child_e2);
		this.child_e2 = undecorated;
		return undecorated;
	}
	/**
	 * Only a non-unique node may be re-annotated, as the assertion checks. A null array leaves the
	 * node as it is. Otherwise the array must be empty, and a fresh copy is made with the same
	 * origin and the same unforced children, but with the unique flag reset to false.
	 */
	public PneqOp updateAnnos(final Object[] annos) {
		// no annotations, inherited, shared, or otherwise
		assert (!this.isUnique);
		if(annos == null) {
			return this;
		}
		assert (annos.length == 0);
		return new PneqOp(this.origin, this.child_e1, this.child_op, this.child_e2);
	}
	/**
	 * Unknown indices give null here and in getChild and getChildLazy, and give false in
	 * isChildDecorable.
	 */
	public String getNameOfChild(final int index) {
		switch(index) {
		case i_e1:
			return "e1";
		case i_op:
			return "op";
		case i_e2:
			return "e2";
		default:
			return null;
		}
	}
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case i_e1:
			return true;
		case i_op:
			return false;
		case i_e2:
			return true;
		default:
			return false;
		}
	}
	public Object getChild(final int index) {
		switch(index) {
		case i_e1:
			return this.getChild_e1();
		case i_op:
			return this.getChild_op();
		case i_e2:
			return this.getChild_e2();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, unlike getChild, which forces and caches it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_e1:
			return this.child_e1;
		case i_op:
			return this.child_op;
		case i_e2:
			return this.child_e2;
		default:
			return null;
		}
	}
	/**
	 * The forward reuses the decorated operands, so each operand's decoration site is found by
	 * walking into the forward tree along the argument positions used in evalForward. For e1,
	 * child 2 of the application is the snoc list, its child 0 is the one-element list, that
	 * list's child 0 is the present argument, and its child 0 is the wrapped operand. For e2 the
	 * path is shorter: child 2 of the snoc list is the second present argument, then its child 0.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		case i_e1:
			return context -> context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
		case i_e2:
			return context -> context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	/**
	 * Both lookups index shared static tables. A child key of 1 yields null because the op row is
	 * never allocated, and an out-of-range key throws.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	/**
	 * Rebuilds the node from the undecorated forms of the two operands, taken from the decorated
	 * context, keeping the same origin and the unchanged token.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PneqOp(this.origin, context.childUndecoratedLazy(i_e1), this.child_op, context.childUndecoratedLazy(i_e2));
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the tree for the call silver:core:neq(e1, e2). It is a base expression that names
	 * silver, core and neq through two nested qualified-name conses ending in a plain name,
	 * followed by an opening parenthesis, a two-element argument list separated by a comma, and a
	 * closing parenthesis. Every new node gets an origin made from the current node. The finished
	 * tree is passed through duplicateForForwarding with the current node and a source label.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PapplicationExpr(
			new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
			true,
			new PbaseExpr(
				new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
				false,
				new PqNameCons(
					new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
					false,
					new PnameIdLower(
						new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new Thunk<>(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Each synthesized token gets its location from fromMaybe: the
									// location parsed from the ambient origin when there is one,
									// otherwise the fixed literal location given here. Every token
									// in this method repeats this pattern and differs only in its
									// text and literal location.
									return new TIdLower_t(
										new StringCatter("silver"),
										(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
											new OriginContext(context.getNode(), null),
											new Ploc(
												false,
												new StringCatter("Expr.sv"),
												Integer.valueOf(884),
												Integer.valueOf(28),
												Integer.valueOf(884),
												Integer.valueOf(34),
												Integer.valueOf(28239),
												Integer.valueOf(28245)
											),
											new Thunk<Object>(
												new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// Looks up a parsed location from the ambient
														// origin. This is the Maybe value that fromMaybe
														// above prefers over the literal.
														return PgetParsedOriginLocation.invoke(
															new OriginContext(context.getNode(), null),
															new PambientOrigin(
																new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																false
															)
														);
													}
												}
											)
										))
									);
								}
							}
						)
					),
					new Thunk<>(
						new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Separator token between silver and core in the qualified name.
								// Its literal span begins at 28245, where the silver token's span
								// ends.
								return new TColon_t(
									new StringCatter(":"),
									(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
										new OriginContext(context.getNode(), null),
										new Ploc(
											false,
											new StringCatter("Expr.sv"),
											Integer.valueOf(884),
											Integer.valueOf(34),
											Integer.valueOf(884),
											Integer.valueOf(35),
											Integer.valueOf(28245),
											Integer.valueOf(28246)
										),
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return PgetParsedOriginLocation.invoke(
														new OriginContext(context.getNode(), null),
														new PambientOrigin(
															new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
															false
														)
													);
												}
											}
										)
									))
								);
							}
						}
					),
					new PqNameCons(
						new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						false,
						new PnameIdLower(
							new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
							false,
							new Thunk<>(
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Second qualifier, core, again followed by a colon token
										// before the final name.
										return new TIdLower_t(
											new StringCatter("core"),
											(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
												new OriginContext(context.getNode(), null),
												new Ploc(
													false,
													new StringCatter("Expr.sv"),
													Integer.valueOf(884),
													Integer.valueOf(35),
													Integer.valueOf(884),
													Integer.valueOf(39),
													Integer.valueOf(28246),
													Integer.valueOf(28250)
												),
												new Thunk<Object>(
													new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return PgetParsedOriginLocation.invoke(
																new OriginContext(context.getNode(), null),
																new PambientOrigin(
																	new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																	false
																)
															);
														}
													}
												)
											))
										);
									}
								}
							)
						),
						new Thunk<>(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new TColon_t(
										new StringCatter(":"),
										(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
											new OriginContext(context.getNode(), null),
											new Ploc(
												false,
												new StringCatter("Expr.sv"),
												Integer.valueOf(884),
												Integer.valueOf(39),
												Integer.valueOf(884),
												Integer.valueOf(40),
												Integer.valueOf(28250),
												Integer.valueOf(28251)
											),
											new Thunk<Object>(
												new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PgetParsedOriginLocation.invoke(
															new OriginContext(context.getNode(), null),
															new PambientOrigin(
																new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																false
															)
														);
													}
												}
											)
										))
									);
								}
							}
						),
						new PqNameId(
							new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
							false,
							new PnameIdLower(
								new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
								false,
								new Thunk<>(
									new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// Final segment, neq. It is wrapped in PqNameId rather
											// than PqNameCons, which ends the qualified name.
											return new TIdLower_t(
												new StringCatter("neq"),
												(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
													new OriginContext(context.getNode(), null),
													new Ploc(
														false,
														new StringCatter("Expr.sv"),
														Integer.valueOf(884),
														Integer.valueOf(40),
														Integer.valueOf(884),
														Integer.valueOf(43),
														Integer.valueOf(28251),
														Integer.valueOf(28254)
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(
																	new OriginContext(context.getNode(), null),
																	new PambientOrigin(
																		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
																		false
																	)
																);
															}
														}
													)
												))
											);
										}
									}
								)
							)
						)
					)
				)
			),
			new Thunk<>(
				new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Opening parenthesis of the argument list, placed between the function
						// name and the snoc list.
						return new TLParen_t(
							new StringCatter("("),
							(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
								new OriginContext(context.getNode(), null),
								new Ploc(
									false,
									new StringCatter("Expr.sv"),
									Integer.valueOf(884),
									Integer.valueOf(43),
									Integer.valueOf(884),
									Integer.valueOf(44),
									Integer.valueOf(28254),
									Integer.valueOf(28255)
								),
								new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return PgetParsedOriginLocation.invoke(
												new OriginContext(context.getNode(), null),
												new PambientOrigin(
													new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
													false
												)
											);
										}
									}
								)
							))
						);
					}
				}
			),
			new PsnocAppExprs(
				new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
				true,
				new PoneAppExprs(
					new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
					true,
					new PpresentAppExpr(
						new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
						true,
						new Thunk<>(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The first argument is not a copy of e1. It wraps this node's
									// decorated e1, so attributes already computed on e1 are
									// shared with the forward, and getChildDecSite points back to
									// this position.
									return new NExpr.DecorationSiteWrapper(
										new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
										context.childDecorated(i_e1)
									);
								}
							}
						)
					)
				),
				new Thunk<>(
					new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Comma separating the two arguments inside the snoc list.
							return new TComma_t(
								new StringCatter(","),
								(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
									new OriginContext(context.getNode(), null),
									new Ploc(
										false,
										new StringCatter("Expr.sv"),
										Integer.valueOf(884),
										Integer.valueOf(54),
										Integer.valueOf(884),
										Integer.valueOf(55),
										Integer.valueOf(28265),
										Integer.valueOf(28266)
									),
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(
													new OriginContext(context.getNode(), null),
													new PambientOrigin(
														new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
														false
													)
												);
											}
										}
									)
								))
							);
						}
					}
				),
				new PpresentAppExpr(
					new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
					true,
					new Thunk<>(
						new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The second argument wraps the decorated e2 in the same way. It
								// is the element the snoc list appends after the comma.
								return new NExpr.DecorationSiteWrapper(
									new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
									context.childDecorated(i_e2)
								);
							}
						}
					)
				)
			),
			new Thunk<>(
				new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Closing parenthesis, which completes the application that is duplicated
						// for forwarding below.
						return new TRParen_t(
							new StringCatter(")"),
							(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
								new OriginContext(context.getNode(), null),
								new Ploc(
									false,
									new StringCatter("Expr.sv"),
									Integer.valueOf(884),
									Integer.valueOf(66),
									Integer.valueOf(884),
									Integer.valueOf(67),
									Integer.valueOf(28277),
									Integer.valueOf(28278)
								),
								new Thunk<Object>(
									new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return PgetParsedOriginLocation.invoke(
												new OriginContext(context.getNode(), null),
												new PambientOrigin(
													new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
													false
												)
											);
										}
									}
								)
							))
						);
					}
				}
			)
		).duplicateForForwarding(context.getNode(), "Expr.sv:884:14");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return this.forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return this.localIsForward[key];
	}
	public boolean isLocalDecorable(final int key) {
		return this.localDecorable[key];
	}
	public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	@Override
	public java.lang.String getName() {
		return "silver:compiler:definition:core:neqOp";
	}
	/**
	 * Makes a deep copy whose origin records this node as its source. With a redex, the origin
	 * also records that redex; with none, it records only this node. Both kinds carry the given
	 * notes.
	 */
	@Override
	public NExpr duplicate(Node redex, final common.ConsCell notes) {
		final NOriginInfo oi;
		if(redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// The operands are duplicated recursively with no redex, which forces them, while the op
		// token is shared as stored and the unique flag is kept.
		return new PneqOp(oi, this.isUnique, this.getChild_e1().duplicate(null, notes), this.child_op, this.getChild_e2().duplicate(null, notes));
	}
	/**
	 * Copy with a new origin. Children are passed as stored, so unforced thunks stay unforced.
	 */
	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		return new PneqOp(oi, this.isUnique, this.child_e1, this.child_op, this.child_e2);
	}
	/**
	 * Reports the Expr nonterminal type regardless of the operands.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Fills the static unparse slot. Until this runs, the slot is null and getSynthesized returns
	 * null for that index.
	 */
	static void initProductionAttributeDefinitions() {
		// Synthesized Attributes : silver_langutil_unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Right-nested append: e1's unparse is joined to the deferred result of " != "
				// joined to e2's unparse. For example, operands that unparse to "a" and "b" give
				// "a" + (" != " + "b") = "a != b". Both operand strings are requested lazily from
				// the decorated children.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new java.lang.Object[] { context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<>(new common.Thunk.Evaluable<Object>(){ @Override public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new java.lang.Object[] { new StringCatter(" != "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
				}}) }, null);
			}

			// Fixed location reported for this attribute definition.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(882), Integer.valueOf(2), Integer.valueOf(882), Integer.valueOf(51), Integer.valueOf(28160), Integer.valueOf(28209));
			}
		};
	}
	public final static class Prodleton extends RTTIManager.Prodleton<PneqOp> {
		/**
		 * Rebuilds a node from reflected ASTs. The result type must unify with Expr, exactly three
		 * child ASTs must be given, and there must be no annotations; any mismatch throws a
		 * SilverError naming the production. For example, two child ASTs fail with "expected 3
		 * child(ren), but got 2."
		 */
		@Override
		public PneqOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final java.lang.String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:neqOp AST.");
			}
			if((childASTs.length != 3)) {
				throw new SilverError("Production silver:compiler:definition:core:neqOp expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final java.lang.String[] expectedAnnotationNames = { };
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:neqOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified in order against its expected type, and op is reified as a
			// NEQ_t token rather than an Expr. A failure is rethrown as ChildReifyTraceException
			// carrying the production, child name, arity and index, so the error shows which child
			// went wrong.
			final java.lang.Object c_e1;
			try {
				c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:neqOp", "e1", 3, i_e1, e);
			}
			final java.lang.Object c_op;
			try {
				c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NEQ_t"), childASTs[i_op]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:neqOp", "op", 3, i_op, e);
			}
			final java.lang.Object c_e2;
			try {
				c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:neqOp", "e2", 3, i_e2, e);
			}
			// The origin marks the node as built by reification from the given AST and rules.
			return new PneqOp(
				new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT),
				c_e1,
				c_op,
				c_e2
			);
		}
		/**
		 * Reads children positionally as e1, op, e2 and ignores annos. The node gets no origin and
		 * is not unique.
		 */
		@Override
		public PneqOp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e1 = children[counter];
			counter += 1;
			final Object c_op = children[counter];
			counter += 1;
			final Object c_e2 = children[counter];
			counter += 1;
			counter = 0;
			return new PneqOp(c_e1, c_op, c_e2);
		}
		@Override
		public java.lang.String getName() {
			return "silver:compiler:definition:core:neqOp";
		}
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return nonterminalton;
		}
		@Override
		public java.lang.String getTypeUnparse() {
			return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:NEQ_t silver:compiler:definition:core:Expr)";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public java.lang.String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public java.lang.String[] getChildNames() {
			return childNames;
		}
		@Override
		public java.lang.String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * One shared instance, returned by getProdleton for every node.
	 */
	public final static RTTIManager.Prodleton<PneqOp> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<PneqOp> getProdleton() {
		return prodleton;
	}
	/**
	 * Builds nodes from a positional child array for callers that treat the production as a
	 * function value. Annotations are ignored.
	 */
	public final static class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context, and the node is never marked unique
			// here.
			return new PneqOp(originCtx.makeNewConstructionOrigin(true), false, children[i_e1], children[i_op], children[i_e2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type of the production: a three-argument function with no named parameters,
			// applied to Expr, NEQ_t and Expr, and returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new java.lang.String[] { }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:NEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:compiler:definition:core:neqOp";
		}
	}
	/**
	 * One shared factory instance for all callers.
	 */
	public final static NodeFactory<NExpr> factory = new Factory();
}
