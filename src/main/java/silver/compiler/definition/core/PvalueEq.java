/*
 * Defines the tree node for a production-body statement of the form `val = e;`, with four
 * children: a QName, an equals token, an expression and a semicolon token. Its own attributes are
 * few: an unparse string, the environment passed down to the two decorable children, and the
 * lookup errors for the name. All other behaviour comes from forwarding. evalForward looks the
 * name up as a value and builds a replacement statement, from the factory the found declaration
 * supplies or from PerrorValueDef when nothing is found. Both decorable children are then
 * decorated as children of that forward tree rather than of this node. The static attribute tables
 * are shared by every instance and are filled once by initProductionAttributeDefinitions.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.env.CAdefs;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

/**
 * Each instance holds its four children as either thunks or values. The getters force a child and
 * cache the result back into its field.
 */
public final class PvalueEq extends NProductionStmt {
  /**
   * These indices are positions in the production signature, and the reflective, factory and
   * name-lookup methods all use them. The forward tree uses a different numbering, shown in
   * getChildDecSite.
   */
  public static final int i_val = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;

  /**
   * The names follow the index constants, so childNames[i_e] is "e".
   */
  public static final String[] childNames = { "val", "_G_2", "e", "_G_0" };

  /**
   * Only the two decorable children have a nonterminal type name here. The token positions hold
   * null.
   */
  public static final String[] childTypes
      = { "silver:compiler:definition:core:QName",
          null,
          "silver:compiler:definition:core:Expr",
          null };

  /**
   * The local-attribute count comes from Init and sizes every per-local table below. All of these
   * tables are indexed by the same local-attribute number.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_definition_core_valueEq;
  public static final String[] occurs_local =
      new String[PvalueEq.num_local_attrs];

  public static final Lazy[] synthesizedAttributes =
      new Lazy[NProductionStmt.num_syn_attrs];

  /**
   * Only the val and e slots get an array. The two token slots stay null, because isChildDecorable
   * reports them as not decorable.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    // The array is sized by NQName's inherited-attribute count, so it can be indexed by any QName
    // inherited attribute such as env.
    childInheritedAttributes[i_val] =
        new Lazy[NQName.num_inh_attrs];
  }
  static {
    childInheritedAttributes[i_e] =
        new Lazy[NExpr.num_inh_attrs];
  }

  public static final boolean[] localDecorable =
      new boolean[PvalueEq.num_local_attrs];
  public static final Lazy[] localAttributes =
      new Lazy[PvalueEq.num_local_attrs];
  public static final Lazy[] localDecSites =
      new Lazy[PvalueEq.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
      new Lazy[PvalueEq.num_local_attrs][];

  /**
   * Stays empty in this file. The forward tree receives no inherited-attribute overrides from this
   * production.
   */
  public static final Lazy[] forwardInheritedAttributes =
      new Lazy[NProductionStmt.num_inh_attrs];

  public static final boolean[] localIsForward =
      new boolean[PvalueEq.num_local_attrs];

  /**
   * There is one entry per child, and -1 appears in every position.
   */
  public static final int[] childInhContextTypeVars =
      {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars =
      new int[PvalueEq.num_local_attrs];

  /**
   * Each field starts as whatever the constructor received, which may be a thunk. The getters
   * replace it with the forced value.
   */
  private Object child_val;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;

  /**
   * This is the full constructor that the other three delegate to. Origin info may be null, as the
   * shorter overloads pass.
   */
  public PvalueEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val, final Object c_equal, final Object c_e, final Object c_semi) {
    super(origin, isUniqueInvocation);
    this.child_val = c_val;
    this.child_equal = c_equal;
    this.child_e = c_e;
    this.child_semi = c_semi;
  }

  /**
   * The unique flag defaults to false.
   */
  public PvalueEq(final NOriginInfo origin, final Object c_val, final Object c_equal, final Object c_e, final Object c_semi) {
  	this(origin, false, c_val, c_equal, c_e, c_semi);
  }

  /**
   * The origin defaults to null.
   */
  public PvalueEq(final boolean isUnique, final Object c_val, final Object c_equal, final Object c_e, final Object c_semi) {
    this(null, isUnique, c_val, c_equal, c_e, c_semi);
  }

  /**
   * Both origin and unique flag take their defaults: null and false.
   */
  public PvalueEq(final Object c_val, final Object c_equal, final Object c_e, final Object c_semi) {
    this(null, c_val, c_equal, c_e, c_semi);
  }

  /**
   * Util.demand forces a possible thunk. The field is then overwritten so that later calls return
   * the cached node without re-evaluating.
   */
  public final NQName getChild_val() {
    final NQName result = (NQName) Util.demand(this.child_val);
    this.child_val = result;
    return result;
  }

  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t) Util.demand(this.child_equal);
    this.child_equal = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }

  /**
   * A null annotation array returns this same node. Otherwise the array must be empty, since the
   * production has no annotations. A copy is built with the same origin but with the unique flag
   * reset to false by the delegating constructor.
   */
  public PvalueEq updateAnnos(Object[] annos) {
    assert !isUnique;
    if (annos == null) { return this; }
    assert annos.length == 0;
    return new PvalueEq(this.origin, this.child_val, this.child_equal, this.child_e, this.child_semi);
  }

  public String getNameOfChild(final int index) {
    switch (index) {
      case i_val: return "val";
      case i__G_2: return "_G_2";
      case i_e: return "e";
      case i__G_0: return "_G_0";
      default: return null;
    }
  }

  /**
   * Only the QName and Expr children can be decorated. The two terminals, and any out-of-range
   * index, give false.
   */
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i_val: return true;
      case i__G_2:
        return false;
      case i_e: return true;
      case i__G_0:
        return false;
      default: return false;
    }
  }

  /**
   * Forces the child through its getter, so the field ends up caching the forced value.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_val: return this.getChild_val();
      case i__G_2: return this.getChild__G_2();
      case i_e: return this.getChild_e();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it, so a thunk stays a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_val: return this.child_val;
      case i__G_2: return this.child_equal;
      case i_e: return this.child_e;
      case i__G_0: return this.child_semi;
      default: return null;
    }
  }

  /**
   * The decoration sites point into the forward tree. The val child is decorated as the forward's
   * child 0 and e as its child 1. That matches the argument order used when evalForward builds the
   * forward, so changing that order requires changing these indices too.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      case i_val: return new Lazy() {
          public Object eval(DecoratedNode context) {
            return context.forward().childDecorated(0);
          }
        };
      case i_e: return new Lazy() {
          public Object eval(DecoratedNode context) {
            return context.forward().childDecorated(1);
          }
        };
      default: return null;
    }
  }

  /**
   * Both token children are counted, even though they are never decorated.
   */
  public final int getNumberOfChildren() {
    return 4;
  }

  public Lazy getSynthesized(final int index) {
    return PvalueEq.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PvalueEq.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return PvalueEq.childInheritedAttributes[key];
  }

  /**
   * Rebuilds the node from the undecorated forms of the two decorable children taken from the
   * context. The token children are reused unchanged.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new PvalueEq(this.origin, context.childUndecoratedLazy(i_val), this.child_equal, context.childUndecoratedLazy(i_e), this.child_semi);
  }

  /**
   * Every instance forwards, so any attribute not defined in initProductionAttributeDefinitions is
   * answered by the tree that evalForward builds.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * The name is looked up as a value through val's lookupValue. When the dcls of that lookup
   * satisfy Pnull, the factory is PerrorValueDef.factory. Otherwise the found dcl is decorated and
   * its defDispatcher supplies the factory. The chosen factory receives val as a lazily decorated
   * child and e wrapped in a decoration-site wrapper. The result is then duplicated to record this
   * node as the forwarding source.
   */
  public Node evalForward(final DecoratedNode context) {
    // The dcls list is wrapped in a thunk, so the lookup is evaluated only when Pnull demands it.
    return ((NProductionStmt) (Pnull.invoke((new OriginContext(context.getNode(), null)),
    new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // attrAccessCopy is applied to the QNameLookup before its dcls are read, and the non-error
        // branch below does the same.
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_val).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
      }
    }))?PerrorValueDef.factory:((NodeFactory)((Decorable)(new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_val).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, null, null).synthesized(Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo))).invoke((new OriginContext(context.getNode(), null)), new Object[] { context.childDecoratedLazy(i_val), new Thunk(new Thunk.Evaluable() {
      // The expression child is wrapped lazily. Its decoration happens only if the forward tree
      // demands it, and it is tied to this node's decorated e through the dec-site mapping.
      public final Object eval() {
        return new NExpr.DecorationSiteWrapper((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), context.childDecorated(i_e));
      }
    }) }, null)).duplicateForForwarding(context.getNode(), "ProductionBody.sv:627:4");
  }

  /**
   * Always the shared empty table described at its declaration.
   */
  public Lazy[] getForwardInheritedAttributes() {
    return PvalueEq.forwardInheritedAttributes;
  }

  /**
   * The following accessors only index into the shared static per-local tables using the
   * local-attribute number.
   */
  public boolean getLocalIsForward(final int i) {
    return PvalueEq.localIsForward[i];
  }

  public boolean isLocalDecorable(final int index) {
    return PvalueEq.localDecorable[index];
  }

  public Lazy getLocal(final int index) {
    return PvalueEq.localAttributes[index];
  }

  public Lazy getLocalDecSite(final int index) {
    return PvalueEq.localDecSites[index];
  }

  public final int getNumberOfLocalAttrs() {
    return PvalueEq.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PvalueEq.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:core:valueEq";
  }

  /**
   * When a redex is given, the origin records both this node and the redex. Otherwise it records
   * this node only. The notes are attached in either case.
   */
  public NProductionStmt duplicate( final Node redex, ConsCell notes) {
    NOriginInfo oi;
    if (redex != null)
    { oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT); } else
    { oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT); }
    // The decorable children are duplicated recursively with a null redex. The token children are
    // shared, not copied.
    return new PvalueEq(oi, this.isUnique, this.getChild_val().duplicate(null, notes), this.child_equal, this.getChild_e().duplicate(null, notes), this.child_semi);
  }

  /**
   * Copies the node with the given origin info, keeping the children exactly as they are, whether
   * forced or still thunks.
   */
  public final NProductionStmt updateOriginInfo(NOriginInfo oi) {
    return new PvalueEq(oi, this.isUnique, this.child_val, this.child_equal, this.child_e, this.child_semi);
  }

  /**
   * Every instance reports the ProductionStmt nonterminal as its type.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  public final RTTIManager.Prodleton<PvalueEq> getProdleton()
  {
   return PvalueEq.prodleton;
  }

  /**
   * A single shared descriptor serves reflection, reification and type queries for this
   * production.
   */
  public static final RTTIManager.Prodleton<PvalueEq> prodleton = new Prodleton();
  public final static class Prodleton extends RTTIManager.Prodleton<PvalueEq> {
    /**
     * Rebuilds a node from an AST description. The requested type must unify with ProductionStmt,
     * there must be exactly 4 children and there must be no annotations. Any failure throws a
     * SilverError.
     */
    public final PvalueEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");

      // For example, asking to reify an Expr from this production's AST fails here, before any
      // child is touched.
      if (!(TypeRep.unify(resultType, givenType))) {
        throw new SilverError("reify is constructing " + resultType.toString() +
          ", but found " + givenType.toString() + " production " +
          "silver:compiler:definition:core:valueEq" + " AST.");
      }

      // A child count other than 4 is rejected up front. For example, 3 child ASTs produce an
      // "expected 4 child(ren), but got 3" error.
      if (childASTs.length != 4)
       throw new SilverError("Production silver:compiler:definition:core:valueEq expected 4 child(ren), but got " + childASTs.length + ".");
      // Any annotation name at all, even a single one, makes the two arrays unequal and triggers
      // the error.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
       throw new SilverError("Production silver:compiler:definition:core:valueEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // Each child is reified against its own declared type. A failure is rethrown with the
      // child's name and index, so the trace shows which of the 4 children failed.
      Object c_val = null;
      Object c_equal = null;
      try {
        c_val = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[i_val]);
      } catch(final SilverException e) {
       throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "val", 4, i_val, e);
      }
      Object c_e = null;
      try {
        c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[i__G_2]);
      } catch(final SilverException e) {
       throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "_G_2", 4, i__G_2, e);
      }
      Object c_semi = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
      } catch(final SilverException e) {
       throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "e", 4, i_e, e);
      }
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
      } catch(final SilverException e) {
       throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "_G_0", 4, i__G_0, e);
      }

      // The origin marks the node as produced by reification from the original AST, with the rules
      // as notes.
      return new PvalueEq(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_val, c_equal, c_e, c_semi);
    }

    /**
     * Reads exactly four children in signature order and ignores annos entirely. The children
     * array must have at least four entries, and the result has null origin and is not unique.
     */
    public final PvalueEq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_val = children[counter];
      counter++;
      final Object c_equal = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      counter = 0;
      return new PvalueEq(c_val, c_equal, c_e, c_semi);
    }

    public String getName() {
      return "silver:compiler:definition:core:valueEq";
    }

    public final RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    /**
     * Gives the production's signature as text: the ProductionStmt result followed by its four
     * child types.
     */
    public final String getTypeUnparse() {
      return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:QName silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)";
    }

    public final int getChildCount() {
      return 4;
    }

    public final int getAnnoCount() {
      return 0;
    }

    public final String[] getOccursInh() {
      return PvalueEq.occurs_inh;
    }

    public final String[] getChildNames() {
      return PvalueEq.childNames;
    }

    public final String[] getChildTypes() {
      return PvalueEq.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return PvalueEq.childInheritedAttributes;
    }
  }

  /**
   * Forward trees and other callers use this factory to construct the production by passing a
   * child array ordered by the index constants.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  public final static class Factory extends NodeFactory<NProductionStmt> {
    /**
     * A new construction origin is derived from the caller's context. The node is always built
     * non-unique, and annotations are ignored.
     */
    public final NProductionStmt invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PvalueEq(originCtx.makeNewConstructionOrigin(true), false, children[i_val], children[i__G_2], children[i_e], children[i__G_0]);
    }

    /**
     * Builds the curried function type, where the arity of 4 matches the four nested applications
     * to the child types. The result type ProductionStmt is applied last.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    public final String toString() { return "silver:compiler:definition:core:valueEq"; }
  }

  /**
   * Fills the shared static tables. It must run before any instance is decorated, or these
   * attributes fall through to the forward.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse string concatenates a tab, val's unparse, " = ", e's unparse and ";". For
    // example, a name x and an expression 1 give "\tx = 1;".
    PvalueEq.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The appends nest right to left inside thunks, so each child's unparse is demanded only
        // when the string is forced.
        return new Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[] { new StringCatter("\t"), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[] { context.childDecoratedSynthesizedLazy(i_val, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[] { new StringCatter(" = "), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[] { context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";") }, null);
                  }
                }) }, null);
              }
            }) }, null);
          }
        }) }, null);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionBody.sv"), 617, 2, 617, 65, 21369, 21432);
      }
    };

    // The val child receives the statement's own env unchanged.
    childInheritedAttributes[i_val][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionBody.sv"), 618, 2, 618, 16, 21435, 21449);
      }
    };

    // The e child receives the same env as val. Neither child sees definitions from this
    // statement.
    childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionBody.sv"), 618, 2, 618, 16, 21435, 21449);
      }
    };

    // The collection object is created only if the slot is still empty. Any other contributor to
    // this shared slot then adds to the same object, whichever runs first.
    if (PvalueEq.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PvalueEq.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute) PvalueEq.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
      // This statement's error piece is the errors of the value lookup on val. Errors from e are
      // not added here.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (new OriginContext(context.getNode(), null)).attrAccessCopy((NQNameLookup) context.childDecorated(i_val).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionBody.sv"), 620, 2, 620, 39, 21453, 21490);
      }
    });

    // The same create-if-absent step is used here. Setting the base rather than adding a piece
    // gives this production an empty starting value.
    if (PvalueEq.synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PvalueEq.synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute) PvalueEq.synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      // The base is the empty list, so the statement itself contributes no production attributes.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionBody.sv"), 623, 2, 623, 33, 21581, 21612);
      }
    });

    // The defs collection also starts from an empty base, so the statement contributes no
    // definitions of its own.
    if (PvalueEq.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PvalueEq.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute) PvalueEq.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ProductionBody.sv"), 624, 2, 624, 17, 21615, 21630);
      }
    });
  }
}
