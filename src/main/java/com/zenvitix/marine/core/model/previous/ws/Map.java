package com.zenvitix.marine.core.model.previous.ws;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.solsafen.bkdroid.data.AbstractManagedData;

/**
 * One clickable area of the static maps, stored through ORMLite: its id, its map type (0 for the
 * coastal zones, 1 for the alert zones) and its outline "x;y;x;y;...". The outline becomes a
 * Region on prepareMapRegion; alert-zone x and y values are scaled by 9, as in RegionUtilsKt.
 */
public class Map extends AbstractManagedData<String> {

    public static final String FIELD_ID = "_id";
    public static final String FIELD_MAP_TYPE = "mapType";
    public static final String FIELD_ZONE = "zone";

    private static final int MAP_TYPE_ALERT = 1;
    private static final double ALERT_SCALE = 9.0;

    @SerializedName("id")
    @DatabaseField(id = true, columnName = FIELD_ID)
    private String mId;

    @SerializedName("zone")
    @DatabaseField(columnName = FIELD_ZONE)
    private String mZone;

    @DatabaseField(columnName = FIELD_MAP_TYPE)
    private int mMapType;

    private transient Region mRegion;

    public Map() {
    }

    @Override
    public String getId() {
        return mId;
    }

    public String getZone() {
        return mZone;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    /**
     * Builds the Region of the outline; an empty or malformed outline gives an empty Region.
     */
    public void prepareMapRegion() {
        Region region = new Region();
        if (mZone != null) {
            double scale = mMapType == MAP_TYPE_ALERT ? ALERT_SCALE : 1.0;
            Path path = new Path();
            String[] values = mZone.split(";");
            boolean first = true;
            try {
                for (int i = 0; i + 1 < values.length; i += 2) {
                    float x = (int) (Integer.parseInt(values[i].trim()) * scale);
                    float y = (int) (Integer.parseInt(values[i + 1].trim()) * scale);
                    if (first) {
                        path.moveTo(x, y);
                        first = false;
                    } else {
                        path.lineTo(x, y);
                    }
                }
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            } catch (NumberFormatException e) {
                region.setEmpty();
            }
        }
        mRegion = region;
    }

    /**
     * The Region of the outline, built on first use.
     */
    public Region getRegion() {
        if (mRegion == null) {
            prepareMapRegion();
        }
        return mRegion;
    }

    /**
     * False until prepareMapRegion has run.
     */
    public boolean contains(int x, int y) {
        Region region = mRegion;
        return region != null && region.contains(x, y);
    }
}
