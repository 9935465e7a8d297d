/*
 * A `>=` comparison expression node whose three children are stored unevaluated and are only
 * resolved, and then cached, when a getter asks for them. The node has no meaning of its own. Its
 * forward rebuilds it as a call to silver:core:gte on the two operands, reusing the operand nodes
 * this node has already decorated. It defines one synthesized attribute itself, unparse, which it
 * builds from the operands' unparse. The nested Prodleton and Factory let reflection and generic
 * code build the node from an AST or a child array, and the static tables indexed by attribute
 * number feed the attribute evaluator.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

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

public final class PgteOp extends NExpr {

  /**
   * Whatever the constructor received, possibly a deferred value, is demanded and cast here, then
   * written back to the field. Later calls and getChildLazy therefore see the resolved node rather
   * than the deferred one.
   */
  public final NExpr getChild_e1() {
    NExpr child = (NExpr) Util.demand(child_e1);
    child_e1 = child;
    return child;
  }
  private Object child_e1;

  /**
   * The operator token is demanded and cached the same way as e1. It is never decorated, so it
   * only travels along unchanged into rebuilt copies.
   */
  public final TGTEQ_t getChild_op() {
    TGTEQ_t child = (TGTEQ_t) Util.demand(child_op);
    child_op = child;
    return child;
  }
  private Object child_op;

  public final NExpr getChild_e2() {
    NExpr child = (NExpr) Util.demand(child_e2);
    child_e2 = child;
    return child;
  }
  private Object child_e2;

  /**
   * Children are kept as plain Objects so that callers can pass either built nodes or deferred
   * values. Nothing is evaluated at construction time.
   */
  public PgteOp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
    super(origin, isUniqueInvocation);

    this.child_e1 = c_e1;
    this.child_op = c_op;
    this.child_e2 = c_e2;
  }

  /**
   * Shorter constructors fill in defaults: no origin (null) and a non-unique invocation (false).
   */
  public PgteOp(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2) {
    this(origin, false, c_e1, c_op, c_e2);
  }

  public PgteOp(final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
    this(null, isUniqueInvocation, c_e1, c_op, c_e2);
  }

  public PgteOp(final Object c_e1, final Object c_op, final Object c_e2) {
    this(null, c_e1, c_op, c_e2);
  }

  public static final RTTIManager.Prodleton<PgteOp> prodleton = new Prodleton();
  @Override
  public final RTTIManager.Prodleton<PgteOp> getProdleton() {
    return prodleton;
  }
  /**
   * Reflection hooks for this production. They report its name, its type, its child names and
   * types, and the per-child inherited-attribute tables, and they can rebuild an instance from an
   * AST or from raw arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PgteOp> {
    @Override
    public PgteOp reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The checks run in order: the requested result type must unify with Expr, there must be
      // exactly 3 child ASTs, and the annotation list must be empty. Any mismatch throws
      // SilverError before any child is reified.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:gteOp AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:gteOp expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:gteOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each child is reified against its own expected type, Expr, GTEQ_t and then Expr. A failure
      // is rethrown with the production name, the child name, the count 3 and the child index, so
      // a nested error shows which child failed.
      Object c_e1 = null;
      try {
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:gteOp", "e1", 3, i_e1, e);
      }
      Object c_op = null;
      try {
        c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GTEQ_t"), childASTs[i_op]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:gteOp", "op", 3, i_op, e);
      }
      Object c_e2 = null;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:gteOp", "e2", 3, i_e2, e);
      }

      // The rebuilt node records the source AST and the rewrite rules as its origin, marked as set
      // by reification.
      return new PgteOp(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c_op, c_e2);
    }

    @Override
    public PgteOp constructDirect(final Object[] children, final Object[] annos) {
      // Children are read positionally in the order e1, op, e2, which must match i_e1..i_e2. The
      // annos array is never read because this production has no annotations.
      int counter = 0;
      final Object c_e1 = children[counter]; counter++;
      final Object c_op = children[counter]; counter++;
      final Object c_e2 = children[counter]; counter++;

      counter = 0;
      return new PgteOp(c_e1, c_op, c_e2);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:gteOp";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:GTEQ_t silver:compiler:definition:core:Expr)";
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
      return occurs_inh;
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
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public static final common.NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() {
      super();
    }

    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a non-unique node whose origin comes from the caller's OriginContext. Children are
      // picked by the i_ index constants.
      return new PgteOp(originCtx.makeNewConstructionOrigin(true), false, children[i_e1], children[i_op], children[i_e2]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type Expr -> GTEQ_t -> Expr -> Expr. Each AppTypeRep applies one more type to
      // a 3-argument function type, with the result type Expr applied last.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:GTEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:gteOp";
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Gives the place in the forward tree where each operand is decorated. The forward is
   * application(base, '(', snoc(one(present(e1)), ',', present(e2)), ')'), so e1 is reached
   * through child 2, then 0, 0, 0, and e2 through child 2, then 2, 0. These paths must change if
   * the shape built in evalForward changes. op has no site and falls to null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
      case i_e1:
        return (common.DecoratedNode context) -> {
          return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
        };
      case i_e2:
        return (common.DecoratedNode context) -> {
          return context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
        };
      default:
        return null;
    }
  }

  /**
   * Only the two Expr children are decorable. The token child and any out-of-range index return
   * false.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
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

  /**
   * getChild demands and caches the value, while getChildLazy below returns the stored field as it
   * is, which may still be unevaluated.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_e1:
        return getChild_e1();
      case i_op:
        return getChild_op();
      case i_e2:
        return getChild_e2();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_e1:
        return child_e1;
      case i_op:
        return child_op;
      case i_e2:
        return child_e2;
      default:
        return null;
    }
  }

  /**
   * The slot for op is null because a terminal has no nonterminal type. This matches
   * isChildDecorable.
   */
  public static final String[] childTypes = {
    "silver:compiler:definition:core:Expr",
    null,
    "silver:compiler:definition:core:Expr"
  };
  public static final String[] childNames = {
    "e1",
    "op",
    "e2"
  };
  /**
   * Only rows 0 and 2, the Expr children, receive an inherited-attribute array in the static
   * block. Row 1 stays null because the token is never decorated.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final int[] childInhContextTypeVars = {
    -1,
    -1,
    -1
  };
  // Initialize childInheritedAttributes.
  static {
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[num_inh_attrs];
  }

  public static final int i_e1 = 0;
  public static final int i_op = 1;
  public static final int i_e2 = 2;

  /**
   * Every local-attribute table below is sized by this count. The getters further down index them
   * directly with the caller's key, without checking the range first.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_gteOp;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public final String getNameOfChild(final int i) {
    switch (i) {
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

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * isUnique must be false here. A null argument returns this node itself. Because the production
   * has no annotations, any other call only makes a copy with the same origin and the same
   * unevaluated children.
   */
  @Override
  public final PgteOp updateAnnos(final Object[] newAnnos) {
    assert !isUnique;
    if (newAnnos == null) return this;
    assert newAnnos.length == 0;
    return new PgteOp(
      origin,
      child_e1,
      child_op,
      child_e2
    );
  }

  /**
   * The operands are rebuilt from their undecorated forms, which the context returns lazily, while
   * the token is reused as stored.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PgteOp(
      origin,
      context.childUndecoratedLazy(i_e1),
      child_op,
      context.childUndecoratedLazy(i_e2)
    );
  }

  @Override
  public int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  @Override
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public final String getName() {
    return "silver:compiler:definition:core:gteOp";
  }

  /**
   * With a redex, the copy records both this node and the redex as its origin. Without one, it
   * records only this node. Both operands are demanded and deep-duplicated with no redex, while
   * the token is shared.
   */
  @Override
  public final NExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi = (redex != null) ? new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);

    return new PgteOp(
      oi,
      isUnique,
      getChild_e1().duplicate(null, notes),
      child_op,
      getChild_e2().duplicate(null, notes)
    );
  }

  /**
   * Unlike duplicate, this keeps the children exactly as stored, deferred or not, and changes only
   * the origin.
   */
  @Override
  public NExpr updateOriginInfo(final NOriginInfo newOrigin) {
    return new PgteOp(
      newOrigin,
      isUnique,
      child_e1,
      child_op,
      child_e2
    );
  }

  /**
   * Always true, so evaluating an attribute that this production does not define goes through
   * evalForward.
   */
  @Override
  public final boolean hasForward() {
    return true;
  }

  // Forwards to the application silver:core:gte(e1, e2).
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the qualified name silver:core:gte from nested qNameCons/qNameId nodes with their
    // colon tokens. Each token's location is the parsed origin location when one exists, otherwise
    // the fixed Expr.sv position passed to fromMaybe, and tokens are created lazily inside Thunks.
    // The operands are wrapped with DecorationSiteWrapper around context.childDecorated, so the
    // forward reuses this node's decorated e1 and e2 instead of decorating fresh copies. The
    // finished tree is duplicated for forwarding, with this node and the given label as its
    // origin.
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
            new Thunk<Object>(() -> new TIdLower_t(
              new StringCatter("silver"),
              ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 28, 860, 34, 27653, 27659), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
            ))
          ),
          new Thunk<Object>(() -> new TColon_t(
            new StringCatter(":"),
            ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 34, 860, 35, 27659, 27660), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
          )),
          new PqNameCons(
            new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
            false,
            new PnameIdLower(
              new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
              false,
              new Thunk<Object>(() -> new TIdLower_t(
                new StringCatter("core"),
                ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 35, 860, 39, 27660, 27664), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
              ))
            ),
            new Thunk<Object>(() -> new TColon_t(
              new StringCatter(":"),
              ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 39, 860, 40, 27664, 27665), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
            )),
            new PqNameId(
              new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
              false,
              new PnameIdLower(
                new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false,
                new Thunk<Object>(() -> new TIdLower_t(
                  new StringCatter("gte"),
                  ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 40, 860, 43, 27665, 27668), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
                ))
              )
            )
          )
        )
      ),
      new Thunk<Object>(() -> new TLParen_t(
        new StringCatter("("),
        ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 43, 860, 44, 27668, 27669), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
      )),
      new PsnocAppExprs(
        new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
        true,
        new PoneAppExprs(
          new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
          true,
          new PpresentAppExpr(
            new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
            true,
            new Thunk<Object>(() -> new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1)))
          )
        ),
        new Thunk<Object>(() -> new TComma_t(
          new StringCatter(","),
          ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 54, 860, 55, 27679, 27680), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
        )),
        new PpresentAppExpr(
          new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
          true,
          new Thunk<Object>(() -> new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2)))
        )
      ),
      new Thunk<Object>(() -> new TRParen_t(
        new StringCatter(")"),
        ((NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 860, 66, 860, 67, 27691, 27692), new Thunk<Object>(() -> PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))))))
      ))
    ).duplicateForForwarding(context.getNode(), "Expr.sv:860:14");
  }

  /**
   * The keyed getters from here on index the static tables directly. A key outside the table
   * raises an array index exception.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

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
  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }


  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // silver:langutil:unparse
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      // Points at the definition of unparse in Expr.sv.
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), 858, 2, 858, 51, 27574, 27623);
      }
      @Override
      public final Object eval(final DecoratedNode context) {
  // originCtx is read here but is not used by the expression below.
  final OriginContext originCtx = context.originCtx;
    // Produces e1.unparse ++ (" >= " ++ e2.unparse) through the String Semigroup's append. The
    // inner append is wrapped in a Thunk, so e2 is only unparsed if the result is needed. For
    // example, operands that unparse to "x" and "1" give "x >= 1".
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(() -> new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" >= "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null)
    )}, null);
      }
    };
  }
}
