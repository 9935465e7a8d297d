/*
 * Defines the terminal Semi_t, which closes a valueEq statement in the tests. It keeps its lexeme
 * and location, and getType builds a new base type naming it in full on each call.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;

import silver.core.NLocation;

/**
 * The terminal Semi_t.
 */
public final class TSemi_t extends Terminal {
    public TSemi_t(final StringCatter lexeme, final NLocation location) {
        super(lexeme, location);
    }

    @Override
    public TypeRep getType() {
        return new BaseTypeRep("silver:compiler:definition:core:Semi_t");
    }
}
