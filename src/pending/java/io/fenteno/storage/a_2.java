package io.fenteno.storage;

import io.fenteno.storage.userData.PLYCampaignEntity;
import io.fenteno.storage.userData.PLYPlacementEntity;
import io.fenteno.storage.userData.PLYScreenEntity;
import io.fenteno.storage.userData.PLYUserAttribute;
import io.fenteno.storage.userData.PLYUserAttributeSource;
import io.fenteno.storage.userData.PLYUserAttributeType;
import io.fenteno.storage.userData.PLYUserAttributeValue;
import io.fenteno.storage.userData.PLYUserData;
import io.fenteno.storage.userData.PLYUserDataStorage;
import io.fenteno.storage.userSubscriptions.PLYUserSubscriptions;
import io.fenteno.storage.userSubscriptions.PLYUserSubscriptionsStorage;
import io.fenteno.views.presentation.models.Action;
import io.fenteno.views.presentation.models.BackgroundGradient;
import io.fenteno.views.presentation.models.Carousel;

import kotlin.jvm.functions.Function0;

/**
 * The field a picks the factory that invoke calls. Each call runs that factory again, and nothing
 * is cached in this object.
 */
public final class a_2 implements Function0 {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 each map to one case below. The order of the cases is the contract with
        // whoever creates these objects.
        switch (this.a) {
            case 0:
                return PLYPurchasesStorage.a();
            case 1:
                return PLYCampaignEntity.a();
            case 2:
                return PLYPlacementEntity.c();
            case 3:
                return PLYPlacementEntity.d();
            case 4:
                return PLYPlacementEntity.a();
            case 5:
                return PLYPlacementEntity.b();
            case 6:
                return PLYScreenEntity.b();
            case 7:
                return PLYScreenEntity.a();
            case 8:
                return PLYUserAttribute.b();
            case 9:
                return PLYUserAttribute.a();
            case 10:
                return PLYUserAttributeSource.a();
            case 11:
                return PLYUserAttributeType.a();
            case 12:
                return PLYUserAttributeValue.a();
            case 13:
                return PLYUserAttributeValue.BooleanArrayValue.b();
            case 14:
                return PLYUserAttributeValue.FloatArrayValue.b();
            case 15:
                return PLYUserAttributeValue.IntArrayValue.b();
            case 16:
                return PLYUserAttributeValue.StringArrayValue.b();
            case 17:
                return PLYUserData.e();
            case 18:
                return PLYUserData.b();
            case 19:
                return PLYUserData.c();
            case 20:
                return PLYUserData.d();
            case 21:
                return PLYUserData.f();
            case 22:
                return PLYUserData.a();
            case 23:
                return PLYUserDataStorage.a();
            case 24:
                return PLYUserSubscriptions.b();
            case 25:
                return PLYUserSubscriptions.a();
            case 26:
                return PLYUserSubscriptionsStorage.a();
            case 27:
                return Action.a();
            case 28:
                return BackgroundGradient.a();
            // Every value not matched above falls through to Carousel.r() and never throws. That
            // includes negatives and anything from 29 upward.
            default:
                return Carousel.r();
        }
    }
}
