package com.zenvitix.marine;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import proto.ApplicationDataBuilder;

public final class ApplicationData extends GeneratedMessageLite<ApplicationData, ApplicationDataBuilder> implements MessageLiteOrBuilder {
    public static final int ADSCONSENTDEBUG_FIELD_NUMBER = 14;
    public static final int ADSTESTMODEENABLED_FIELD_NUMBER = 12;
    public static final int ADSTESTPROVIDER_FIELD_NUMBER = 13;
    public static final int FCMREGISTRATIONID_FIELD_NUMBER = 5;
    public static final int HASASKEDFORRATING_FIELD_NUMBER = 2;
    public static final int HASSHOWNFAVORITETIPS_FIELD_NUMBER = 15;
    public static final int LASTKNOWNAPPVERSION_FIELD_NUMBER = 4;
    public static final int LAUNCHCOUNT_FIELD_NUMBER = 1;
    private static volatile Parser<ApplicationData> PARSER = null;
    public static final int RESETTABLELAUNCHCOUNT_FIELD_NUMBER = 3;
    public static final int UNITDIRECTIONID_FIELD_NUMBER = 6;
    public static final int UNITDISTANCEID_FIELD_NUMBER = 8;
    public static final int UNITGPSID_FIELD_NUMBER = 10;
    public static final int UNITHEIGHTID_FIELD_NUMBER = 11;
    public static final int UNITSPEEDID_FIELD_NUMBER = 7;
    public static final int UNITTEMPERATUREID_FIELD_NUMBER = 9;
    public static final int UNITPRESSUREID_FIELD_NUMBER = 16;
    public static final int UNITPRECIPITATIONID_FIELD_NUMBER = 17;
    private boolean adsConsentDebug_;
    private boolean adsTestModeEnabled_;
    private boolean hasAskedForRating_;
    private boolean hasShownFavoriteTips_;
    private long lastKnownAppVersion_;
    private int launchCount_;
    private int resettableLaunchCount_;
    private int unitDirectionId_;
    private int unitDistanceId_;
    private int unitGpsId_;
    private int unitHeightId_;
    private int unitSpeedId_;
    private int unitTemperatureId_;
    private int unitPressureId_;
    private int unitPrecipitationId_;
    private static final ApplicationData DEFAULT_INSTANCE = new ApplicationData();
    private String fcmRegistrationId_ = "";
    private String adsTestProvider_ = "";

    private ApplicationData() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ApplicationData.class, DEFAULT_INSTANCE);
    }

    private void setLaunchCount(int value) {
        this.launchCount_ = value;
    }

    private void setResettableLaunchCount(int value) {
        this.resettableLaunchCount_ = value;
    }

    private void setLastKnownAppVersion(long value) {
        this.lastKnownAppVersion_ = value;
    }

    private void setFcmRegistrationId(String value) {
        value.getClass();
        this.fcmRegistrationId_ = value;
    }

    private void setFcmRegistrationIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fcmRegistrationId_ = value.toStringUtf8();
    }

    private void clearFcmRegistrationId() {
        this.fcmRegistrationId_ = getDefaultInstance().getFcmRegistrationId();
    }

    private void setUnitDirectionId(int value) {
        this.unitDirectionId_ = value;
    }

    private void setUnitSpeedId(int value) {
        this.unitSpeedId_ = value;
    }

    private void setUnitDistanceId(int value) {
        this.unitDistanceId_ = value;
    }

    private void setUnitTemperatureId(int value) {
        this.unitTemperatureId_ = value;
    }

    private void setUnitGpsId(int value) {
        this.unitGpsId_ = value;
    }

    private void setUnitHeightId(int value) {
        this.unitHeightId_ = value;
    }

    private void setAdsTestModeEnabled(boolean value) {
        this.adsTestModeEnabled_ = value;
    }

    private void setAdsTestProvider(String value) {
        value.getClass();
        this.adsTestProvider_ = value;
    }

    private void setAdsTestProviderBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.adsTestProvider_ = value.toStringUtf8();
    }

    private void clearAdsTestProvider() {
        this.adsTestProvider_ = getDefaultInstance().getAdsTestProvider();
    }

    private void setAdsConsentDebug(boolean value) {
        this.adsConsentDebug_ = value;
    }

    private void clearAdsConsentDebug() {
        this.adsConsentDebug_ = false;
    }

    private void setHasShownFavoriteTips(boolean value) {
        this.hasShownFavoriteTips_ = value;
    }

    public int getLaunchCount() {
        return this.launchCount_;
    }

    public int getResettableLaunchCount() {
        return this.resettableLaunchCount_;
    }

    public long getLastKnownAppVersion() {
        return this.lastKnownAppVersion_;
    }

    public String getFcmRegistrationId() {
        return this.fcmRegistrationId_;
    }

    public ByteString getFcmRegistrationIdBytes() {
        return ByteString.copyFromUtf8(this.fcmRegistrationId_);
    }

    public int getUnitDirectionId() {
        return this.unitDirectionId_;
    }

    public int getUnitSpeedId() {
        return this.unitSpeedId_;
    }

    public int getUnitDistanceId() {
        return this.unitDistanceId_;
    }

    public int getUnitTemperatureId() {
        return this.unitTemperatureId_;
    }

    public int getUnitGpsId() {
        return this.unitGpsId_;
    }

    public int getUnitHeightId() {
        return this.unitHeightId_;
    }

    public int getUnitPressureId() {
        return this.unitPressureId_;
    }

    public int getUnitPrecipitationId() {
        return this.unitPrecipitationId_;
    }

    private void clearLaunchCount() {
        this.launchCount_ = 0;
    }

    private void clearResettableLaunchCount() {
        this.resettableLaunchCount_ = 0;
    }

    private void clearLastKnownAppVersion() {
        this.lastKnownAppVersion_ = 0;
    }

    private void clearUnitDirectionId() {
        this.unitDirectionId_ = 0;
    }

    private void clearUnitSpeedId() {
        this.unitSpeedId_ = 0;
    }

    private void clearUnitDistanceId() {
        this.unitDistanceId_ = 0;
    }

    private void clearUnitTemperatureId() {
        this.unitTemperatureId_ = 0;
    }

    private void clearUnitGpsId() {
        this.unitGpsId_ = 0;
    }

    private void clearUnitHeightId() {
        this.unitHeightId_ = 0;
    }

    public boolean getHasAskedForRating() {
        return this.hasAskedForRating_;
    }

    private void setHasAskedForRating(boolean value) {
        this.hasAskedForRating_ = value;
    }

    private void clearHasAskedForRating() {
        this.hasAskedForRating_ = false;
    }

    public boolean getAdsTestModeEnabled() {
        return this.adsTestModeEnabled_;
    }

    private void clearAdsTestModeEnabled() {
        this.adsTestModeEnabled_ = false;
    }

    public String getAdsTestProvider() {
        return this.adsTestProvider_;
    }

    public ByteString getAdsTestProviderBytes() {
        return ByteString.copyFromUtf8(this.adsTestProvider_);
    }

    public boolean getAdsConsentDebug() {
        return this.adsConsentDebug_;
    }

    public boolean getHasShownFavoriteTips() {
        return this.hasShownFavoriteTips_;
    }

    private void clearHasShownFavoriteTips() {
        this.hasShownFavoriteTips_ = false;
    }

    public static ApplicationData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationDataBuilder newBuilder() {
        return (ApplicationDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ApplicationDataBuilder newBuilder(ApplicationData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ApplicationData();
            case NEW_BUILDER:
                return new ApplicationDataBuilder(getSharedDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0000\u0000\u0001\u000b\u0002\u0007\u0003\u0004\u0004\u0002\u0005\u0208\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0004\f\u0007\r\u0208\u000e\u0007\u000f\u0007\u0010\u0004\u0011\u0004", new Object[]{"launchCount_", "hasAskedForRating_", "resettableLaunchCount_", "lastKnownAppVersion_", "fcmRegistrationId_", "unitDirectionId_", "unitSpeedId_", "unitDistanceId_", "unitTemperatureId_", "unitGpsId_", "unitHeightId_", "adsTestModeEnabled_", "adsTestProvider_", "adsConsentDebug_", "hasShownFavoriteTips_", "unitPressureId_", "unitPrecipitationId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ApplicationData> parser = PARSER;
                if (parser == null) {
                    synchronized (ApplicationData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void applyLaunchCount(ApplicationData data, int value) {
        data.setLaunchCount(value);
    }

    public static void applyResettableLaunchCount(ApplicationData data, int value) {
        data.setResettableLaunchCount(value);
    }

    public static void applyLastKnownAppVersion(ApplicationData data, long value) {
        data.setLastKnownAppVersion(value);
    }

    public static void applyFcmRegistrationId(ApplicationData data, String value) {
        data.setFcmRegistrationId(value);
    }

    public static void applyUnitDirectionId(ApplicationData data, int value) {
        data.setUnitDirectionId(value);
    }

    public static void applyUnitSpeedId(ApplicationData data, int value) {
        data.setUnitSpeedId(value);
    }

    public static void applyUnitDistanceId(ApplicationData data, int value) {
        data.setUnitDistanceId(value);
    }

    public static void applyUnitTemperatureId(ApplicationData data, int value) {
        data.setUnitTemperatureId(value);
    }

    public static void applyUnitGpsId(ApplicationData data, int value) {
        data.setUnitGpsId(value);
    }

    public static void applyUnitHeightId(ApplicationData data, int value) {
        data.setUnitHeightId(value);
    }

    public static void applyUnitPressureId(ApplicationData data, int value) {
        data.unitPressureId_ = value;
    }

    public static void applyUnitPrecipitationId(ApplicationData data, int value) {
        data.unitPrecipitationId_ = value;
    }

    public static void applyHasShownFavoriteTips(ApplicationData data) {
        data.setHasShownFavoriteTips(true);
    }

    public static ApplicationData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ApplicationData getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
