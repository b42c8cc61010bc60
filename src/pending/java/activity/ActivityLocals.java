package activity;

import app.dispatch.ClickLambdaLarge;

import app.coroutine3.DrawCache;

public abstract class ActivityLocals {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final DrawCache sharedConfig;

    static {
        ClickLambdaLarge clickLambda = new ClickLambdaLarge(19);
        sharedConfig = new DrawCache(clickLambda);
    }
}
