/*
 * Extends a branch office record with one extra string and one extra boolean, and carries both
 * across Android Parcels. In the parcel, the parent's part comes first, then the string, then the
 * boolean as a single byte. The Parcel constructor must read in that same order that writeToParcel
 * writes.
 */
package net.milevik.dtos.catalog;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchOfficeItemDto extends BranchOfficeDto implements Parcelable {
    private String hayMedicamento;
    private boolean hayMedicamentoBool;

    public String getHayMedicamento() {
        return hayMedicamento;
    }

    public void setHayMedicamento(String hayMedicamento) {
        this.hayMedicamento = hayMedicamento;
    }

    public boolean isHayMedicamentoBool() {
        return hayMedicamentoBool;
    }

    public void setHayMedicamentoBool(boolean hayMedicamentoBool) {
        this.hayMedicamentoBool = hayMedicamentoBool;
    }

    /**
     * Calls super(in) before anything else because writeToParcel writes the parent's part first;
     * reading in another order would put values into the wrong fields.
     */
    protected BranchOfficeItemDto(Parcel in) {
        super(in);
        hayMedicamento = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        hayMedicamentoBool = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(hayMedicamento);
        dest.writeByte((byte) (hayMedicamentoBool ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BranchOfficeItemDto> CREATOR = new Creator<BranchOfficeItemDto>() {
        @Override
        public BranchOfficeItemDto createFromParcel(Parcel in) {
            return new BranchOfficeItemDto(in);
        }

        @Override
        public BranchOfficeItemDto[] newArray(int size) {
            return new BranchOfficeItemDto[size];
        }
    };
}
