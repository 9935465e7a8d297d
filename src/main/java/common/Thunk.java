/*
 * Computes a value on the first eval, keeps it and drops the Evaluable, so every later eval
 * returns the kept value without computing it again.
 */
package common;

/**
 * A value computed when first demanded, then kept.
 */
public final class Thunk<T> {
    public interface Evaluable<T> {
        T eval();
    }

    private Evaluable<T> evaluable;
    private T value;

    public Thunk(final Evaluable<T> evaluable) {
        this.evaluable = evaluable;
    }

    public T eval() {
        if (evaluable != null) {
            value = evaluable.eval();
            evaluable = null;
        }
        return value;
    }
}
