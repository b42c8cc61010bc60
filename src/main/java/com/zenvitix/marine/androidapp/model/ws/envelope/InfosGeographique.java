/*
 * Receives the geographic reference data feed and stores it as a side effect of deserialization.
 * Each list setter other than setTs hands its list straight to DatabaseHelper.save with the flag
 * true and keeps no copy. The data therefore reaches the database while Jackson is still reading
 * the document, one model class per JSON key. Only the ts value stays on the object.
 */
package com.zenvitix.marine.androidapp.model.ws.envelope;

import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.ws.AbordsDuPort;
import com.zenvitix.marine.androidapp.model.ws.CarteCotiere;
import com.zenvitix.marine.androidapp.model.ws.Kitesurf;
import com.zenvitix.marine.androidapp.model.ws.Pays;
import com.zenvitix.marine.androidapp.model.ws.PlanDEau;
import com.zenvitix.marine.androidapp.model.ws.Surf;
import com.zenvitix.marine.androidapp.model.ws.Windsurf;
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class InfosGeographique {

    private static final String TAG = InfosGeographique.class.getSimpleName();
    private int mTs;

    public int getTs() {
        return mTs;
    }


    /**
     * The only property kept in memory after parsing; callers read it through getTs.
     */
    @JsonProperty("ts")
    public void setTs(int ts) {
        this.mTs = ts;
    }


    /**
     * Called by Jackson only when the "pays" key is present, so a document without it leaves Pays
     * rows untouched here. Nothing is retained, so there is no later save step to call.
     */
    @JsonProperty("pays")
    public void setPays(List<Pays> pays) {
        DatabaseHelper.save(Pays.class, pays, true);
    }

    @JsonProperty("zones_cotieres")
    public void setZonesCotieres(List<ZonesCotieres> zonesCotieres) {
        DatabaseHelper.save(ZonesCotieres.class, zonesCotieres, true);
    }

    @JsonProperty("abords_du_port")
    public void setAbordsDuPort(List<AbordsDuPort> listSpot) {
        DatabaseHelper.save(AbordsDuPort.class, listSpot, true);
    }

    @JsonProperty("plans_d_eau")
    public void setPlansDEau(List<PlanDEau> planDEaux) {
        DatabaseHelper.save(PlanDEau.class, planDEaux, true);
    }

    @JsonProperty("carte_cotiere")
    public void setCarteCotiere(List<CarteCotiere> carteCotieres) {
        DatabaseHelper.save(CarteCotiere.class, carteCotieres, true);
    }

    @JsonProperty("spot_windsurf")
    public void setWindSurf(List<Windsurf> listSpot) {
        DatabaseHelper.save(Windsurf.class, listSpot, true);
    }

    @JsonProperty("spot_surf")
    public void setSpotSurf(List<Surf> listSpot) {
        DatabaseHelper.save(Surf.class, listSpot, true);
    }

    @JsonProperty("spot_kitesurf")
    public void setSpotKiteSurf(List<Kitesurf> listSpot) {
        DatabaseHelper.save(Kitesurf.class, listSpot, true);
    }
}
