package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverError;

import silver.core.NOriginInfo;

/**
 * {@code e}: an argument that is given.
 */
public final class PpresentAppExpr extends NAppExpr {
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    static {
        childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    }

    private Object child_e;

    public PpresentAppExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
        super(origin, isUniqueInvocation);
        child_e = c_e;
    }

    public final NExpr getChild_e() {
        final NExpr child = (NExpr) Util.demand(child_e);
        child_e = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:presentAppExpr";
    }

    @Override
    public int getNumberOfChildren() {
        return 1;
    }

    @Override
    public Object getChild(final int index) {
        return index == 0 ? getChild_e() : null;
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        return childInheritedAttributes[index];
    }

    @Override
    public Lazy getChildDecSite(final int index) {
        return null;
    }

    @Override
    public Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }

    @Override
    public boolean hasForward() {
        return false;
    }

    @Override
    public Node evalForward(final DecoratedNode context) {
        throw new SilverError("Production " + getName() + " does not forward.");
    }

    @Override
    public Lazy[] getForwardInheritedAttributes() {
        return forwardInheritedAttributes;
    }

    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        return new PpresentAppExpr(origin, false, context.childUndecoratedLazy(0));
    }

    @Override
    public NAppExpr updateOriginInfo(final NOriginInfo oi) {
        return new PpresentAppExpr(oi, isUnique, child_e);
    }

    static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
        childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr);
    }
}
