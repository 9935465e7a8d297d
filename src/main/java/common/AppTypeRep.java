/*
 * Prints a chain of type applications. It unwinds the constructor chain to its head and collects
 * the arguments in order. A function head writes the whole type itself; any other head prints as
 * head<arg arg>.
 */
package common;

import java.util.LinkedList;
import java.util.StringJoiner;

/**
 * A type constructor applied to an argument type.
 */
public class AppTypeRep extends TypeRep {
    private final TypeRep constructorType;
    private final TypeRep argType;

    public AppTypeRep(final TypeRep constructorType, final TypeRep argType) {
        this.constructorType = constructorType;
        this.argType = argType;
    }

    @Override
    public String toString() {
        final LinkedList<TypeRep> args = new LinkedList<>();
        TypeRep head = this;
        // For F<A B>, built as App(App(F, A), B), this loop adds B first and then puts A in front
        // of it, giving [A, B].
        for (; head instanceof AppTypeRep; head = ((AppTypeRep) head).constructorType) {
            args.addFirst(((AppTypeRep) head).argType);
        }
        if (head instanceof FunctionTypeRep) {
            return ((FunctionTypeRep) head).unparseApplied(args);
        }
        final StringJoiner result = new StringJoiner(" ", head.toString() + "<", ">");
        for (final TypeRep arg : args) {
            result.add(arg.toString());
        }
        return result.toString();
    }
}
