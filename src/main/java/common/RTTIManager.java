package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

/**
 * Run-time descriptions of productions and nonterminals, and the registry of productions by name.
 */
public final class RTTIManager {
    private RTTIManager() {}

    private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

    public static void registerProdleton(final Prodleton<?> prodleton) {
        prodletons.put(prodleton.getName(), prodleton);
    }

    public static Prodleton<?> getProdleton(final String name) {
        return prodletons.get(name);
    }

    /** A production's description: it rebuilds the production from an AST, or from child values. */
    public abstract static class Prodleton<T extends Node> {
        public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);

        public abstract T constructDirect(Object[] children, Object[] annos);

        public abstract String getName();

        public abstract Nonterminalton<?> getNonterminalton();

        public abstract String getTypeUnparse();

        public abstract int getChildCount();

        public abstract int getAnnoCount();

        public abstract String[] getChildNames();

        public abstract String[] getChildTypes();

        public abstract Lazy[][] getChildInheritedAttributes();
    }

    /** A nonterminal's description. */
    public static final class Nonterminalton<T extends Node> {
        private final String name;

        public Nonterminalton(final String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
