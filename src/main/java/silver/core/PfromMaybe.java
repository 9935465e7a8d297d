package silver.core;

import common.OriginContext;
import common.Util;

/**
 * {@code fromMaybe(fallback, maybe)}: the present value, else the fallback.
 */
public final class PfromMaybe {
    private PfromMaybe() {}

    public static Object invoke(final OriginContext originCtx, final Object fallback, final Object maybe) {
        final NMaybe value = (NMaybe) Util.demand(maybe);
        return value instanceof Pjust ? ((Pjust) value).getChild_value() : Util.demand(fallback);
    }
}
