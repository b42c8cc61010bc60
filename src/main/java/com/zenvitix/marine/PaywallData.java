package com.zenvitix.marine;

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

import proto.PaywallDataBuilder;

public final class PaywallData extends GeneratedMessageLite<PaywallData, PaywallDataBuilder> implements MessageLiteOrBuilder {
    private static final PaywallData DEFAULT_INSTANCE;
    public static final int HASACTIVECURRENTOFFER_FIELD_NUMBER = 3;
    public static final int ISPOPUPACTIVE_FIELD_NUMBER = 1;
    public static final int LASTPOPUPDISPLAY_FIELD_NUMBER = 2;
    private static volatile Parser<PaywallData> PARSER;
    private boolean hasActiveCurrentOffer_;
    private boolean isPopupActive_;
    private long lastPopupDisplay_;

    private PaywallData() {
    }

    public static void assignHasActiveCurrentOffer(PaywallData paywallData, boolean z) {
        paywallData.setHasActiveCurrentOffer(z);
    }

    public static void assignIsPopupActive(PaywallData paywallData, boolean z) {
        paywallData.setIsPopupActive(z);
    }

    public static void assignLastPopupDisplay(PaywallData paywallData, long j) {
        paywallData.setLastPopupDisplay(j);
    }

    private void clearHasActiveCurrentOffer() {
        this.hasActiveCurrentOffer_ = false;
    }

    private void clearIsPopupActive() {
        this.isPopupActive_ = false;
    }

    private void clearLastPopupDisplay() {
        this.lastPopupDisplay_ = 0L;
    }

    public static PaywallData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PaywallData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PaywallDataBuilder newBuilder() {
        return (PaywallDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PaywallData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PaywallData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PaywallData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHasActiveCurrentOffer(boolean z) {
        this.hasActiveCurrentOffer_ = z;
    }

    private void setIsPopupActive(boolean z) {
        this.isPopupActive_ = z;
    }

    private void setLastPopupDisplay(long j) {
        this.lastPopupDisplay_ = j;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PaywallData();
            case NEW_BUILDER:
                return new PaywallDataBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"isPopupActive_", "lastPopupDisplay_", "hasActiveCurrentOffer_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0003\u0003\u0007", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PaywallData> parser = PARSER;
                if (parser == null) {
                    synchronized (PaywallData.class) {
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

    public boolean getHasActiveCurrentOffer() {
        return this.hasActiveCurrentOffer_;
    }

    public boolean getIsPopupActive() {
        return this.isPopupActive_;
    }

    public long getLastPopupDisplay() {
        return this.lastPopupDisplay_;
    }

    public static PaywallDataBuilder newBuilder(PaywallData paywallData) {
        return (PaywallDataBuilder) DEFAULT_INSTANCE.createBuilder(paywallData);
    }

    public static PaywallData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PaywallData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PaywallData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PaywallData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PaywallData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PaywallData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PaywallData parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PaywallData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PaywallData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PaywallData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        PaywallData paywallData = new PaywallData();
        DEFAULT_INSTANCE = paywallData;
        GeneratedMessageLite.registerDefaultInstance(PaywallData.class, paywallData);
    }
}
