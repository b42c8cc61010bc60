// Stand-in for the paywall SDK's io.fenteno.views.presentation.models.Component (the SDK is served by no
// registry): a component of a presentation, the root of models.PLYPresentation. Nothing here reads its fields.
package io.fenteno.views.presentation.models

abstract class Component
