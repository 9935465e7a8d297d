/*
 * Checks the five binary operators built by Trees.operators. Each one should unparse as its
 * operands around its symbol, and forward to a call of the matching silver:core function. The
 * tests also check that an inherited env reaches the operands, both directly and through the
 * forward, and that a missing env gives an error naming the attribute and the production. They
 * also check that the terminals made for the forward take the parsed location when the node was
 * parsed, and a fixed literal location otherwise.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.definition.core.Trees.EXPR_ENV;
import static silver.compiler.definition.core.Trees.EXPR_UNPARSE;
import static silver.compiler.definition.core.Trees.leaf;
import static silver.compiler.definition.core.Trees.operators;
import static silver.compiler.definition.core.Trees.text;

import common.DecoratedNode;
import common.exceptions.SilverError;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.core.Ploc;
import silver.core.PparsedOriginInfo;

/** The operators' unparse, and their forwards to silver:core functions. */
class OperatorTest {
    /**
     * These two arrays run parallel to the order of Trees.operators (and, eqOp, gteOp, multiply,
     * neqOp). Index 3, for example, pairs "*" with mul.
     */
    static final String[] SYMBOLS = { "&&", "==", ">=", "*", "!=" };
    static final String[] FUNCTIONS = { "conj", "eq", "gte", "mul", "neq" };

    @BeforeAll
    static void start() {
        // Runs once, before any tree in this class is decorated.
        Init.init();
    }

    @Test
    void unparse() {
        final NExpr[] ops = operators(null, false, leaf("x"), leaf("y"));
        for (int i = 0; i < ops.length; i++) {
            assertEquals("x " + SYMBOLS[i] + " y", ops[i].decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());
        }
        // A multiply nested as the left operand of eqOp unparses with no parentheses.
        final NExpr nested = new PeqOp(new Pmultiply(leaf("a"), new TMultiply_t(text("*"), null), leaf("b")), new TEQEQ_t(text("=="), null), leaf("c"));
        assertEquals("a * b == c", nested.decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());
    }

    @Test
    void forwardsToCoreFunction() {
        final NExpr[] ops = operators(null, false, leaf("x"), leaf("y"));
        for (int i = 0; i < ops.length; i++) {
            // The operator is decorated with no inherited attributes, and its forward can still be
            // computed and unparsed.
            final DecoratedNode forward = ops[i].decorate(null, null, null).forward();
            assertEquals("silver:core:" + FUNCTIONS[i] + "(x, y)", forward.synthesized(EXPR_UNPARSE).toString());
        }
    }

    @Test
    void envReachesOperandsThroughTheirDecorationSites() {
        final Object env = new Object();
        for (final NExpr op : operators(null, false, leaf("x"), leaf("y"))) {
            final DecoratedNode d = Trees.decorate(op, EXPR_ENV, NExpr.num_inh_attrs, env);
            // Children 0 and 2 are the operands, and child 1 is the operator terminal. In the
            // forward, child 2 is the snocAppExprs argument list. Going down through oneAppExprs
            // and presentAppExpr reaches the first operand.
            assertSame(env, d.childDecorated(0).inherited(EXPR_ENV));
            assertSame(env, d.childDecorated(2).inherited(EXPR_ENV));
            // The operand is one decorated node, kept, here and at its site in the forward.
            assertSame(d.childDecorated(0), d.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0));
        }
    }

    @Test
    void missingInheritedAttributeNamesItAndTheProduction() {
        final DecoratedNode d = operators(null, false, leaf("x"), leaf("y"))[0].decorate(null, null, null);
        // Index 0 is and, decorated with a null inherited array. Asking its operand for env fails,
        // and the message names and, not the operand's own production.
        final SilverError error = assertThrows(SilverError.class, () -> d.childDecorated(0).inherited(EXPR_ENV));
        assertEquals("Production silver:compiler:definition:core:and was given no value for inherited attribute silver:compiler:definition:env:env.", error.getMessage());
    }

    /** The terminal {@code silver} at the start of a forward's function name. */
    static TIdLower_t silverTerminal(final NExpr op) {
        // The forward is an applicationExpr whose function is a baseExpr over qNameCons. The id of
        // that qNameCons is the first segment of silver:core:name.
        final PapplicationExpr forward = (PapplicationExpr) op.decorate(null, null, null).forward().getNode();
        return ((PnameIdLower) ((PqNameCons) ((PbaseExpr) forward.getChild_e()).getChild_qn()).getChild_id()).getChild_id();
    }

    @Test
    void forwardTerminalsCarryTheParsedLocationElseTheLiteral() {
        // Any parsed location will do here, because only its identity is compared.
        final Ploc parsed = new Ploc(text("Main.sv"), 3, 5, 3, 11, 40, 46);
        for (final NExpr op : operators(new PparsedOriginInfo(parsed), false, leaf("x"), leaf("y"))) {
            assertSame(parsed, silverTerminal(op).location);
            // A copy comes from the parsed node, so its forward is placed there too.
            assertSame(parsed, silverTerminal(op.duplicate(leaf("redex"), common.ConsCell.nil)).location);
        }
        // Without parsed origin info, the terminal gets a literal location. Only the start of its
        // text is checked.
        final String literal = silverTerminal(operators(null, false, leaf("x"), leaf("y"))[0]).location.toString();
        assertTrue(literal.startsWith("Expr.sv:820:28-"), literal);
    }
}
