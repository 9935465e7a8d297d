package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection attribute's equation: its base value followed by every piece contributed to it.
 * With no base set, the base is the forward's value of the attribute.
 */
public class CollectionAttribute implements Lazy {
    private final int index;
    private Lazy base;
    private final List<Lazy> pieces = new ArrayList<>();

    public CollectionAttribute(final int index) {
        this.index = index;
    }

    public void setBase(final Lazy base) {
        this.base = base;
    }

    public void addPiece(final Lazy piece) {
        pieces.add(piece);
    }

    @Override
    public Object eval(final DecoratedNode context) {
        ConsCell result = (ConsCell) (base == null ? context.forward().synthesized(index) : base.eval(context));
        for (final Lazy piece : pieces) {
            result = append(result, (ConsCell) piece.eval(context));
        }
        return result;
    }

    private static ConsCell append(final ConsCell front, final ConsCell back) {
        return front.nil() ? back : new ConsCell(front.head(), append(front.tail(), back));
    }
}
