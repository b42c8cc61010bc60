/*
 * Model base that stores one name per language in four database columns, which JSON fills through
 * the annotated setters. The language code from LanguageUtil picks which column to query, which
 * name toString returns and how two models sort. Ordering is first by the numeric data type that
 * each subclass gives through getNumData, then by the localized name.
 */
package com.zenvitix.marine.androidapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.zenvitix.marine.androidapp.util.LanguageUtil;

import org.codehaus.jackson.annotate.JsonProperty;

public abstract class AbstractInternationalModel extends AbstractModel {
    
    private static final String TAG = "AbstractInternationalModel";
    
    public static final String FIELD_NAME_FR = "nom_fr";
    
    public static final String FIELD_NAME_ES = "nom_es";
    
    public static final String FIELD_NAME_IT = "nom_it";
    
    public static final String FIELD_NAME_AN = "nom_an";
    
    @DatabaseField(columnName = FIELD_NAME_FR)
    private String mNameFr;
    
    @DatabaseField(columnName = FIELD_NAME_ES)
    private String mNameEs;
    
    @DatabaseField(columnName = FIELD_NAME_IT)
    private String mNameIt;
    
    @DatabaseField(columnName = FIELD_NAME_AN)
    private String mNameAn;
    
    public String getNameFr() {
        return mNameFr;
    }
    
    @JsonProperty(FIELD_NAME_FR)
    public void setNameFr(String mNameFr) {
        this.mNameFr = mNameFr;
    }
    
    public String getNameEs() {
        return mNameEs;
    }
    
    @JsonProperty(FIELD_NAME_ES)
    public void setNameEs(String mNameEs) {
        this.mNameEs = mNameEs;
    }
    
    public String getNameIt() {
        return mNameIt;
    }
    
    @JsonProperty(FIELD_NAME_IT)
    public void setNameIt(String mNameIt) {
        this.mNameIt = mNameIt;
    }
    
    public String getNameAn() {
        return mNameAn;
    }
    
    @JsonProperty(FIELD_NAME_AN)
    public void setNameAn(String mNameAn) {
        this.mNameAn = mNameAn;
    }
    
    /**
     * Returns the column name rather than a value, so queries can filter or sort on the current
     * language's name column.
     */
    public static String getCurrentLanguageField() {
        String columnField = null;
        
        int currentLanguage = LanguageUtil.getCurrentLanguage();
        
        // 1 = French, 2 = Spanish, 3 = Italian, otherwise English
        switch (currentLanguage) {
            case 1:
                columnField = FIELD_NAME_FR;
                break;
            case 2:
                columnField = FIELD_NAME_ES;
                break;
            case 3:
                columnField = FIELD_NAME_IT;
                break;
            
            default:
                columnField = FIELD_NAME_AN;
                break;
        }
        
        return columnField;
    }
    
    /**
     * Returns the name field for the current language and falls back to the English column for any
     * other code. The result is null when that field was never set, even if another language has a
     * name.
     */
    @Override
    public String toString() {
        String nomRegion = null;
        
        int currentLanguage = LanguageUtil.getCurrentLanguage();
        
        switch (currentLanguage) {
            case 1:
                nomRegion = mNameFr;
                break;
            case 2:
                nomRegion = mNameEs;
                break;
            case 3:
                nomRegion = mNameIt;
                break;
            
            default:
                nomRegion = mNameAn;
                break;
        }
        
        return nomRegion;
    }
    
    /**
     * Sorts by getNumData first, for example 3 against 5 gives -2. Only on a tie does it compare
     * localized names, and only when the other model is also international and both names are
     * non-null. Otherwise the result stays 0, which AbstractModel.equals treats as equal.
     */
    @Override
    public int compareTo(AbstractModel another) {
        
        int ret = getNumData() - another.getNumData();
        
        if (ret == 0) {
            if (another instanceof AbstractInternationalModel) {
                String name = toString();
                String anotherName = another.toString();
                if (name != null && anotherName != null) {
                    ret = name.compareTo(another.toString());
                }
            }
        }
        
        return ret;
    }
}
