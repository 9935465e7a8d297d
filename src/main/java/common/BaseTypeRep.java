package common;

/**
 * A type named by its full name, such as a nonterminal or a terminal.
 */
public class BaseTypeRep extends TypeRep {
    private final String name;

    public BaseTypeRep(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
