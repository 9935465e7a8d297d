package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverError;

import silver.core.NOriginInfo;

/**
 * {@code e}: a single argument.
 */
public final class PoneAppExprs extends NAppExprs {
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    static {
        childInheritedAttributes[0] = new Lazy[NAppExpr.num_inh_attrs];
    }

    private Object child_e;

    public PoneAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
        super(origin, isUniqueInvocation);
        child_e = c_e;
    }

    public final NAppExpr getChild_e() {
        final NAppExpr child = (NAppExpr) Util.demand(child_e);
        child_e = child;
        return child;
    }

    @Override
    public String getName() {
        return "silver:compiler:definition:core:oneAppExprs";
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
        return new PoneAppExprs(origin, false, context.childUndecoratedLazy(0));
    }

    @Override
    public NAppExprs updateOriginInfo(final NOriginInfo oi) {
        return new PoneAppExprs(oi, isUnique, child_e);
    }

    static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr);
        childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
    }
}
