package io.fenteno.google;

import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingResult;

public final class BillingConfigListener implements BillingConfigResponseListener {
    @Override
    public final void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig) {
        // Forwards both callback arguments, unchanged and in the same order, to
        // BillingRepository.onBillingConfig.
        BillingRepository.onBillingConfig(billingResult, billingConfig);
    }
}
