/*
 * Exposes the data flow from UsersFlowSource as LiveData, after mapping it through MappedFlow kind
 * 0.
 */
package app.forecast.flow;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow.FlowWrapper;
import app.flow.UsersFlowSource;

public final class ForecastViewModel extends ViewModel {
    public final UsersFlowSource source;
    public final LiveData uiState;

    public ForecastViewModel(UsersFlowSource source2) {
        this.source = source2;
        FlowWrapper flowSource = source2.dataFlow();
        // Using the view model scope's context ties collection to that scope, which ends when the
        // view model is cleared.
        this.uiState = FlowLiveDataConversions.asLiveData(new MappedFlow(flowSource, 0), ViewModelKt.getViewModelScope(this).getCoroutineContext());
    }

}
