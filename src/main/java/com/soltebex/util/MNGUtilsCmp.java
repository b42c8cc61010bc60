/*
 * Static readers for consent values that a consent management platform stores under the standard
 * IABTCF_ keys in the app's default SharedPreferences. No state is kept, and each call reads the
 * preferences again. The string getters return null when a key is absent, and they catch the
 * ClassCastException raised by a value of another type, also returning null. Several int getters
 * have no such catch. Two methods decode the TC string with the iabtcf decoder library and reduce
 * it to one boolean, and one of them skips decoding when the debug flag is set.
 */
package com.soltebex.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.iabtcf.decoder.TCString;
import com.soltebex.sdk.perf.util.DisplayUtils;

public class MNGUtilsCmp {


    /**
     * Reads the TC string twice, once to test it and once to return it. The result matches
     * getConsentStringTCF: the stored string, or null when it is absent, stored with another type,
     * or unreadable.
     */
    public static String getConsentString(Context context) {
        String consent = null;
        try {
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("IABTCF_TCString", null) != null) {

                consent = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("IABTCF_TCString", null);
            }
        } catch (Exception x) {
            consent = null;
        }
        return consent;
    }


    /**
     * A single read of the TC string. A value stored as a non-string makes getString throw
     * ClassCastException, which is caught and turned into null.
     */
    public static String getConsentStringTCF(Context context) {
        String consent = null;
        try {
            consent = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("IABTCF_TCString", null);
        } catch (Exception x) {
            consent = null;
        }
        return consent;
    }


    /**
     * Returns false only when the TC string parses and getPurposesConsent() or getVendorConsent() is non-empty.
     * Every other outcome returns true, including a null context, no TC string, a parse failure or
     * a missing class.
     */
    public static boolean getDecodeConsentStringTCFOnly(Context context) {

        // Starts as true and becomes false on only one path, so any missing value or failure along
        // the way leaves the result true.
        boolean normal_ads = true;
        TCString factory = null;


        try {
            if (context != null) {
                String tcf = getConsentStringTCF(context);
                if (tcf != null) {
                    try {
                        // Only NoClassDefFoundError is caught here, which covers the decoder
                        // library being absent at runtime. An exception from decoding a malformed
                        // string reaches the outer catch, which also returns true.
                        factory = TCString.decode(tcf);

                    } catch (NoClassDefFoundError noClassDefFoundError) {
                    }

                    if (factory != null) {
                        try {
                            // A string whose purpose consents are {1, 3} and whose vendor consents
                            // are empty gives false. A string with both sets empty gives true.
                            if (factory != null && factory.getPurposesConsent() != null && factory.getVendorConsent() != null) {
                                if (factory.getPurposesConsent().isEmpty() &&
                                        factory.getVendorConsent().isEmpty()) {
                                    normal_ads = true;
                                } else {
                                    normal_ads = false;
                                }

                            } else {
                                normal_ads = true;
                            }
                        } catch (Exception ex) {
                            normal_ads = true;
                        }

                    } else {
                        normal_ads = true;
                    }
                } else {
                    normal_ads = true;
                }
            } else {
                normal_ads = true;
            }
        } catch (Exception | NoClassDefFoundError ex) {
            normal_ads = true;
        }
        return normal_ads;
    }


    /**
     * Makes the same decision as getDecodeConsentStringTCFOnly, with two differences. When the
     * debug flag is true it returns true without reading preferences. It also catches decode
     * failures of any Exception type at the decode call itself.
     */
    public static boolean getDecodeConsentStringTCFTrack(Context context) {

        boolean normal_ads = true;
        TCString factory = null;


        try {
            // with the debug flag set the consent string is not decoded
            String not_ConsentStringTCF = "";
            if (DisplayUtils.debugMode == true) {
                not_ConsentStringTCF = "1";
            } else {
                not_ConsentStringTCF = "0";
            }

            if (not_ConsentStringTCF.equals("1")) {
                normal_ads = true;

            } else {

                if (context != null) {
                    // The TC string is read once for the null test and again for decoding.
                    if (getConsentStringTCF(context) != null) {
                        String tcf = getConsentStringTCF(context);
                        try {
                            factory = TCString.decode(tcf);

                        } catch (Exception | NoClassDefFoundError noClassDefFoundError) {
                        }

                        if (factory != null) {
                            try {
                                if (factory != null && factory.getPurposesConsent() != null && factory.getVendorConsent() != null) {
                                    if (factory.getPurposesConsent().isEmpty() &&
                                            factory.getVendorConsent().isEmpty()) {
                                        normal_ads = true;
                                    } else {
                                        normal_ads = false;
                                    }

                                } else {
                                    normal_ads = true;
                                }
                            } catch (Exception ex) {
                                normal_ads = true;
                            }

                        } else {
                            normal_ads = true;
                        }
                    } else {
                        normal_ads = true;
                    }
                } else {
                    normal_ads = true;
                }
            }
        } catch (Exception ex) {
            normal_ads = true;
        }
        return normal_ads;

    }


    public static String getIABConsentSubjectToGDPR(Context context) {
        //0 means that GDPR is not presented in the region
        //1 means that GDPR is presented in the region
        return isGDPRApplies(context) ? "1" : "0";
    }


    //A boolean indicating whether the user is subject to GDPR
    public static boolean isGDPRApplies(Context context) {
        // Only the int 1 counts as applying. An absent key reads as 0, and a value of another type
        // throws ClassCastException, which is caught and leaves false.
        boolean applies = false;
        try{
            applies = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("IABTCF_gdprApplies", 0) == 1;

        }catch (Exception x){

        }
        return applies;
    }

    /**
     * There is no try block, so a value stored with a non-int type throws ClassCastException to
     * the caller. An absent key gives 0.
     */
    public static int getIABTCFCmpSdkID(Context context){
        int key = PreferenceManager.getDefaultSharedPreferences
                (context).getInt("IABTCF_CmpSdkID", 0);
        return key;
    }



    public static long getIABTCFCmpSdkVersion(Context context){
        long cmp_sdk_version;

        // Reads the value as a long first. If it was stored as an int, getLong throws
        // ClassCastException, and the value is read again as an int and widened, so int 3 becomes
        // 3L.
        try{
            cmp_sdk_version = PreferenceManager.getDefaultSharedPreferences
                    (context).getLong("IABTCF_CmpSdkVersion", 0);
        }catch (ClassCastException e){
            cmp_sdk_version = PreferenceManager.getDefaultSharedPreferences
                    (context).getInt("IABTCF_CmpSdkVersion", 0);
        }


        return cmp_sdk_version;
    }

    public static int getIABTCFPolicyVersion(Context context){
        // Like the CMP SDK id, this read is unguarded, so a wrongly typed value throws to the
        // caller. An absent key gives 0.
        int key = PreferenceManager.getDefaultSharedPreferences
                (context).getInt("IABTCF_PolicyVersion", 0);
        return key;
    }

    public static int getIABTCFPurposeOneTreatment(Context context){
        int key = PreferenceManager.getDefaultSharedPreferences
                (context).getInt("IABTCF_PurposeOneTreatment", 0);
        return key;
    }


    public static int getIABTCFUseNonStandardStacks(Context context){
        int key = PreferenceManager.getDefaultSharedPreferences
                (context).getInt("IABTCF_UseNonStandardStacks", 0);
        return key;
    }


    /**
     * Unlike isGDPRApplies, an absent key defaults to 1 here. With no CMP data stored, this
     * returns 1 while isGDPRApplies returns false.
     */
    public static int getIABTCFgdprApplies(Context context){
        int key = PreferenceManager.getDefaultSharedPreferences
                (context).getInt("IABTCF_gdprApplies", 1);
        return key;
    }


    /**
     * Returns the stored string unparsed, or null when it is absent or not a string.
     */
    public static String getIABTCFPublisherCC(Context context) {

        String CC_value = null;

        try{
            CC_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PublisherCC", null);


        }catch (Exception x){

        }

        return CC_value;
    }


    public static String getIABTCFPublisherConsent(Context context) {

        String PublisherConsent_value = null;
        try{
            PublisherConsent_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PublisherConsent", null);

        }catch (Exception x){

        }

        return PublisherConsent_value;
    }


    public static String getIABTCFPublisherCustomPurposesConsents(Context context) {
        String PublisherCustomPurposesConsent_value = null;

        try{
            PublisherCustomPurposesConsent_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PublisherCustomPurposesConsents", null);


        }catch (Exception x){

        }

        return PublisherCustomPurposesConsent_value;
    }


    public static String getIABTCFPublisherCustomPurposesLegitimateInterests(Context context) {
        String IABTCFPublisherCustomPurposesLegitimateInterests_value = null;

        try{
            IABTCFPublisherCustomPurposesLegitimateInterests_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PublisherCustomPurposesLegitimateInterests", null);

        }catch (Exception x){

        }
        return IABTCFPublisherCustomPurposesLegitimateInterests_value;
    }


    public static String getIABTCFPublisherLegitimateInterests(Context context) {
        String IABTCFPublisherLegitimateInterests_value = null;

        try{
            IABTCFPublisherLegitimateInterests_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PublisherLegitimateInterests", null);

        }catch (Exception x){

        }
        return IABTCFPublisherLegitimateInterests_value;
    }

    /**
     * Purpose consents come back as the raw stored string. The decode methods above work from the
     * full TC string instead.
     */
    public static String getIABTCFPurposeConsents(Context context) {
        String IABTCFPurposeConsents_value = null;

        try{
            IABTCFPurposeConsents_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PurposeConsents", null);

        }catch (Exception x){

        }

        return IABTCFPurposeConsents_value;
    }


    public static String getIABTCFPurposeLegitimateInterests(Context context) {
        String IABTCFPurposeLegitimateInterests_value = null;

        try{
            IABTCFPurposeLegitimateInterests_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PurposeLegitimateInterests", null);

        }catch (Exception x){

        }


        return IABTCFPurposeLegitimateInterests_value;
    }





    public static String getIABTCFSpecialFeaturesOptIns(Context context) {
        String IABTCFSpecialFeaturesOptIns_value = null;
        try{
            IABTCFSpecialFeaturesOptIns_value = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_SpecialFeaturesOptIns", null);

        }catch (Exception x){

        }



        return IABTCFSpecialFeaturesOptIns_value;
    }



    /**
     * Vendor consents are returned as stored, with no decoding and no check against the TC string.
     */
    public static String getIABTCFVendorConsents(Context context) {
        String IABTCFVendorConsents_value = null;

        try{
            IABTCFVendorConsents_value = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_VendorConsents", null);

        }catch (Exception x){

        }


        return IABTCFVendorConsents_value;
    }


    public static String getIABTCFVendorLegitimateInterests(Context context) {
        String IABTCFVendorLegitimateInterests_value = null;

        try{
            IABTCFVendorLegitimateInterests_value = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("IABTCF_VendorLegitimateInterests", null);

        }catch (Exception x){

        }

        return IABTCFVendorLegitimateInterests_value;
    }



    /**
     * Only restriction types 1 and 2 have getters here. Each reads its own key and returns null
     * when the key is absent or not a string.
     */
    public static String getPublisherRestrictions1(Context context){
        String restrictions1_s = null;
        try{
            restrictions1_s = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PublisherRestrictions1", null);

        }catch (Exception x){

        }

        return restrictions1_s;

    }



    /**
     * Same behaviour as getPublisherRestrictions1, reading the key for restriction type 2.
     */
    public static String getPublisherRestrictions2(Context context){
        String restrictions2_s = null;
        try{
            restrictions2_s = PreferenceManager.getDefaultSharedPreferences
                    (context).getString("IABTCF_PublisherRestrictions2", null);

        }catch (Exception x){

        }

        return restrictions2_s;

    }

}
