/*
 * Click action that either shows a view for the chosen spot or gives up. If spotState holds an
 * AlertSpot, visibleState is set to true. Otherwise the view model's refreshing state is set to
 * true and onDismiss runs. Both branches of invoke do the same work, so kind has no effect on the
 * result.
 */
package alerts.ui;

import androidx.compose.runtime.MutableState;
import app.purchase2.BaseStateViewModel;

import com.eldetra.component.alerts.data.model.AlertSpot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotSelectionAction implements Function0 {
    public final int kind;
    public final BaseStateViewModel viewModel;
    public final Function0 onDismiss;
    public final MutableState spotState;
    public final MutableState visibleState;

    public SpotSelectionAction(BaseStateViewModel viewModel, Function0 onDismiss, MutableState spotState, MutableState visibleState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.spotState = spotState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The spot is read at call time, so a spot chosen after construction is seen.
                if ((AlertSpot) spotState.getValue() != null) {
                    Boolean trueValue = Boolean.TRUE;
                    visibleState.setValue(trueValue);
                } else {
                    // refreshing is set before onDismiss runs, so anything onDismiss reads sees it
                    // already true.
                    viewModel.refreshing.setValue(Boolean.TRUE);
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Identical to case 0.
                if ((AlertSpot) spotState.getValue() != null) {
                    Boolean trueValue = Boolean.TRUE;
                    visibleState.setValue(trueValue);
                } else {
                    viewModel.refreshing.setValue(Boolean.TRUE);
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
