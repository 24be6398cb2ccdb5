/*
 * Parcelable settings bundle for a poster: an aspect ratio string, vertical, horizontal and
 * percentage padding, a background string, a mask color, and frame and mask values each with a
 * position. It crosses components by being written with writeToParcel and rebuilt through CREATOR
 * and the Parcel constructor, which must read the ten values in the same order they are written.
 */
package poster.make.software.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParamsModel implements Parcelable {
    /**
     * Android finds the rebuild factory through a public static field that must be named CREATOR;
     * renaming it breaks unparceling.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String bg;
    /**
     * Frame, mask, their positions and maskColor default to -1, the paddings to 0 and
     * paddingPercentage to 100.
     */
    private int frame = -1;
    private int framePosition = -1;
    private int mask = -1;
    private int maskColor = -1;
    private int maskPosition = -1;
    private int paddingH;
    private int paddingPercentage = 100;
    private int paddingV;
    /**
     * ratio is kept non-null here: it starts as "1:1", its setter rejects null, and the Parcel
     * constructor substitutes "1:1" for a null string.
     */
    private String ratio = "1:1";

    public static final class CREATOR implements Creator<ParamsModel> {

        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ParamsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ParamsModel(parcel);
        }

        @Override
        public ParamsModel[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new ParamsModel[size];
        }
    }

    public ParamsModel() {
    }

    /**
     * Reads two strings and eight ints in writeToParcel's exact order; reading one out of place
     * shifts every later value, e.g. swapping the paddingV and paddingH reads would exchange them
     * after a round trip.
     */
    public ParamsModel(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        this.ratio = readString == null ? "1:1" : readString;
        this.paddingV = parcel.readInt();
        this.paddingH = parcel.readInt();
        this.paddingPercentage = parcel.readInt();
        // bg may be null and comes back as null.
        this.bg = parcel.readString();
        this.maskColor = parcel.readInt();
        this.frame = parcel.readInt();
        this.framePosition = parcel.readInt();
        this.mask = parcel.readInt();
        this.maskPosition = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    public final String getBg() {
        return this.bg;
    }

    public final int getFrame() {
        return this.frame;
    }

    public final int getFramePosition() {
        return this.framePosition;
    }

    public final int getMask() {
        return this.mask;
    }

    public final int getMaskColor() {
        return this.maskColor;
    }

    public final int getMaskPosition() {
        return this.maskPosition;
    }

    public final int getPaddingH() {
        return this.paddingH;
    }

    public final int getPaddingPercentage() {
        return this.paddingPercentage;
    }

    public final int getPaddingV() {
        return this.paddingV;
    }

    public final String getRatio() {
        return this.ratio;
    }

    public final void setBg(String bg) {
        this.bg = bg;
    }

    public final void setFrame(int frame) {
        this.frame = frame;
    }

    public final void setFramePosition(int framePosition) {
        this.framePosition = framePosition;
    }

    public final void setMask(int mask) {
        this.mask = mask;
    }

    public final void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public final void setMaskPosition(int maskPosition) {
        this.maskPosition = maskPosition;
    }

    public final void setPaddingH(int paddingH) {
        this.paddingH = paddingH;
    }

    public final void setPaddingPercentage(int paddingPercentage) {
        this.paddingPercentage = paddingPercentage;
    }

    public final void setPaddingV(int paddingV) {
        this.paddingV = paddingV;
    }

    public final void setRatio(String ratio) {
        Intrinsics.checkNotNullParameter(ratio, "<set-?>");
        this.ratio = ratio;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.ratio);
        parcel.writeInt(this.paddingV);
        parcel.writeInt(this.paddingH);
        parcel.writeInt(this.paddingPercentage);
        parcel.writeString(this.bg);
        parcel.writeInt(this.maskColor);
        parcel.writeInt(this.frame);
        parcel.writeInt(this.framePosition);
        parcel.writeInt(this.mask);
        parcel.writeInt(this.maskPosition);
    }
}
