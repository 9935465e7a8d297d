package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

/**
 * {@code null(list)}: whether the list is empty.
 */
public final class Pnull {
    private Pnull() {}

    /**
     * If the list is still a thunk it is forced first. A non-ConsCell value throws
     * ClassCastException.
     */
    public static boolean invoke(final OriginContext originCtx, final Object list) {
        return ((ConsCell) Util.demand(list)).nil();
    }
}
