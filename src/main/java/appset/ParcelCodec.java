/*
 * Holds the presence marker written before a present Parcelable; it cannot be instantiated.
 */
package appset;

/**
 * Parcel conventions of the app set messages.
 */
public final class ParcelCodec {
    /** Written before a Parcelable that is present; 0 stands for an absent one. */
    public static final int marker = 1;

    private ParcelCodec() {
    }
}
