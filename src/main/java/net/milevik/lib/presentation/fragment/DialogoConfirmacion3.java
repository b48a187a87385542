/*
 * Builds a confirmation dialog on its own layout through a factory that passes an empty cancel
 * label. The base class gets null for the cancel button, so it never labels, wires or hides it.
 * This class wires the layout's cancel button itself, so the button is not hidden and works
 * whatever listener was given.
 */
package net.milevik.lib.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.databinding.DialogoConfirmacion3Binding;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

/**
 * Diálogo de confirmación cuyo botón cancelar se maneja directamente desde el binding.
 */
public class DialogoConfirmacion3 extends DialogoConfirmacionBase<DialogoConfirmacion3Binding> {
    /**
     * Requires a non-null tipoAlerta, since the base factory stores its ordinal.
     */
    public static DialogoConfirmacion3 showAlert(IDialogoConfirmarSoloAceptar alertConfirmation, CharSequence title, CharSequence message, Parcelable element, CharSequence okButton, TipoAlerta tipoAlerta) {
        return showAlert(new DialogoConfirmacion3(), alertConfirmation, title, message, element, okButton, "", tipoAlerta);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the cancel button gets its handler even when the base has just
        // dismissed a recreated dialog; onCancelar calls cancelar only on an
        // IDialogoConfirmarOkCancel listener.
        binding.btnCancelar.setOnClickListener(this::onCancelar);
    }

    @Override
    public Button getBtnCancelar() {
        return null;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DialogoConfirmacion3Binding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return DialogoConfirmacion3Binding.inflate(inflater, container, attachToParent);
    }
}
