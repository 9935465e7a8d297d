/*
 * The terminal type for the == token: Terminal holds its lexeme and location, and its type is
 * named by the terminal's full name.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;

import silver.core.NLocation;

/**
 * The terminal EQEQ_t.
 */
public final class TEQEQ_t extends Terminal {
    public TEQEQ_t(final StringCatter lexeme, final NLocation location) {
        super(lexeme, location);
    }

    @Override
    public TypeRep getType() {
        return new BaseTypeRep("silver:compiler:definition:core:EQEQ_t");
    }
}
