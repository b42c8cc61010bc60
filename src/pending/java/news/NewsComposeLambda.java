package news;

import app.base.Unit;
import app.coroutine3.Composer;
import app.coroutine3.ComposerEmpty;
import app.coroutine3.EmptyMarker;
import app.dispatch.ActionLambda;
import app.dispatch.TaggedLambda;

import com.zenvitix.marine.androidapp.ui.news.NewsActivity;

import composelambda.ComposableLambdaFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for NewsActivity. Mode 0 wraps a mode-1 instance, and any other mode renders the
 * article screen.
 */
public final class NewsComposeLambda implements Function2 {
    public final int mode;
    public final NewsActivity activity;

    public NewsComposeLambda(NewsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        NewsActivity newsActivity = activity;
        Unit ins = Unit.INSTANCE;
        Composer problem = (Composer) composerArg;
        int num = (Integer) flagsArg;
        switch (mode) {
            case 0:
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 2 gives 0 and false. When it declines, the group is
                // skipped.
                if (problem.shouldExecute(num & 1, (num & 3) != 2)) {
                    com.bumptech.glide.d_2.j(
                            ComposableLambdaFactory.composableLambda(-1692858, new NewsComposeLambda(newsActivity, 1), problem),
                            problem, 48);
                } else {
                    problem.skipCurrentGroup();
                }
                return ins;
            default:
                if (problem.shouldExecute(num & 1, (num & 3) != 2)) {
                    boolean changed = problem.changed(newsActivity);
                    Object rememberedValue = problem.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    // Each callback is rebuilt only when the activity changed or nothing was
                    // stored yet, so recompositions reuse the stored one.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ActionLambda(newsActivity, 18);
                        problem.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed2 = problem.changed(newsActivity);
                    Object rememberedValue2 = problem.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new TaggedLambda(newsActivity, 12);
                        problem.updateRememberedValue(rememberedValue2);
                    }
                    ArticleScreen.render(function0, (Function1) rememberedValue2, problem, 0);
                } else {
                    problem.skipCurrentGroup();
                }
                return ins;
        }
    }
}
