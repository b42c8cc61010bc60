/*
 * NewsComposeLambda is the composable body for NewsActivity and has two modes. Mode 0 hands
 * d_2.AppTheme a remembered lambda of this same class in mode 1, keyed by its constant. Mode 1
 * builds two callbacks bound to the activity, an ActionLambda of kind 18 and a TaggedLambda of
 * kind 12, and passes them to ArticleScreenKt.Article. Both modes return Unit.
 */
package news;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.dispatch.ActionLambda;
import app.dispatch.TaggedLambda;

import com.zenvitix.marine.androidapp.ui.news.NewsActivity;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
                // When the low two flag bits equal 2 and the composer is skipping, the group's
                // inputs are unchanged and it is skipped. Flags 2 while skipping skip; flags 0
                // always compose.
                if ((num & 3) != 2 || !problem.getSkipping()) {
                    com.bumptech.glide.d_2.AppTheme(
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1692858, true, new NewsComposeLambda(newsActivity, 1), problem, 0),
                            problem, 48);
                } else {
                    problem.skipToGroupEnd();
                }
                return ins;
            default:
                if ((num & 3) != 2 || !problem.getSkipping()) {
                    boolean changed = problem.changed(newsActivity);
                    Object rememberedValue = problem.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new callback is made on first composition, when the slot holds the empty
                    // marker, or when the activity instance changed; otherwise the stored one is
                    // reused.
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
                    ArticleScreenKt.Article(function0, (Function1) rememberedValue2, problem, 0);
                } else {
                    problem.skipToGroupEnd();
                }
                return ins;
        }
    }
}
