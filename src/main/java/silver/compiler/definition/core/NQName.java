/*
 * Base class for QName productions, with the same per-index tables as the other nonterminals. Its
 * lookup equation reads the node's synthesized name and its inherited env, then wraps both in an
 * NQNameLookup. The matching itself waits until the lookup's attributes are read. A QName must
 * therefore be given env before the lookup is demanded, or reading env throws.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;

/**
 * The nonterminal QName.
 */
public abstract class NQName extends Node {
    public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_QName;
    public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_QName;
    public static final String[] occurs_syn = new String[num_syn_attrs];
    public static final String[] occurs_inh = new String[num_inh_attrs];
    public static final RTTIManager.Nonterminalton<NQName> nonterminalton = new RTTIManager.Nonterminalton<>("silver:compiler:definition:core:QName");

    /** Both forms of name look their full name up among the value declarations in {@code env}. */
    static final Lazy lookupValueEquation = context -> new NQNameLookup(context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString(), (ConsCell) context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName));

    protected NQName(final NOriginInfo origin, final boolean isUnique) {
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
