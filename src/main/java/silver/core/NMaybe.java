package silver.core;

/**
 * Silver's Maybe: a value that is present or absent.
 */
public abstract class NMaybe {
}
