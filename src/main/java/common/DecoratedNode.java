package common;

import common.exceptions.SilverError;

import java.util.HashMap;
import java.util.Map;

/**
 * A node decorated with inherited attributes: it evaluates, and keeps, the node's attributes,
 * its decorated children and its forward.
 */
public class DecoratedNode implements Decorable {
    private final Node self;
    /** The node that decorated this one; its inherited equations are evaluated there. */
    private final DecoratedNode parent;
    private Lazy[] inheritedAttributes;
    private final Lazy decSite;
    /** Whether this is the forward of {@link #parent}, which then supplies what it is not given. */
    private final boolean isForward;
    public final OriginContext originCtx;

    private final Map<Integer, Object> synthesizedValues = new HashMap<>();
    private final Map<Integer, Object> inheritedValues = new HashMap<>();
    private final DecoratedNode[] childValues;
    private DecoratedNode forwardValue;

    public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite, final boolean isForward) {
        this.self = self;
        this.parent = parent;
        this.inheritedAttributes = inhs;
        this.decSite = decSite;
        this.isForward = isForward;
        this.originCtx = new OriginContext(self, null);
        this.childValues = new DecoratedNode[self.getNumberOfChildren()];
    }

    public Node getNode() {
        return self;
    }

    /**
     * This same node, now also given the inherited attributes it lacks, by another decorator (as at
     * its decoration site); it keeps the attributes and the decoration site it already has.
     */
    @Override
    public DecoratedNode decorate(final DecoratedNode decorator, final Lazy[] inhs, final Lazy site) {
        if (inhs != null) {
            final Lazy[] merged = inheritedAttributes == null ? new Lazy[inhs.length] : inheritedAttributes.clone();
            for (int i = 0; i < inhs.length; i++) {
                final Lazy equation = inhs[i];
                if (merged[i] == null && equation != null) {
                    merged[i] = context -> equation.eval(decorator);
                }
            }
            inheritedAttributes = merged;
        }
        return this;
    }

    public Object synthesized(final int attribute) {
        if (!synthesizedValues.containsKey(attribute)) {
            final Lazy equation = self.getSynthesized(attribute);
            final Object value;
            if (equation != null) {
                value = equation.eval(this);
            } else if (self.hasForward()) {
                value = forward().synthesized(attribute);
            } else {
                throw new SilverError("Production " + self.getName() + " has no equation for synthesized attribute " + self.getNameOfSynAttr(attribute) + ".");
            }
            synthesizedValues.put(attribute, value);
        }
        return synthesizedValues.get(attribute);
    }

    public Object inherited(final int attribute) {
        if (!inheritedValues.containsKey(attribute)) {
            inheritedValues.put(attribute, evalInherited(attribute));
        }
        return inheritedValues.get(attribute);
    }

    private Object evalInherited(final int attribute) {
        if (inheritedEquation(attribute) == null && decSite != null) {
            // This node is decorated again at its decoration site, and given its inherited attributes there.
            decSite.eval(parent);
        }
        final Lazy equation = inheritedEquation(attribute);
        if (equation != null) {
            return equation.eval(parent);
        }
        if (isForward) {
            return parent.inherited(attribute);
        }
        throw new SilverError("Production " + self.getName() + " was given no value for inherited attribute " + self.getNameOfInhAttr(attribute) + ".");
    }

    private Lazy inheritedEquation(final int attribute) {
        return inheritedAttributes == null ? null : inheritedAttributes[attribute];
    }

    public DecoratedNode forward() {
        if (forwardValue == null) {
            forwardValue = new DecoratedNode(self.evalForward(this), this, self.getForwardInheritedAttributes(), null, true);
        }
        return forwardValue;
    }

    public DecoratedNode childDecorated(final int child) {
        if (childValues[child] == null) {
            childValues[child] = ((Decorable) self.getChild(child)).decorate(this, self.getChildInheritedAttributes(child), self.getChildDecSite(child));
        }
        return childValues[child];
    }

    public Thunk<Object> childDecoratedLazy(final int child) {
        return new Thunk<>(() -> childDecorated(child));
    }

    public Thunk<Object> childDecoratedSynthesizedLazy(final int child, final int attribute) {
        return new Thunk<>(() -> childDecorated(child).synthesized(attribute));
    }

    public Thunk<Object> childUndecoratedLazy(final int child) {
        return new Thunk<>(() -> childDecorated(child).undecorate());
    }

    /** A unique node is rebuilt from its children's undecorated forms; any other is itself. */
    public Node undecorate() {
        return self.isUnique ? self.evalUndecorate(this) : self;
    }
}
