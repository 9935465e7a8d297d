/*
 * Holds the append member as a shared NodeFactory. Each child may be a thunk, so it is demanded
 * first. The first child is turned into a string with toString and the second is joined to it, so
 * "ab" and "c" give "abc".
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * The instance {@code Semigroup String}: {@code append} concatenates two strings.
 */
public final class Isilver_core_Semigroup_String {
    private static final NodeFactory<StringCatter> append = new NodeFactory<StringCatter>() {
        @Override
        public StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new StringCatter(Util.demand(children[0]).toString() + Util.demand(children[1]));
        }

        @Override
        public TypeRep getType() {
            // String applied three times to the function constructor with two parameters and no
            // named ones; the last argument is the result type, so FunctionTypeRep writes this as
            // (String ::= String String).
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
        }
    };

    public NodeFactory<StringCatter> getMember_append() {
        return append;
    }
}
