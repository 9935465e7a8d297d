package silver.core;

/**
 * Silver's Location: where a piece of source text stands.
 */
public abstract class NLocation {
}
