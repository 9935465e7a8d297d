package silver.core;

import common.Node;
import common.OriginContext;
import common.Util;

/**
 * {@code getParsedOriginLocation(x)}: follows x's origin info, and the origins it leads to, to a
 * node built by a parser, and gives where it was parsed; absent when the origins lead elsewhere.
 */
public final class PgetParsedOriginLocation {
    private PgetParsedOriginLocation() {}

    public static NMaybe invoke(final OriginContext originCtx, final Object x) {
        Object current = Util.demand(x);
        while (current instanceof Node) {
            final NOriginInfo oi = ((Node) current).origin;
            if (oi instanceof PparsedOriginInfo) {
                return new Pjust(((PparsedOriginInfo) oi).getChild_source());
            } else if (oi instanceof PoriginOriginInfo) {
                current = ((PoriginOriginInfo) oi).getChild_origin();
            } else if (oi instanceof PoriginAndRedexOriginInfo) {
                current = ((PoriginAndRedexOriginInfo) oi).getChild_origin();
            } else {
                current = null;
            }
        }
        return new Pnothing();
    }
}
