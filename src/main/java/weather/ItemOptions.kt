package weather

/**
 * The options of a resolved model item (app.compose.generated.ForwardingLambda kind 1 restarts
 * ItemRenderers.renderResolvedItem with them): no line of the tree builds one or reads a member.
 */
class ItemOptions
