package silver.compiler.definition.core;

import common.CollectionAttribute;

/**
 * The collection {@code productionAttributes}: a list of the definitions a statement adds.
 */
public class CAproductionAttributes extends CollectionAttribute {
    public CAproductionAttributes(final int index) {
        super(index);
    }
}
