/*
 * Reads a cached JSON payload from Realm on a background thread and hands the parsed object to a
 * listener on the main thread. Callers must set the type reference, the name of the expiry
 * property and the listener before execute. The ids to look up are passed as the task's arguments.
 */
package com.zenvitix.marine.core.cache;

import android.content.Context;
import android.os.AsyncTask;

import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.managers.DataManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.Date;

import org.codehaus.jackson.type.TypeReference;

public class CacheAsyncTask<T> extends AsyncTask<String, Void, T> {

    public static final int REALM_VERSION = 1;
    private Context mContext;
    private TypeReference<T> mTypeReference;
    private String mCacheProperty;
    private DataManager.Listener<T> mListener;

    public CacheAsyncTask(Context context) {
        super();
        mContext = context;
    }

    public void setTypeReference(TypeReference<T> typeReference) {
        mTypeReference = typeReference;
    }

    public void setCacheProperty(String cacheProperty) {
        mCacheProperty = cacheProperty;
    }

    public void setListener(DataManager.Listener<T> listener) {
        mListener = listener;
    }

    @Override
    protected T doInBackground(String... args) {
        // Each run opens its own Realm and closes it before returning.
        // deleteRealmIfMigrationNeeded drops the whole cache when the stored schema differs from
        // REALM_VERSION.
        Realm itemRealm = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(REALM_VERSION).deleteRealmIfMigrationNeeded().build());
        T data = null;
        CacheDataContainer itemContainer = null;

        for (String arg : args) {
            if (isCancelled() == true) {
                break;
            }

            RealmQuery<CacheDataContainer> query = itemRealm.where(CacheDataContainer.class);
            query.equalTo("id", arg);
            // Only containers whose expiry field, named by mCacheProperty, is later than now are
            // found, so expired entries read as a miss.
            query.greaterThan(mCacheProperty, new Date());

            itemContainer = query.findFirst();

            // Each id that matches replaces the previous result, so the last matching id wins. If
            // nothing matches or the task is cancelled first, the listener gets null.
            if (itemContainer != null) {
                String contentData = itemContainer.getContentData();
                data = ParserJacksonHelper.parse(mTypeReference, contentData);
            }
        }

        itemRealm.close();

        return data;

    }

    @Override
    protected void onPostExecute(T data) {
        super.onPostExecute(data);

        if (mListener != null) {
            mListener.onResponse(data);
        }
    }
}
