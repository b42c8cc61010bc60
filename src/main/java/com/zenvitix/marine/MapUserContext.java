package com.zenvitix.marine;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import proto.CoordinatesBuilder;
import proto.MapUserContextBuilder;

public final class MapUserContext extends GeneratedMessageLite<MapUserContext, MapUserContextBuilder> implements MessageLiteOrBuilder {
    public static final int COORDINATES_FIELD_NUMBER = 1;
    private static final MapUserContext DEFAULT_INSTANCE;
    public static final int MODELID_FIELD_NUMBER = 6;
    public static final int OVERLAYIDS_FIELD_NUMBER = 4;
    public static final int PARAMETERID_FIELD_NUMBER = 3;
    private static volatile Parser<MapUserContext> PARSER = null;
    public static final int PROVIDERID_FIELD_NUMBER = 5;
    public static final int ZOOM_FIELD_NUMBER = 2;
    private int bitField0_;
    private Coordinates coordinates_;
    private float zoom_;
    private String parameterId_ = "";
    private Internal.ProtobufList<String> overlayIds_ = emptyProtobufList();
    private String providerId_ = "";
    private String modelId_ = "";

    private MapUserContext() {
    }

    public static void appendOverlayIds(MapUserContext mapUserContext, Iterable iterable) {
        mapUserContext.addAllOverlayIds(iterable);
    }

    private void addAllOverlayIds(Iterable<String> iterable) {
        ensureOverlayIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.overlayIds_);
    }

    private void addOverlayIds(String str) {
        str.getClass();
        ensureOverlayIdsIsMutable();
        this.overlayIds_.add(str);
    }

    private void addOverlayIdsBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        ensureOverlayIdsIsMutable();
        this.overlayIds_.add(byteString.toStringUtf8());
    }

    public static void assignCoordinates(MapUserContext mapUserContext, Coordinates coordinates) {
        mapUserContext.setCoordinates(coordinates);
    }

    public static void assignModelId(MapUserContext mapUserContext, String str) {
        mapUserContext.setModelId(str);
    }

    private void clearCoordinates() {
        this.coordinates_ = null;
        this.bitField0_ &= -2;
    }

    private void clearModelId() {
        this.modelId_ = getDefaultInstance().getModelId();
    }

    private void clearOverlayIds() {
        this.overlayIds_ = emptyProtobufList();
    }

    private void clearParameterId() {
        this.parameterId_ = getDefaultInstance().getParameterId();
    }

    private void clearProviderId() {
        this.providerId_ = getDefaultInstance().getProviderId();
    }

    private void clearZoom() {
        this.zoom_ = 0.0f;
    }

    public static void assignParameterId(MapUserContext mapUserContext, String str) {
        mapUserContext.setParameterId(str);
    }

    public static void assignProviderId(MapUserContext mapUserContext, String str) {
        mapUserContext.setProviderId(str);
    }

    private void ensureOverlayIdsIsMutable() {
        Internal.ProtobufList<String> protobufList = this.overlayIds_;
        if (protobufList.isModifiable()) {
            return;
        }
        this.overlayIds_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static void assignZoom(MapUserContext mapUserContext, float f) {
        mapUserContext.setZoom(f);
    }

    public static MapUserContext defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapUserContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCoordinates(Coordinates coordinates) {
        coordinates.getClass();
        Coordinates coordinates2 = this.coordinates_;
        if (coordinates2 != null && coordinates2 != Coordinates.getDefaultInstance()) {
            this.coordinates_ = Coordinates.newBuilder(this.coordinates_).mergeFrom(coordinates).buildPartial();
        } else {
            this.coordinates_ = coordinates;
        }
        this.bitField0_ |= 1;
    }

    public static MapUserContextBuilder newBuilder() {
        return (MapUserContextBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MapUserContext parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MapUserContext parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<MapUserContext> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCoordinates(Coordinates coordinates) {
        coordinates.getClass();
        this.coordinates_ = coordinates;
        this.bitField0_ |= 1;
    }

    private void setModelId(String str) {
        str.getClass();
        this.modelId_ = str;
    }

    private void setModelIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.modelId_ = byteString.toStringUtf8();
    }

    private void setOverlayIds(int i, String str) {
        str.getClass();
        ensureOverlayIdsIsMutable();
        this.overlayIds_.set(i, str);
    }

    private void setParameterId(String str) {
        str.getClass();
        this.parameterId_ = str;
    }

    private void setParameterIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.parameterId_ = byteString.toStringUtf8();
    }

    private void setProviderId(String str) {
        str.getClass();
        this.providerId_ = str;
    }

    private void setProviderIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.providerId_ = byteString.toStringUtf8();
    }

    private void setZoom(float f) {
        this.zoom_ = f;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MapUserContext();
            case NEW_BUILDER:
                return new MapUserContextBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"bitField0_", "coordinates_", "zoom_", "parameterId_", "overlayIds_", "providerId_", "modelId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u0001\u0003\u0208\u0004\u021a\u0005\u0208\u0006\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MapUserContext> parser = PARSER;
                if (parser == null) {
                    synchronized (MapUserContext.class) {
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

    public Coordinates getCoordinates() {
        Coordinates coordinates = this.coordinates_;
        return coordinates == null ? Coordinates.getDefaultInstance() : coordinates;
    }

    public String getModelId() {
        return this.modelId_;
    }

    public ByteString getModelIdBytes() {
        return ByteString.copyFromUtf8(this.modelId_);
    }

    public String getOverlayIds(int i) {
        return this.overlayIds_.get(i);
    }

    public ByteString getOverlayIdsBytes(int i) {
        return ByteString.copyFromUtf8(this.overlayIds_.get(i));
    }

    public int getOverlayIdsCount() {
        return this.overlayIds_.size();
    }

    public List<String> getOverlayIdsList() {
        return this.overlayIds_;
    }

    public String getParameterId() {
        return this.parameterId_;
    }

    public ByteString getParameterIdBytes() {
        return ByteString.copyFromUtf8(this.parameterId_);
    }

    public String getProviderId() {
        return this.providerId_;
    }

    public ByteString getProviderIdBytes() {
        return ByteString.copyFromUtf8(this.providerId_);
    }

    public float getZoom() {
        return this.zoom_;
    }

    public boolean hasCoordinates() {
        return (this.bitField0_ & 1) != 0;
    }

    public static MapUserContextBuilder newBuilder(MapUserContext mapUserContext) {
        return DEFAULT_INSTANCE.createBuilder(mapUserContext);
    }

    public static MapUserContext parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MapUserContext parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MapUserContext parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MapUserContext parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MapUserContext parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MapUserContext parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static MapUserContext parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MapUserContext parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MapUserContext parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MapUserContext parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        MapUserContext mapUserContext = new MapUserContext();
        DEFAULT_INSTANCE = mapUserContext;
        GeneratedMessageLite.registerDefaultInstance(MapUserContext.class, mapUserContext);
    }
}
