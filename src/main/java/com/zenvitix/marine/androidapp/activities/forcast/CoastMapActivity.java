/*
 * Shows a coastal zone's map with a day/time gallery. It hands the parent map activity an entity
 * type, ten days to show, base plus mean-wind tiles and a single zoom level. The header title is
 * the zone's name, looked up in the database by entity number and cached. The same title goes into
 * the analytics page tag built each time a legend is set.
 */
package com.zenvitix.marine.androidapp.activities.forcast;

import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;
import com.zenvitix.marine.androidapp.util.XitiHelper;
import com.zenvitix.marine.androidapp.util.tiles.TileConfiguration;

public class CoastMapActivity extends AbstractDayTimeGalleryMapActivity {

    private static final String TAG = "CoastMapActivity";

    private ZonesCotieres mZonesCotieres;

    @Override
    protected void setLegend(ParamCoastMap paramCoastMap) {
        // A null parameter only skips the page tag, and the parent still receives the null.
        if (paramCoastMap != null) {
            XitiHelper.getInstance().tagPage(String.format("carte_cotiere::cartes::%s_%s::%s",
                    getNumEntities(), getPageHeaderTitle(), getString(paramCoastMap.getXitiRes())));
        }
        super.setLegend(paramCoastMap);
    }

    @Override
    protected int getTypeEntities() {
        return 24;
    }

    @Override
    protected int getNbDayToDisplay() {
        return 10;
    }

    @Override
    protected TileConfiguration.TileType[] getMapDefaultTileType() {
        return new TileConfiguration.TileType[]{TileConfiguration.TileType.FOND, TileConfiguration.TileType.WIND_MEAN};
    }

    @Override
    protected TileConfiguration.Zoom[] getMapZoomLevelAvailable() {
        return new TileConfiguration.Zoom[]{TileConfiguration.Zoom.Z1000};
    }

    @Override
    protected String getPageHeaderTitle() {
        // The zone is cached only once a lookup finds it, so a missing zone is looked up again on
        // every call and the title stays null.
        if (mZonesCotieres == null) {
            mZonesCotieres = DatabaseHelper.get(ZonesCotieres.class, getNumEntities());
        }

        return mZonesCotieres != null ? mZonesCotieres.getNameC() : null;
    }

}
