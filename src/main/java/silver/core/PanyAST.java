package silver.core;

/**
 * The AST of a value held as it is (a node, a terminal, a decorated node, a function or a primitive).
 */
public final class PanyAST extends NAST {
    /**
     * The value is kept as given; getChild_value returns that same reference.
     */
    private final Object child_value;

    public PanyAST(final Object c_value) {
        child_value = c_value;
    }

    public Object getChild_value() {
        return child_value;
    }
}
