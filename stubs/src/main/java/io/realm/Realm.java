// Stand-in for Realm (io.realm.Realm), which is not in the offline repository and whose native core
// can't run here: only the members core/cache/CacheAsyncTask calls. Nothing
// writes to a realm in this build, so a realm holds no objects and its queries find none.
package io.realm;

public final class Realm {

    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void close() {
    }
}
