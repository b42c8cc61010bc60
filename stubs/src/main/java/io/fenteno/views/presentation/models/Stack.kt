// Stand-in for the paywall SDK's io.fenteno.views.presentation.models.Stack (the SDK is served by no registry): a
// component that lays its children out in a row or a column. Nothing here reads its fields.
package io.fenteno.views.presentation.models

abstract class Stack : Component()
