/*
 * Root of the persisted models: a string primary key shared by the ORM and JSON, equality taken
 * from subclass ordering, and static helpers keyed by an integer entity type code. The same codes
 * pick the table to read in getAbstractModel, the label resource in getNameResTypeEntite and the
 * screen to open in getIntentToLaunchActivity. launchActivity chains that last lookup to
 * startActivity. Setting the entity number rewrites the primary key, so setNumEntite and setId
 * both write the same id.
 */
package com.zenvitix.marine.androidapp.model;

import android.content.Context;
import android.content.Intent;

import com.solsafen.bkdroid.data.ManagedData;
import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.forcast.ArrayForcastActivity;
import com.zenvitix.marine.androidapp.activities.forcast.CoastMapActivity;
import com.zenvitix.marine.androidapp.activities.forcast.WaterAreaActivity;
import com.zenvitix.marine.androidapp.activities.semaphore.ReportActivity;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.AbordsDuPort;
import com.zenvitix.marine.androidapp.model.ws.CarteCotiere;
import com.zenvitix.marine.androidapp.model.ws.Kitesurf;
import com.zenvitix.marine.androidapp.model.ws.Pays;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.androidapp.model.ws.Surf;
import com.zenvitix.marine.androidapp.model.ws.Windsurf;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public abstract class AbstractModel extends ManagedData implements Comparable<AbstractModel> {
    
    private static final String TAG = "AbstractModel";
    
    public static final String FIELD_ID = "_id";
    
    private static final String NUM_ENTITE_FORMAT = "%s - %d";
    
    /**
     * Primary key column, also read and written as "id" in JSON.
     */
    @DatabaseField(columnName = FIELD_ID, id = true)
    private String mId;
    
    /**
     * Not a database column; it is kept only to rebuild mId in refreshId.
     */
    private String mNumEntite;
    
    private static final String GENERATE_ID_FORMAT = "%s - %s";
    
    @Override
    @JsonProperty("id")
    public String getId() {
        return mId;
    }
    
    @JsonProperty("id")
    public void setId(String id) {
        this.mId = id;
    }
    
    /**
     * A null list gives an empty list, not null. Ids are copied in list order, and duplicates are
     * kept.
     */
    public static <T extends AbstractModel> List<String> getListId(List<? extends AbstractModel> listObject) {
        List<String> listString = new ArrayList<String>();
        if (listObject != null) {
            for (AbstractModel object : listObject) {
                listString.add(object.getId());
            }
        }
        return listString;
    }
    
    /**
     * Type code that compareTo in AbstractInternationalModel uses as its first sort key.
     */
    public abstract int getNumData();
    
    /**
     * Joins the two values with " - ", for example ("12", "surf") gives "12 - surf".
     */
    public static final String generateId(String id, String typeEntite) {
        return String.format(GENERATE_ID_FORMAT, id, typeEntite);
    }
    
    /**
     * Same " - " join with an integer type, for example ("12", 15) gives "12 - 15".
     */
    public static final String getNumEntite(String id, int typeEntite) {
        return String.format(NUM_ENTITE_FORMAT, id, typeEntite);
    }
    
    /**
     * Reads one row by id from the table class that matches the type code, for example 17 reads
     * Surf. Any code not listed returns null without touching the database.
     */
    public static final AbstractModel getAbstractModel(String id, int typeEntite) {
        
        AbstractModel abstractModel = null;
        
        if (typeEntite == 15)
            abstractModel = DatabaseHelper.get(ZonesCotieres.class, id);
        else if (typeEntite == 13)
            abstractModel = DatabaseHelper.get(AbordsDuPort.class, id);
        else if (typeEntite == 14)
            abstractModel = DatabaseHelper.get(Windsurf.class, id);
        else if (typeEntite == 17)
            abstractModel = DatabaseHelper.get(Surf.class, id);
        else if (typeEntite == 42)
            abstractModel = DatabaseHelper.get(Kitesurf.class, id);
        else if (typeEntite == 40)
            abstractModel = DatabaseHelper.get(PointObservation.class, id);
        else if (typeEntite == 24)
            abstractModel = DatabaseHelper.get(CarteCotiere.class, id);
        else if (typeEntite == 29)
            abstractModel = DatabaseHelper.get(PlanDEau.class, id);
        else if (typeEntite == -10)
            abstractModel = DatabaseHelper.get(Pays.class, id);
        
        return abstractModel;
    }
    
    /**
     * Maps the same codes to a label string resource. An unknown code gives R.string.emptyString
     * rather than 0, so the result can always be passed to resource lookups.
     */
    public static final int getNameResTypeEntite(int typeEntite) {
        
        int idName = R.string.emptyString;
        
        if (typeEntite == 15)
            idName = R.string.favoriteTypeCoastReport;
        else if (typeEntite == 13)
            idName = R.string.favoriteTypeHarbor;
        else if (typeEntite == 17)
            idName = R.string.favoriteTypeSurf;
        else if (typeEntite == 42)
            idName = R.string.favoriteTypeKiteSurf;
        else if (typeEntite == 14)
            idName = R.string.favoriteTypeWindSurf;
        else if (typeEntite == 40)
            idName = R.string.favoriteTypeSemaphore;
        else if (typeEntite == 24)
            idName = R.string.favoriteTypeCoastMap;
        else if (typeEntite == 29)
            idName = R.string.favoriteTypeWaterArea;
        else if (typeEntite == -10)
            idName = R.string.favoriteCountriesTitle;
        
        return idName;
    }
    
    /**
     * Codes 15, 13, 17, 14 and 42 all open ArrayForcastActivity. Code 40 opens ReportActivity and
     * adds the number under a semaphore key as well. Codes 24 and 29 open the map and water-area
     * screens. Every other code, -10 included, returns null. Each non-null intent carries the
     * number under the area key and the type under the entity-type key.
     */
    public static final Intent getIntentToLaunchActivity(Context context, String numEntite, int typeEntite) {
        
        Intent openActivity = null;
        
        if (typeEntite == 15 || typeEntite == 13
                || typeEntite == 17 || typeEntite == 14
                || typeEntite == 42) {
            openActivity = new Intent(context, ArrayForcastActivity.class);
        } else if (typeEntite == 40) {
            openActivity = new Intent(context, ReportActivity.class);
            openActivity.putExtra(
                    "com.zenvitix.marine.androidapp.activities.semaphore.ReportActivity.SemaphoreKey",
                    numEntite);
        } else if (typeEntite == 24) {
            openActivity = new Intent(context, CoastMapActivity.class);
        } else if (typeEntite == 29) {
            openActivity = new Intent(context, WaterAreaActivity.class);
        }
        
        if (openActivity != null) {
            openActivity.putExtra(
                    "com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey",
                    numEntite);
            openActivity.putExtra(
                    "com.zenvitix.marine.androidapp.activities.forcast.ArrayForcastActivity.entiteType",
                    typeEntite);
        }
        
        return openActivity;
    }
    
    /**
     * Does nothing for a type code that has no screen, so it never passes null to startActivity.
     */
    public static final void launchActivity(Context context, String numEntite, int typeEntite) {
        Intent openActivity = getIntentToLaunchActivity(context, numEntite, typeEntite);
        
        if (openActivity != null) {
            context.startActivity(openActivity);
        }
    }
    
    /**
     * Also replaces the primary key, so changing the number makes this model a different row.
     */
    public void setNumEntite(String numEntite) {
        mNumEntite = numEntite;
        
        refreshId();
    }
    
    /**
     * Always uses type 0, so the number "abc" becomes the id "abc - 0". A null number formats as
     * "null - 0".
     */
    private void refreshId() {
        setId(getNumEntite(mNumEntite, 0));
    }
    
    /**
     * Base version reports success without reading anything.
     */
    public boolean loadFromDB() {
        return true;
    }
    
    /**
     * Two models are equal exactly when compareTo returns 0, so equality depends on type code and
     * localized name, not on the id.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o instanceof AbstractModel) {
            ret = compareTo((AbstractModel) o) == 0;
        }
        return ret;
    }
    
    /**
     * Equality follows compareTo, which subclasses define, so every model shares one hash.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
