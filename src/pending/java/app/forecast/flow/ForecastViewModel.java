package app.forecast.flow;

import androidx.lifecycle.c1;
import androidx.lifecycle.i_2;
import androidx.lifecycle.j1_2;

import app.flow.FlowWrapper;
import app.flow.UsersFlowSource;

public final class ForecastViewModel extends j1_2 {
    public final UsersFlowSource source;
    public final i_2 uiState;

    public ForecastViewModel(UsersFlowSource source2) {
        this.source = source2;
        FlowWrapper flowSource = source2.dataFlow();
        // Exposes the source's data flow, mapped by MappedFlow kind 0, as uiState in this view
        // model's scope.
        this.uiState = c1.a(new MappedFlow(flowSource, 0), c1.i(this).a, 2);
    }

}
