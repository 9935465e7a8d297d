/*
 * Rebuilds a runtime value of a requested type from an AST. A production AST goes to the prodleton
 * registered under its production name, and that prodleton does its own checks. Any other AST is
 * read as holding a value directly. The value's type is worked out and compared with the requested
 * type by written form.
 */
package common;

import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.PanyAST;
import silver.core.PnonterminalAST;

/**
 * Rebuilds values from ASTs.
 */
public final class Reflection {
    private Reflection() {}

    /**
     * A production's AST goes to that production's prodleton; an AST holding a value gives the value,
     * when it has the type asked for.
     */
    public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
        if (ast instanceof PnonterminalAST) {
            final PnonterminalAST prodAST = (PnonterminalAST) ast;
            final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(prodAST.getChild_prodName());
            // A production name that was never registered looks up to null, so reification stops
            // here with a named error.
            if (prodleton == null) {
                throw new SilverError("Cannot reify production " + prodAST.getChild_prodName() + ": no such production is known.");
            }
            return prodleton.reify(ast, rules, type, prodAST.getChild_children(), prodAST.getChild_annotationNames(), prodAST.getChild_annotations());
        }
        final Object value = ((PanyAST) ast).getChild_value();
        // A decorated node prints as "Decorated " followed by its node's type. A string value
        // reports as String. Any other plain object reports as the simple name of its Java class.
        final TypeRep valueType = value instanceof Terminal ? ((Terminal) value).getType()
            : value instanceof Node ? ((Node) value).getType()
            : value instanceof DecoratedNode ? new BaseTypeRep("Decorated " + ((DecoratedNode) value).getNode().getType())
            : value instanceof NodeFactory ? ((NodeFactory<?>) value).getType()
            : new BaseTypeRep(value instanceof StringCatter ? "String" : value.getClass().getSimpleName());
        if (!TypeRep.unify(type, valueType)) {
            throw new SilverError("reify is constructing " + type.toString() + ", but found " + valueType.toString() + " AST.");
        }
        return value;
    }
}
