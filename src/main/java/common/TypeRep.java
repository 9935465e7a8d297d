package common;

/**
 * The run-time representation of a Silver type, as reflection checks it.
 */
public abstract class TypeRep {
    /** The types here hold no variables: two unify when they are the same type, as written. */
    public static boolean unify(final TypeRep a, final TypeRep b) {
        return a.toString().equals(b.toString());
    }
}
