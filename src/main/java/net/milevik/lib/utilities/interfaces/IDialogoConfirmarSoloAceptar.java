package net.milevik.lib.utilities.interfaces;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * Representa un dialogo de confirmacion basico que solo se puede aceptar
 */
public interface IDialogoConfirmarSoloAceptar extends Serializable {
    /**
     * Serializable, so an implementation can travel inside a Bundle; its captured fields must be
     * serializable as well.
     */
    public void aceptar(Parcelable parcelable);
}
