/*
 * Rebuilds one of five composable calls from stored arguments when Compose invokes it with a
 * Composer and an Integer of changed flags, then returns Unit. Each of the three constructors
 * fixes which branch runs. The VideosMedia constructor sets kind 0, the ArticleViewModel
 * constructor sets kind 4, and the list constructor takes the kind from its caller. Arguments are
 * kept in untyped fields, and each branch casts them back to the types its target expects. A field
 * filled with the wrong type therefore fails with ClassCastException at invoke time, not at
 * construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import com.zenvitix.marine.data.network.models.VideosMedia;

import java.util.ArrayList;
import java.util.List;

import alerts.model.AlertCategory;
import alerts.model.AlertParameter;
import alerts.model.AlertUnit;
import com.zenvitix.marine.androidapp.ui.article.ArticleViewModel;
import app.config.ConfigurationViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    /**
     * The primary argument: a VideosMedia, a list of items or an ArticleViewModel, depending on
     * kind.
     */
    public final Object data;
    public final boolean flag;
    /**
     * The second argument: a ConfigurationViewModel, an AlertCategory, an AlertParameter or an
     * AlertUnit, or a Function1 for kind 4.
     */
    public final Object state;
    public final Function0 action;
    /**
     * Typed as kotlin.Function so one field can hold either a Function0 or a Function1; each
     * branch casts it to the arity it needs.
     */
    public final kotlin.Function secondAction;
    /**
     * Holds a Function0 for kind 0, a Function1 for kinds 1 to 3, or a Function2 for the default
     * branch.
     */
    public final kotlin.Function thirdAction;

    public DispatchLambda(VideosMedia media, boolean flag, ConfigurationViewModel configurationViewModel, Function0 action, Function0 secondAction, Function0 thirdAction, int changed) {
        this.kind = 0;
        this.data = media;
        this.flag = flag;
        this.state = configurationViewModel;
        this.action = action;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 to 3 each have their own branch. Kind 4 and every other value fall to the
        // default, which expects an ArticleViewModel.
        switch (kind) {
            case 0: {
                VideosMedia media = (VideosMedia) this.data;
                ConfigurationViewModel configurationViewModel = (ConfigurationViewModel) this.state;
                Function0 second = (Function0) this.secondAction;
                Function0 third = (Function0) this.thirdAction;
                // A composer that is not an Composer, or a flag argument that is not an Integer,
                // throws ClassCastException. A null flag argument throws NullPointerException from
                // getClass. The flag value is not otherwise read.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                VideoScreens.videoItem(media, this.flag, configurationViewModel, this.action, second, third, composer, changedFlags);
                break;
            }
            // Kinds 1 to 3 differ only in the type of state and in the target they call. Each
            // passes the items, state, flag, action, second and third in the same order.
            case 1: {
                ArrayList items = (ArrayList) this.data;
                AlertCategory category = (AlertCategory) this.state;
                Function0 second = (Function0) this.secondAction;
                Function1 third = (Function1) this.thirdAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(224257);
                com.bumptech.glide.c_2.AlertCategoryBottomSheet(items, category, this.flag, this.action, second, third, composer, changedFlags);
                break;
            }
            case 2: {
                ArrayList items = (ArrayList) this.data;
                AlertParameter parameter = (AlertParameter) this.state;
                Function0 second = (Function0) this.secondAction;
                Function1 third = (Function1) this.thirdAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(224257);
                androidx.leanback.transition.d_2.k(items, parameter, this.flag, this.action, second, third, composer, changedFlags);
                break;
            }
            case 3: {
                // Kind 3 casts data only to List, so any List works here, while kinds 1 and 2
                // require an ArrayList.
                List items = (List) this.data;
                AlertUnit unit = (AlertUnit) this.state;
                Function0 second = (Function0) this.secondAction;
                Function1 third = (Function1) this.thirdAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(224257);
                com.google.ads.interactivemedia.v3.impl.f_2.m(items, unit, this.flag, this.action, second, third, composer, changedFlags);
                break;
            }
            // The argument order changes here: flag comes second, the two Function1 values follow
            // it, and action is passed fifth, just before the Function2.
            default: {
                ArticleViewModel article = (ArticleViewModel) this.data;
                Function1 first = (Function1) this.state;
                Function1 second = (Function1) this.secondAction;
                Function2 third = (Function2) this.thirdAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.bumptech.glide.d_2.ArticleScreen(article, this.flag, first, second, this.action, third, composer, changedFlags);
                break;
            }
        }
        // Every branch ends here, so the result is always Unit.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only kinds 1, 2 and 3 work with this constructor. Kind 0 would cast the list to VideosMedia,
     * and 4 or above would cast it to ArticleViewModel; both throw on invoke.
     */
    public DispatchLambda(List list, Object value, boolean flag, Function0 action, Function0 secondAction, Function1 thirdAction, int changed, int kind) {
        this.kind = kind;
        this.data = list;
        this.state = value;
        this.flag = flag;
        this.action = action;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    /**
     * Sets kind 4. function1 goes into state and function0 into action, which is where the default
     * branch reads them.
     */
    public DispatchLambda(ArticleViewModel article, boolean answerClicked, Function1 function1, Function1 function2, Function0 function0, Function2 function3, int changed) {
        this.kind = 4;
        this.data = article;
        this.flag = answerClicked;
        this.state = function1;
        this.secondAction = function2;
        this.action = function0;
        this.thirdAction = function3;
    }
}
