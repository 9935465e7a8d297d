/*
 * Stores the value as passed; getChild_value forces it with Util.demand on each read.
 */
package silver.core;

/**
 * A present value.
 */
public final class Pjust extends NMaybe {
    private final Object child_value;

    public Pjust(final Object c_value) {
        child_value = c_value;
    }

    public Object getChild_value() {
        return common.Util.demand(child_value);
    }
}
