/*
 * A single Parcelable.Creator serves a dozen ad and video types, with the int id passed to the
 * constructor choosing the type. createFromParcel and newArray switch on the same id, so each id
 * gives one element type for both the object read and its array, and an id with no case fails in
 * both. Some ids hand the Parcel to the type's own Parcel constructor; the others build a blank
 * object and fill its fields in the order the matching writeToParcel wrote them.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.perf.bidding.BluestackBiddingResponse;
import com.soltebex.sdk.perf.rewardedvideo.MAdvertiseReward;
import com.soltebex.sdk.perf.vast.util.MNGAbsoluteProgress;
import com.soltebex.sdk.perf.vast.util.MNGCompanionAdConfiguration;
import com.soltebex.sdk.perf.vast.util.MNGFractionalProgress;
import com.soltebex.sdk.perf.vast.util.MNGMediaFile;
import com.soltebex.sdk.perf.vast.util.MNGResource;
import com.soltebex.sdk.perf.vast.util.MNGTracker;
import com.soltebex.sdk.perf.vast.util.MNGVastConfiguration;
import com.soltebex.sdk.perf.video.util.MNGVideoSettings;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.MAdvertiseViewabilitySettings;

/**
 * One Parcelable.Creator shared by several ad SDK classes (R8 merged their CREATORs into this
 * class); the id given by each class's CREATOR picks the type that is read and the array type.
 * Ids whose class is not in the build yet are refused.
 */
@SuppressWarnings({"rawtypes"})
public final class AdParcelableCreator implements Parcelable.Creator {
    // Fixed at construction; it is the only state, and both methods read it to choose the same
    // type.
    private final int id;

    public AdParcelableCreator(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Each case must read exactly what its writer wrote and in the same order, since Parcel
        // fields carry no names and a shifted read would misalign every later field.
        switch (id) {
            case 7:
                return new com.soltebex.sdk.perf.MNGPerfNativeAd(in);
            case 8:
                return new BluestackBiddingResponse(in);
            case 11: {
                // Same order as MAdvertiseReward.writeToParcel: amount, then currency.
                MAdvertiseReward reward = new MAdvertiseReward();
                reward.amount = in.readString();
                reward.currency = in.readString();
                return reward;
            }
            case 13:
                return new MNGAbsoluteProgress(in);
            case 14:
                return new MNGCompanionAdConfiguration(in);
            case 15:
                return new MNGFractionalProgress(in);
            case 16: {
                // Same order as MNGMediaFile.writeToParcel; no XML node after reading.
                MNGMediaFile mediaFile = new MNGMediaFile(null);
                // Width and height are read with readValue, which takes a type tag from the
                // stream, so the writer must have used writeValue for both.
                mediaFile.width = (Integer) in.readValue(Integer.class.getClassLoader());
                mediaFile.height = (Integer) in.readValue(Integer.class.getClassLoader());
                mediaFile.mediaUrl = in.readString();
                mediaFile.mediaType = in.readString();
                // A single byte holds the flag: 0 reads as false and any other value, such as 1,
                // reads as true.
                mediaFile.scalable = in.readByte() != 0;
                return mediaFile;
            }
            case 17: {
                // Same order as MNGResource.writeToParcel; a type is written as its ordinal
                // (code - 1), or -1 when unset (code 0).
                MNGResource resource = new MNGResource();
                resource.url = in.readString();
                // Both type fields follow the url and use the same mapping, so a read of 2 gives
                // code 3 and a read of -1 gives code 0.
                int resourceOrdinal = in.readInt();
                resource.resourceType = resourceOrdinal == -1 ? 0 : resourceOrdinal + 1;
                int creativeOrdinal = in.readInt();
                resource.creativeType = creativeOrdinal == -1 ? 0 : creativeOrdinal + 1;
                resource.width = in.readInt();
                resource.height = in.readInt();
                return resource;
            }
            case 18:
                return new MNGTracker(in);
            case 19:
                return new MNGVastConfiguration(in);
            case 20: {
                // Same order as MNGVideoSettings.writeToParcel; starts from no settings.
                MNGVideoSettings settings = new MNGVideoSettings(0);
                settings.autoplay = (Integer) in.readValue(Integer.class.getClassLoader());
                settings.audioMode = in.readString();
                settings.blur = (Integer) in.readValue(Integer.class.getClassLoader());
                settings.radius = in.readString();
                settings.opacity = in.readString();
                // readParcelable looks up the nested reward's creator through that class loader;
                // the reward must be written after the two opacity strings for the read to land on
                // it.
                settings.advertiseReward = in.readParcelable(MAdvertiseReward.class.getClassLoader());
                return settings;
            }
            case 21: {
                // Same order as MAdvertiseViewabilitySettings.writeToParcel: three ints, two floats.
                MAdvertiseViewabilitySettings settings = new MAdvertiseViewabilitySettings();
                settings.width = in.readInt();
                settings.height = in.readInt();
                settings.percent = in.readInt();
                // The two floats are read only after all three ints, matching their write order.
                settings.period = in.readFloat();
                settings.alpha = in.readFloat();
                return settings;
            }
            default:
                // An id with no case, such as 9 or 12, throws here instead of returning null, so a
                // wrong creator id shows up at the first read.
                throw new IllegalArgumentException("No creator for id " + id);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array's element type must be the same type that createFromParcel returns for this
        // id, or storing the read objects into the array fails with an ArrayStoreException.
        switch (id) {
            case 7:
                return new com.soltebex.sdk.perf.MNGPerfNativeAd[size];
            case 8:
                return new BluestackBiddingResponse[size];
            case 11:
                return new MAdvertiseReward[size];
            case 13:
                return new MNGAbsoluteProgress[size];
            case 14:
                return new MNGCompanionAdConfiguration[size];
            case 15:
                return new MNGFractionalProgress[size];
            case 16:
                return new MNGMediaFile[size];
            case 17:
                return new MNGResource[size];
            case 18:
                return new MNGTracker[size];
            case 19:
                return new MNGVastConfiguration[size];
            case 20:
                return new MNGVideoSettings[size];
            case 21:
                return new MAdvertiseViewabilitySettings[size];
            default:
                // It throws on the same ids as createFromParcel, so the two methods agree on which
                // ids they accept.
                throw new IllegalArgumentException("No creator for id " + id);
        }
    }
}
