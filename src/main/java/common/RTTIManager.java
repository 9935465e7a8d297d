/*
 * Keeps a static map from production name to that production's description. registerProdleton
 * fills it and getProdleton reads it; a name that was never registered gives null. Each Prodleton
 * subclass describes one production. Its reify can call reifyChildren to check an AST against the
 * production before rebuilding the children.
 */
package common;

import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

/**
 * Run-time descriptions of productions and nonterminals, and the registry of productions by name.
 */
public final class RTTIManager {
    private RTTIManager() {}

    /**
     * Keyed by each prodleton's getName(). Registering the same name a second time replaces the
     * earlier entry.
     */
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

        /**
         * The checks a production's reify makes (the type asked for, the count of children, no
         * annotations), then its children, each reified as its type in {@link #getChildTypes()}.
         */
        protected final Object[] reifyChildren(final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames) {
            // The production's own type is just its nonterminal's name. unify compares written
            // forms, so any resultType that prints differently fails here.
            final TypeRep givenType = new BaseTypeRep(getNonterminalton().getName());
            if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
            }
            // For example, a production with two children that is given three ASTs fails here,
            // before any child is reified.
            if (childASTs.length != getChildCount()) {
                throw new SilverError("Production " + getName() + " expected " + getChildCount() + " child(ren), but got " + childASTs.length + ".");
            }
            // Only productions without annotations pass this check. Any names given are listed in
            // the message.
            if (annotationNames.length != 0) {
                throw new SilverError("Production " + getName() + " expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            final Object[] children = new Object[childASTs.length];
            // Children are reified in order, each against the type named at the same index. A
            // failure at child i is rewrapped with the child's name and its one-based position:
            // index 1 of 3 reads "2 of 3". The children after it are not attempted.
            for (int i = 0; i < children.length; i++) {
                try {
                    children[i] = Reflection.reify(rules, new BaseTypeRep(getChildTypes()[i]), childASTs[i]);
                } catch (SilverException e) {
                    throw new ChildReifyTraceException(getName(), getChildNames()[i], children.length, i, e);
                }
            }
            return children;
        }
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
