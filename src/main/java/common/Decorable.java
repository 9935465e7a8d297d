package common;

/**
 * What can be decorated: an undecorated node, or a decorated one given further inherited attributes.
 */
public interface Decorable {
    DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy decSite);
}
