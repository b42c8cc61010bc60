package app.viewmodel

import app.core.AppGraph
import app.core.CoreModule

/**
 * Builder of the view-model component: the application graph and the retained core module that a
 * view model's dependencies are taken from. Each fragment's view-model factory gets a new one.
 */
class ViewModelComponentBuilder(val graph: AppGraph, val core: CoreModule)
