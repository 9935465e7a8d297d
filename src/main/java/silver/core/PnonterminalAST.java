/*
 * Stores a production name, its child ASTs and the annotations as two parallel arrays. Each getter
 * hands back the stored reference without copying.
 */
package silver.core;

/**
 * The AST of a production applied to child ASTs, with annotation ASTs by name.
 */
public final class PnonterminalAST extends NAST {
    private final String child_prodName;
    private final NAST[] child_children;
    /**
     * Pairs with child_annotations by position, so name i labels annotation i; equal lengths are
     * not checked.
     */
    private final String[] child_annotationNames;
    private final NAST[] child_annotations;

    public PnonterminalAST(final String c_prodName, final NAST[] c_children, final String[] c_annotationNames, final NAST[] c_annotations) {
        child_prodName = c_prodName;
        child_children = c_children;
        child_annotationNames = c_annotationNames;
        child_annotations = c_annotations;
    }

    public String getChild_prodName() {
        return child_prodName;
    }

    public NAST[] getChild_children() {
        // Returns the array itself, so a caller that writes into it changes this node.
        return child_children;
    }

    public String[] getChild_annotationNames() {
        return child_annotationNames;
    }

    public NAST[] getChild_annotations() {
        return child_annotations;
    }
}
