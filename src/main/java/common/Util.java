package common;

public final class Util {
    private Util() {}

    /** The value itself, or the value of a thunk. */
    public static Object demand(final Object value) {
        return value instanceof Thunk ? ((Thunk<?>) value).eval() : value;
    }

    /** Hands a value on unchanged; every caller casts it to the type it knows it has. */
    public static Object uncheckedCast(final Object value) {
        return value;
    }

    public static String namesToString(final String[] names, final String ifNone) {
        return names.length == 0 ? ifNone : String.join(", ", names);
    }
}
