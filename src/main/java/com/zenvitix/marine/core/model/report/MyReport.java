/*
 * Holds one page of results: a list, the current page number and the number of available pages,
 * bound by Jackson to reports, currentPage and availablePages and carried across Android Parcels.
 * writeToParcel sends the two counters before the list, and the CREATOR reads them back in that
 * order. List elements are rebuilt through readArrayList with the class loader of Report, which is
 * used to resolve each parcelled element's CREATOR.
 */
package com.zenvitix.marine.core.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class MyReport implements Parcelable {

    /**
     * Stays null until Jackson, the constructor or setReports supplies a list; a null list
     * survives a Parcel round trip as null.
     */
    @JsonProperty("reports")
    private List<Reports> reports = null;
    @JsonProperty("currentPage")
    private long currentPage;
    @JsonProperty("availablePages")
    private long availablePages;

    /**
     * No args constructor for use in serialization
     * 
     */
    public MyReport() {
    }

    /**
     * 
     * @param availablePages
     * @param reports
     * @param currentPage
     */
    public MyReport(long currentPage, long availablePages, List<Reports> reports) {
        this.currentPage = currentPage;
        this.availablePages = availablePages;
        this.reports = reports;
    }

    /**
     * 
     * @return
     *     The currentPage
     */
    @JsonProperty("currentPage")
    public long getCurrentPage() {
        return currentPage;
    }

    /**
     * 
     * @param currentPage
     *     The currentPage
     */
    @JsonProperty("currentPage")
    public void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * 
     * @return
     *     The availablePages
     */
    @JsonProperty("availablePages")
    public long getAvailablePages() {
        return availablePages;
    }

    /**
     * 
     * @param availablePages
     *     The availablePages
     */
    @JsonProperty("availablePages")
    public void setAvailablePages(long availablePages) {
        this.availablePages = availablePages;
    }

    /**
     * 
     * @return
     *     The reports
     */
    @JsonProperty("reports")
    public List<Reports> getReports() {
        return reports;
    }

    /**
     * 
     * @param reports
     *     The reports
     */
    @JsonProperty("reports")
    public void setReports(List<Reports> reports) {
        this.reports = reports;
    }

    /*
     * PARCELABLE
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentPage);
        dest.writeValue(availablePages);
        // writeList writes the size (-1 for null) and then each element through writeValue. Every
        // element must therefore be a type writeValue accepts, such as a Parcelable.
        dest.writeList(reports);
    }

    public static final Parcelable.Creator<MyReport> CREATOR = new Parcelable.Creator<MyReport>() {
        public MyReport createFromParcel(Parcel in) {
            MyReport instance = new MyReport();
            // Casts and unboxes the Long tags written for the two primitive counters, in the same
            // order they were written.
            instance.currentPage =  ((Long) in.readValue((long.class.getClassLoader())));
            instance.availablePages =  ((Long) in.readValue((long.class.getClassLoader())));
            // readArrayList returns a new raw ArrayList, or null when the size written was -1.
            instance.reports = in.readArrayList(Report.class.getClassLoader());
            return instance;
        }

        public MyReport[] newArray(int size) {
            return (new MyReport[size]);
        }
    };
}
