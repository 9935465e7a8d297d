/*
 * Defines the terminal NEQ_t, which the tests build with the lexeme "!=". It keeps its lexeme and
 * location, and getType builds a new base type naming it in full on each call.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;

import silver.core.NLocation;

/**
 * The terminal NEQ_t.
 */
public final class TNEQ_t extends Terminal {
    public TNEQ_t(final StringCatter lexeme, final NLocation location) {
        super(lexeme, location);
    }

    @Override
    public TypeRep getType() {
        return new BaseTypeRep("silver:compiler:definition:core:NEQ_t");
    }
}
