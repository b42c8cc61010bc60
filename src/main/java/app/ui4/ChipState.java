package app.ui4;

/**
 * The set of spring specs (motion scheme) that decorated content reads from its composition local;
 * DefaultSpringSpecs is the default one.
 */
public interface ChipState {
}
