/*
 * Exposes the app data flow from the subscription repository's updater, wrapped with case index 7.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import app.subscription.SubscriptionRepository;

public final class UsersFlowSource {
    public UsersFlowSource(SubscriptionRepository store) {
        super();
        this.store = store;
    }

    public final FlowWrapper dataFlow() {
        Flow data = store.getAppDataUpdater().getData();
        // Index 7 makes FlowWrapper collect through a SwitchingFlowCollector built with 8.
        return new FlowWrapper(data, 7);
    }

    public final SubscriptionRepository store;
}
