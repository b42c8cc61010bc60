/*
 * Finds the PlanDEau rows that belong to a zone id, where a row matches if the id appears in any
 * of its four columns num_zc to num_zc4. hasPlanEau counts the matches with raw SQL on the
 * readable database, while getList loads the full rows through the ORMLite DAO using the same
 * four-way OR, so both agree on what counts as a match.
 */
package com.zenvitix.marine.androidapp.helper;

import android.database.Cursor;
import android.util.Log;

import com.solsafen.bkdroid.data.DataManager;
import com.solsafen.bkdroid.util.BkLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;

import java.sql.SQLException;
import java.util.List;

public class PlanDEauHelper {

    private static final String TAG = "PlanDEauHelper";

    private static Dao<PlanDEau, String> getDao() throws SQLException {
        return ((DatabaseHelper) DataManager.getInstance().getHelper()).getDao(PlanDEau.class);
    }

    /**
     * Checks num_zc against any of the four zone columns, as getList does.
     */
    public static boolean hasPlanEau(String num_zc) {
        // The table name is the class's simple name, so this query depends on the table being
        // named after the class; the same id is bound to all four placeholders.
        String request = String.format("SELECT count(*) from %s where %s = ? or %s = ? or %s = ? or %s = ?",
                PlanDEau.class.getSimpleName(),
                "num_zc", "num_zc2", "num_zc3", "num_zc4");
        BkLog.d(TAG, "Request : %s", request);

        Cursor cur;
        try {
            // String.valueOf turns a null num_zc into the text "null", so the query binds that
            // string instead of SQL NULL.
            String zc = String.valueOf(num_zc);
            cur =DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(request, new String[]{zc, zc, zc, zc});
        }catch(IllegalStateException exp){
            return false;
        }

        if (cur != null){
            // count(*) returns one row, so moveToFirst normally succeeds; the cursor is closed on
            // each branch before returning.
            if(cur.moveToFirst()) {
                int count = cur.getInt(0);
                cur.close();
                if(count>0){
                    return true;
                }
            }else{
                cur.close();
            }
        }
        return false;
    }

    /**
     * On success the list may be empty; null is returned only when a SQLException was logged.
     */
    public static List<PlanDEau> getList(String num_zc){
        List<PlanDEau> list = null;
        try {
            QueryBuilder<PlanDEau,String> queryBuilder = getDao().queryBuilder();
            Where<PlanDEau, String> where = queryBuilder.where();
            where.eq("num_zc", num_zc);
            where.or().eq("num_zc2", num_zc);
            where.or().eq("num_zc3", num_zc);
            where.or().eq("num_zc4", num_zc);
            PreparedQuery<PlanDEau>  query = queryBuilder.prepare();
            list = getDao().query(query);
        } catch (SQLException e) {
            Log.w(TAG, e);
        }
        return list;
    }
}
