/*
 * Test helpers that build expressions and statements out of lowercase names, with terminals that
 * have no location. They also hold the attribute indexes the tests read from Init, decorate a node
 * with only env supplied, and turn a cons list into strings. The operators helper gives all five
 * binary operators over the same two operands, in the order the other tests index by.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

import java.util.ArrayList;
import java.util.List;

import silver.core.NOriginInfo;

/** Builds the trees the tests decorate, as a caller of the library would. */
final class Trees {
    private Trees() {}

    /**
     * These indexes are read from Init once, when this class is loaded.
     */
    static final int EXPR_UNPARSE = Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;
    static final int EXPR_ENV = Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr;
    static final int STMT_UNPARSE = Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt;
    static final int STMT_ENV = Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt;
    static final int STMT_ERRORS = Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt;

    static StringCatter text(final String s) {
        return new StringCatter(s);
    }

    static PqNameId name(final String n) {
        // This builds an unqualified name over a lowercase identifier whose location is null.
        return new PqNameId(new PnameIdLower(new TIdLower_t(text(n), null)));
    }

    static NExpr leaf(final String n) {
        return new PbaseExpr(name(n));
    }

    /** The five operators over e1 and e2, built with the given origin info and uniqueness. */
    static NExpr[] operators(final NOriginInfo origin, final boolean unique, final NExpr e1, final NExpr e2) {
        // All five nodes share the same e1 and e2 objects. The order (and, eqOp, gteOp, multiply,
        // neqOp) is the one used by OperatorTest's arrays and by indexes 0 and 3 elsewhere.
        return new NExpr[] {
            new Pand(origin, unique, e1, new TAnd_t(text("&&"), null), e2),
            new PeqOp(origin, unique, e1, new TEQEQ_t(text("=="), null), e2),
            new PgteOp(origin, unique, e1, new TGTEQ_t(text(">="), null), e2),
            new Pmultiply(origin, unique, e1, new TMultiply_t(text("*"), null), e2),
            new PneqOp(origin, unique, e1, new TNEQ_t(text("!="), null), e2),
        };
    }

    static DecoratedNode decorate(final common.Node node, final int envIndex, final int numInhs, final Object env) {
        final Lazy[] inhs = new Lazy[numInhs];
        // Only the env slot is filled, and every other inherited attribute stays null.
        inhs[envIndex] = context -> env;
        return node.decorate(null, inhs, null);
    }

    static DecoratedNode decorateStmt(final NProductionStmt stmt, final ConsCell env) {
        return decorate(stmt, STMT_ENV, NProductionStmt.num_inh_attrs, env);
    }

    static PvalueEq valueEq(final NQName val, final NExpr e) {
        return new PvalueEq(val, new TEqual_t(text("="), null), e, new TSemi_t(text(";"), null));
    }

    static List<String> strings(final Object list) {
        final List<String> result = new ArrayList<>();
        // Walks the list until nil and keeps each head's text. For example, a list of "a" and "b"
        // gives ["a", "b"].
        for (ConsCell c = (ConsCell) list; !c.nil(); c = c.tail()) {
            result.add(c.head().toString());
        }
        return result;
    }
}
