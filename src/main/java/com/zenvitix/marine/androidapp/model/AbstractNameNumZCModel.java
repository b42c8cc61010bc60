/*
 * Forecast model that is linked to up to four coastal-zone numbers, each stored in its own integer
 * column. JSON may supply them together as the "tableau_zc" array or the first one alone as
 * "num_zc". Models of this type always report wind in knots and always include sea temperature.
 */
package com.zenvitix.marine.androidapp.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public abstract class AbstractNameNumZCModel extends AbstractPrevisionsModel {
    
    private static final String TAG = "AbstractNameNumZCModel";
    
    public static final String FIELD_NUM_ZC = "num_zc";
    
    public static final String FIELD_NUM_ZC2 = "num_zc2";
    
    public static final String FIELD_NUM_ZC3 = "num_zc3";
    
    public static final String FIELD_NUM_ZC4 = "num_zc4";
    
    @DatabaseField(columnName = FIELD_NUM_ZC)
    private int mNumZC;
    
    @DatabaseField(columnName = FIELD_NUM_ZC2)
    private int mNumZC2;
    
    @DatabaseField(columnName = FIELD_NUM_ZC3)
    private int mNumZC3;
    
    @DatabaseField(columnName = FIELD_NUM_ZC4)
    private int mNumZC4;
    
    /**
     * Clears all four numbers, then copies the array in order until it runs out. [7, 9] gives 7,
     * 9, 0, 0, and a null array gives all zeros. Elements after the fourth are ignored. A null
     * element stops the copy there, because unboxing it throws the caught NullPointerException.
     */
    @JsonProperty("tableau_zc")
    public void setTableauZc(List<Integer> tableauZc) {
        mNumZC = 0;
        mNumZC2 = 0;
        mNumZC3 = 0;
        mNumZC4 = 0;
        try {
            mNumZC = tableauZc.get(0);
            mNumZC2 = tableauZc.get(1);
            mNumZC3= tableauZc.get(2);
            mNumZC4 = tableauZc.get(3);
        } catch (NullPointerException e) {
            // We ignore it
        } catch (IndexOutOfBoundsException e) {
            // We ignore it also.
        }
    }
    
    @Override
    public boolean isWindInKnot() {
        return true;
    }
    
    @Override
    public boolean isWithSeaTemperature() {
        return true;
    }
    
    public int getNumZC() {
        return mNumZC;
    }
    
    /**
     * Sets only the first zone number and leaves the other three unchanged.
     */
    @JsonProperty("num_zc")
    public void setNumZC(int numZC) {
        this.mNumZC = numZC;
    }
    
    public int getNumZC2() {
        return mNumZC2;
    }
    
    public void setNumZC2(int numZC2) {
        this.mNumZC2 = numZC2;
    }
    
    public int getNumZC3() {
        return mNumZC3;
    }
    
    public void setNumZC3(int numZC3) {
        this.mNumZC3 = numZC3;
    }
    
    public int getNumZC4() {
        return mNumZC4;
    }
    
    public void setNumZC4(int numZC4) {
        this.mNumZC4 = numZC4;
    }
    
}
