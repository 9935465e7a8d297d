/*
 * Builds a few Expr trees by hand from terminals that have no location. It decorates each one as a
 * root with no inherited attributes and prints its unparse beside the unparse of what it forwards
 * to. Next it decorates one value equation statement twice, once with an empty env and once with
 * an env that declares x as a child, and prints that statement's errors each time. Last, it
 * reifies an AST that names the production neqOp back into an Expr and unparses it. Every
 * attribute is read by the integer index that Init gives it.
 */
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Reflection;
import common.StringCatter;

import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PeqOp;
import silver.compiler.definition.core.PgteOp;
import silver.compiler.definition.core.Pmultiply;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PneqOp;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PvalueEq;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TEQEQ_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TGTEQ_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TMultiply_t;
import silver.compiler.definition.core.TNEQ_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PchildDcl;
import silver.core.NAST;
import silver.core.PanyAST;
import silver.core.PnonterminalAST;

/**
 * Builds, decorates and reifies a few trees of the grammar silver:compiler:definition:core.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {
    /**
     * This is the index of unparse on Expr. The same index serves both a tree and its forward,
     * because both are Expr nodes.
     */
    static final int UNPARSE = Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;

    /**
     * A lowercase identifier terminal with a null location, wrapped as a QName.
     */
    static PqNameId name(final String n) {
        return new PqNameId(new PnameIdLower(new TIdLower_t(new StringCatter(n), null)));
    }

    /**
     * The simplest Expr: a name used as an expression.
     */
    static NExpr leaf(final String n) {
        return new PbaseExpr(name(n));
    }

    static StringCatter text(final String s) {
        return new StringCatter(s);
    }

    public static void main(final String[] args) {
        // Called before the first node is built, so that Init has run before any production or
        // attribute index is used.
        Init.init();

        // The second tree nests a multiply inside eqOp, so it unparses as a * b == c.
        final NExpr[] operators = {
            new Pand(leaf("x"), new TAnd_t(text("&&"), null), leaf("y")),
            new PeqOp(new Pmultiply(leaf("a"), new TMultiply_t(text("*"), null), leaf("b")), new TEQEQ_t(text("=="), null), leaf("c")),
            new PgteOp(leaf("x"), new TGTEQ_t(text(">="), null), leaf("y")),
            new Pmultiply(leaf("x"), new TMultiply_t(text("*"), null), leaf("y")),
            new PneqOp(leaf("x"), new TNEQ_t(text("!="), null), leaf("y")),
        };
        for (final NExpr e : operators) {
            // A root with a null parent, null inherited equations and no decoration site. Reading
            // an inherited attribute on it throws SilverError, while its forward asks this root
            // for the inherited attributes it is not given.
            final DecoratedNode d = e.decorate(null, null, null);
            // forward() builds the decorated forward once and keeps it, so any later reads on it
            // reuse the same node.
            System.out.println(d.synthesized(UNPARSE) + "    forwards to    " + d.forward().synthesized(UNPARSE));
        }

        final ConsCell nothingDeclared = ConsCell.nil;
        // A one-element cons list holding a childDcl named x. The first env is the empty list.
        final ConsCell xIsAChild = new ConsCell(new PchildDcl(text("x")), ConsCell.nil);
        for (final ConsCell env : new ConsCell[] { nothingDeclared, xIsAChild }) {
            // Builds x = x && y; and reuses the undecorated tree operators[0] as its right side.
            final NProductionStmt stmt = new PvalueEq(name("x"), new TEqual_t(text("="), null), operators[0], new TSemi_t(text(";"), null));
            // The array is sized to all of ProductionStmt's inherited attributes, but only env is
            // set. Reading any other inherited attribute therefore finds null and throws.
            final Lazy[] inhs = new Lazy[NProductionStmt.num_inh_attrs];
            // The equation ignores its context and returns this iteration's env list.
            inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = context -> env;
            final DecoratedNode d = stmt.decorate(null, inhs, null);
            System.out.println(d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString().trim()
                + "    (env declares " + (env.nil() ? "nothing" : "x as a child") + ") errors:");
            // Walks the cons list of errors and prints one line for each, stopping at nil.
            for (ConsCell errors = (ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); !errors.nil(); errors = errors.tail()) {
                System.out.println("    " + errors.head());
            }
        }

        // The AST form of p != q: the production's full name, three children each wrapped in
        // anyAST, and empty arrays of annotation names and values.
        final NAST ast = new PnonterminalAST("silver:compiler:definition:core:neqOp",
            new NAST[] { new PanyAST(leaf("p")), new PanyAST(new TNEQ_t(text("!="), null)), new PanyAST(leaf("q")) },
            new String[0], new NAST[0]);
        // The result is checked against the type Expr and comes back as Object, so it is cast to
        // NExpr before it is decorated.
        final NExpr reified = (NExpr) Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:definition:core:Expr"), ast);
        System.out.println("reified from an AST: " + reified.decorate(null, null, null).synthesized(UNPARSE));
    }
}
