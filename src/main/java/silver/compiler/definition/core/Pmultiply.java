/*
 * Represents a multiplication expression with two operand expressions and the multiply token
 * between them. It defines its meaning by forwarding to a call of silver:core:mul with the two
 * operands as arguments. It also gives its own unparse attribute, which is the two operand
 * unparses joined by " * ". The static tables hold attribute equations and are shared by every
 * instance. The instance methods answer child, local and forward queries from the attribute
 * runtime, and the nested Factory and Prodleton build instances from plain child arrays or from
 * reflected ASTs.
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
 * Node for the production with signature Expr ::= Expr Multiply_t Expr, with no annotations.
 * Children are stored lazily and forced on first access.
 */
public final class Pmultiply extends NExpr {
  /**
   * Child indices used by every switch, array slot and childDecorated call below. Index 1 is the
   * token child, which is never decorated.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  
  /**
   * Parallel to the index constants, so childNames[i_e2] is "e2". The null entry in childTypes
   * marks the token child, which has no nonterminal type.
   */
  public static final String[] childNames = {"e1", "_G_1", "e2"};
  
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
  
  /**
   * Size of every per-local table below, taken from Init. Each local key passed to getLocal and
   * the related lookups must be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_multiply;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Indexed by the nonterminal's synthesized-attribute numbers. Slots stay null until
   * initProductionAttributeDefinitions stores an equation; only the unparse slot is set in this
   * class.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  
  /**
   * One row per child. The static blocks below create rows for e1 and e2 only, so
   * getChildInheritedAttributes(i__G_1) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * Shared by all instances; it is returned as the same array from getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static { childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs]; }
  
  static { childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs]; }
  
  /**
   * Each child field holds either a thunk or its forced value. The typed getters overwrite the
   * field with the forced value, so a thunk is evaluated at most once per node.
   */
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;
  
  /**
   * Main constructor; the three shorter overloads call it with isUniqueInvocation false and/or a
   * null origin.
   */
  public Pmultiply(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2) {
    super(origin, isUniqueInvocation);
    
    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
  }
  
  public Pmultiply(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2) {
    this(origin, false, c_e1, c__G_1, c_e2);
  }
  
  public Pmultiply(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2) {
    this(null, isUniqueInvocation, c_e1, c__G_1, c_e2);
  }
  
  public Pmultiply(final Object c_e1, final Object c__G_1, final Object c_e2) {
    this(null, c_e1, c__G_1, c_e2);
  }
  
  /**
   * Util.demand forces the stored value, and the result is written back into the field. Later
   * calls and getChild therefore see the evaluated node.
   */
  public final NExpr getChild_e1() {
    final NExpr result = (NExpr) Util.demand(this.child_e1);
    this.child_e1 = result;
    return result;
  }
  
  /**
   * Cast to the terminal class Multiply_t. A child of another type fails here on first access, not
   * at construction.
   */
  public final TMultiply_t getChild__G_1() {
    final TMultiply_t result = (TMultiply_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }
  
  public final NExpr getChild_e2() {
    final NExpr result = (NExpr) Util.demand(this.child_e2);
    this.child_e2 = result;
    return result;
  }
  
  /**
   * Returns a copy whose annotation list is replaced. Because this production declares no
   * annotations, the only accepted input is null (returns this unchanged) or an empty array.
   */
  @Override
  public final Pmultiply updateAnnos(final Object[] annos) {
    // Only shared nodes may be re-annotated. A node built with isUniqueInvocation true trips this
    // assertion when assertions are enabled.
    assert(!this.isUnique);
    if (annos == null) return this;
    assert(annos.length == 0);
    // The four-argument constructor resets isUnique to false and passes the children on
    // unevaluated, so no child thunk is forced here.
    return new Pmultiply(this.origin, this.child_e1, this.child__G_1, this.child_e2);
  }
  
  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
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
   * The token child reports false, matching the missing inherited-attribute row for index 1. Any
   * out-of-range index also gives false.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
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
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_e1:
        return this.getChild_e1();
      case i__G_1:
        return this.getChild__G_1();
      case i_e2:
        return this.getChild_e2();
      default:
        return null;
    }
  }
  
  /**
   * Unlike getChild, this returns the raw field without forcing it, so a caller can pass along an
   * unevaluated thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_e1:
        return this.child_e1;
      case i__G_1:
        return this.child__G_1;
      case i_e2:
        return this.child_e2;
      default:
        return null;
    }
  }
  
  /**
   * Tells the runtime where e1 and e2 are decorated: at the positions the forward tree places
   * them. The token child and any other index have no site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      case i_e1:
        // Trace through the forward built in evalForward: child 2 of the application is the snoc
        // list, its child 0 is the one-element list, that list's child 0 is the first present
        // argument, and its child 0 is the wrapper around e1.
        return new Lazy() { public Object eval(final DecoratedNode context) {
          return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
        }};
      case i_e2:
        // Child 2 of the application is the snoc list, its child 2 is the second present argument,
        // and that argument's child 0 is the wrapper around e2.
        return new Lazy() { public Object eval(final DecoratedNode context) {
          return context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
        }};
      default:
        return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * Plain table lookup. A null result means this production has no local equation for that
   * synthesized attribute.
   */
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
   * Rebuilds the node with the undecorated forms of e1 and e2, taken lazily from the decorated
   * context. The original token thunk and origin are kept.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pmultiply(this.origin, context.childUndecoratedLazy(i_e1), this.child__G_1, context.childUndecoratedLazy(i_e2));
  }
  
  @Override
  public boolean hasForward() { return true; }
  
  /**
   * Builds the forward expression silver:core:mul(e1, e2) out of concrete-syntax nodes. The
   * qualified name is a chain of PqNameCons: "silver", ":", then "core", ":", and last a PqNameId
   * for "mul". The application, argument list and present-argument nodes are created with the
   * unique flag true, and the name parts with false. The whole tree is passed through
   * duplicateForForwarding so that it gets origin information tying it back to this node.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PapplicationExpr(
      (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
      true,
      new PbaseExpr(
        (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
        false,
        new PqNameCons(
          (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
          false,
          new PnameIdLower(
            (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
            false,
            new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
              // Every token in the forward gets its location the same way. If the ambient origin
              // yields a parsed location, fromMaybe returns it; otherwise it falls back to the
              // fixed Ploc written here. The lookup sits inside a thunk, so it runs only if the
              // token's location is actually demanded.
              return
                new TIdLower_t(
                  new StringCatter("silver"),
                  (NLocation) Util.<Object,NLocation>uncheckedCast(
                    PfromMaybe.invoke(
                      new OriginContext(context.getNode(), null),
                      new Ploc(
                        false,
                        new StringCatter("Expr.sv"),
                        Integer.valueOf(937),
                        Integer.valueOf(28),
                        Integer.valueOf(937),
                        Integer.valueOf(34),
                        Integer.valueOf(29327),
                        Integer.valueOf(29333)
                      ),
                      new Thunk
                      (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                        // Creates a fresh ambient-origin node and asks it for its parsed location,
                        // which may be absent. This is the optional value that PfromMaybe unwraps.
                        return
                          PgetParsedOriginLocation.invoke(
                            new OriginContext(context.getNode(), null),
                            new PambientOrigin(
                              (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                              false
                            )
                          );
                      }})
                    )
                  )
                );
            }})
          ),
          new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
            return
              new TColon_t(
                new StringCatter(":"),
                (NLocation) Util.<Object,NLocation>uncheckedCast(
                  PfromMaybe.invoke(
                    new OriginContext(context.getNode(), null),
                    new Ploc(
                      false,
                      new StringCatter("Expr.sv"),
                      Integer.valueOf(937),
                      Integer.valueOf(34),
                      Integer.valueOf(937),
                      Integer.valueOf(35),
                      Integer.valueOf(29333),
                      Integer.valueOf(29334)
                    ),
                    new Thunk
                    (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                      return
                        PgetParsedOriginLocation.invoke(
                          new OriginContext(context.getNode(), null),
                          new PambientOrigin(
                            (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                            false
                          )
                        );
                    }})
                  )
                )
              );
          }}),
          new PqNameCons(
            (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
            false,
            new PnameIdLower(
              (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
              false,
              new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return
                  new TIdLower_t(
                    new StringCatter("core"),
                    (NLocation) Util.<Object,NLocation>uncheckedCast(
                      PfromMaybe.invoke(
                        new OriginContext(context.getNode(), null),
                        new Ploc(
                          false,
                          new StringCatter("Expr.sv"),
                          Integer.valueOf(937),
                          Integer.valueOf(35),
                          Integer.valueOf(937),
                          Integer.valueOf(39),
                          Integer.valueOf(29334),
                          Integer.valueOf(29338)
                        ),
                        new Thunk
                        (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                          return
                            PgetParsedOriginLocation.invoke(
                              new OriginContext(context.getNode(), null),
                              new PambientOrigin(
                                (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                                false
                              )
                            );
                        }})
                      )
                    )
                  );
              }})
            ),
            new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
              return
                new TColon_t(
                  new StringCatter(":"),
                  (NLocation) Util.<Object,NLocation>uncheckedCast(
                    PfromMaybe.invoke(
                      new OriginContext(context.getNode(), null),
                      new Ploc(
                        false,
                        new StringCatter("Expr.sv"),
                        Integer.valueOf(937),
                        Integer.valueOf(39),
                        Integer.valueOf(937),
                        Integer.valueOf(40),
                        Integer.valueOf(29338),
                        Integer.valueOf(29339)
                      ),
                      new Thunk
                      (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                        return
                          PgetParsedOriginLocation.invoke(
                            new OriginContext(context.getNode(), null),
                            new PambientOrigin(
                              (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                              false
                            )
                          );
                      }})
                    )
                  )
                );
            }}),
            new PqNameId(
              (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
              false,
              new PnameIdLower(
                (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                false,
                new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                  return
                    new TIdLower_t(
                      new StringCatter("mul"),
                      (NLocation) Util.<Object,NLocation>uncheckedCast(
                        PfromMaybe.invoke(
                          new OriginContext(context.getNode(), null),
                          new Ploc(
                            false,
                            new StringCatter("Expr.sv"),
                            Integer.valueOf(937),
                            Integer.valueOf(40),
                            Integer.valueOf(937),
                            Integer.valueOf(43),
                            Integer.valueOf(29339),
                            Integer.valueOf(29342)
                          ),
                          new Thunk
                          (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                            return
                              PgetParsedOriginLocation.invoke(
                                new OriginContext(context.getNode(), null),
                                new PambientOrigin(
                                  (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                                  false
                                )
                              );
                          }})
                        )
                      )
                    );
                }})
              )
            )
          )
        )
      ),
      new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return
          new TLParen_t(
            new StringCatter("("),
            (NLocation) Util.<Object,NLocation>uncheckedCast(
              PfromMaybe.invoke(
                new OriginContext(context.getNode(), null),
                new Ploc(
                  false,
                  new StringCatter("Expr.sv"),
                  Integer.valueOf(937),
                  Integer.valueOf(43),
                  Integer.valueOf(937),
                  Integer.valueOf(44),
                  Integer.valueOf(29342),
                  Integer.valueOf(29343)
                ),
                new Thunk
                (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                  return
                    PgetParsedOriginLocation.invoke(
                      new OriginContext(context.getNode(), null),
                      new PambientOrigin(
                        (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                        false
                      )
                    );
                }})
              )
            )
          );
      }}),
      new PsnocAppExprs(
        (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
        true,
        new PoneAppExprs(
          (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
          true,
          new PpresentAppExpr(
            (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
            true,
            new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
              // The argument is not a copy of e1. It wraps this node's own decorated e1, so
              // attributes already computed on the child are shared with the forward and not
              // recomputed.
              return
                new NExpr.DecorationSiteWrapper(
                  (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                  context.childDecorated(i_e1)
                );
            }})
          )
        ),
        new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
          return
            new TComma_t(
              new StringCatter(","),
              (NLocation) Util.<Object,NLocation>uncheckedCast(
                PfromMaybe.invoke(
                  new OriginContext(context.getNode(), null),
                  new Ploc(
                    false,
                    new StringCatter("Expr.sv"),
                    Integer.valueOf(937),
                    Integer.valueOf(54),
                    Integer.valueOf(937),
                    Integer.valueOf(55),
                    Integer.valueOf(29353),
                    Integer.valueOf(29354)
                  ),
                  new Thunk
                  (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                    return
                      PgetParsedOriginLocation.invoke(
                        new OriginContext(context.getNode(), null),
                        new PambientOrigin(
                          (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                          false
                        )
                      );
                  }})
                )
              )
            );
        }}),
        new PpresentAppExpr(
          (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
          true,
          new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
            // Same wrapping for e2, which is the second argument after the comma token.
            return
              new NExpr.DecorationSiteWrapper(
                (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                context.childDecorated(i_e2)
              );
          }})
        )
      ),
      new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return
          new TRParen_t(
            new StringCatter(")"),
            (NLocation) Util.<Object,NLocation>uncheckedCast(
              PfromMaybe.invoke(
                new OriginContext(context.getNode(), null),
                new Ploc(
                  false,
                  new StringCatter("Expr.sv"),
                  Integer.valueOf(937),
                  Integer.valueOf(66),
                  Integer.valueOf(937),
                  Integer.valueOf(67),
                  Integer.valueOf(29365),
                  Integer.valueOf(29366)
                ),
                new Thunk
                (new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                  return
                    PgetParsedOriginLocation.invoke(
                      new OriginContext(context.getNode(), null),
                      new PambientOrigin(
                        (new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),
                        false
                      )
                    );
                }})
              )
            )
          );
      }})
    ).duplicateForForwarding(context.getNode(), "Expr.sv:937:14");
  }
  
  /**
   * Returns the shared static array itself, not a copy. Writing into it changes the forward's
   * inherited equations for every multiply node.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  /**
   * The local lookups below all index the static tables directly. A key at or above
   * num_local_attrs throws ArrayIndexOutOfBoundsException.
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
    return "silver:compiler:definition:core:multiply";
  }
  
  /**
   * Deep copy used by origin tracking. The new node records this node as its origin, plus the
   * redex when one is given. e1 and e2 are forced and duplicated with a null redex, while the
   * token child is shared as-is.
   */
  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    // A non-null redex selects the origin-and-redex form with the same notes on both sides.
    // Otherwise the origin form alone is used, both tagged SET_AT_NEW_OIT.
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    
    return new Pmultiply(oi, this.isUnique, this.getChild_e1().duplicate(null, notes), this.child__G_1, this.getChild_e2().duplicate(null, notes));
  }
  
  /**
   * Keeps the children lazy and unforced, and keeps the uniqueness flag. Only the origin record is
   * swapped.
   */
  @Override
  public NExpr updateOriginInfo(final NOriginInfo oi) {
    return new Pmultiply(oi, this.isUnique, this.child_e1, this.child__G_1, this.child_e2);
  }
  
  /**
   * A single shared runtime type-information object for this production. getProdleton returns it
   * for every instance.
   */
  public static final RTTIManager.Prodleton<Pmultiply> prodleton = new Prodleton();
  
  @Override
  public RTTIManager.Prodleton<Pmultiply> getProdleton() {
    return prodleton;
  }
  
  /**
   * Reports the nonterminal type Expr, not the production's function type; the function type is
   * given by Factory.getType.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  
  /**
   * Shared factory that builds a multiply node from a positional child array.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  
  /**
   * Installs the unparse equation into the shared synthesized table. It must run before any
   * multiply node's unparse is demanded, or the lookup finds a null slot.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is e1's unparse appended to (" * " appended to e2's unparse), using the String
    // semigroup. For example, operands that unparse to "a" and "b" give "a * b". The inner append
    // is wrapped in a thunk, and the child unparses are taken lazily.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return
        new Isilver_core_Semigroup_String().getMember_append().invoke(
          new OriginContext(context.getNode(), null),
          new Object[] {
            context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
            new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
              return
                new Isilver_core_Semigroup_String().getMember_append().invoke(
                  new OriginContext(context.getNode(), null),
                  new Object[] {
                    new StringCatter(" * "),
                    context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)
                  },
                  null
                );
            }})
          },
          null
        );
    }
    
    // Location attached to this equation. It names the grammar file with fixed coordinates and is
    // independent of any input being processed.
    public final NLocation getSourceLocation() {
      return new Ploc(
        new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"),
        Integer.valueOf(935),
        Integer.valueOf(2),
        Integer.valueOf(935),
        Integer.valueOf(50),
        Integer.valueOf(29249),
        Integer.valueOf(29297)
      );
    }
     };
  }
  
  /**
   * Builds nodes from a child array in the order e1, token, e2. It is used where the production is
   * invoked as a function value.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() { super(); }
    
    /**
     * The annotations argument is ignored, since the production declares none. The origin comes
     * from the caller's origin context, and the node is never marked unique.
     */
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pmultiply(originCtx.makeNewConstructionOrigin(true), false, children[i_e1], children[i__G_1], children[i_e2]);
    }
    
    /**
     * Curried type Expr -> Multiply_t -> Expr -> Expr. It is built as nested AppTypeRep
     * applications of a three-parameter function type with no named parameters.
     */
    @Override
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Multiply_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
    
    @Override
    public final String toString() { return "silver:compiler:definition:core:multiply"; }
  }
  
  /**
   * Reflection support: rebuilds a multiply node from an AST and reports the production's name,
   * arity and signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pmultiply> {
    public Prodleton() { super(); }
    
    /**
     * Checks run in a set order before any child is touched: the result type must unify with Expr,
     * there must be exactly 3 child ASTs, and there must be no annotations. Each check throws
     * SilverError with a message naming the production.
     */
    @Override
    public Pmultiply reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + (givenType).toString() + " production silver:compiler:definition:core:multiply AST.");
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:definition:core:multiply expected " + Integer.toString(3) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      final String[] expectedAnnotationNames = {
      };
      // The expected name list is empty, so any supplied annotation name fails the match. For
      // example, one named annotation yields an error reporting "no" expected and that name found.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:multiply expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_e1 = null;
      Object c__G_1 = null;
      Object c_e2 = null;
      // counter tracks the child being reified, so a failure in child e2 is rethrown as
      // ChildReifyTraceException with name "e2", arity 3 and position 2, wrapping the original
      // error.
      int counter = 0;
      try {
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[counter]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:multiply", "e1", 3, counter, e);
      }
      counter++;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Multiply_t"), childASTs[counter]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:multiply", "_G_1", 3, counter, e);
      }
      counter++;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[counter]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:multiply", "e2", 3, counter, e);
      }
      counter++;
      // The rebuilt node records the source AST and the rules as its origin, tagged as produced by
      // reification.
      return new Pmultiply(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c__G_1, c_e2);
    }
    
    /**
     * Takes children positionally from the array without checks and ignores annos. An array
     * shorter than three entries throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Pmultiply constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e1 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;
      counter = 0;
      return new Pmultiply(c_e1, c__G_1, c_e2);
    }
    
    @Override
    public String getName() { return "silver:compiler:definition:core:multiply"; }
    
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    
    /**
     * The printed signature matches the child order used by reify and constructDirect: Expr,
     * Multiply_t, Expr.
     */
    @Override
    public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:Multiply_t silver:compiler:definition:core:Expr)"; }
    
    @Override
    public int getChildCount() { return 3; }
    
    @Override
    public int getAnnoCount() { return 0; }
    
    public String[] getOccursInh() { return Pmultiply.occurs_inh; }
    
    @Override
    public String[] getChildNames() { return childNames; }
    
    @Override
    public String[] getChildTypes() { return childTypes; }
    
    /**
     * Returns the same shared table as the outer class, including the null row for the token
     * child.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
}
