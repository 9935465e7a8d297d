package silver.langutil;

import common.CollectionAttribute;

/**
 * The collection {@code errors}: a list of messages, each its text.
 */
public class CAerrors extends CollectionAttribute {
    public CAerrors(final int index) {
        super(index);
    }
}
