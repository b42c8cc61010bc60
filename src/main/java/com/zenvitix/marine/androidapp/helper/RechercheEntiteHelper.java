/*
 * Trims a caller's list of RechercheEntite entries down to those whose id exists as an _id in the
 * table of a given model class. It fetches the matching _id values with one raw query whose WHERE
 * clause comes from DatabaseHelper.getRequestIn. It then removes from the list, in place, each
 * entry whose id was not returned.
 */
package com.zenvitix.marine.androidapp.helper;

import android.database.Cursor;

import com.solsafen.bkdroid.data.DataManager;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.RechercheEntite;

import java.util.ArrayList;
import java.util.List;

public class RechercheEntiteHelper {

    private static final String TAG = "RechercheEntiteHelper";

    /**
     * Changes listRechercheEntite in place and returns nothing; a null or empty list leaves
     * everything unchanged.
     */
    public static <T extends AbstractModel> void deleteNotInDb(Class<T> classInDb, List<RechercheEntite> listRechercheEntite) {
        if(listRechercheEntite!=null && listRechercheEntite.size()>0){
            List<String> listId = new ArrayList<String>();
            // Construction requete
            String request = String.format("SELECT %s FROM %s WHERE %s",
                    "_id",
                    classInDb.getSimpleName(),
                    DatabaseHelper.getRequestIn(listRechercheEntite, false));

            // Execution requete
            Cursor cur;
            try {
                // The WHERE clause is written into the SQL by getRequestIn, so no arguments are
                // bound; if an IllegalStateException is thrown, listId stays empty and every entry
                // of a non-empty list is later removed.
                cur = DataManager.getInstance().getHelper().getReadableDatabase().rawQuery(request, new String[]{});
                if (cur != null){
                    while(cur.moveToNext()) {
                        listId.add(cur.getString(0));
                    }
                    cur.close();
                }
            }catch(IllegalStateException exp){
                // ignored
            }
            // Equal sizes are read as every entry found, and the scan is skipped; for example, 5
            // entries with 3 ids returned leads to 2 entries dropped.
            if(listId.size() != listRechercheEntite.size()) {
                ArrayList<RechercheEntite> listRechercheEntiteToDelete = new ArrayList<RechercheEntite>();
                for(RechercheEntite rechercheEntite : listRechercheEntite){
                    boolean find = false;
                    for(String idInList : listId){
                        // Ids are compared as strings, with the cursor value on the left, so an
                        // entry whose id is null never matches and is removed.
                        if(idInList.equals(rechercheEntite.getId())){
                            find = true;
                            break;
                        }
                    }
                    if(!find){
                        listRechercheEntiteToDelete.add(rechercheEntite);
                    }
                }
                // Remove listRechercheEntiteToDelete in listRechercheEntite
                listRechercheEntite.removeAll(listRechercheEntiteToDelete);
            }
        }
    }
}
