package silver.core;

/**
 * An absent value.
 */
public final class Pnothing extends NMaybe {
}
