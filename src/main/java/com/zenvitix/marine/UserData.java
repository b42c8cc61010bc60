package com.zenvitix.marine;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import proto.UserDataBuilder;

@SuppressWarnings({"unchecked","nullness"})
public final class UserData extends
        GeneratedMessageLite<UserData, UserDataBuilder> implements
        MessageLiteOrBuilder {
    private UserData() {
        id_ = "";
        mail_ = "";
    }

    public static void assignFavoritesVersion(UserData data, long value) {
        data.setFavoritesVersion(value);
    }

    public static void assignHasAndroidSubscription(UserData data, boolean value) {
        data.setHasAndroidSubscription(value);
    }

    public static void assignHasSubscriptions(UserData data, boolean value) {
        data.setHasSubscriptions(value);
    }

    public static void assignId(UserData data, String value) {
        data.setId(value);
    }

    public static void assignMail(UserData data, String value) {
        data.setMail(value);
    }

    public static UserData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public java.lang.String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    public com.google.protobuf.ByteString
    getIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            java.lang.String value) {
        value.getClass();
        id_ = value;
    }

    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    public static final int MAIL_FIELD_NUMBER = 2;
    private java.lang.String mail_;
    /**
     * <code>string mail = 2;</code>
     * @return The mail.
     */
    public java.lang.String getMail() {
        return mail_;
    }
    /**
     * <code>string mail = 2;</code>
     * @return The bytes for mail.
     */
    public com.google.protobuf.ByteString
    getMailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(mail_);
    }
    /**
     * <code>string mail = 2;</code>
     * @param value The mail to set.
     */
    private void setMail(
            java.lang.String value) {
        value.getClass();
        mail_ = value;
    }

    /**
     * <code>string mail = 2;</code>
     * @param value The mail to set.
     */
    private void setMailBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        mail_ = value.toStringUtf8();
    }

    /**
     * <code>string mail = 2;</code>
     */
    private void clearMail() {
        mail_ = getDefaultInstance().getMail();
    }

    public static final int HASSUBSCRIPTIONS_FIELD_NUMBER = 3;
    private boolean hasSubscriptions_;
    /**
     * <code>bool hasSubscriptions = 3;</code>
     * @return The hasSubscriptions.
     */
    public boolean getHasSubscriptions() {
        return hasSubscriptions_;
    }
    /**
     * <code>bool hasSubscriptions = 3;</code>
     * @param value The hasSubscriptions to set.
     */
    private void setHasSubscriptions(boolean value) {

        hasSubscriptions_ = value;
    }
    /**
     * <code>bool hasSubscriptions = 3;</code>
     */
    private void clearHasSubscriptions() {

        hasSubscriptions_ = false;
    }

    public static final int FAVORITESVERSION_FIELD_NUMBER = 4;
    private long favoritesVersion_;
    /**
     * <code>int64 favoritesVersion = 4;</code>
     * @return The favoritesVersion.
     */
    public long getFavoritesVersion() {
        return favoritesVersion_;
    }
    /**
     * <code>int64 favoritesVersion = 4;</code>
     * @param value The favoritesVersion to set.
     */
    private void setFavoritesVersion(long value) {

        favoritesVersion_ = value;
    }
    /**
     * <code>int64 favoritesVersion = 4;</code>
     */
    private void clearFavoritesVersion() {

        favoritesVersion_ = 0L;
    }

    public static final int HASANDROIDSUBSCRIPTION_FIELD_NUMBER = 5;
    private boolean hasAndroidSubscription_;
    /**
     * <code>bool hasAndroidSubscription = 5;</code>
     * @return The hasAndroidSubscription.
     */
    public boolean getHasAndroidSubscription() {
        return hasAndroidSubscription_;
    }
    /**
     * <code>bool hasAndroidSubscription = 5;</code>
     * @param value The hasAndroidSubscription to set.
     */
    private void setHasAndroidSubscription(boolean value) {

        hasAndroidSubscription_ = value;
    }
    /**
     * <code>bool hasAndroidSubscription = 5;</code>
     */
    private void clearHasAndroidSubscription() {

        hasAndroidSubscription_ = false;
    }

    public static com.zenvitix.marine.UserData parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.zenvitix.marine.UserData parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenvitix.marine.UserData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.zenvitix.marine.UserData parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenvitix.marine.UserData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.zenvitix.marine.UserData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenvitix.marine.UserData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.zenvitix.marine.UserData parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.zenvitix.marine.UserData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenvitix.marine.UserData parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenvitix.marine.UserData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenvitix.marine.UserData parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserDataBuilder newBuilder() {
        return (UserDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static UserDataBuilder newBuilder(com.zenvitix.marine.UserData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.zenvitix.marine.UserData();
            }
            case NEW_BUILDER: {
                return new UserDataBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "mail_",
                        "hasSubscriptions_",
                        "favoritesVersion_",
                        "hasAndroidSubscription_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0007\u0004\u0002\u0005\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.zenvitix.marine.UserData> parser = PARSER;
                if (parser == null) {
                    synchronized (com.zenvitix.marine.UserData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.zenvitix.marine.UserData>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final com.zenvitix.marine.UserData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UserData();
        GeneratedMessageLite.registerDefaultInstance(
                UserData.class, DEFAULT_INSTANCE);
    }

    public static com.zenvitix.marine.UserData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zenvitix.marine.UserData> PARSER;

    public static com.google.protobuf.Parser<com.zenvitix.marine.UserData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
