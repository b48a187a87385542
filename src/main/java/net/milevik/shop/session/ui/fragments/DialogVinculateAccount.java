/*
 * Modal dialog for reviewing loyalty-account data returned by the link request. showAlert builds
 * the instance, and the caller must still show it. In onViewCreated, the response is read back
 * from the arguments and a VinculateFarmaclubController fills the fields. Accept runs the
 * controller's edit-and-attach chain and dismisses only when the chain reports success. Cancel
 * dismisses at once. Either outcome is reported through the optional confirm or cancel callback.
 */
package net.milevik.shop.session.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milevik.dtos.session.VinculateAccountResponse;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.shop.R;
import net.milevik.shop.databinding.DialogoVinculateAccountBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikDialogBindingFragment;
import net.milevik.shop.session.ui.controllers.VinculateFarmaclubController;

public class DialogVinculateAccount extends MilevikDialogBindingFragment<DialogoVinculateAccountBinding, IMilevikBaseActivity> {

    /**
     * Argument key for the parcelable link response.
     */
    private final static String VINCULATE_ACCOUNT = "VINCULATE_ACCOUNT";
    /**
     * Kept in a field, not in the arguments, so a dialog re-created by the system has no callback.
     * Every use checks it for null.
     */
    private IDialogoConfirmarOkCancel iDialogoConfirmarOkCancel;
    private VinculateAccountResponse vinculateAccount;
    private VinculateFarmaclubController vinculateFarmaclubController;

    public DialogVinculateAccount() {
    }

    public void setiDialogoConfirmarOkCancel(IDialogoConfirmarOkCancel iDialogoConfirmarOkCancel) {
        this.iDialogoConfirmarOkCancel = iDialogoConfirmarOkCancel;
    }

    /**
     * The response travels in the arguments so it survives re-creation. Cancelable false means
     * back presses and outside touches don't close the dialog, which leaves the two buttons as the
     * only way out.
     */
    public static DialogVinculateAccount showAlert(VinculateAccountResponse vinculateAccount, IDialogoConfirmarOkCancel iDialogoConfirmarOkCancel) {
        DialogVinculateAccount dialogVinculoFarmaclub = new DialogVinculateAccount();
        Bundle args = new Bundle();
        args.putParcelable(VINCULATE_ACCOUNT, vinculateAccount);
        dialogVinculoFarmaclub.setiDialogoConfirmarOkCancel(iDialogoConfirmarOkCancel);
        dialogVinculoFarmaclub.setCancelable(false);
        dialogVinculoFarmaclub.setArguments(args);
        dialogVinculoFarmaclub.setStyle(STYLE_NO_FRAME, R.style.TransparentProgressDialog);
        return dialogVinculoFarmaclub;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.vinculateAccount = requireArguments().getParcelable(VINCULATE_ACCOUNT);
        // The controller is built here because listener, the host activity, is needed to construct
        // it.
        this.vinculateFarmaclubController = new VinculateFarmaclubController(listener);
        vinculateFarmaclubController.onCreateVinculateAccountView(
            binding.txtInfoFarmaclubNumeroIdentidad,
            binding.lyInfoFarmaclubNombre, binding.txtInfoFarmaclubNombre,
            binding.lyInfoFarmaclubApellidos, binding.txtInfoFarmaclubApellidos,
            binding.lyInfoFarmaclubEmail, binding.txtInfoFarmaclubEmail,
            binding.lyInfoFarmaclubCelular, binding.txtInfoFarmaclubCelular,
            binding.message, this.vinculateAccount
        );
        binding.btnCancelar.setOnClickListener(this::onCancelar);
        binding.btnAceptar.setOnClickListener(this::onAceptar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DialogoVinculateAccountBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return DialogoVinculateAccountBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * The dialog stays open while the requests run. If validation fails or a request never
     * succeeds, the lambda is not called and the dialog remains open. aceptar receives null, not
     * the returned account.
     */
    private void onAceptar(View view) {
        vinculateFarmaclubController.editAccount(
            binding.lyInfoFarmaclubNombre,binding.txtInfoFarmaclubNombre,
            binding.lyInfoFarmaclubApellidos,binding.txtInfoFarmaclubApellidos,
            binding.lyInfoFarmaclubEmail,binding.txtInfoFarmaclubEmail,
            binding.lyInfoFarmaclubCelular,binding.txtInfoFarmaclubCelular,
            this.vinculateAccount, dto -> {
            if (this.iDialogoConfirmarOkCancel != null) {
                this.iDialogoConfirmarOkCancel.aceptar(null);
            }
            dismiss();
        });
    }

    protected void onCancelar(View view) {
        if (this.iDialogoConfirmarOkCancel != null) {
            this.iDialogoConfirmarOkCancel.cancelar();
        }
        dismiss();
    }
}
