package contract;

/**
 * A built component, as kept by a component manager until it hands it out through produce().
 */
public interface ComponentHandle {}
