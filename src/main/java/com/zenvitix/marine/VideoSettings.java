package com.zenvitix.marine;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import proto.VideoSettingsBuilder;

@SuppressWarnings({"unchecked","nullness"})
public final class VideoSettings extends
        GeneratedMessageLite<VideoSettings, VideoSettingsBuilder> implements
        MessageLiteOrBuilder {
    private VideoSettings() {
        subtitleLanguage_ = "";
    }

    public static void assignMute(VideoSettings settings, boolean value) {
        settings.setMute(value);
    }

    public static void assignSubtitleLanguage(VideoSettings settings, String value) {
        settings.setSubtitleLanguage(value);
    }

    public static VideoSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int MUTE_FIELD_NUMBER = 1;
    private boolean mute_;
    /**
     * <code>bool mute = 1;</code>
     * @return The mute.
     */
    public boolean getMute() {
        return mute_;
    }
    /**
     * <code>bool mute = 1;</code>
     * @param value The mute to set.
     */
    private void setMute(boolean value) {

        mute_ = value;
    }
    /**
     * <code>bool mute = 1;</code>
     */
    private void clearMute() {

        mute_ = false;
    }

    public static final int SUBTITLELANGUAGE_FIELD_NUMBER = 3;
    private java.lang.String subtitleLanguage_;
    /**
     * <code>string subtitleLanguage = 3;</code>
     * @return The subtitleLanguage.
     */
    public java.lang.String getSubtitleLanguage() {
        return subtitleLanguage_;
    }
    /**
     * <code>string subtitleLanguage = 3;</code>
     * @return The bytes for subtitleLanguage.
     */
    public com.google.protobuf.ByteString
    getSubtitleLanguageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(subtitleLanguage_);
    }
    /**
     * <code>string subtitleLanguage = 3;</code>
     * @param value The subtitleLanguage to set.
     */
    private void setSubtitleLanguage(
            java.lang.String value) {
        value.getClass();
        subtitleLanguage_ = value;
    }

    /**
     * <code>string subtitleLanguage = 3;</code>
     * @param value The subtitleLanguage to set.
     */
    private void setSubtitleLanguageBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        subtitleLanguage_ = value.toStringUtf8();
    }

    /**
     * <code>string subtitleLanguage = 3;</code>
     */
    private void clearSubtitleLanguage() {
        subtitleLanguage_ = getDefaultInstance().getSubtitleLanguage();
    }

    public static com.zenvitix.marine.VideoSettings parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.zenvitix.marine.VideoSettings parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenvitix.marine.VideoSettings parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenvitix.marine.VideoSettings parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoSettingsBuilder newBuilder() {
        return (VideoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static VideoSettingsBuilder newBuilder(com.zenvitix.marine.VideoSettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.zenvitix.marine.VideoSettings();
            }
            case NEW_BUILDER: {
                return new VideoSettingsBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "mute_",
                        "subtitleLanguage_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u0007\u0003" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.zenvitix.marine.VideoSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (com.zenvitix.marine.VideoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.zenvitix.marine.VideoSettings>(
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


    private static final com.zenvitix.marine.VideoSettings DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VideoSettings();
        GeneratedMessageLite.registerDefaultInstance(
                VideoSettings.class, DEFAULT_INSTANCE);
    }

    public static com.zenvitix.marine.VideoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zenvitix.marine.VideoSettings> PARSER;

    public static com.google.protobuf.Parser<com.zenvitix.marine.VideoSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
