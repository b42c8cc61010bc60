package io.fenteno.storage;

import android.content.Context;

import io.fenteno.ext.ActionType;
import io.fenteno.ext.PLYDataProcessingLegalBasis;
import io.fenteno.managers.PLYManager;
import io.fenteno.models.PLYSubscriptionData;
import io.fenteno.storage.userData.PLYABTestEntity;
import io.fenteno.storage.userData.PLYCampaignEntity;
import io.fenteno.storage.userData.PLYDynamicOffering;
import io.fenteno.storage.userData.PLYPlacementEntity;
import io.fenteno.storage.userData.PLYScreenEntity;
import io.fenteno.storage.userData.PLYUserAttribute;
import io.fenteno.storage.userData.PLYUserAttributeSource;
import io.fenteno.storage.userData.PLYUserAttributeType;
import io.fenteno.storage.userData.PLYUserAttributeValue;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The field a picks the factory that invoke calls. Each call runs that factory again, and nothing
 * is cached in this object.
 */
public final class a_2 implements Function0 {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    /** The folder of the paywall SDK's storage files: "fenteno" in the cache (relative without a context). */
    private static File folder() {
        Context context = PLYManager.INSTANCE.getSafeContext();
        return new File(context != null ? context.getCacheDir() : null, "fenteno");
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 each map to one case below. The order of the cases is the contract with
        // whoever creates these objects.
        switch (this.a) {
            case 0:
                // PLYPurchasesStorage (in no file): its one lazy is, as its two neighbour storages' (23, 26), the
                // folder of its file.
                return folder();
            // Cases 1 to 22, 24, 25 and 27 are the lazy child serializers of the @Serializable models, in the order
            // of their fields (the order R8 numbered a class's lambdas in); the build's serialization plugin gives
            // the models their own.
            case 1:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            // PLYPlacementEntity had four lazy child serializers; its stand-in keeps two list fields (displayDates,
            // abTests) and which two of the four they are is in no line: nothing to return.
            case 2:
                // return PLYPlacementEntity.c();
            case 3:
                // return PLYPlacementEntity.d();
            case 4:
                // return PLYPlacementEntity.a();
            case 5:
                // return PLYPlacementEntity.b();
                return null;
            case 6:
            case 7:
                // displayDates and convertedDates
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 8:
                // value
                return PLYUserAttributeValue.Companion.serializer();
            case 9:
                // legalBasis
                return PLYDataProcessingLegalBasis.Companion.serializer();
            // Cases 10 to 12: the enums' and the sealed class's own cached serializers.
            case 10:
                return PLYUserAttributeSource.Companion.serializer();
            case 11:
                return PLYUserAttributeType.Companion.serializer();
            case 12:
                return PLYUserAttributeValue.Companion.serializer();
            case 13:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
            case 14:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
            case 15:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
            case 16:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            // PLYUserData: campaigns, screens, placements, abTests, userAttributes, offerings.
            case 17:
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), PLYCampaignEntity.Companion.serializer());
            case 18:
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), PLYScreenEntity.Companion.serializer());
            case 19:
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), PLYPlacementEntity.Companion.serializer());
            case 20:
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), PLYABTestEntity.Companion.serializer());
            case 21:
                return BuiltinSerializersKt.ListSerializer(PLYUserAttribute.Companion.serializer());
            case 22:
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), PLYDynamicOffering.Companion.serializer());
            case 23:
                // PLYUserDataStorage's folder
                return folder();
            case 24:
            case 25:
                // activeSubscriptions and expiredSubscriptions
                return BuiltinSerializersKt.ListSerializer(PLYSubscriptionData.Companion.serializer());
            case 26:
                // PLYUserSubscriptionsStorage's folder
                return folder();
            case 27:
                // Action's type
                return ActionType.Companion.serializer();
            case 28:
                // The paywall's presentation models BackgroundGradient and Carousel are in no file and no line shows
                // their fields: nothing to return.
                // return BackgroundGradient.a();
                return null;
            // Every value not matched above falls through to Carousel.r() and never throws. That
            // includes negatives and anything from 29 upward.
            default:
                // return Carousel.r();
                return null;
        }
    }
}
