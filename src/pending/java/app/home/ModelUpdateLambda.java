package app.home;

import androidx.lifecycle.l0_2;

import com.zenvitix.marine.UserData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Replaces one field of the current HomeUiState per kind. When there is no current state, null is
 * passed on.
 */
public final class ModelUpdateLambda implements Function1 {
    public final int kind;
    public final HomeViewModel2 viewModel;

    public ModelUpdateLambda(HomeViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
        case 0:
            List spotItems = (List)p1;
            l0_2 live = this.viewModel.stateLive;
            HomeUiState currentState = (HomeUiState)live.d();
            // In the mask a set bit keeps the old value. 61 is 0b111101, so only the second field,
            // the spot list, is replaced.
            live.k(currentState != null ? HomeUiState.copy$default(currentState, null, spotItems, null, null, null, 61) : null);
            break;
        case 1:
            UserData userData = (UserData)p1;
            l0_2 live1 = this.viewModel.stateLive;
            HomeUiState currentState1 = (HomeUiState)live1.d();
            // 62 is 0b111110, so only the first field, the user id, is replaced.
            live1.k(currentState1 != null ? HomeUiState.copy$default(currentState1, userData.getId(), null, null, null, null, 62) : null);
            break;
        default:
            List groupItems = (List)p1;
            l0_2 live2 = this.viewModel.stateLive;
            HomeUiState currentState2 = (HomeUiState)live2.d();
            // 59 is 0b111011, so only the third field, the group list, is replaced.
            live2.k(currentState2 != null ? HomeUiState.copy$default(currentState2, null, null, groupItems, null, null, 59) : null);
        }
        return Unit.INSTANCE;
    }
}
