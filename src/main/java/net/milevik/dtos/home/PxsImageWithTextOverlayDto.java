/*
 * Holds the content and styling values for one image section with a text overlay as an Android
 * Parcelable. The section has an image, title, description, color, event, button text, overlay
 * background and opacity, content position, height and a show-overlay flag. writeToParcel and the
 * protected constructor serialize these eleven values in one fixed order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package net.milevik.dtos.home;

import android.os.Parcel;
import android.os.Parcelable;

public class PxsImageWithTextOverlayDto implements Parcelable {

    private String Imagen;
    private String Title;
    private String Description;
    private String Color;
    private String Event;
    private String ButtonText;
    private String OverlayBackground;
    /**
     * Stored as a plain int. No range is checked here or when it is read from a Parcel.
     */
    private int OverlayOpacity;
    private String ContentPosition;
    private String SectionHeight;
    private boolean ShowOverlay;

    public PxsImageWithTextOverlayDto() {
    }

    /**
     * Reads seven strings, then one int, then two more strings, then one byte, the exact sequence
     * writeToParcel uses. Because nine of the eleven values are Strings, reordering any one of
     * them swaps text between fields without raising an error.
     */
    protected PxsImageWithTextOverlayDto(Parcel in) {
        Imagen = in.readString();
        Title = in.readString();
        Description = in.readString();
        Color = in.readString();
        Event = in.readString();
        ButtonText = in.readString();
        OverlayBackground = in.readString();
        // The only int sits between OverlayBackground and ContentPosition. Reading it earlier or
        // later shifts every following field.
        OverlayOpacity = in.readInt();
        ContentPosition = in.readString();
        SectionHeight = in.readString();
        // A nonzero byte reads back as true, matching the 1 or 0 written for ShowOverlay.
        ShowOverlay = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<PxsImageWithTextOverlayDto> CREATOR = new Creator<PxsImageWithTextOverlayDto>() {
        @Override
        public PxsImageWithTextOverlayDto createFromParcel(Parcel in) {
            return new PxsImageWithTextOverlayDto(in);
        }

        @Override
        public PxsImageWithTextOverlayDto[] newArray(int size) {
            return new PxsImageWithTextOverlayDto[size];
        }
    };

    /**
     * Writes the same eleven values in the order the parcel constructor reads them. A field added
     * to this class must be added here and there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Imagen);
        dest.writeString(Title);
        dest.writeString(Description);
        dest.writeString(Color);
        dest.writeString(Event);
        dest.writeString(ButtonText);
        dest.writeString(OverlayBackground);
        dest.writeInt(OverlayOpacity);
        dest.writeString(ContentPosition);
        dest.writeString(SectionHeight);
        // Writes the boolean as 1 or 0, since the constructor reads it back with readByte.
        dest.writeByte((byte) (ShowOverlay ? 1 : 0));
    }

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {
        Imagen = imagen;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getOverlayBackground() {
        return OverlayBackground;
    }

    public void setOverlayBackground(String overlayBackground) {
        OverlayBackground = overlayBackground;
    }

    public int getOverlayOpacity() {
        return OverlayOpacity;
    }

    public void setOverlayOpacity(int overlayOpacity) {
        OverlayOpacity = overlayOpacity;
    }

    public String getContentPosition() {
        return ContentPosition;
    }

    public void setContentPosition(String contentPosition) {
        ContentPosition = contentPosition;
    }

    public String getSectionHeight() {
        return SectionHeight;
    }

    public void setSectionHeight(String sectionHeight) {
        SectionHeight = sectionHeight;
    }

    public boolean isShowOverlay() {
        return ShowOverlay;
    }

    public void setShowOverlay(boolean showOverlay) {
        ShowOverlay = showOverlay;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
