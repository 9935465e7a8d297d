package silver.core;

/**
 * Silver's OriginInfo: what a node was made from, and how.
 */
public abstract class NOriginInfo {
}
