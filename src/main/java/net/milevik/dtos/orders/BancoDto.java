package net.milevik.dtos.orders;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import net.milevik.lib.utilities.interfaces.ISelecteableData;

/**
 * A bank to pick for a payment. Kept in ObjectBox (the backend does not send the id) and passed
 * between screens as a Parcelable with its selection flag.
 */
@Entity
public class BancoDto implements ISelecteableData {

    /**
     * ObjectBox key, 0 until the first put. It also travels in the Parcel, so the copy read on
     * another screen keeps the key of the stored row.
     */
    @Id
    private long id;
    private String bancoId;
    private String name;
    private String desciption;
    /**
     * ObjectBox stores this as a plain field, so a selection saved with put comes back selected on
     * the next load.
     */
    private boolean selected;

    public BancoDto() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBancoId() {
        return bancoId;
    }

    public String getName() {
        return name;
    }

    public String getDesciption() {
        return desciption;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The picker list shows this text.
     */
    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel writes: id, bancoId, name, desciption, selected.
     */
    protected BancoDto(Parcel in) {
        id = in.readLong();
        bancoId = in.readString();
        name = in.readString();
        desciption = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BancoDto> CREATOR = new Parcelable.Creator<BancoDto>() {
        @Override
        public BancoDto createFromParcel(Parcel in) {
            return new BancoDto(in);
        }

        @Override
        public BancoDto[] newArray(int size) {
            return new BancoDto[size];
        }
    };

    /**
     * Must write in the order the Parcel constructor reads. The constructor and Creator sit above,
     * so keep them in step when adding fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(bancoId);
        dest.writeString(name);
        dest.writeString(desciption);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
