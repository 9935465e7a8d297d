/*
 * Checks reflection for the core productions. Reflection.reify rebuilds nodes from ASTs made by
 * the ast helper, including nested statements and a whole forward. Values wrapped in PanyAST come
 * back as they are. Reify errors name the type that was wanted against the one found, a wrong
 * child or annotation count, or an unknown production. A failure inside a child is wrapped once
 * for each production above it. A factory invoke and a prodleton constructDirect each build the
 * production, and their type texts agree.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static silver.compiler.definition.core.Trees.EXPR_UNPARSE;
import static silver.compiler.definition.core.Trees.STMT_UNPARSE;
import static silver.compiler.definition.core.Trees.leaf;
import static silver.compiler.definition.core.Trees.name;
import static silver.compiler.definition.core.Trees.text;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;
import common.OriginsUtil;
import common.Reflection;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.env.PchildDcl;
import silver.core.NAST;
import silver.core.PanyAST;
import silver.core.PnonterminalAST;
import silver.core.PoriginOriginInfo;

/** Reifying from ASTs, and constructing through factories and prodletons. */
class ReflectionTest {
    /**
     * These are the target types given to reify. The AST must produce a value of exactly this
     * nonterminal.
     */
    static final TypeRep EXPR = new BaseTypeRep("silver:compiler:definition:core:Expr");
    static final TypeRep STMT = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");

    @BeforeAll
    static void start() {
        Init.init();
    }

    /**
     * Each child that is not already an AST is wrapped in PanyAST, the production name gets the
     * grammar's prefix, and no annotations are given. For example, ast("and", x, &&, y) becomes
     * the production and with three children, two of which wrap already built Exprs.
     */
    static NAST ast(final String production, final Object... children) {
        final NAST[] childASTs = new NAST[children.length];
        for (int i = 0; i < children.length; i++) {
            childASTs[i] = children[i] instanceof NAST ? (NAST) children[i] : new PanyAST(children[i]);
        }
        return new PnonterminalAST("silver:compiler:definition:core:" + production, childASTs, new String[0], new NAST[0]);
    }

    static NAST andAST() {
        return ast("and", leaf("x"), new TAnd_t(text("&&"), null), leaf("y"));
    }

    @Test
    void reifyRebuildsTheProductionsFromTheirASTs() {
        final NAST andAST = andAST();
        // Reification starts here with an empty rule list.
        final Pand and = (Pand) Reflection.reify(ConsCell.nil, EXPR, andAST);
        assertEquals("x && y", and.decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());
        final PoriginOriginInfo origin = (PoriginOriginInfo) and.origin;
        // The origin is the AST object itself, with the reification kind.
        assertSame(andAST, origin.getChild_origin());
        assertEquals(OriginsUtil.SET_FROM_REIFICATION_OIT, origin.getChild_kind());

        // valueEq takes four children: a name, "=", an Expr given as a nested AST, and ";".
        final NAST stmtAST = ast("valueEq", name("v"), new TEqual_t(text("="), null), andAST, new TSemi_t(text(";"), null));
        final Object stmt = Reflection.reify(ConsCell.nil, STMT, stmtAST);
        // A statement unparses with a leading tab.
        assertEquals("\tv = x && y;", ((PvalueEq) stmt).decorate(null, null, null).synthesized(STMT_UNPARSE).toString());

        // The whole AST of a forward, down to its names: every production of the grammar is known.
        final NAST conj = ast("baseExpr", ast("qNameCons", nameAST("silver"), new TColon_t(text(":"), null), ast("qNameCons", nameAST("core"), new TColon_t(text(":"), null), ast("qNameId", nameAST("conj")))));
        // A snoc over a single argument gives the argument list "x, y".
        final NAST args = ast("snocAppExprs", ast("oneAppExprs", ast("presentAppExpr", leafAST("x"))), new TComma_t(text(","), null), ast("presentAppExpr", leafAST("y")));
        final Object application = Reflection.reify(ConsCell.nil, EXPR, ast("applicationExpr", conj, new TLParen_t(text("("), null), args, new TRParen_t(text(")"), null)));
        assertEquals("silver:core:conj(x, y)", ((PapplicationExpr) application).decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());
    }

    static NAST nameAST(final String n) {
        return ast("nameIdLower", new TIdLower_t(text(n), null));
    }

    static NAST leafAST(final String n) {
        return ast("baseExpr", ast("qNameId", nameAST(n)));
    }

    @Test
    void reifyGivesValuesHeldAsTheyAre() {
        // errorValueDef takes a QName that is already decorated, here with an empty env, and it
        // passes through reify inside PanyAST.
        final DecoratedNode v = Trees.decorate(name("v"), Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName, NQName.num_inh_attrs, ConsCell.nil);
        final Object errorValueDef = Reflection.reify(ConsCell.nil, STMT, ast("errorValueDef", v, leafAST("x")));
        assertEquals("\tv = x;", ((PerrorValueDef) errorValueDef).decorate(null, null, null).synthesized(STMT_UNPARSE).toString());
        // childDcl belongs to the env grammar, so its full name is written out rather than built
        // by ast.
        final Object childDcl = Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"), new PnonterminalAST("silver:compiler:definition:env:childDcl", new NAST[] { new PanyAST(text("x")) }, new String[0], new NAST[0]));
        assertEquals("x", ((PchildDcl) childDcl).getChild_fn().toString());
        // A factory wrapped in PanyAST is returned as the same object when its own type is asked
        // for.
        assertSame(Pmultiply.factory, Reflection.reify(ConsCell.nil, Pmultiply.factory.getType(), new PanyAST(Pmultiply.factory)));

        // A String is found where an Expr is wanted, and the message names both types.
        SilverException e = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, new PanyAST(text("x"))));
        assertEquals("reify is constructing silver:compiler:definition:core:Expr, but found String AST.", e.getMessage());
        // An Expr node is found where Maybe<Expr> is wanted, and the application type appears in
        // full in the message.
        e = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), EXPR), new PanyAST(leaf("x"))));
        assertEquals("reify is constructing silver:core:Maybe<silver:compiler:definition:core:Expr>, but found silver:compiler:definition:core:Expr AST.", e.getMessage());
    }

    @Test
    void reifyErrors() {
        // A production of the wrong nonterminal is rejected, and the message names the
        // production's nonterminal as well.
        SilverException e = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, STMT, andAST()));
        assertEquals("reify is constructing silver:compiler:definition:core:ProductionStmt, but found silver:compiler:definition:core:Expr production silver:compiler:definition:core:and AST.", e.getMessage());

        // multiply is given two children where it needs three.
        e = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, ast("multiply", leaf("x"), leaf("y"))));
        assertEquals("Production silver:compiler:definition:core:multiply expected 3 child(ren), but got 2.", e.getMessage());

        // gteOp declares no annotations, so a location annotation is refused.
        final NAST annotated = new PnonterminalAST("silver:compiler:definition:core:gteOp", new NAST[] { new PanyAST(leaf("x")), new PanyAST(new TGTEQ_t(text(">="), null)), new PanyAST(leaf("y")) }, new String[] { "location" }, new NAST[] { new PanyAST(leaf("l")) });
        e = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, annotated));
        assertEquals("Production silver:compiler:definition:core:gteOp expected no annotation(s), but got location.", e.getMessage());

        // The operator terminal where an Expr belongs: the child's own error, traced to production and child.
        e = assertThrows(ChildReifyTraceException.class, () -> Reflection.reify(ConsCell.nil, EXPR, ast("neqOp", new TNEQ_t(text("!="), null), new TNEQ_t(text("!="), null), leaf("y"))));
        // The child position counts from one, and the message prints the child's name.
        assertEquals("While reifying child e1 (1 of 3) of production silver:compiler:definition:core:neqOp: reify is constructing silver:compiler:definition:core:Expr, but found silver:compiler:definition:core:NEQ_t AST.", e.getMessage());
        // A failure deeper down is traced through every production above it.
        e = assertThrows(ChildReifyTraceException.class, () -> Reflection.reify(ConsCell.nil, EXPR, ast("eqOp", ast("and", leaf("x"), leaf("y"), leaf("z")), new TEQEQ_t(text("=="), null), leaf("w"))));
        // The traces nest from the outside in. The inner failure is and's second child, _G_1, the
        // terminal slot, which was given the Expr y.
        assertEquals("While reifying child e1 (1 of 3) of production silver:compiler:definition:core:eqOp: While reifying child _G_1 (2 of 3) of production silver:compiler:definition:core:and: reify is constructing silver:compiler:definition:core:And_t, but found silver:compiler:definition:core:Expr AST.", e.getMessage());

        // or is not a production of this grammar.
        e = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, ast("or", leaf("x"), leaf("y"))));
        assertEquals("Cannot reify production silver:compiler:definition:core:or: no such production is known.", e.getMessage());
    }

    @Test
    void factoryAndProdletonConstruct() {
        final Object[] children = { leaf("x"), new TMultiply_t(text("*"), null), leaf("y") };
        final NExpr lhs = leaf("context");
        // The OriginContext's node becomes the origin, with the construction kind, and the
        // annotations are null.
        final NExpr invoked = Pmultiply.factory.invoke(new OriginContext(lhs, null), children, null);
        assertEquals("x * y", invoked.decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());
        final PoriginOriginInfo origin = (PoriginOriginInfo) invoked.origin;
        assertSame(lhs, origin.getChild_origin());
        assertEquals(OriginsUtil.SET_AT_CONSTRUCTION_OIT, origin.getChild_kind());

        // constructDirect sets no origin and takes an empty annotation array.
        final Pmultiply direct = Pmultiply.prodleton.constructDirect(children, new Object[0]);
        assertEquals("x * y", direct.decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());

        assertEquals(Pmultiply.prodleton.getTypeUnparse(), Pmultiply.factory.getType().toString());
    }
}
