package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callbacks of activity launchers that capture nothing, told apart by kind: 12 takes the
 * video player's result code (ArticleActivity, LaunchContract 7), 19 the paywall's PurchaseResult
 * (BulletinActivity, LaunchContract 2). As they hold no screen or state, the result ends here: the
 * launcher has done its work once the launched screen returns.
 */
public final class ColorHolder implements ActivityResultCallback<Object> {
    public final int kind;

    public ColorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
