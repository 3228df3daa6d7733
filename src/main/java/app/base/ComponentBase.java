package app.base;

/**
 * The base that DefaultComponent extends; nothing else in the code names it, and it adds nothing.
 */
public abstract class ComponentBase {
}
