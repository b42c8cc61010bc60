/*
 * An action that reloads the view model's state from the captured alert filter, then clears its
 * alert and error states, in that order.
 */
package app.purchase2;

import alerts.model.AlertFilter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final BaseStateViewModel viewModel;
    public final long targetId;
    public final AlertFilter filter;
    public final boolean selected;

    public ResetStateAction(BaseStateViewModel baseStateViewModel, long targetId, AlertFilter alertFilter, boolean selected) {
        this.viewModel = baseStateViewModel;
        this.targetId = targetId;
        this.filter = alertFilter;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        AlertFilter alertFilter = this.filter;
        int typeId = alertFilter.getEntityType().getId();
        long timestamp = alertFilter.getLocationId();
        Integer offset = alertFilter.getThreshold();
        // A null threshold is sent as 0.
        int intValue = offset != null ? offset.intValue() : 0;
        // reload receives the inverse of selected; for example, selected true passes false.
        Boolean inverted = !this.selected;
        BaseStateViewModel baseStateViewModel = this.viewModel;
        baseStateViewModel.reload(this.targetId, typeId, timestamp, intValue, inverted);
        // Cleared only after reload has been called, so any alert or error set before that call is
        // discarded.
        baseStateViewModel.alert.setValue(null);
        baseStateViewModel.error.setValue(null);
        return Unit.INSTANCE;
    }
}
