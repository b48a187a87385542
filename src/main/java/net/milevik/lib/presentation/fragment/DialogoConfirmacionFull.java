/*
 * Shows the base confirmation dialog in a borderless style, with an image visible only for SUCCESS
 * alerts. Its own factory fills the same arguments as the base one except the listener flag. So
 * after recreation without a listener, the dialog stays open and its buttons only dismiss it.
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
import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.databinding.DialogoConfirmacionFullBinding;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

/**
 * Diálogo de confirmación sin borde, con imagen visible solo en alertas de éxito.
 */
public class DialogoConfirmacionFull extends DialogoConfirmacionBase<DialogoConfirmacionFullBinding> {
    /**
     * Requires a non-null tipoAlerta, since its ordinal is stored; labels and payload follow the
     * base rules.
     */
    public static DialogoConfirmacionFull showAlert(IDialogoConfirmarSoloAceptar alertConfirmation, CharSequence title, CharSequence message, Parcelable element, CharSequence okButton, CharSequence cancelButton, TipoAlerta tipoAlerta) {
        DialogoConfirmacionFull fragment = new DialogoConfirmacionFull();
        Bundle parametros = new Bundle();
        parametros.putCharSequence(key_mensaje, message);
        parametros.putCharSequence(key_title, title);
        parametros.putCharSequence(key_ok_button, okButton);
        parametros.putCharSequence(key_cancel_button, cancelButton);
        parametros.putParcelable(key_object, element);
        parametros.putInt(key_tipo_alerta, tipoAlerta.ordinal());
        parametros.putParcelable(key_object, element);
        fragment.setListener(alertConfirmation);
        fragment.setCancelable(false);
        fragment.setArguments(parametros);
        fragment.setStyle(STYLE_NO_FRAME, R.style.Dialog_No_Border);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stricter than the base, which hides the title only when it is null: an empty title is
        // hidden here too.
        if (Utils.isNullOrEmpty(title)) hideView(binding.lblTitulo);

        // Relies on the base having read tipoAlerta; on a dialog the base dismissed early it is
        // still null, so the image is hidden.
        if (tipoAlerta != TipoAlerta.SUCCESS) hideView(binding.img);
        else showView(binding.img);
        // Replaces the regular message typeface the base set, since this runs after super.
        LetraUtils.setBoldTypeFace(getLblMessage());
    }

    @Override
    public Button getBtnCancelar() {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DialogoConfirmacionFullBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return DialogoConfirmacionFullBinding.inflate(inflater, container, attachToParent);
    }
}
