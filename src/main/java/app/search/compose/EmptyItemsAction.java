/*
 * Hands a list to the stored callback when invoked and returns Unit: an empty list when clear is
 * set, otherwise the stored items.
 */
package app.search.compose;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class EmptyItemsAction implements Function0 {

    public final Function1 callback;
    public final boolean clear;
    public final List items;

    public EmptyItemsAction(Function1 function1, boolean z, List list) {
        this.callback = function1;
        this.clear = z;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        List list;
        // With clear true the stored items are ignored, so the callback receives an empty list
        // even when items is non-empty.
        if (this.clear) {
            list = CollectionsKt.emptyList();
        } else {
            list = this.items;
        }
        this.callback.invoke(list);
        return Unit.INSTANCE;
    }
}
