/*
 * Base class for ValueDclInfo productions, holding Init-sized per-index attribute name tables and
 * a type built from the nonterminalton's full name. NQNameLookup decorates each entry of an env
 * list as one of these nodes and reads its fullName by the Init index declared on this
 * nonterminal.
 */
package silver.compiler.definition.env;

import common.BaseTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.compiler.definition.core.Init;
import silver.core.NOriginInfo;

/**
 * The nonterminal ValueDclInfo: a value declared in scope.
 */
public abstract class NValueDclInfo extends Node {
    public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_ValueDclInfo;
    public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_env_ValueDclInfo;
    public static final String[] occurs_syn = new String[num_syn_attrs];
    public static final String[] occurs_inh = new String[num_inh_attrs];
    public static final RTTIManager.Nonterminalton<NValueDclInfo> nonterminalton = new RTTIManager.Nonterminalton<>("silver:compiler:definition:env:ValueDclInfo");

    protected NValueDclInfo(final NOriginInfo origin, final boolean isUnique) {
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
