/*
 * An immutable key/value pair that Media3 can carry as a metadata entry and that can be written to
 * and rebuilt from a Parcel. writeToParcel writes key then value, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 * equals and hashCode both use key and value, so entries with equal strings match in hashed
 * collections.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

/**
 * A key/value metadata entry that can be written to a Parcel.
 */
public final class VerificationCode implements Metadata.Entry {

    public VerificationCode(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads key before value to mirror writeToParcel; swapping either order would exchange the two
     * fields after a round trip.
     */
    public VerificationCode(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public final String key;

    public final String value;

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }

    public static final Parcelable.Creator<VerificationCode> CREATOR = new Parcelable.Creator<VerificationCode>() {
        @Override
        public final VerificationCode createFromParcel(Parcel in) {
            return new VerificationCode(in);
        }

        @Override
        public final VerificationCode[] newArray(int size) {
            return new VerificationCode[size];
        }
    };

    @Override
    public String toString() {
        return "VC: " + this.key + "=" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact class, not a subclass, and a non-null key and value on this object; a
        // null key here throws NullPointerException.
        if (this == obj) {
            return true;
        } else if (obj != null) {
            Class cls = obj.getClass();
            if (VerificationCode.class == cls) {
                VerificationCode vc = (VerificationCode)obj;
                return this.key.equals(vc.key) && this.value.equals(vc.value);
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        // Starts from 17 * 31 = 527, so with key hash 3 and value hash 5 the result is (527 + 3) *
        // 31 + 5 = 16435.
        int hashCode = 17 * 31 + this.key.hashCode();
        return hashCode * 31 + this.value.hashCode();
    }


}
