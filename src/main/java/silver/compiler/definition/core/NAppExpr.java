/*
 * Abstract base for AppExpr nodes: it sizes the tables of synthesized and inherited attribute
 * names from counts kept in Init and maps an attribute index to its name through those tables,
 * while the type it reports is a base type named after its RTTI nonterminalton.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;

/**
 * The nonterminal AppExpr.
 */
public abstract class NAppExpr extends Node {
    public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_AppExpr;
    public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_AppExpr;
    /**
     * Entries start out null, so a name lookup yields null for any slot that has not been filled
     * in.
     */
    public static final String[] occurs_syn = new String[num_syn_attrs];
    public static final String[] occurs_inh = new String[num_inh_attrs];
    public static final RTTIManager.Nonterminalton<NAppExpr> nonterminalton = new RTTIManager.Nonterminalton<>("silver:compiler:definition:core:AppExpr");

    protected NAppExpr(final NOriginInfo origin, final boolean isUnique) {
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
