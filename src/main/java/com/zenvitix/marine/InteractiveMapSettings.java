package com.zenvitix.marine;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import proto.ParametersDefaultEntryHolder;
import proto.InteractiveMapSettingsBuilder;

/** Settings for the interactive maps */
public final class InteractiveMapSettings extends GeneratedMessageLite<
        InteractiveMapSettings, InteractiveMapSettingsBuilder> implements InteractiveMapSettingsOrBuilder {
  private InteractiveMapSettings() {
  }
  private int bitField0_;
  public static final int ISENABLE_FIELD_NUMBER = 1;
  private boolean isEnable_;
  /**
   * bool isEnable = 1;
   */
  public boolean getIsEnable() {
    return isEnable_;
  }
  /**
   * bool isEnable = 1;
   */
  private void setIsEnable(boolean value) {
    this.isEnable_ = value;
  }
  /**
   * bool isEnable = 1;
   */
  private void clearIsEnable() {

    isEnable_ = false;
  }

  public static final int ISDEBUGGABLE_FIELD_NUMBER = 2;
  private boolean isDebuggable_;
  /**
   * bool isDebuggable = 2;
   */
  public boolean getIsDebuggable() {
    return isDebuggable_;
  }
  /**
   * bool isDebuggable = 2;
   */
  private void setIsDebuggable(boolean value) {
    this.isDebuggable_ = value;
  }
  /**
   * bool isDebuggable = 2;
   */
  private void clearIsDebuggable() {

    isDebuggable_ = false;
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private java.lang.String version_ = "";
  /**
   * string version = 3;
   */
  public java.lang.String getVersion() {
    return version_;
  }
  /**
   * string version = 3;
   */
  public com.google.protobuf.ByteString
      getVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(version_);
  }
  /**
   * string version = 3;
   */
  private void setVersion(
      java.lang.String value) {
    
    
     value.getClass();
  version_ = value;
    
  }
  /**
   * string version = 3;
   */
  private void clearVersion() {
    
     version_ = getDefaultInstance().getVersion();
    
  }
  /**
   * string version = 3;
   */
  private void setVersionBytes(
      com.google.protobuf.ByteString value) {
    
    checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();
    
  }

  public static final int COORDINATES_FIELD_NUMBER = 4;
  private Coordinates coordinates_;
  /**
   * Coordinates coordinates = 4; (of the older schema the Kotlin DSL InteractiveMapSettingsKt still writes)
   */
  public boolean hasCoordinates() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  public Coordinates getCoordinates() {
    return coordinates_ == null ? Coordinates.getDefaultInstance() : coordinates_;
  }
  private void setCoordinates(Coordinates value) {
    value.getClass();
    coordinates_ = value;
    bitField0_ |= 0x00000004;
  }
  private void clearCoordinates() {
    coordinates_ = null;
    bitField0_ = (bitField0_ & ~0x00000004);
  }

  public static final int ZOOM_FIELD_NUMBER = 5;
  private int zoom_;
  /**
   * int32 zoom = 5;
   */
  public int getZoom() {
    return zoom_;
  }
  private void setZoom(int value) {
    zoom_ = value;
  }

  public static final int PARAMETERS_FIELD_NUMBER = 6;
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.String> parameters_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetParameters() {
    return parameters_;
  }

  public int getParametersCount() {
    return internalGetParameters().size();
  }
  /**
   * map<string, string> parameters = 6;
   */

  public boolean containsParameters(
      java.lang.String key) {
    key.getClass();
    return internalGetParameters().containsKey(key);
  }
  /**
   * Use {@link #getParametersMap()} instead.
   */
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getParameters() {
    return getParametersMap();
  }
  /**
   * map<string, string> parameters = 6;
   */

  public java.util.Map<java.lang.String, java.lang.String> getParametersMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetParameters());
  }
  /**
   * map<string, string> parameters = 6;
   */

  public java.lang.String getParametersOrDefault(
      java.lang.String key,
      java.lang.String defaultValue) {
    key.getClass();
    com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map =
        internalGetParameters();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * map<string, string> parameters = 6;
   */

  public java.lang.String getParametersOrThrow(
      java.lang.String key) {
    key.getClass();
    com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map =
        internalGetParameters();
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  private java.util.Map<java.lang.String, java.lang.String>
  getMutableParametersMap() {
    return internalGetMutableParameters();
  }
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetMutableParameters() {
    if (!parameters_.isMutable()) {
      parameters_ = parameters_.mutableCopy();
    }
    return parameters_;
  }

  public static final int ISPICKERINTERACTIONENABLED_FIELD_NUMBER = 11;
  private boolean isPickerInteractionEnabled_;
  /**
   * bool isPickerInteractionEnabled = 11;
   */
  public boolean getIsPickerInteractionEnabled() {
    return isPickerInteractionEnabled_;
  }
  /**
   * bool isPickerInteractionEnabled = 11;
   */
  private void setIsPickerInteractionEnabled(boolean value) {
    this.isPickerInteractionEnabled_ = value;
  }
  /**
   * bool isPickerInteractionEnabled = 11;
   */
  private void clearIsPickerInteractionEnabled() {

    isPickerInteractionEnabled_ = false;
  }

  public static final int HASDISPLAYEDONBOARDING_FIELD_NUMBER = 7;
  private boolean hasDisplayedOnBoarding_;
  /**
   * bool hasDisplayedOnBoarding = 7;
   */
  public boolean getHasDisplayedOnBoarding() {
    return hasDisplayedOnBoarding_;
  }
  /**
   * bool hasDisplayedOnBoarding = 7;
   */
  private void setHasDisplayedOnBoarding(boolean value) {
    this.hasDisplayedOnBoarding_ = value;
  }
  /**
   * bool hasDisplayedOnBoarding = 7;
   */
  private void clearHasDisplayedOnBoarding() {

    hasDisplayedOnBoarding_ = false;
  }

  public static final int WINDWAVECONTEXT_FIELD_NUMBER = 8;
  private MapUserContext windWaveContext_;
  /**
   * MapUserContext windWaveContext = 8;
   */

  public boolean hasWindWaveContext() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * MapUserContext windWaveContext = 8;
   */

  public MapUserContext getWindWaveContext() {
    return windWaveContext_ == null ? MapUserContext.getDefaultInstance() : windWaveContext_;
  }
  /**
   * MapUserContext windWaveContext = 8;
   */
  private void setWindWaveContext(MapUserContext value) {
    value.getClass();
  windWaveContext_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * MapUserContext windWaveContext = 8;
   */
  private void mergeWindWaveContext(MapUserContext value) {
    value.getClass();
  if (windWaveContext_ != null &&
        windWaveContext_ != MapUserContext.getDefaultInstance()) {
      windWaveContext_ =
        MapUserContext.newBuilder(windWaveContext_).mergeFrom(value).buildPartial();
    } else {
      windWaveContext_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * MapUserContext windWaveContext = 8;
   */
  private void clearWindWaveContext() {  windWaveContext_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int RADARCONTEXT_FIELD_NUMBER = 9;
  private MapUserContext radarContext_;
  /**
   * MapUserContext radarContext = 9;
   */

  public boolean hasRadarContext() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * MapUserContext radarContext = 9;
   */

  public MapUserContext getRadarContext() {
    return radarContext_ == null ? MapUserContext.getDefaultInstance() : radarContext_;
  }
  /**
   * MapUserContext radarContext = 9;
   */
  private void setRadarContext(MapUserContext value) {
    value.getClass();
  radarContext_ = value;
    bitField0_ |= 0x00000002;
    }
  /**
   * MapUserContext radarContext = 9;
   */
  private void mergeRadarContext(MapUserContext value) {
    value.getClass();
  if (radarContext_ != null &&
        radarContext_ != MapUserContext.getDefaultInstance()) {
      radarContext_ =
        MapUserContext.newBuilder(radarContext_).mergeFrom(value).buildPartial();
    } else {
      radarContext_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * MapUserContext radarContext = 9;
   */
  private void clearRadarContext() {  radarContext_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int PICKERHIDETIMEOUTSECONDS_FIELD_NUMBER = 10;
  private int pickerHideTimeoutSeconds_;
  /**
   * int32 pickerHideTimeoutSeconds = 10;
   */
  public int getPickerHideTimeoutSeconds() {
    return pickerHideTimeoutSeconds_;
  }
  /**
   * int32 pickerHideTimeoutSeconds = 10;
   */
  private void setPickerHideTimeoutSeconds(int value) {
    
    pickerHideTimeoutSeconds_ = value;
  }
  /**
   * int32 pickerHideTimeoutSeconds = 10;
   */
  private void clearPickerHideTimeoutSeconds() {

    pickerHideTimeoutSeconds_ = 0;
  }

  // Static accessors for the private mutators.
  public static java.util.Map<java.lang.String, java.lang.String> mutableParametersOf(
      InteractiveMapSettings settings) {
    return settings.getMutableParametersMap();
  }
  public static void markOnBoardingDisplayed(InteractiveMapSettings settings) {
    settings.setHasDisplayedOnBoarding(true);
  }
  public static void applyIsDebuggable(InteractiveMapSettings settings, boolean value) {
    settings.setIsDebuggable(value);
  }
  public static void applyIsEnable(InteractiveMapSettings settings, boolean value) {
    settings.setIsEnable(value);
  }
  public static void applyIsPickerInteractionEnabled(InteractiveMapSettings settings, boolean value) {
    settings.setIsPickerInteractionEnabled(value);
  }
  public static void applyPickerHideTimeoutSeconds(InteractiveMapSettings settings, int value) {
    settings.setPickerHideTimeoutSeconds(value);
  }
  public static void applyRadarContext(InteractiveMapSettings settings, MapUserContext value) {
    settings.setRadarContext(value);
  }
  public static void applyCoordinates(InteractiveMapSettings settings, Coordinates value) {
    if (value == null) settings.clearCoordinates(); else settings.setCoordinates(value);
  }
  public static void applyZoom(InteractiveMapSettings settings, int value) {
    settings.setZoom(value);
  }
  public static void applyVersion(InteractiveMapSettings settings, java.lang.String value) {
    settings.setVersion(value);
  }
  public static void applyWindWaveContext(InteractiveMapSettings settings, MapUserContext value) {
    settings.setWindWaveContext(value);
  }
  public static InteractiveMapSettings defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static InteractiveMapSettings parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static InteractiveMapSettings parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
   public static InteractiveMapSettings parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static InteractiveMapSettings parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InteractiveMapSettings parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static InteractiveMapSettings parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InteractiveMapSettings parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static InteractiveMapSettings parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InteractiveMapSettings parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static InteractiveMapSettings parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InteractiveMapSettings parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static InteractiveMapSettings parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static InteractiveMapSettingsBuilder newBuilder() {
    return (InteractiveMapSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static InteractiveMapSettingsBuilder newBuilder(InteractiveMapSettings prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

   
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {

    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new InteractiveMapSettings();
      }
      case NEW_BUILDER: {
        return new InteractiveMapSettingsBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "isEnable_",
            "isDebuggable_",
            "version_",
            "coordinates_",
            "zoom_",
            "parameters_",
            ParametersDefaultEntryHolder.defaultEntry,
            "hasDisplayedOnBoarding_",
            "windWaveContext_",
            "radarContext_",
            "pickerHideTimeoutSeconds_",
            "isPickerInteractionEnabled_",
          };
          java.lang.String info =
              "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0001\u0000\u0000\u0001\u0007\u0002\u0007\u0003" +
              "\u0208\u0004\u1009\u0002\u0005\u0004\u00062\u0007\u0007\b\u1009\u0000\t\u1009\u0001\n\u0004\u000b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<InteractiveMapSettings> parser = PARSER;
        if (parser == null) {
          synchronized (InteractiveMapSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<InteractiveMapSettings>(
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


  private static final InteractiveMapSettings DEFAULT_INSTANCE;
  static {
    InteractiveMapSettings defaultInstance = new InteractiveMapSettings();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      InteractiveMapSettings.class, defaultInstance);
  }

  public static InteractiveMapSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<InteractiveMapSettings> PARSER;

  public static com.google.protobuf.Parser<InteractiveMapSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
