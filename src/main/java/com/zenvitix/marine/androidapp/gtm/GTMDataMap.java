/*
 * Collects one screen's tracking fields in an Android Bundle keyed by GTMConstants tag names. The
 * constructor seeds seventeen keys with empty strings, so each is present before any setter runs.
 * Each setter then overwrites exactly one key, and a later call to the same setter replaces the
 * earlier value. getValuesMap returns the live Bundle rather than a copy, so setter calls made
 * after it still show in what the caller holds.
 */
package com.zenvitix.marine.androidapp.gtm;

import android.os.Bundle;

public class GTMDataMap {

    /**
     * Created once in the constructor and never reassigned, so every getValuesMap call returns
     * this same object.
     */
    private Bundle dataMap;

    public GTMDataMap() {
        dataMap = new Bundle();
        String[] allTags = {
                GTMConstants.GTM_CHAPTER_SCREEN_NAME_TAG,
                GTMConstants.GTM_CHAPTER_LEVEL1_TAG,
                GTMConstants.GTM_CHAPTER_LEVEL2_TAG,
                GTMConstants.GTM_CHAPTER_LEVEL3_TAG,
                GTMConstants.GTM_CHAPTER_ECHEANCE_TAG,
                GTMConstants.GTM_INDICATOR_SOURCE_TAG,
                GTMConstants.GTM_INDICATOR_SITE_LANGUAGE_TAG,
                GTMConstants.GTM_INDICATOR_SCREEN_TYPE_TAG,
                GTMConstants.GTM_ADSERVER_ID_TYPE_TAG,
                GTMConstants.GTM_ADSERVER_ID_PAYS_TAG,
                GTMConstants.GTM_ADSERVER_ID_REGION_TAG,
                GTMConstants.GTM_ADSERVER_ID_DEPARTMENT_TAG,
                GTMConstants.GTM_ADSERVER_ID_ENTITE_TAG,
                GTMConstants.GTM_ARTICLES_ID_ARTICLE_TAG,
                GTMConstants.GTM_EXTRA_ENVIRONMENT_TAG,
                GTMConstants.GTM_EXTRA_USER_ID_TAG,
                GTMConstants.GTM_EXTRA_USER_AGENT_TAG,
        };

        // Seeding every key means a reader of the Bundle gets an empty value instead of null for
        // any field that no setter touched.
        for (String tag: allTags) {
            dataMap.putString(tag, "");
        }

    }

    /**
     * Bundle.putString accepts null, so passing null here replaces the empty seed with null rather
     * than failing.
     */
    public void setScreenName(String screenName) {
        dataMap.putString(GTMConstants.GTM_CHAPTER_SCREEN_NAME_TAG, screenName);
    }

    public void setLevel1(String level1) {
        dataMap.putString(GTMConstants.GTM_CHAPTER_LEVEL1_TAG, level1);
    }

    public void setLevel2(String level2) {
        dataMap.putString(GTMConstants.GTM_CHAPTER_LEVEL2_TAG, level2);
    }

    public void setLevel3(String level3) {
        dataMap.putString(GTMConstants.GTM_CHAPTER_LEVEL3_TAG, level3);
    }

    public void setEcheance(String echeance) {
        dataMap.putString(GTMConstants.GTM_CHAPTER_ECHEANCE_TAG, echeance);
    }

    public void setSource(String source) {
        dataMap.putString(GTMConstants.GTM_INDICATOR_SOURCE_TAG, source);
    }

    public void setSiteLanguage(String siteLanguage) {
        dataMap.putString(GTMConstants.GTM_INDICATOR_SITE_LANGUAGE_TAG, siteLanguage);
    }

    public void setScreenType(String screenType) {
        dataMap.putString(GTMConstants.GTM_INDICATOR_SCREEN_TYPE_TAG, screenType);
    }

    /**
     * Stored under "idType", one of the five ad-server keys.
     */
    public void setIdType(String idtype) {
        dataMap.putString(GTMConstants.GTM_ADSERVER_ID_TYPE_TAG, idtype);
    }

    public void setIdPays(String idPays) {
        dataMap.putString(GTMConstants.GTM_ADSERVER_ID_PAYS_TAG, idPays);
    }

    public void setIdRegion(String idRegion) {
        dataMap.putString(GTMConstants.GTM_ADSERVER_ID_REGION_TAG, idRegion);
    }

    public void setIdDepartment(String idDepartment) {
        dataMap.putString(GTMConstants.GTM_ADSERVER_ID_DEPARTMENT_TAG, idDepartment);
    }

    public void setIdEntite(String idEntite) {
        dataMap.putString(GTMConstants.GTM_ADSERVER_ID_ENTITE_TAG, idEntite);
    }

    public void setArticleId(String articleId) {
        dataMap.putString(GTMConstants.GTM_ARTICLES_ID_ARTICLE_TAG, articleId);
    }

    /**
     * Returns the internal Bundle itself; changes made through it by the caller alter this map's
     * state too.
     */
    public Bundle getValuesMap() {
        return  dataMap;
    }

}
