/*
 * Base class for a nonterminal with zero synthesized and zero inherited attributes. Both occurs
 * arrays are empty, so asking either getNameOf method for any index throws
 * ArrayIndexOutOfBoundsException. Its type is named silver:core:AmbientOrigin.
 */
package silver.core;

import common.BaseTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

/**
 * A nonterminal with no attributes, whose nodes serve only for their origin info.
 */
public abstract class NAmbientOrigin extends Node {
    public static final int num_syn_attrs = 0;
    public static final int num_inh_attrs = 0;
    public static final String[] occurs_syn = new String[num_syn_attrs];
    public static final String[] occurs_inh = new String[num_inh_attrs];
    public static final RTTIManager.Nonterminalton<NAmbientOrigin> nonterminalton = new RTTIManager.Nonterminalton<>("silver:core:AmbientOrigin");

    protected NAmbientOrigin(final NOriginInfo origin, final boolean isUnique) {
        super(origin, isUnique);
    }

    @Override
    public String getNameOfSynAttr(final int index) {
        return occurs_syn[index];
    }

    @Override
    public String getNameOfInhAttr(final int index) {
        return occurs_inh[index];
    }

    @Override
    public TypeRep getType() {
        return new BaseTypeRep(nonterminalton.getName());
    }
}
