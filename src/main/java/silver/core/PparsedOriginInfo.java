package silver.core;

/**
 * Origin info of a node built by a parser: where in the source it was parsed.
 */
public final class PparsedOriginInfo extends NOriginInfo {
    private final Object child_source;

    public PparsedOriginInfo(final Object c_source) {
        child_source = c_source;
    }

    public NLocation getChild_source() {
        return (NLocation) child_source;
    }
}
