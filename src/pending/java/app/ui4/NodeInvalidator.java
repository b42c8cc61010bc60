/*
 * A Function0 bound to a RippleNode that behaves according to kind. Kind 0 keeps the node's
 * BottomSheetHost delegate in step with the CONFIG_LOCAL value: it drops the delegate when that
 * value is null and builds one from the node's source, bounded flag and radius when a value is
 * present and no delegate exists. Kind 1 is the callback handed to that host and returns
 * ButtonKt.DEFAULT.
 */
package app.ui4;

import animation.TransitionSpec2;
import nodes.NodeLocals;
import sheet.BottomSheetHost;
import sheet.SheetDefaults;
import source.DataSource;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NodeInvalidator implements Function0 {

    public final int kind;
    public final RippleNode node;

    public NodeInvalidator(RippleNode rippleNode, int i) {
        this.kind = i;
        this.node = rippleNode;
    }

    @Override
    public final Object invoke() {
        RippleNode rippleNode;
        int i = this.kind;
        rippleNode = this.node;
        switch (i) {
            case 0:
                // Attach or drop the delegate depending on whether a theme config is present
                if ((ThemeHolder) NodeLocals.read(rippleNode, RippleFactory.CONFIG_LOCAL) == null) {
                    BottomSheetHost bottomSheetHost = rippleNode.delegate;
                    // Detaching happens before the field is cleared, and a null delegate is
                    // skipped.
                    if (bottomSheetHost != null) {
                        rippleNode.undelegate(bottomSheetHost);
                    }
                    rippleNode.delegate = null;
                } else if (rippleNode.delegate == null) {
                    ColorSupplier firstCallback = new ColorSupplier(rippleNode, 0);
                    // The host receives a kind 0 ColorSupplier and a kind 1 NodeInvalidator over
                    // the same node.
                    NodeInvalidator secondCallback = new NodeInvalidator(rippleNode, 1);
                    DataSource dataSource = rippleNode.source;
                    boolean z = rippleNode.bounded;
                    float radius = rippleNode.radius;
                    TransitionSpec2 transitionSpec2 = SheetDefaults.DEFAULT_SPEC;
                    BottomSheetHost bottomSheetHost2 = new BottomSheetHost(dataSource, z, radius, firstCallback, secondCallback);
                    rippleNode.delegateTo(bottomSheetHost2);
                    rippleNode.delegate = bottomSheetHost2;
                }
                return Unit.INSTANCE;
            default:
                ThemeHolder themeHolder = (ThemeHolder) NodeLocals.read(rippleNode, RippleFactory.CONFIG_LOCAL);
                return ButtonKt.DEFAULT;
        }
    }
}
