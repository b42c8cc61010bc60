package app.appcontext;

import android.content.Context;

/**
 * Carries the application context into the graph; kind tells which owner built the module.
 */
public final class AppContextModule {
    public final Context context;

    public final int kind;

    public AppContextModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
