package silver.core;

/**
 * Silver's AST: a value's abstract syntax, as reflection builds and reads it.
 */
public abstract class NAST {
}
