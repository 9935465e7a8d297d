/*
 * Checks how nodes record where they came from. duplicate copies a node and each child, and points
 * every copy at its original, with the redex and notes on the top copy. updateOriginInfo replaces
 * only the origin. A forward is marked as coming from forwarding, with the forwarding node as both
 * its origin and its redex. Undecorating rebuilds unique nodes, including unique children, and
 * returns shared nodes as they are.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static silver.compiler.definition.core.Trees.EXPR_UNPARSE;
import static silver.compiler.definition.core.Trees.leaf;
import static silver.compiler.definition.core.Trees.name;
import static silver.compiler.definition.core.Trees.operators;
import static silver.compiler.definition.core.Trees.strings;
import static silver.compiler.definition.core.Trees.text;
import static silver.compiler.definition.core.Trees.valueEq;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginsUtil;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Copies with origin info, forwards' origins, and undecoration. */
class OriginsTest {
    @BeforeAll
    static void start() {
        Init.init();
    }

    @Test
    void duplicatePointsEachCopyAtItsOriginal() {
        final Pand and = (Pand) operators(null, false, leaf("x"), leaf("y"))[0];
        final NExpr redex = leaf("r");
        final ConsCell notes = new ConsCell(text("note"), ConsCell.nil);

        // The top copy gets origin-and-redex info of the SET_AT_NEW_OIT kind. Each child is copied
        // as well, with plain origin info pointing at its own original.
        final Pand copy = (Pand) and.duplicate(redex, notes);
        assertEquals("x && y", copy.decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());
        final PoriginAndRedexOriginInfo oi = (PoriginAndRedexOriginInfo) copy.origin;
        assertSame(and, oi.getChild_origin());
        assertSame(redex, oi.getChild_redex());
        assertSame(notes, oi.getChild_notes());
        assertEquals(OriginsUtil.SET_AT_NEW_OIT, oi.getChild_kind());
        assertNotSame(and.getChild_e1(), copy.getChild_e1());
        assertSame(and.getChild_e1(), ((PoriginOriginInfo) copy.getChild_e1().origin).getChild_origin());

        final PvalueEq stmt = valueEq(name("v"), and);
        // With a null redex, the copy's origin is plain PoriginOriginInfo rather than the redex
        // variant.
        final PvalueEq stmtCopy = (PvalueEq) stmt.duplicate(null, notes);
        assertSame(stmt, ((PoriginOriginInfo) stmtCopy.origin).getChild_origin());
        assertSame(stmt.getChild_val(), ((PoriginOriginInfo) stmtCopy.getChild_val().origin).getChild_origin());
        // The copied e child points back at the very and node that was passed to valueEq.
        assertSame(and, ((PoriginOriginInfo) stmtCopy.getChild_e().origin).getChild_origin());

        final PoriginOriginInfo replaced = new PoriginOriginInfo(redex, true, notes, OriginsUtil.SET_AT_NEW_OIT);
        // Unlike duplicate, only the origin changes here. The children stay the same objects.
        final Pand updated = (Pand) and.updateOriginInfo(replaced);
        assertSame(replaced, updated.origin);
        assertSame(and.getChild_e1(), updated.getChild_e1());
    }

    @Test
    void forwardIsMarkedAsTheForwardOfItsNode() {
        final NExpr and = operators(null, false, leaf("x"), leaf("y"))[0];
        final Node forward = and.decorate(null, null, null).forward().getNode();
        final PoriginAndRedexOriginInfo oi = (PoriginAndRedexOriginInfo) forward.origin;
        assertEquals(OriginsUtil.SET_FROM_FORWARDING_OIT, oi.getChild_kind());
        // The only note is the source position of the forward, given as text.
        assertEquals(List.of("Expr.sv:820:14"), strings(oi.getChild_notes()));
        assertSame(and, oi.getChild_origin());
        assertSame(and, oi.getChild_redex());
    }

    @Test
    void undecorate() {
        // Both nodes are unique, and inner becomes the left operand of unique. Index 3 is
        // multiply.
        final Pand inner = (Pand) operators(null, true, leaf("x"), leaf("y"))[0];
        final Pmultiply unique = (Pmultiply) operators(null, true, inner, leaf("z"))[3];
        final Node undecorated = unique.decorate(null, null, null).undecorate();
        assertInstanceOf(Pmultiply.class, undecorated);
        assertNotSame(unique, undecorated);
        // The nested and unparses with no parentheses around it.
        assertEquals("x && y * z", ((NExpr) undecorated).decorate(null, null, null).synthesized(EXPR_UNPARSE).toString());
        // Its unique child is rebuilt too; the shared leaves come back as themselves.
        final Pand innerAgain = (Pand) ((Pmultiply) undecorated).getChild_e1();
        assertNotSame(inner, innerAgain);
        assertSame(inner.getChild_e1(), innerAgain.getChild_e1());

        // A node built as not unique comes back from undecorate as itself.
        final NExpr shared = operators(null, false, leaf("x"), leaf("y"))[3];
        final DecoratedNode d = shared.decorate(null, null, null);
        assertSame(shared, d.undecorate());
    }
}
