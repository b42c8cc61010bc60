/*
 * Abstract base for ScreenComponents combining the view-model factory entry and graph interfaces.
 */
package app.core;

import app.factories.ViewModelFactoryEntry;
import contract.GraphComponent;

public abstract class BaseHolder implements ViewModelFactoryEntry, GraphComponent {}
