/*
 * Single-message confirmation dialog on DialogoConfirmacionBase using the
 * DialogoConfirmacionBinding layout. The static factory passes a fresh instance and every argument
 * to the base class's showAlert, and the getters map the base class's button and label accessors
 * to views of the binding.
 */
package net.milevik.lib.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.databinding.DialogoConfirmacionBinding;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

public class DialogoConfirmacion extends DialogoConfirmacionBase<DialogoConfirmacionBinding> {


    public static DialogoConfirmacion showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo,
                                                CharSequence message, Parcelable objeto, CharSequence texto_ok,
                                                CharSequence texto_cancel, TipoAlerta tipoMensaje) {
        // Each call creates a new instance; all configuration is left to the base class overload.
        return showAlert(new DialogoConfirmacion(), listener, titulo, message, objeto, texto_ok, texto_cancel, tipoMensaje);
    }
    @Override
    public Button getBtnCancelar() {
        // These getters read binding, so they work only after the view has been created.
        return binding.btnCancelar;
    }

    @Override
    public Button getBtnAceptar() {
        return binding.btnAceptar;
    }

    @Override
    public TextView getLblTitle() {
        return binding.lblTitulo;
    }

    @Override
    public TextView getLblMessage() {
        return binding.lblMensaje;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Adds nothing beyond the inherited behaviour.
        super.onCreate(savedInstanceState);



    }


    @Override
    protected DialogoConfirmacionBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean z) {
        // Passes the attach flag through unchanged; the binding class inflates without attaching
        // and adds the view only when it is true.
        return DialogoConfirmacionBinding.inflate(inflater,container,z);
    }
}
