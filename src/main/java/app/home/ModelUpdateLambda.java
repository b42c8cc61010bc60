/*
 * One-argument callback that patches a single field of the HomeUiState held in a HomeViewModel2's
 * MediatorLiveData. kind picks the field: 0 replaces the second copy argument with the given list,
 * 1 replaces the user id with the id from a UserData, and any other kind replaces the third
 * argument with the given list. Each branch copies the current state and swaps one argument. When
 * the LiveData holds no value yet, it is set to null again, so an update that arrives before the
 * first state is lost.
 */
package app.home;

import androidx.lifecycle.MediatorLiveData;

import com.zenvitix.marine.UserData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
            // setValue is the synchronous LiveData setter, so this callback must run on the main
            // thread.
            MediatorLiveData<HomeUiState> live = this.viewModel.getStateLive();
            HomeUiState currentState = live.getValue();
            // Only the second field, the spot list, is replaced.
            live.setValue(currentState != null ? currentState.copy(currentState.getUserId(), spotItems, currentState.getFavorites(), currentState.getSpotItems(), currentState.getNewsItems(), currentState.getServiceItems()) : null);
            break;
        case 1:
            UserData userData = (UserData)p1;
            MediatorLiveData<HomeUiState> live1 = this.viewModel.getStateLive();
            HomeUiState currentState1 = live1.getValue();
            // Only the first field, the user id, is replaced.
            live1.setValue(currentState1 != null ? currentState1.copy(userData.getId(), currentState1.getMapItems(), currentState1.getFavorites(), currentState1.getSpotItems(), currentState1.getNewsItems(), currentState1.getServiceItems()) : null);
            break;
        default:
            List groupItems = (List)p1;
            MediatorLiveData<HomeUiState> live2 = this.viewModel.getStateLive();
            HomeUiState currentState2 = live2.getValue();
            // Only the third field, the group list, is replaced.
            live2.setValue(currentState2 != null ? currentState2.copy(currentState2.getUserId(), currentState2.getMapItems(), groupItems, currentState2.getSpotItems(), currentState2.getNewsItems(), currentState2.getServiceItems()) : null);
        }
        // Always returns Unit; the work done is the LiveData update.
        return Unit.INSTANCE;
    }
}
