/*
 * Factory bound to one Database_Impl. Invoking it builds a DAO on that database: a FavoriteDaoImpl
 * when the class id is 0, and a SearchDao_Impl for any other id.
 */
package app.data.converter;

import com.zenvitix.marine.data.database.Database_Impl;

import kotlin.jvm.functions.Function0;

import app.favorite.FavoriteDaoImpl;
import app.favorite.SearchDao_Impl;

public final class DatabaseFactory implements Function0<Object> {
    public final int $r8$classId;
    public final Database_Impl this$0;

    public DatabaseFactory(final Database_Impl this$0, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new DAO and nothing is cached here, so a caller that wants a single
        // instance must keep the result.
        switch (this.$r8$classId) {
            case 0: {
                return new FavoriteDaoImpl(this.this$0);
            }
            default: {
                return new SearchDao_Impl(this.this$0);
            }
        }
    }
}
