/*
 * Shows a non-cancelable confirmation dialog whose texts, payload and alert type travel in the
 * fragment arguments, while the listener lives only in a field. The static showAlert fills both
 * and must run before the fragment is shown. onViewCreated then reads the arguments and applies
 * them to the views the subclass returns through the four abstract getters, skipping any getter
 * that returns null. Accept hands the Parcelable payload to the listener, cancel calls cancelar
 * only on an IDialogoConfirmarOkCancel listener, and both dismiss.
 */
package net.milevik.lib.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

/**
 * Diálogo de confirmación; si el listener implementa IDialogoConfirmarOkCancel se muestra
 * también el botón cancelar.
 */
public abstract class DialogoConfirmacionBase<TBindingClass extends ViewBinding> extends BaseDialogBindingFragment<TBindingClass, IBaseActivity> {
    /**
     * Filled from the arguments in onViewCreated; until then they keep their defaults, false or
     * null.
     */
    protected boolean hasCancel;
    protected CharSequence mensaje;
    protected CharSequence title;
    protected Parcelable object;
    protected CharSequence okName;
    protected CharSequence cancelName;
    protected TipoAlerta tipoAlerta;
    /**
     * Argument keys, written by showAlert and by subclass factories and read back in
     * onViewCreated.
     */
    public static final String key_title = "title";
    public static final String key_mensaje = "mensaje";
    public static final String key_object = "object";
    public static final String key_ok_button = "boton_ok";
    public static final String key_cancel_button = "boton_cancel";
    public static final String key_tipo_alerta = "tipo_alerta";
    public static final String key_listener = "listener";
    protected IDialogoConfirmarSoloAceptar listener;

    public static <TDialogo extends DialogoConfirmacionBase<?>> TDialogo showAlert(TDialogo fragment, IDialogoConfirmarSoloAceptar alertConfirmation, CharSequence title, CharSequence message, Parcelable element, CharSequence okButton, CharSequence cancelButton, TipoAlerta tipoAlerta) {
        Bundle parametros = new Bundle();
        parametros.putCharSequence(key_mensaje, message);
        parametros.putCharSequence(key_title, title);
        parametros.putCharSequence(key_ok_button, okButton);
        parametros.putCharSequence(key_cancel_button, cancelButton);
        parametros.putParcelable(key_object, element);
        // The alert type is kept as its ordinal, so tipoAlerta must not be null.
        parametros.putInt(key_tipo_alerta, tipoAlerta.ordinal());
        parametros.putParcelable(key_object, element);
        // The listener is a plain field, not in the arguments, so it is null after the fragment is
        // recreated; the arguments only record that there was one, and such a dialog then closes.
        parametros.putBoolean(key_listener, alertConfirmation != null);
        fragment.setListener(alertConfirmation);
        // Back press and outside touches do not close it; only the buttons dismiss it.
        fragment.setCancelable(false);
        fragment.setArguments(parametros);
        fragment.setStyle(STYLE_NO_FRAME, R.style.TransparentProgressDialog);
        return fragment;
    }

    public void setListener(IDialogoConfirmarSoloAceptar listener) {
        this.listener = listener;
    }

    public abstract Button getBtnCancelar();
    public abstract Button getBtnAceptar();

    public abstract TextView getLblTitle();

    public abstract TextView getLblMessage();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated without its listener: closed, so that no button answers to no one.
        if (listener == null && getArguments().getBoolean(key_listener)) {
            dismiss();
            return;
        }
        // Only an IDialogoConfirmarOkCancel listener gives a visible cancel button; a plain
        // listener or none leaves a single accept button.
        hasCancel = listener != null && listener instanceof IDialogoConfirmarOkCancel;
        mensaje = getArguments().getCharSequence(key_mensaje);
        title = getArguments().getCharSequence(key_title);
        okName = getArguments().getCharSequence(key_ok_button);
        cancelName = getArguments().getCharSequence(key_cancel_button);
        // Example: an ordinal of 2 stored by showAlert is read back as TipoAlerta.values()[2], so
        // reordering the enum constants changes the type a recreated dialog gets.
        tipoAlerta = TipoAlerta.values()[getArguments().getInt(key_tipo_alerta)];
        object = getArguments().getParcelable(key_object);

        if (getBtnCancelar() != null) {
            // A null or blank label, such as two spaces, keeps the text from the layout; any other
            // label replaces it.
            if (cancelName != null && !cancelName.toString().trim().equals(""))
                getBtnCancelar().setText(cancelName);
            getBtnCancelar().setOnClickListener(this::onCancelar);
        }

        if (getBtnAceptar() != null) {
            if (okName != null && !okName.toString().trim().equals(""))
                getBtnAceptar().setText(okName);
            getBtnAceptar().setOnClickListener(this::onAceptar);
        }

        if (getLblTitle() != null) {
            // A null title hides the label, while an empty one still shows an empty label.
            if (title == null) getLblTitle().setVisibility(View.GONE);
            else getLblTitle().setText(title);
        }

        if (getLblMessage() != null) getLblMessage().setText(mensaje);

        if (!hasCancel) {
            if (getBtnCancelar() != null) getBtnCancelar().setVisibility(View.GONE);
            if (getBtnAceptar() != null) {
                // The cast needs the accept button's parent to be a LinearLayout. With cancel
                // gone, accept gets 15dp side and 10dp top and bottom margins, converted to pixels
                // for the screen density.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBtnAceptar().getLayoutParams();
                layoutParams.setMargins(Utils.dpToPx(requireContext(), 15), Utils.dpToPx(requireContext(), 10), Utils.dpToPx(requireContext(), 15), Utils.dpToPx(requireContext(), 10));
                getBtnAceptar().setLayoutParams(layoutParams);
            }
        }

        if (getLblTitle() != null) {
            LetraUtils.setBoldTypeFace(getLblTitle());
        }

        if (getLblMessage() != null) {
            LetraUtils.setRegularTypeFace(getLblMessage());
        }

    }

    private void onAceptar(View view) {
        // The payload is the Parcelable given to showAlert, restored from the arguments, and may
        // be null.
        if (listener != null) listener.aceptar(object);
        dismiss();
    }

    /**
     * Protected so a subclass can wire a button of its own layout to it.
     */
    protected void onCancelar(View view) {
        if (listener != null && listener instanceof IDialogoConfirmarOkCancel)
            ((IDialogoConfirmarOkCancel) listener).cancelar();
        dismiss();
    }

}
