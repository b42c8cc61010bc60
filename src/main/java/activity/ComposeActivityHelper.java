/*
 * Installs a Compose UI as an activity's content. If the first child of the content frame is
 * already a ComposeView, only its content is replaced. Otherwise a new ComposeView is built, and
 * the activity becomes the decor view's lifecycle, view-model-store and saved-state owner wherever
 * none is set yet. Only then is the new view set as the content view.
 */
package activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

import androidx.activity.ComponentActivity;

public abstract class ComposeActivityHelper {
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static void setComposeContent(ComponentActivity activity, Function2 content) {
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = contentView.getChildAt(0);

        ComposeView composeView = null;
        if (existingView instanceof ComposeView) {
            composeView = (ComposeView) existingView;
        }

        // Reuse path: the existing view keeps its place and the view-tree owners are left
        // untouched; only the composable content changes.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }

        ComposeView newComposeView = new ComposeView(activity);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(content);

        View decorView = activity.getWindow().getDecorView();
        // Owners are set before setContentView attaches the ComposeView, because a ComposeView
        // reads them from the view tree when it is attached; owners already present are kept.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, activity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, activity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, activity);
        }

        activity.setContentView(newComposeView, wrapContentParams);
    }
}
