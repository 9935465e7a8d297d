package common;

import silver.core.NLocation;

/**
 * A terminal: the text it matched and where; each terminal type is a subclass.
 */
public abstract class Terminal {
    public final StringCatter lexeme;
    public final NLocation location;

    protected Terminal(final StringCatter lexeme, final NLocation location) {
        this.lexeme = lexeme;
        this.location = location;
    }

    public abstract TypeRep getType();
}
