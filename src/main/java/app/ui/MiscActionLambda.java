/*
 * Bundles four no-argument actions chosen by id, each using a target object and a boolean flag. Id
 * 0 opens a companion app or its store page for a SearchActivity. Id 1 runs a callback only when
 * the flag is set. Id 2 reports a Room connection-pool timeout, and any other id emits a stylus
 * handwriting signal. Each returns Unit unless case 2 rethrows.
 */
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
     * Both constructors fill the same fields; they differ only in argument order.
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
                // When the flag is false the package lookup is skipped and the store page opens
                // directly.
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
                if (z) {
                    function0.invoke();
                }
                return unit;
            }
            case 2: {
                androidx.room.coroutines.ConnectionPoolImpl pools = (androidx.room.coroutines.ConnectionPoolImpl) obj;
                // The flag picks the pool named in the message: true for reader, false for writer.
                String str = z ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a ".concat(str).concat(" connection."));
                sb.append("\n\nWriter pool:\n");
                // Each pool's dump appends its state to sb, writers first and then readers, each
                // under its own heading.
                Object writers = LibraryMembers.get(pools, androidx.room.coroutines.ConnectionPoolImpl.class, "writers");
                LibraryMembers.call(writers, writers.getClass(), "dump", new Class<?>[]{StringBuilder.class}, sb);
                sb.append("Reader pool:");
                sb.append('\n');
                Object readers = LibraryMembers.get(pools, androidx.room.coroutines.ConnectionPoolImpl.class, "readers");
                LibraryMembers.call(readers, readers.getClass(), "dump", new Class<?>[]{StringBuilder.class}, sb);
                String message = sb.toString();
                try {
                    // The SQLite exception is thrown only to be caught below, so the pool's
                    // timeout mode decides what happens to it.
                    androidx.sqlite.SQLite.throwSQLiteException(5, message);
                    throw null;
                } catch (SQLException e) {
                    // Mode 1 rethrows the exception, mode 2 prints its stack trace and returns,
                    // and any other mode returns Unit silently.
                    int mode = pools.getOnTimeout$room_runtime();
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
                androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter holder = (androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter) obj;
                if (z) {
                    // The trigger flow is fetched only when the flag is set; a null flow is
                    // skipped, and tryEmit drops the signal rather than suspending if the flow
                    // cannot take it.
                    MutableSharedFlow events = (MutableSharedFlow) LibraryMembers.call(holder, androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter.class, "getStylusHandwritingTrigger", new Class<?>[0]);
                    if (events != null) {
                        events.tryEmit(unit);
                    }
                }
                return unit;
            }
        }
    }
}
