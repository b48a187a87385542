/*
 * Lets a linked member's data be put in an Intent or Bundle. writeToParcel writes the six strings
 * and then puedeEditar as a byte, and the Parcel constructor, called through CREATOR, reads them
 * back in the same order. Once built, the values are only read through getters.
 */
package net.milevik.dtos.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Farmaclub member found (or created) for an identity document. puedeEditar tells whether the
 * member's name, email and phone may be changed by the user.
 */
public class VinculateAccountResponse implements Parcelable {
    private String idMilevik;
    private String cedula;
    private String nombres;
    private String apellidos;
    private String email;
    private String celular;
    private boolean puedeEditar;

    public VinculateAccountResponse() {
    }

    /**
     * The read order must match writeToParcel field by field. Swapping two string reads raises no
     * error but puts, for example, the email into the phone field.
     */
    protected VinculateAccountResponse(Parcel in) {
        idMilevik = in.readString();
        cedula = in.readString();
        nombres = in.readString();
        apellidos = in.readString();
        email = in.readString();
        celular = in.readString();
        // Written as 1 or 0; any non-zero byte reads back as true.
        puedeEditar = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idMilevik);
        dest.writeString(cedula);
        dest.writeString(nombres);
        dest.writeString(apellidos);
        dest.writeString(email);
        dest.writeString(celular);
        dest.writeByte((byte) (puedeEditar ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it unparcels the class.
     */
    public static final Creator<VinculateAccountResponse> CREATOR = new Creator<VinculateAccountResponse>() {
        @Override
        public VinculateAccountResponse createFromParcel(Parcel in) {
            return new VinculateAccountResponse(in);
        }

        @Override
        public VinculateAccountResponse[] newArray(int size) {
            return new VinculateAccountResponse[size];
        }
    };

    public String getIdMilevik() {
        return idMilevik;
    }

    public String getCedula() {
        return cedula;
    }

    public String getNombres() {
        return nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getEmail() {
        return email;
    }

    public String getCelular() {
        return celular;
    }

    public boolean isPuedeEditar() {
        return puedeEditar;
    }
}
