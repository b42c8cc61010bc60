/*
 * Composes the video player screen in two layers. Mode 0 wraps the app theme around a mode 1
 * instance. Mode 1 hands the activity's video, subscription flag and configuration view model to
 * VideoScreens.videoItem, together with three finish callbacks. The callbacks are
 * VideoPlayerFinishAction modes 0, 1 and 2, each kept in its own remembered slot so recomposition
 * reuses them.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.config.ConfigurationViewModel;
import androidx.compose.runtime.Composer;
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity;
import com.zenvitix.marine.data.network.models.VideosMedia;
import com.zenvitix.marine.androidapp.ui.theme.ThemeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VideoPlayerContent implements Function2 {
    // Selects which part of the video player screen this lambda composes.
    public final int mode;
    public final VideoPlayerActivity activity;

    public VideoPlayerContent(VideoPlayerActivity videoPlayerActivity, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int unused = VideoPlayerActivity.DEFAULT_CONSTANT;
                // The content is emitted unless the low two bits of the change mask equal 2 and
                // the composer is skipping, in which case the whole group is skipped.
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    ThemeKt.MeteoMarineTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-857840374, true, new VideoPlayerContent(videoPlayerActivity, 1), composer, 0), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                int unused2 = VideoPlayerActivity.DEFAULT_CONSTANT;
                if (((changed2 & 3) != 2 || !composer2.getSkipping())) {
                    // The video, subscription flag and view model are read from the activity on
                    // every recomposition rather than remembered.
                    VideosMedia videosMedia = videoPlayerActivity.getVideo();
                    boolean mediaFlag = videoPlayerActivity.getHasUserSubscribed();
                    ConfigurationViewModel configurationViewModel = videoPlayerActivity.getViewModel();
                    // Each rememberedValue call reads the next slot, so the three remember blocks
                    // must keep this order. A callback is rebuilt only when the activity instance
                    // changed or its slot is empty.
                    boolean activityChanged = composer2.changedInstance(videoPlayerActivity);
                    Object firstAction = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (activityChanged || firstAction == empty) {
                        firstAction = new VideoPlayerFinishAction(videoPlayerActivity, 0);
                        composer2.updateRememberedValue(firstAction);
                    }
                    Function0 function0 = (Function0) firstAction;
                    boolean activityChanged2 = composer2.changedInstance(videoPlayerActivity);
                    Object secondAction = composer2.rememberedValue();
                    if (activityChanged2 || secondAction == empty) {
                        // This second callback is the one that sets a result code before
                        // finishing.
                        secondAction = new VideoPlayerFinishAction(videoPlayerActivity, 1);
                        composer2.updateRememberedValue(secondAction);
                    }
                    Function0 function02 = (Function0) secondAction;
                    boolean activityChanged3 = composer2.changedInstance(videoPlayerActivity);
                    Object thirdAction = composer2.rememberedValue();
                    if (activityChanged3 || thirdAction == empty) {
                        thirdAction = new VideoPlayerFinishAction(videoPlayerActivity, 2);
                        composer2.updateRememberedValue(thirdAction);
                    }
                    VideoScreens.videoItem(videosMedia, mediaFlag, configurationViewModel, function0, function02, (Function0) thirdAction, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
