package app.layout;

/**
 * Abstract with no members, so it adds no behaviour and cannot be instantiated directly.
 */
public abstract class PresentationBase {
}
