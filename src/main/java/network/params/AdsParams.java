/*
 * Holds the parameters of an ad request: app version, consent, launch count, VIP flag and a test
 * value. When serialized with Gson, appVersion and isVip take the names app_version and is_vip,
 * and the other fields keep their own names. toString gives a readable form that is used when the
 * request parameters are logged.
 */
package network.params;

import com.google.gson.annotations.SerializedName;

public class AdsParams extends Params {

    /**
     * Gson writes and reads this field under the name app_version.
     */
    @SerializedName("app_version")
    private String appVersion;
    private int consent;
    private int launches;
    /**
     * Gson writes and reads this flag under the name is_vip.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    private String test;

    // CONSTRUCTEUR
    public AdsParams(String appVersion, int consent, int launches, boolean isVip, String test) {
        this.appVersion = appVersion;
        this.consent = consent;
        this.launches = launches;
        this.isVip = isVip;
        this.test = test;
    }

    @Override
    public String toString() {
        return "AdsParams{" + "appVersion='" + appVersion + "'" + "consent='" + consent + "'" + "launches='" + launches + "'" + ", isVip=" + isVip + ", test='" + test + "'" + '}';
    }

    // GETTER
    public String getAppVersion() {
        return appVersion;
    }

    public int getConsent() {
        return consent;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public int getLaunches() {
        return launches;
    }

    public String getTest() {
        return test;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setConsent(int consent) {
        this.consent = consent;
    }

    public void setIsVip(boolean vip) {
        isVip = vip;
    }

    public void setLaunches(int launches) {
        this.launches = launches;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
