package com.soltebex.util;

import android.content.Context;
import android.location.Location;

/**
 * Targeting options of one ad request. age -1 and MNGGenderUnknown mean "not given"; null fields
 * are left out of the request.
 */
public class MNGPreference {
    private int age = -1;
    private Location location;
    private int consentFlag;
    private String language;
    private String keyword;
    private String contentUrl;
    private MNGGender gender = MNGGender.MNGGenderUnknown;
    private int adChoicePosition;

    public MNGPreference() {
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Location getLocation() {
        return location;
    }

    public int getConsentFlag() {
        return consentFlag;
    }

    /**
     * Stores the location together with the consent flag it was given under; both travel with the
     * request. The context is not kept.
     */
    public void setLocation(Location location, int consentFlag, Context context) {
        this.location = location;
        this.consentFlag = consentFlag;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public MNGGender getGender() {
        return gender;
    }

    public void setGender(MNGGender gender) {
        this.gender = gender;
    }

    public int getAdChoicePosition() {
        return adChoicePosition;
    }

    public void setAdChoicePosition(int adChoicePosition) {
        this.adChoicePosition = adChoicePosition;
    }

    @Override
    public String toString() {
        return "MNGPreference{age=" + age + ", location=" + location + ", consentFlag=" + consentFlag
                + ", language='" + language + "', keyword='" + keyword + "', contentUrl='" + contentUrl
                + "', gender=" + gender + ", adChoicePosition=" + adChoicePosition + '}';
    }
}
