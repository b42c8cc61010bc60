/*
 * Callbacks that end the video player activity: every mode calls finish, and mode 1 first sets
 * result code -2 so the caller receives it when the activity closes.
 */
package app.ui;

import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VideoPlayerFinishAction implements Function0 {
    public final int mode;
    public final VideoPlayerActivity activity;

    public VideoPlayerFinishAction(VideoPlayerActivity videoPlayerActivity, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.mode) {
            // Mode 0 and the default branch both finish without setting a result.
            case 0:
                int i = VideoPlayerActivity.DEFAULT_CONSTANT;
                videoPlayerActivity.finish();
                break;
            case 1:
                int i2 = VideoPlayerActivity.DEFAULT_CONSTANT;
                // The result must be set before finish for it to reach the caller.
                videoPlayerActivity.setResult(-2);
                videoPlayerActivity.finish();
                break;
            default:
                int i3 = VideoPlayerActivity.DEFAULT_CONSTANT;
                videoPlayerActivity.finish();
                break;
        }
        return unit;
    }
}
