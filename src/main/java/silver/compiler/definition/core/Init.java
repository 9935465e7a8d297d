/*
 * Holds the fixed index of each attribute in its nonterminal's synthesized and inherited
 * numbering. Each count_syn and count_inh gives how many indices that nonterminal has, and each
 * count_local gives a production's locals. init() first writes attribute names into the
 * nonterminals' occurs tables at those indices. It then has each production set up its equations,
 * and last registers every prodleton with RTTIManager so reflection can find it by name. init is
 * synchronized and guarded, so it does its work only once.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PchildDcl;

/**
 * The grammar's indices (each attribute's place in its nonterminal's arrays, each production's
 * count of locals) and its start, {@link #init()}, which a caller runs once before it decorates
 * or reifies anything.
 */
public final class Init {
    private Init() {}

    // Locals of each production.
    public static final int count_local__ON__silver_compiler_definition_core_and = 0;
    /**
     * Constant names are built from the full name with colons turned into underscores. For
     * example, "silver:langutil:unparse" becomes silver_langutil_unparse, followed by __ON__ and
     * the owning nonterminal or production.
     */
    public static final int count_local__ON__silver_compiler_definition_core_eqOp = 0;
    public static final int count_local__ON__silver_compiler_definition_core_gteOp = 0;
    public static final int count_local__ON__silver_compiler_definition_core_multiply = 0;
    public static final int count_local__ON__silver_compiler_definition_core_neqOp = 0;
    public static final int count_local__ON__silver_compiler_definition_core_valueEq = 0;

    // Expr
    public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = 0;
    /**
     * Equals the number of synthesized indices listed for this nonterminal: one index, 0, gives 1.
     * count_inh counts the inherited indices the same way.
     */
    public static final int count_syn__ON__silver_compiler_definition_core_Expr = 1;
    /**
     * Inherited indices are numbered separately from synthesized ones, so unparse and env can both
     * be 0 on Expr.
     */
    public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr = 0;
    public static final int count_inh__ON__silver_compiler_definition_core_Expr = 1;

    // ProductionStmt
    public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt = 0;
    public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt = 1;
    /**
     * Index 2 of ProductionStmt's four synthesized attributes. A CollectionAttribute given this
     * index, with no base set, reads the forward's value at this same index.
     */
    public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt = 2;
    public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt = 3;
    public static final int count_syn__ON__silver_compiler_definition_core_ProductionStmt = 4;
    public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt = 0;
    public static final int count_inh__ON__silver_compiler_definition_core_ProductionStmt = 1;

    // QName
    public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = 0;
    /**
     * name is 1 on both QName and Name. Each nonterminal numbers its own attributes, so equal
     * indices on different nonterminals are unrelated.
     */
    public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName = 1;
    public static final int silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName = 2;
    public static final int count_syn__ON__silver_compiler_definition_core_QName = 3;
    public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName = 0;
    public static final int count_inh__ON__silver_compiler_definition_core_QName = 1;

    // Name
    public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = 0;
    public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name = 1;
    public static final int count_syn__ON__silver_compiler_definition_core_Name = 2;
    /**
     * Name takes no inherited attributes, so it has no env index and init writes nothing to its
     * occurs_inh.
     */
    public static final int count_inh__ON__silver_compiler_definition_core_Name = 0;

    // AppExprs
    public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = 0;
    public static final int count_syn__ON__silver_compiler_definition_core_AppExprs = 1;
    public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs = 0;
    public static final int count_inh__ON__silver_compiler_definition_core_AppExprs = 1;

    // AppExpr
    public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = 0;
    public static final int count_syn__ON__silver_compiler_definition_core_AppExpr = 1;
    public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr = 0;
    public static final int count_inh__ON__silver_compiler_definition_core_AppExpr = 1;

    // QNameLookup
    public static final int silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup = 0;
    /**
     * QNameLookup's indices run from 0 to 2 in a single sequence, and init writes no occurs names
     * for them.
     */
    public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup = 1;
    public static final int silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup = 2;

    // ValueDclInfo
    public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = 0;
    /**
     * fullName is from the env grammar and defDispatcher is from this one. Both are numbered
     * together in ValueDclInfo's sequence.
     */
    public static final int silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = 1;
    public static final int count_syn__ON__silver_compiler_definition_env_ValueDclInfo = 2;
    public static final int count_inh__ON__silver_compiler_definition_env_ValueDclInfo = 0;

    /**
     * Shared by every caller of init; once it is true, later calls return at once.
     */
    private static boolean initialized = false;

    /** Names each attribute, sets each production's equations and registers the productions; runs once. */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        // Set before any setup step runs. If a step below throws, later calls still return at once
        // and the setup is not tried again.
        initialized = true;

        // Each name goes into the slot given by the matching index constant, so the two must
        // agree. For example, slot 2 of NProductionStmt.occurs_syn holds the productionAttributes
        // name.
        NExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = "silver:langutil:unparse";
        NExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:env";
        NProductionStmt.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:unparse";
        NProductionStmt.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:errors";
        NProductionStmt.occurs_syn[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:productionAttributes";
        NProductionStmt.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:defs";
        NProductionStmt.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:env";
        NQName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = "silver:langutil:unparse";
        NQName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:name";
        NQName.occurs_syn[silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupValue";
        NQName.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:env:env";
        NName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = "silver:langutil:unparse";
        NName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:name";
        NAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:unparse";
        NAppExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:env";
        NAppExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:unparse";
        NAppExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:env";
        // ValueDclInfo's table also receives defDispatcher from this grammar, next to fullName.
        NValueDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:fullName";
        NValueDclInfo.occurs_syn[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:defDispatcher";

        // Each production sets its own equations here. The list includes PchildDcl, which is
        // imported from the env grammar.
        Pand.initProductionAttributeDefinitions();
        PeqOp.initProductionAttributeDefinitions();
        PgteOp.initProductionAttributeDefinitions();
        Pmultiply.initProductionAttributeDefinitions();
        PneqOp.initProductionAttributeDefinitions();
        PvalueEq.initProductionAttributeDefinitions();
        PerrorValueDef.initProductionAttributeDefinitions();
        PapplicationExpr.initProductionAttributeDefinitions();
        PbaseExpr.initProductionAttributeDefinitions();
        PqNameCons.initProductionAttributeDefinitions();
        PqNameId.initProductionAttributeDefinitions();
        PnameIdLower.initProductionAttributeDefinitions();
        PsnocAppExprs.initProductionAttributeDefinitions();
        PoneAppExprs.initProductionAttributeDefinitions();
        PpresentAppExpr.initProductionAttributeDefinitions();
        PchildDcl.initProductionAttributeDefinitions();

        // Registration is keyed by each prodleton's name. After this, Reflection.reify finds these
        // productions by the name stored in a production AST.
        RTTIManager.registerProdleton(Pand.prodleton);
        RTTIManager.registerProdleton(PeqOp.prodleton);
        RTTIManager.registerProdleton(PgteOp.prodleton);
        RTTIManager.registerProdleton(Pmultiply.prodleton);
        RTTIManager.registerProdleton(PneqOp.prodleton);
        RTTIManager.registerProdleton(PvalueEq.prodleton);
        RTTIManager.registerProdleton(PerrorValueDef.prodleton);
        RTTIManager.registerProdleton(PapplicationExpr.prodleton);
        RTTIManager.registerProdleton(PbaseExpr.prodleton);
        RTTIManager.registerProdleton(PqNameCons.prodleton);
        RTTIManager.registerProdleton(PqNameId.prodleton);
        RTTIManager.registerProdleton(PnameIdLower.prodleton);
        RTTIManager.registerProdleton(PsnocAppExprs.prodleton);
        RTTIManager.registerProdleton(PoneAppExprs.prodleton);
        RTTIManager.registerProdleton(PpresentAppExpr.prodleton);
        // The same sixteen productions set up above are registered, ending with PchildDcl.
        RTTIManager.registerProdleton(PchildDcl.prodleton);
    }
}
