/*
 * Holds a set of ad targeting tag values that Jackson fills from JSON keys through the annotated
 * setters, and hands them back through plain getters. Two groups of public string constants sit
 * beside the fields: one spells out each JSON key, and the other holds a marker string for some of
 * those keys.
 */
package com.zenvitix.marine.core.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppNexusTags {

    public static final String entiteString = "entite";
    public static final String appvString = "appv";
    public static final String langString = "lang";
    public static final String contString = "cont";
    public static final String paysString = "pays";
    public static final String rgnString = "rgn";
    public static final String dptString = "dpt";
    public static final String typeString = "type";
    public static final String testString = "test";

    /**
     * Four of the markers wrap a key name between "-<>" and "<>-", so the pays marker is
     * "-<>pays<>-". The test marker does not follow that pattern and is "-dev-".
     */
    public static final String paysStringTag = "-<>pays<>-";
    public static final String rgnStringTag = "-<>rgn<>-";
    public static final String dptStringTag = "-<>dpt<>-";
    public static final String contStringTag = "-<>cont<>-";
    public static final String testStringTag = "-dev-";

    /**
     * Each field stays null until its setter runs, so a JSON object that leaves out a key yields
     * null from that getter.
     */
    private String entite;
    private String appv;
    private String lang;
    private String cont;
    private String pays;
    private String rgn;
    private String dpt;
    private String type;
    private String test;

    public String getAppv() {
        return appv;
    }

    public String getCont() {
        return cont;
    }

    public String getDpt() {
        return dpt;
    }

    public String getEntite() {
        return entite;
    }

    public String getLang() {
        return lang;
    }

    public String getPays() {
        return pays;
    }

    public String getRgn() {
        return rgn;
    }

    public String getTest() {
        return test;
    }

    public String getType() {
        return type;
    }


    /**
     * No setter checks its argument, so a JSON null or an empty string is stored exactly as
     * received.
     */
    @JsonProperty("appv")
    public void setAppv(String appv) {
        this.appv = appv;
    }

    @JsonProperty("cont")
    public void setCont(String cont) {
        this.cont = cont;
    }

    @JsonProperty("dpt")
    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    @JsonProperty("entite")
    public void setEntite(String entite) {
        this.entite = entite;
    }

    @JsonProperty("lang")
    public void setLang(String lang) {
        this.lang = lang;
    }

    @JsonProperty("pays")
    public void setPays(String pays) {
        this.pays = pays;
    }

    @JsonProperty("rgn")
    public void setRgn(String rgn) {
        this.rgn = rgn;
    }

    @JsonProperty("test")
    public void setTest(String test) {
        this.test = test;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }
}
