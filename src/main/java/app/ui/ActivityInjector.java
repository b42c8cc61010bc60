/*
 * Injects dependencies into an activity when it reports that its context is available. The int
 * kind selects one of 21 branches. Some branches call the activity's own inject method. Others
 * fill the activity's fields inline from providers on the AppGraph, which they reach through
 * generatedComponent(). One branch sets up the AppCompat delegate and injects nothing. Each inline
 * branch checks the activity's injected flag and sets it before reading any provider, so repeat
 * callbacks on the same instance do nothing. The activity and kind must match, because every
 * branch casts the activity to the type it expects.
 */
package app.ui;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import analytics.ScreenTracker;
import account.ui.AccountActivityInjector;
import app.alerts.ui2.AlertsActivityInjector;
import app.views.ViewerActivityInjector;
import coroutine2.ArticleLoader;
import app.core.AppGraph;
import app.core.FlagsComponent;
import app.coroutines.CoroutineProfile;
import app.flow.UserAccountInteractor;
import app.flow.UsersFlowSource;
import app.flow.UsersRepositoryHolder;
import app.profile.ApplicationProfile;
import app.subscription.SubscriptionRepository;
import cmp.CmpHolder;

import com.zenvitix.marine.androidapp.activities.CguActivity;
import com.zenvitix.marine.androidapp.activities.FavoritesActivity;
import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.activities.LoginActivity;
import com.zenvitix.marine.androidapp.activities.PrivacyPolicyActivity;
import com.zenvitix.marine.androidapp.activities.SearchActivity;
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity;
import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity;
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity;
import com.zenvitix.marine.androidapp.setting.PreferenciesActivityK;
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity;
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity;
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity;
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity;
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;
import com.zenvitix.marine.androidapp.ui.news.NewsActivity;
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity;
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

/**
 * Injects the dependencies of an activity once its context is available; {@code kind} selects the activity.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. Kinds 0 to 19 each have their own case, and any
     * other value, negative ones included, reaches the BulletinActivity default.
     */
    public final int kind;
    /**
     * The activity to inject. It must be of the type that the kind's branch casts to, or that cast
     * throws ClassCastException.
     */
    public final ComponentActivity activity;

    /**
     * Stores both values without checking them, so a mismatched pair fails only when the callback
     * runs.
     */
    public ActivityInjector(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The context argument is never read; every input comes from the stored activity and kind.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            // Kinds 0, 3, 7, 9 to 14, 16 and the default leave the work to the activity's own
            // inject method, and this class adds no injected check for them.
            case 0:
                ((BaseMeteoActivity) activity).inject();
                return;
            // Kind 1 shows the inline pattern shared by kinds 2, 5, 6 and 8: cast the activity,
            // skip it if already injected, and otherwise fetch a ScreenTracker from the graph's
            // screen-tracker provider.
            case 1: {
                CguActivity cguActivity = (CguActivity) activity;
                // The flag is set before the provider call, so a second context-available callback
                // on the same activity does not fetch a second tracker.
                if (!cguActivity.injected) {
                    cguActivity.injected = true;
                    // generatedComponent() returns Object. The first cast checks that it is the
                    // expected component type, and the FlagsComponent cast exposes the graph
                    // field; either cast throws ClassCastException on a component of the wrong
                    // type.
                    cguActivity.analyticsTracker = (ScreenTracker) ((FlagsComponent) (HostActivityInjector) cguActivity.generatedComponent()).graph.screenTrackerProvider.get();
                }
                return;
            }
            case 2: {
                FavoritesActivity favoritesActivity = (FavoritesActivity) activity;
                if (!favoritesActivity.injected) {
                    favoritesActivity.injected = true;
                    favoritesActivity.analyticsTracker = (ScreenTracker) ((FlagsComponent) (FavoritesActivityInjector) favoritesActivity.generatedComponent()).graph.screenTrackerProvider.get();
                }
                return;
            }
            case 3:
                ((HomeActivity) activity).inject();
                return;
            // Kind 4 takes three values from the graph, each from its own provider: the user
            // account interactor, the users flow source and the users repository holder.
            case 4: {
                LoginActivity loginActivity = (LoginActivity) activity;
                if (!loginActivity.injected) {
                    loginActivity.injected = true;
                    // The graph is read once into a local, so all three fields come from the same
                    // graph instance.
                    AppGraph graph = ((FlagsComponent) (ActionMarker) loginActivity.generatedComponent()).graph;
                    loginActivity.userAccountInteractor = graph.userAccountInteractorProvider.get();
                    loginActivity.usersFlowSource = graph.usersFlowSourceProvider.get();
                    loginActivity.usersRepositoryHolder = graph.usersRepositoryHolderProvider.get();
                }
                return;
            }
            case 5: {
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) activity;
                if (!privacyPolicyActivity.injected) {
                    privacyPolicyActivity.injected = true;
                    privacyPolicyActivity.analyticsTracker = (ScreenTracker) ((FlagsComponent) (ActivityMarker) privacyPolicyActivity.generatedComponent()).graph.screenTrackerProvider.get();
                }
                return;
            }
            case 6: {
                SearchActivity searchActivity = (SearchActivity) activity;
                if (!searchActivity.injected) {
                    searchActivity.injected = true;
                    searchActivity.analyticsTracker = (ScreenTracker) ((FlagsComponent) (SearchActivityInjector) searchActivity.generatedComponent()).graph.screenTrackerProvider.get();
                }
                return;
            }
            case 7:
                ((SemaphoreForecastActivity) activity).inject();
                return;
            case 8: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
                if (!videoPlayerActivity.injected) {
                    videoPlayerActivity.injected = true;
                    videoPlayerActivity.analyticsTracker = (ScreenTracker) ((FlagsComponent) (ScreenActivityInjector) videoPlayerActivity.generatedComponent()).graph.screenTrackerProvider.get();
                }
                return;
            }
            case 9:
                ((SpotMapActivity) activity).inject();
                return;
            case 10:
                ((InteractiveMapActivity) activity).inject();
                return;
            case 11:
                ((NewsActivity) activity).inject();
                return;
            case 12:
                ((PurchaseActivity) activity).inject();
                return;
            case 13:
                ((CompareLocationDetailActivity) activity).inject();
                return;
            case 14:
                ((SplashScreenActivity) activity).inject();
                return;
            // Kind 15 injects nothing. It installs the AppCompat view factory, then runs the
            // delegate's onCreate with the state saved under the androidx:appcompat key.
            case 15: {
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the saved Bundle and removes it from the
                // registry, so a second read of the key returns null. On a fresh launch nothing
                // was saved, and null is passed.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            case 16:
                ((PreferenciesActivityK) activity).inject();
                return;
            // Kind 17 fills four fields from one graph: the subscription repository, the cmp
            // holder, the coroutine profile and the screen tracker.
            case 17: {
                AccountContentActivity accountContentActivity = (AccountContentActivity) activity;
                if (!accountContentActivity.injected) {
                    accountContentActivity.injected = true;
                    AppGraph graph = ((FlagsComponent) (AccountActivityInjector) accountContentActivity.generatedComponent()).graph;
                    accountContentActivity.subscriptionRepository = (SubscriptionRepository) graph.subscriptionRepositoryProvider.get();
                    ApplicationProfile applicationProfile = graph.applicationProfileProvider.get();
                    accountContentActivity.cmpHolder = graph.cmpHolderProvider.get();
                    accountContentActivity.coroutineProfile = graph.coroutineProfileProvider.get();
                    accountContentActivity.analyticsTracker = (ScreenTracker) graph.screenTrackerProvider.get();
                }
                return;
            }
            case 18: {
                InjectableActivity alertActivity = (AlertActivity) activity;
                if (!alertActivity.injected) {
                    // Nothing is assigned here. The cast throws if d() did not return an
                    // AlertsActivityInjector, and getClass throws if it returned null.
                    alertActivity.injected = true;
                    ((AlertsActivityInjector) alertActivity.generatedComponent()).getClass();
                }
                return;
            }
            // Kind 19 sets the screen tracker before the article loader; both come from the graph
            // behind the viewer component.
            case 19: {
                ArticleActivity articleActivity = (ArticleActivity) activity;
                if (!articleActivity.injected) {
                    articleActivity.injected = true;
                    AppGraph graph = ((FlagsComponent) (ViewerActivityInjector) articleActivity.generatedComponent()).graph;
                    articleActivity.analyticsTracker = (ScreenTracker) graph.screenTrackerProvider.get();
                    articleActivity.articleLoader = graph.articleLoaderProvider.get();
                }
                return;
            }
            // Any kind not matched above, including 20 and every negative value, is treated as a
            // BulletinActivity.
            default:
                ((BulletinActivity) activity).inject();
                return;
        }
    }
}
