/*
 * Confirmation dialog that shows a list of AlertMessage items instead of a single message text.
 * The static factory packs title, button labels, payload, alert type and the message list into the
 * arguments. onViewCreated reads the list back, hides the single-message label and feeds the list
 * to an AlertMessageAdapter. When the list is missing or empty, the title argument becomes the
 * only item and the title label gets a fixed resource text.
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

import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.adapter.AlertMessageAdapter;
import net.milevik.lib.presentation.databinding.DialogoConfirmacion2Binding;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

public class DialogoAlertMessage extends DialogoConfirmacionBase<DialogoConfirmacion2Binding>{

    public static final String key_alertMessage = "alertMessage";

    /**
     * Starts empty from the constructor and is replaced from the arguments in onViewCreated.
     */
    private List<AlertMessage> alertMessages;

    private AlertMessageAdapter adapter;

    public DialogoAlertMessage() {

        alertMessages = new ArrayList<>();
    }




    /**
     * Builds and configures the dialog but does not show it; the caller must do that.
     */
    public static DialogoAlertMessage showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo,
                                                List<AlertMessage> message, Parcelable objeto, CharSequence texto_ok,
                                                CharSequence texto_cancel, TipoAlerta tipoMensaje)

    {
        DialogoAlertMessage dialogoConfirmacion = new DialogoAlertMessage();

        Bundle bundle = new Bundle();
        // The plain message is blank because the content travels in the AlertMessage list.
        bundle.putCharSequence("mensaje", "");
        bundle.putCharSequence("title", titulo);
        bundle.putCharSequence("boton_ok", texto_ok);
        bundle.putCharSequence("boton_cancel", texto_cancel);
        bundle.putParcelable("object",objeto);

        // Stored as an ordinal, so reading it back depends on TipoAlerta's declaration order; a
        // null tipoMensaje throws here.
        bundle.putInt("tipo_alerta", tipoMensaje.ordinal());
        bundle.putParcelable("object", objeto);
        // Only a flag recording whether a listener exists goes into the arguments; the listener
        // object itself is handed over through setListener.
        bundle.putBoolean(key_listener, listener != null);
        dialogoConfirmacion.setListener(listener);
        // The cast needs the list passed in to be an ArrayList; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList(key_alertMessage, (ArrayList<? extends Parcelable>) message);
        // Not cancelable, so back press or an outside touch does not dismiss it; a button has to.
        dialogoConfirmacion.setCancelable(false);
        dialogoConfirmacion.setArguments(bundle);
        // STYLE_NO_FRAME with the transparent theme leaves all framing to the inflated layout.
        dialogoConfirmacion.setStyle(STYLE_NO_FRAME, R.style.TransparentProgressDialog);

        return dialogoConfirmacion;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // binding is already set here, because onCreateView runs before onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null)
        {
            // A missing key yields null, which the empty check below handles.
            alertMessages = getArguments().getParcelableArrayList(key_alertMessage);
        }

        binding.lblMensaje.setVisibility(View.GONE);
        if(alertMessages == null || alertMessages.size() == 0)
        {
            // Sin mensajes: se muestra el título como único mensaje
            binding.lblTitulo.setText(R.string.tlt_alerta);
            alertMessages = new ArrayList<>();
            // With an empty list, a title argument such as "Sin conexión" ends up as the single
            // row, under the fixed alert title text.
            alertMessages.add(new AlertMessage(0l,getArguments().getString("title"),1));
        }
        // The adapter is built with the final list, so it always has at least one item.
        adapter = new AlertMessageAdapter(getActivity(),alertMessages);
        binding.lstAlertMessage.setAdapter(adapter);
    }

    @Override
    protected DialogoConfirmacion2Binding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return DialogoConfirmacion2Binding.inflate(inflater,viewGroup,attachToRoot);
    }
}
