// Stand-in for Realm's query (io.realm.RealmQuery, not served): the conditions core/cache/CacheAsyncTask
// sets; the stand-in realm holds no objects, so findFirst finds none.
package io.realm;

import java.util.Date;

public final class RealmQuery<E> {

    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return this;
    }

    public E findFirst() {
        return null;
    }
}
