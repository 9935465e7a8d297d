package common;

import java.util.List;

/**
 * The function type constructor; applied (through {@link AppTypeRep}) to its parameter types,
 * the types of its named parameters, and its result type.
 */
public class FunctionTypeRep extends TypeRep {
    private final int params;
    private final String[] namedParams;

    public FunctionTypeRep(final int params, final String[] namedParams) {
        this.params = params;
        this.namedParams = namedParams;
    }

    /** Writes the function type that applying this constructor to {@code args} gives. */
    String unparseApplied(final List<TypeRep> args) {
        final StringBuilder result = new StringBuilder("(").append(args.get(args.size() - 1)).append(" ::=");
        for (int i = 0; i < params; i++) {
            result.append(' ').append(args.get(i));
        }
        for (int i = 0; i < namedParams.length; i++) {
            result.append(i == 0 ? "; " : ", ").append(namedParams[i]).append("::").append(args.get(params + i));
        }
        return result.append(')').toString();
    }
}
