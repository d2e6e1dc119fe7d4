// Stand-in for a Play-services parcel-writing helper; reading its token makes sure the class is loaded.
package app.parcel;

public final class ParcelSupport {
    public static int token;
}
