/*
 * Receives geographic reference lists from a JSON response and saves each list to the database as
 * soon as Jackson passes it to its setter. No list is kept on the object, so saving happens during
 * parsing, in the order Jackson calls the setters. The only value left on the object afterwards is
 * the "ts" integer. Every setter passes true as the third argument to DatabaseHelper.save.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.DatabaseHelper;
import com.zenvitix.marine.core.model.previous.ws.AbordsDuPort;
import com.zenvitix.marine.core.model.previous.ws.CarteCotiere;
import com.zenvitix.marine.core.model.previous.ws.Kitesurf;
import com.zenvitix.marine.core.model.previous.ws.Pays;
import com.zenvitix.marine.core.model.previous.ws.PlanDEau;
import com.zenvitix.marine.core.model.previous.ws.Surf;
import com.zenvitix.marine.core.model.previous.ws.Windsurf;
import com.zenvitix.marine.core.model.previous.ws.ZonesCotieres;

import java.util.List;

public class InfosGeographique {
    private static final String TAG = "InfosGeographique";
    /**
     * Set only from the "ts" key; it stays 0 when the response has no such key.
     */
    private int mTs;


    /**
     * Nothing is stored here: the list goes straight to the database, so a later read of this
     * object cannot return it, and a parse that fails partway leaves the lists already seen saved.
     */
    @JsonProperty("pays")
    public void setPays(List<Pays> paysList)
    {
        DatabaseHelper.save(Pays.class, paysList, true);
    }


    @JsonProperty("zones_cotieres")
    public void setZonesCotieres(List<ZonesCotieres> zonesCotieresList)
    {
        DatabaseHelper.save(ZonesCotieres.class, zonesCotieresList, true);
    }

    @JsonProperty("abords_du_port")
    public void setAbordsDuPort(List<AbordsDuPort> listSpot) {
        DatabaseHelper.save(AbordsDuPort.class, listSpot, true);
    }
    @JsonProperty("plans_d_eau")
    public void setPlansDEau(List<PlanDEau> planDEauList)
    {
        DatabaseHelper.save(PlanDEau.class, planDEauList, true);
    }

    @JsonProperty("carte_cotiere")
    public void setCarteCotiere(List<CarteCotiere> carteCotiereList)
    {
        DatabaseHelper.save(CarteCotiere.class, carteCotiereList, true);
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

    public int getTs() {
        return mTs;
    }

    @JsonProperty("ts")
    public void setTs(int ts) {
        this.mTs = ts;
    }
}
