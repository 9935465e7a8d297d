package common;

/**
 * Silver's list: {@link #nil}, or a head before a tail. Head and tail may be thunks.
 */
public final class ConsCell {
    /**
     * This is the one empty list. nil() compares by identity, so another ConsCell(null, null) is
     * not nil.
     */
    public static final ConsCell nil = new ConsCell(null, null);

    private Object head;
    private Object tail;

    public ConsCell(final Object head, final Object tail) {
        this.head = head;
        this.tail = tail;
    }

    public boolean nil() {
        return this == nil;
    }

    public Object head() {
        // The demanded value replaces the thunk, so it is evaluated once.
        head = Util.demand(head);
        return head;
    }

    public ConsCell tail() {
        tail = Util.demand(tail);
        return (ConsCell) tail;
    }
}
