package contract;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks a class of the dependency graph (the root graph and every component below it).
 */
public interface GraphComponent extends ComponentHandle, GeneratedComponent {}
