package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;

import app.state.IntentUtils;

import com.zenvitix.marine.androidapp.activities.SearchActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MiscActionLambda implements Function0 {
    public final int id;
    public final Object target;
    public final boolean flag;

    /**
     * Both constructors store the same fields; only the parameter order differs.
     */
    public MiscActionLambda(boolean z, Object obj, int i) {
        this.id = i;
        this.flag = z;
        this.target = obj;
    }

    public MiscActionLambda(Object obj, boolean z, int i) {
        this.id = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean z = this.flag;
        Object obj = this.target;
        switch (this.id) {
            case 0: {
                Context context = (SearchActivity) obj;
                int i = SearchActivity.NO_SOURCE;
                // Launch the companion app if it is installed, otherwise open its store page
                if (z) {
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.example.companionapp");
                    if (launchIntentForPackage != null) {
                        context.startActivity(launchIntentForPackage);
                    } else {
                        IntentUtils.openAppStore(context, "com.example.companionapp");
                    }
                } else {
                    IntentUtils.openAppStore(context, "com.example.companionapp");
                }
                return unit;
            }
            case 1: {
                Function0 function0 = (Function0) obj;
                // The function runs only when flag is true; otherwise this case does nothing.
                if (z) {
                    function0.invoke();
                }
                return unit;
            }
            case 2: {
                h9.e_2 pools = (h9.e_2) obj;
                // A true flag names the reader pool, e.g. "Timed out attempting to acquire a
                // reader connection.". The writer pool dump follows, then the reader pool dump.
                String str = z ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a ".concat(str).concat(" connection."));
                sb.append("\n\nWriter pool:\n");
                pools.b.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pools.a.d(sb);
                String message = sb.toString();
                try {
                    com.google.ads.interactivemedia.v3.impl.f_2.Q(5, message);
                    throw null;
                } catch (SQLException e) {
                    // Mode 1 rethrows and mode 2 prints the stack trace. Any other mode drops the
                    // exception and returns.
                    int mode = pools.g;
                    if (mode == 1) {
                        throw e;
                    }
                    if (mode == 2) {
                        e.printStackTrace();
                    }
                    return unit;
                }
            }
            default: {
                x0.p_2 holder = (x0.p_2) obj;
                // Emits only when flag is true and the flow is non-null. The boolean from tryEmit
                // is ignored, so an event the flow cannot accept is lost.
                if (z) {
                    MutableSharedFlow events = ((x0.b_2) holder).j();
                    if (events != null) {
                        events.tryEmit(unit);
                    }
                }
                return unit;
            }
        }
    }
}
