package net.milevik.lib.utilities.interfaces;

/**
 * Representa un dialogo avanzado de confirmar
 */
public interface IDialogoConfirmarOkCancel extends IDialogoConfirmarSoloAceptar {
    /**
     * Adds a cancel action to the accept-only dialog contract.
     */
    public void cancelar();
}
