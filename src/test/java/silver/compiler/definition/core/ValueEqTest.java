/*
 * Checks the value definition val = e; against an env built as a list of child declarations. An
 * undeclared name, or one declared as a child, makes the statement forward to errorValueDef with a
 * one-line error. The statement itself still unparses as written. A qualified name is matched by
 * its full text. Asking the forward for an attribute it has no equation for gives an error naming
 * the attribute and the production.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.definition.core.Trees.STMT_ERRORS;
import static silver.compiler.definition.core.Trees.STMT_UNPARSE;
import static silver.compiler.definition.core.Trees.decorateStmt;
import static silver.compiler.definition.core.Trees.leaf;
import static silver.compiler.definition.core.Trees.name;
import static silver.compiler.definition.core.Trees.operators;
import static silver.compiler.definition.core.Trees.strings;
import static silver.compiler.definition.core.Trees.text;
import static silver.compiler.definition.core.Trees.valueEq;

import common.ConsCell;
import common.DecoratedNode;
import common.exceptions.SilverError;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.env.PchildDcl;

/** The value definition {@code val = e;}. */
class ValueEqTest {
    @BeforeAll
    static void start() {
        Init.init();
    }

    static ConsCell declares(final String... names) {
        ConsCell env = ConsCell.nil;
        // The list is built back to front so that its order matches the arguments: declares("y",
        // "x") gives y and then x.
        for (int i = names.length - 1; i >= 0; i--) {
            env = new ConsCell(new PchildDcl(text(names[i])), env);
        }
        return env;
    }

    static DecoratedNode xEqualsAandB(final ConsCell env) {
        // The statement is x = a && b, where index 0 of operators is and.
        return decorateStmt(valueEq(name("x"), operators(null, false, leaf("a"), leaf("b"))[0]), env);
    }

    @Test
    void undeclaredValue() {
        // Only y is declared, so x is undeclared. The statement still gives empty defs and empty
        // productionAttributes.
        final DecoratedNode d = xEqualsAandB(declares("y"));
        assertEquals("\tx = a && b;", d.synthesized(STMT_UNPARSE).toString());
        assertInstanceOf(PerrorValueDef.class, d.forward().getNode());
        assertEquals(List.of("Undeclared value 'x'."), strings(d.synthesized(STMT_ERRORS)));
        assertTrue(strings(d.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt)).isEmpty());
        assertTrue(strings(d.synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt)).isEmpty());
    }

    @Test
    void declaredChildCannotBeAssigned() {
        // Here x is a declared child, so childDcl's dispatcher turns the statement into
        // errorValueDef with a different message.
        final DecoratedNode d = xEqualsAandB(declares("y", "x"));
        assertInstanceOf(PerrorValueDef.class, d.forward().getNode());
        assertEquals("\tx = a && b;", d.forward().synthesized(STMT_UNPARSE).toString());
        assertEquals(List.of("Value 'x' cannot be assigned to."), strings(d.synthesized(STMT_ERRORS)));
    }

    @Test
    void qualifiedNameIsLookedUpByItsFullName() {
        // a:x is built as qNameCons(a, ":", x) and is found under the single string "a:x".
        final NQName ax = new PqNameCons(new PnameIdLower(new TIdLower_t(text("a"), null)), new TColon_t(text(":"), null), name("x"));
        final DecoratedNode declared = decorateStmt(valueEq(ax, leaf("e")), declares("a:x"));
        assertEquals("\ta:x = e;", declared.synthesized(STMT_UNPARSE).toString());
        assertEquals(List.of("Value 'a:x' cannot be assigned to."), strings(declared.synthesized(STMT_ERRORS)));
    }

    @Test
    void attributeWithNoEquationNamesItAndTheProduction() {
        // The statement itself gives empty defs, as undeclaredValue shows, but its errorValueDef
        // forward has no defs equation.
        final DecoratedNode forward = xEqualsAandB(declares()).forward();
        final SilverError error = assertThrows(SilverError.class, () -> forward.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt));
        assertEquals("Production silver:compiler:definition:core:errorValueDef has no equation for synthesized attribute silver:compiler:definition:env:defs.", error.getMessage());
    }
}
