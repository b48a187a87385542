/*
 * Holds one slide's display settings and lets Android pass it between components as a Parcelable:
 * the image, title, description, colour, event, button text and style, and the overlay options.
 * writeToParcel and the Parcel constructor mirror each other, writing and reading the same ten
 * values in the same order. A new field must therefore go at the same position in both, or every
 * value after it is read from the wrong bytes. CREATOR is what Android uses to rebuild instances
 * and arrays.
 */
package net.milevik.dtos.home;

import android.os.Parcel;
import android.os.Parcelable;

public class SlideDto implements Parcelable {
    private String Imagen;

    private String Title;

    private String Description;

    private String Color;

    private String Event;

    private String ButtonText;

    private int OverlayOpacity;

    private String OverlayBackground;

    private boolean ShowOverlay;

    private String ButtonStyle;

    /**
     * The empty constructor leaves every string null, OverlayOpacity at 0 and ShowOverlay false
     * until the setters fill them.
     */
    public SlideDto() {
    }

    /**
     * Reads back what writeToParcel wrote. OverlayOpacity is the only int in the stream and
     * ShowOverlay the only byte, so their positions among the strings must not shift.
     */
    protected SlideDto(Parcel in) {
        Imagen = in.readString();
        Title = in.readString();
        Description = in.readString();
        Color = in.readString();
        Event = in.readString();
        ButtonText = in.readString();
        OverlayOpacity = in.readInt();
        OverlayBackground = in.readString();
        // Any non-zero byte becomes true, and writeToParcel only writes 1 or 0.
        ShowOverlay = in.readByte() != 0;
        ButtonStyle = in.readString();
    }

    public static final Creator<SlideDto> CREATOR = new Creator<SlideDto>() {
        @Override
        public SlideDto createFromParcel(Parcel in) {
            return new SlideDto(in);
        }

        @Override
        public SlideDto[] newArray(int size) {
            return new SlideDto[size];
        }
    };

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }

    public String getButtonText() {
        return ButtonText;
    }

    public void setButtonText(String buttonText) {
        ButtonText = buttonText;
    }

    public int getOverlayOpacity() {
        return OverlayOpacity;
    }

    public void setOverlayOpacity(int overlayOpacity) {
        OverlayOpacity = overlayOpacity;
    }

    public String getOverlayBackground() {
        return OverlayBackground;
    }

    public void setOverlayBackground(String overlayBackground) {
        OverlayBackground = overlayBackground;
    }

    public boolean isShowOverlay() {
        return ShowOverlay;
    }

    public void setShowOverlay(boolean showOverlay) {
        ShowOverlay = showOverlay;
    }

    public String getButtonStyle() {
        return ButtonStyle;
    }

    public void setButtonStyle(String buttonStyle) {
        ButtonStyle = buttonStyle;
    }

    /**
     * This sequence is the contract with the Parcel constructor. Strings may be null, because
     * Parcel string writes accept null and read it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Imagen);
        dest.writeString(Title);
        dest.writeString(Description);
        dest.writeString(Color);
        dest.writeString(Event);
        dest.writeString(ButtonText);
        dest.writeInt(OverlayOpacity);
        dest.writeString(OverlayBackground);
        dest.writeByte((byte) (ShowOverlay ? 1 : 0));
        dest.writeString(ButtonStyle);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
