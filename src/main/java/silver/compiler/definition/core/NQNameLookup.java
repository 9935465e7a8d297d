/*
 * Answers a name lookup's attributes by their Init index. The matching declarations are computed
 * once, when first asked for, and shared by every attribute. dcl is the first match, and errors
 * holds one "Undeclared value" message if nothing matches or is empty otherwise. An unknown index
 * throws SilverError.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Node;
import common.StringCatter;
import common.exceptions.SilverError;

/**
 * The result of looking a name up among the value declarations in scope: a data nonterminal
 * that answers its attributes itself.
 */
public final class NQNameLookup {
    private final String name;
    private final ConsCell env;
    private ConsCell dcls;

    public NQNameLookup(final String name, final ConsCell env) {
        this.name = name;
        this.env = env;
    }

    public Object synthesized(final int attribute) {
        switch (attribute) {
            case Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup:
                return getDcls();
            case Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup:
                return getDcls().head();
            case Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup:
                // An empty match list gives one message, such as Undeclared value 'x'. when name
                // is x, and any match at all gives an empty list.
                return getDcls().nil() ? new ConsCell(new StringCatter("Undeclared value '" + name + "'."), ConsCell.nil) : ConsCell.nil;
            default:
                throw new SilverError("QNameLookup has no synthesized attribute " + attribute + ".");
        }
    }

    /** The declarations in {@code env} whose full name is the name looked up, in order. */
    private ConsCell getDcls() {
        // The null check caches the result. An empty result is ConsCell.nil rather than null, so
        // it too is computed only once.
        if (dcls == null) {
            dcls = declarationsNamed(env);
        }
        return dcls;
    }

    private ConsCell declarationsNamed(final ConsCell scope) {
        if (scope.nil()) {
            return ConsCell.nil;
        }
        final Node dcl = (Node) scope.head();
        // Decorates each declaration with no inherited attributes just to read its fullName, and
        // compares it as a string.
        final Object fullName = dcl.decorate(null, null, null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
        // Recursing on the tail keeps the matches in env order, and the recursion depth grows with
        // the length of env.
        return name.equals(fullName.toString()) ? new ConsCell(dcl, declarationsNamed(scope.tail())) : declarationsNamed(scope.tail());
    }
}
