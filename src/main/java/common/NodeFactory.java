package common;

/**
 * A function value: a production or function that can be applied to children and annotations.
 */
public abstract class NodeFactory<T> {
    public abstract T invoke(OriginContext originCtx, Object[] children, Object[] annotations);

    public abstract TypeRep getType();
}
