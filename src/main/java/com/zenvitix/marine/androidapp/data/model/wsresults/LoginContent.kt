package com.zenvitix.marine.androidapp.data.model.wsresults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

@SuppressLint("ParcelCreator")
data class LoginContent(
    /* Description :               Error
     * Format :                    Boolean*/
    @JsonProperty("err") val error: Boolean,

    /* Description :               Code d'erreur (état)
     * Format :                    Integer*/
    @JsonProperty("code") val code: Int,

    /* Description :               Message d'erreur le cas échéant
     * Format :                    Chaine de caractère string || null*/
    @JsonProperty("message") val message: String?,

    /* Description :               ID du compte
     * Format :                    Int*/
    @JsonProperty("id") val id: Int = 0,

    /* Description :               Adresse mail
     * Format :                    Chaine de caractère string || null*/
    @JsonProperty("email") val email: String?,

    /* Description :               Version
     * Format :                    Int*/
    @JsonProperty("client_version") val clientVersion: Int = 0,

    /* Description :               Numéro client
     * Format :                    Int*/
    @JsonProperty("num_client") val numClient: Int = 0,

    /* Description :               Liste des abonnements
     * Format :                    Objet || Null*/
    @JsonProperty("subscriptions") val subscriptions: LoginSubscriptions?,

    /* Description :               Objet qui correspond à des erreurs de champs
     * Format :                    Objet || Null*/
    @JsonProperty("error_detail") val errorDetail: LoginErrorDetail?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0 and read back as != 0.
        dest.writeInt(if (error) 1 else 0)
        dest.writeInt(code)
        dest.writeString(message)
        dest.writeInt(id)
        dest.writeString(email)
        dest.writeInt(clientVersion)
        dest.writeInt(numClient)
        // The 1/0 flag tells the reader whether nested fields follow. The nested object writes its
        // fields into this same parcel, so a null field adds only the flag.
        if (subscriptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subscriptions.writeToParcel(dest, flags)
        }
        if (errorDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            errorDetail.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginContent> {
        override fun createFromParcel(parcel: Parcel): LoginContent {
            // Arguments are positional and must follow the write order above. The defaults for id,
            // clientVersion and numClient never apply here because every value comes from the
            // parcel.
            return LoginContent(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    // Reads the nested fields from this parcel's current position, so it must stay
                    // in step with LoginSubscriptions.writeToParcel.
                    LoginSubscriptions.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    LoginErrorDetail.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<LoginContent?> {
            return arrayOfNulls(size)
        }
    }


}
