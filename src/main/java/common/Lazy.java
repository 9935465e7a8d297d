package common;

import silver.core.NLocation;

/**
 * An equation: a value computed in the context of the decorated node it belongs to.
 */
public interface Lazy {
    Object eval(DecoratedNode context);

    /** Where the equation stands in its grammar's source, if known. */
    default NLocation getSourceLocation() {
        return null;
    }
}
