package common;

/**
 * The ways a node's origin info is set: the kind each origin info records.
 */
public final class OriginsUtil {
    private OriginsUtil() {}

    /** Built inside an equation: the origin is the node whose equation built it. */
    public static final int SET_AT_CONSTRUCTION_OIT = 0;
    /** A copy made by duplicate: the origin is the node copied. */
    public static final int SET_AT_NEW_OIT = 1;
    /** The root of a forward: the origin is the node that forwards to it. */
    public static final int SET_FROM_FORWARDING_OIT = 2;
    /** Rebuilt by reflection: the origin is the AST it came from. */
    public static final int SET_FROM_REIFICATION_OIT = 3;
}
