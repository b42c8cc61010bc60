/*
 * Edits a VideoSettings message field by field: a mute flag and a subtitle language string. Each
 * getter reads the builder's current message. Each setter or clear calls copyOnWrite before the
 * static assign method writes the field, then returns the builder so calls chain.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import com.zenvitix.marine.VideoSettings;

/**
 * Builder of the protobuf-lite message {@link VideoSettings}. It writes through the message's static
 * mutators; a clear puts back the value of the default instance.
 */
public final class VideoSettingsBuilder extends GeneratedMessageLite.Builder<VideoSettings, VideoSettingsBuilder> implements MessageLiteOrBuilder {

    public VideoSettingsBuilder(VideoSettings defaultInstance) {
        super(defaultInstance);
    }

    public boolean getMute() {
        return instance.getMute();
    }

    public VideoSettingsBuilder setMute(boolean value) {
        copyOnWrite();
        VideoSettings.assignMute(instance, value);
        return this;
    }

    public VideoSettingsBuilder clearMute() {
        copyOnWrite();
        VideoSettings.assignMute(instance, VideoSettings.getDefaultInstance().getMute());
        return this;
    }

    public String getSubtitleLanguage() {
        return instance.getSubtitleLanguage();
    }

    public VideoSettingsBuilder setSubtitleLanguage(String value) {
        copyOnWrite();
        VideoSettings.assignSubtitleLanguage(instance, value);
        return this;
    }

    public VideoSettingsBuilder clearSubtitleLanguage() {
        copyOnWrite();
        // The default instance's subtitle language is read at call time; for example,
        // setSubtitleLanguage with any value followed by this call makes getSubtitleLanguage match
        // the default again.
        VideoSettings.assignSubtitleLanguage(instance, VideoSettings.getDefaultInstance().getSubtitleLanguage());
        return this;
    }
}
