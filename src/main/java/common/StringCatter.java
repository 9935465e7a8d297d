/*
 * Wraps a Java string as a Silver string value; toString returns the wrapped text.
 */
package common;

/**
 * Silver's string value.
 */
public final class StringCatter {
    private final String value;

    public StringCatter(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
