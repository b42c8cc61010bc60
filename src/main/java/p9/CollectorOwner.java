package p9;

/**
 * The owner of the collector that TransformingFlow's last kind wraps its upstream in (TaggedFlowCollector kind 7);
 * no file of the tree creates that flow yet.
 */
public interface CollectorOwner {
}
