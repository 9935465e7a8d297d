package silver.compiler.definition.env;

import common.CollectionAttribute;

/**
 * The collection {@code defs}: a list of the definitions a statement contributes.
 */
public class CAdefs extends CollectionAttribute {
    public CAdefs(final int index) {
        super(index);
    }
}
