/*
 * Bundles seven contact fields into one immutable value that SnapshotAction hands to a callback
 * and FieldValueProvider reads to seed new states. The state constructor reads each MutableState
 * exactly once, so writes to those states after construction never reach an existing snapshot.
 */
package app.content;

import androidx.compose.runtime.MutableState;

/**
 * A user's coordinates (mail, address, address detail, postal code, city, country id, phone): seven values read once. caseIndex records which constructor built it, 1 for plain values
 * and 0 for state reads; every getter returns the same field either way.
 */
public final class ParameterSnapshot {
    /**
     * Any field may be null; neither constructor checks its inputs.
     */
    public final String mail;
    public final String address;
    public final String addressDetail;
    public final String postalCode;
    public final String city;
    /**
     * A boxed Integer, so it can hold null, unlike a primitive int.
     */
    public final Integer countryId;
    public final String phone;

    public ParameterSnapshot(String mail, String address, String addressDetail, String postalCode, String city, Integer countryId, String phone) {
        this.caseIndex = 1;
        this.mail = mail;
        this.address = address;
        this.addressDetail = addressDetail;
        this.postalCode = postalCode;
        this.city = city;
        this.countryId = countryId;
        this.phone = phone;
    }

    /**
     * Each value is cast at construction, so a state holding the wrong type throws
     * ClassCastException here. Parameters map by position only: SnapshotAction's states named
     * title, code, subtitle and so on land in mail, address, address detail and the rest.
     */
    public ParameterSnapshot(MutableState mailState, MutableState addressState, MutableState addressDetailState, MutableState postalCodeState, MutableState cityState, MutableState countryIdState, MutableState phoneState) {
        this.caseIndex = 0;
        this.mail = (String) mailState.getValue();
        this.address = (String) addressState.getValue();
        this.addressDetail = (String) addressDetailState.getValue();
        this.postalCode = (String) postalCodeState.getValue();
        this.city = (String) cityState.getValue();
        this.countryId = (Integer) countryIdState.getValue();
        this.phone = (String) phoneState.getValue();
    }

    /**
     * Both branches return the same field, so the result never depends on caseIndex; the other six
     * getters share this form.
     */
    public final String getMail() {
        switch (this.caseIndex) {
            case 0:
                return this.mail;
            default:
                return this.mail;
        }
    }

    public final String getAddressDetail() {
        switch (this.caseIndex) {
            case 0:
                return this.addressDetail;
            default:
                return this.addressDetail;
        }
    }

    public final String getAddress() {
        switch (this.caseIndex) {
            case 0:
                return this.address;
            default:
                return this.address;
        }
    }

    public final String getCity() {
        switch (this.caseIndex) {
            case 0:
                return this.city;
            default:
                return this.city;
        }
    }

    public final Integer getCountryId() {
        switch (this.caseIndex) {
            case 0:
                return this.countryId;
            default:
                return this.countryId;
        }
    }

    public final String getPhone() {
        switch (this.caseIndex) {
            case 0:
                return this.phone;
            default:
                return this.phone;
        }
    }

    public final String getPostalCode() {
        switch (this.caseIndex) {
            case 0:
                return this.postalCode;
            default:
                return this.postalCode;
        }
    }

    /**
     * Written only by the constructors and read only by the getter switches.
     */
    public final int caseIndex;
}
