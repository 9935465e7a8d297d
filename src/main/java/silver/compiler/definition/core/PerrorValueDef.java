/*
 * Represents an assignment statement whose target cannot be assigned, pairing an already decorated
 * name with the expression written on the right. Two attributes are defined here: unparse rebuilds
 * the statement text, and errors reports a message only when the name's lookup found declarations.
 * Because the name arrives decorated, this production supplies no inherited attributes to either
 * child. A NodeFactory and a Prodleton give two ways to build it, the factory taking fresh
 * construction origin info from an OriginContext.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnull;
import silver.core.PoriginOriginInfo;

/**
 * {@code val = e;} where {@code val} is a value that cannot be assigned: the definition a
 * declaration dispatches to when it cannot be defined, and the one used when {@code val} is not
 * declared at all. {@code val} comes already decorated.
 */
public final class PerrorValueDef extends NProductionStmt {
    /**
     * Filled by initProductionAttributeDefinitions; there is no per-child inherited table, as
     * neither child is given inherited attributes here.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    private Object child_val;
    private Object child_e;

    /**
     * c_val must yield a DecoratedNode once demanded; nothing is checked until getChild_val runs.
     */
    public PerrorValueDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val, final Object c_e) {
        super(origin, isUniqueInvocation);
        child_val = c_val;
        child_e = c_e;
    }

    /**
     * The cast expects a DecoratedNode, not an NQName, matching the Decorated QName child type.
     */
    public final DecoratedNode getChild_val() {
        final DecoratedNode child = (DecoratedNode) Util.demand(child_val);
        child_val = child;
        return child;
    }

    public final NExpr getChild_e() {
        final NExpr child = (NExpr) Util.demand(child_e);
        child_e = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:errorValueDef";
    }

    @Override
    public int getNumberOfChildren() {
        return 2;
    }

    @Override
    public Object getChild(final int index) {
        switch (index) {
            case 0:
                return getChild_val();
            case 1:
                return getChild_e();
            default:
                return null;
        }
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        // Always null: the name is already decorated and no inherited attributes are defined for
        // the expression.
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
        // The decorated name is kept as is, while the expression is undecorated through the
        // context.
        return new PerrorValueDef(origin, false, child_val, context.childUndecoratedLazy(1));
    }

    @Override
    public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
        // Both children are reused as stored, so a child not yet demanded stays that way.
        return new PerrorValueDef(oi, isUnique, child_val, child_e);
    }

    public static final NodeFactory<NProductionStmt> factory = new Factory();

    public static final class Factory extends NodeFactory<NProductionStmt> {
        @Override
        public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Origin info comes from the caller's OriginContext rather than from an AST; the node
            // is not unique.
            return new PerrorValueDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
        }

        @Override
        public AppTypeRep getType() {
            // Builds the curried type that getTypeUnparse spells out: FunctionTypeRep applied to
            // the decorated name type, then the expression type, then the statement result type.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Decorated silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }
    }

    public static final String[] childNames = new String[] { "val", "e" };
    public static final String[] childTypes = new String[] { "Decorated silver:compiler:definition:core:QName", "silver:compiler:definition:core:Expr" };
    public static final RTTIManager.Prodleton<PerrorValueDef> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PerrorValueDef> {
        @Override
        public PerrorValueDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            final Object[] children = reifyChildren(rules, resultType, childASTs, annotationNames);
            // Origin info records origAST and rules and marks reification, as in the other
            // Prodletons.
            return new PerrorValueDef(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, children[0], children[1]);
        }

        @Override
        public PerrorValueDef constructDirect(final Object[] children, final Object[] annos) {
            return new PerrorValueDef(null, false, children[0], children[1]);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:errorValueDef";
        }

        @Override
        public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
            return NProductionStmt.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            return "(silver:compiler:definition:core:ProductionStmt ::= Decorated silver:compiler:definition:core:QName silver:compiler:definition:core:Expr)";
        }

        @Override
        public int getChildCount() {
            return 2;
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
            // Matches getChildInheritedAttributes above: no per-child tables exist.
            return null;
        }
    }

    static void initProductionAttributeDefinitions() {
        // Unparse is a tab, the name, " = ", the expression and a semicolon; e.g. name "x" and
        // expression "1" give a tab followed by "x = 1;".
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("\t" + context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + " = " + context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + ";");
        // An undeclared name is reported by the lookup itself; a declared one cannot be assigned.
        synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = context -> {
            final DecoratedNode val = context.childDecorated(0);
            // The lookup is read from the already decorated name; a ClassCastException follows if
            // it is not an NQNameLookup.
            final NQNameLookup lookup = (NQNameLookup) val.synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
            // When Pnull reports the dcls list as empty, the result is the empty list; otherwise
            // it is a single error naming the value, e.g. "Value 'x' cannot be assigned to." for a
            // name x.
            return Pnull.invoke(context.originCtx, lookup.synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup))
                ? ConsCell.nil
                : new ConsCell(new StringCatter("Value '" + val.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName) + "' cannot be assigned to."), ConsCell.nil);
        };
    }
}
