/*
 * Shows a non-cancelable dialog that explains a runtime permission and asks for it. showAlert
 * packs the texts, icon, permissions and request code into the arguments, which onViewCreated
 * reads back into fields; the listener is kept only as a field. The accept button first requests
 * the permissions. If the result is a denial, the dialog switches to settings mode and the same
 * button opens the app's system settings page. onResume then rechecks, so granting in settings
 * closes the dialog and notifies the listener, and aceptado stops a second notification.
 */
package net.milevik.lib.presentation.util;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.MessageFormat;

import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;
import net.milevik.lib.presentation.databinding.DialogoRequestPermissionBinding;
import net.milevik.lib.presentation.fragment.BaseDialogBindingFragment;
import net.milevik.lib.utilities.Utils;

public class DialogoRequestPermission extends BaseDialogBindingFragment<DialogoRequestPermissionBinding, IBaseActivity> implements View.OnClickListener {

    /**
     * Argument keys written by showAlert and read back in onViewCreated.
     */
    public static final String key_title = "key_title";
    public static final String key_mensaje = "key_mensaje";
    public static final String key_permission_name = "key_permission_name";
    public static final String key_permission = "key_permission";
    public static final String key_request_code = "key_request_code";
    public static final String key_icono = "key_icono";
    public static final String key_cancel = "key_cancel";
    public static final String key_listener = "key_listener";
    public static final String key_icono_tint = "key_icono_tint";
    private CharSequence mensaje;
    private CharSequence title;
    private CharSequence permissionName;
    private String[] permissions;
    private int requestCode;
    /**
     * Set once a permission request comes back denied; from then on the accept button opens
     * settings instead of asking again.
     */
    private boolean ajustes;
    private int iconoRes;
    /**
     * Controls whether the cancel button is visible. That button is the only way to deny, because
     * the dialog itself is non-cancelable.
     */
    private boolean cancel;
    private OnRequestPermission onRequestPermission;
    /**
     * Null means no tint.
     */
    private Integer iconoTint;
    /**
     * Guards against notifying the listener twice, since both the permission result and onResume
     * can find the permissions granted.
     */
    private boolean aceptado;

    @Override
    protected DialogoRequestPermissionBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return DialogoRequestPermissionBinding.inflate(layoutInflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        title = arguments.getCharSequence(key_title);
        mensaje = arguments.getCharSequence(key_mensaje);
        permissionName = arguments.getCharSequence(key_permission_name);
        permissions = arguments.getStringArray(key_permission);
        requestCode = arguments.getInt(key_request_code);
        iconoRes = arguments.getInt(key_icono);
        cancel = arguments.getBoolean(key_cancel);
        // showAlert writes the tint key only for a non-null tint. When the key is absent,
        // iconoTint stays null instead of reading a default 0.
        if (arguments.containsKey(key_icono_tint)) {
            iconoTint = arguments.getInt(key_icono_tint);
        }
        binding.btnCancelar.setOnClickListener(this);
        binding.btnAceptar.setOnClickListener(this);
        binding.lblMensaje.setText(mensaje);
        binding.lblTitle.setText(title);
        binding.imgIcono.setImageResource(iconoRes);
        if (iconoTint != null) {
            // MULTIPLY blends the tint with the icon's own colours instead of replacing them.
            binding.imgIcono.setColorFilter(iconoTint, PorterDuff.Mode.MULTIPLY);
        }

        if (cancel) {
            binding.btnCancelar.setVisibility(View.VISIBLE);
        } else {
            binding.btnCancelar.setVisibility(View.GONE);
        }
    }

    public void setOnRequestPermissionListener(OnRequestPermission onRequestPermission) {
        this.onRequestPermission = onRequestPermission;
    }

    /**
     * Same as the overload with the cancel flag, with the cancel button hidden.
     */
    public static DialogoRequestPermission showAlert(OnRequestPermission OnRequestPermission, CharSequence title, CharSequence mensaje, CharSequence permissionName, String permission, int icono, Integer iconoTint, int requestPermissionCode) {
        return showAlert(OnRequestPermission, title, mensaje, permissionName, permission, icono, iconoTint, requestPermissionCode, false);
    }
    /**
     * Reorders the arguments to call the varargs form with a single permission.
     */
    public static DialogoRequestPermission showAlert(OnRequestPermission OnRequestPermission, CharSequence title, CharSequence mensaje, CharSequence permissionName, String permission, int icono, Integer iconoTint, int requestPermissionCode, boolean cancel) {
        return showAlert(OnRequestPermission, title, mensaje, permissionName, icono, iconoTint, requestPermissionCode, cancel, permission);
    }

    /**
     * Builds and configures the dialog but does not display it, so the caller must show it.
     * Because of setCancelable(false), back presses and outside touches cannot close it.
     */
    public static DialogoRequestPermission showAlert(OnRequestPermission OnRequestPermission, CharSequence title, CharSequence mensaje, CharSequence permissionName, int icono, Integer iconoTint, int requestPermissionCode, boolean cancel, String... permission) {
        DialogoRequestPermission dialogoRequestPermission = new DialogoRequestPermission();
        Bundle args = new Bundle();
        args.putCharSequence(key_title, title);
        args.putCharSequence(key_mensaje, mensaje);
        args.putCharSequence(key_permission_name, permissionName);
        args.putStringArray(key_permission, permission);
        args.putInt(key_icono, icono);
        if (iconoTint != null) {
            args.putInt(key_icono_tint, iconoTint);
        }
        args.putInt(key_request_code, requestPermissionCode);
        args.putBoolean(key_cancel, cancel);
        dialogoRequestPermission.setCancelable(false);
        dialogoRequestPermission.setArguments(args);
        dialogoRequestPermission.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentProgressDialog);
        dialogoRequestPermission.setOnRequestPermissionListener(OnRequestPermission);
        return dialogoRequestPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. The check uses the permissions listed in
        // the result, because the parameter shadows the field.
        if (requestCode == this.requestCode) {
            if (hasPermissions(permissions)) {
                aceptado = true;
                dismiss();
                if (onRequestPermission != null) {
                    onRequestPermission.onRequestPermissionAccept();
                }
            } else {
                // The message becomes the settings string formatted with the original message as
                // argument 0 and the permission name as argument 1, and the accept button is
                // relabelled.
                ajustes = true;
                binding.lblMensaje.setText(MessageFormat.format(getString(R.string.tlt_toca_ajustes_permisos_activa), mensaje, permissionName));
                binding.btnAceptar.setText(R.string.tlt_ajustes);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the return from the settings page: if the permissions are now granted, the
        // listener is notified and the dialog closes, only once.
        if (!aceptado && hasPermissions(permissions)){
            aceptado = true;
            if (onRequestPermission != null) {
                onRequestPermission.onRequestPermissionAccept();
            }
            dismiss();
        }
    }

    /**
     * Delegates to Utils.checkPermissions with the host activity.
     */
    public boolean hasPermissions(String... permissions) {
        return Utils.checkPermissions(getActivity(), permissions);
    }

    private void goToSettings() {
        // Opens this app's details page in the system settings, where the user can grant the
        // permission by hand.
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myAppSettings);
    }

    @Override
    public void onClick(View v) {
        // The two buttons share this listener and are told apart by view id.
        if (v.getId() == R.id.btn_aceptar) {
            if (ajustes) {
                goToSettings();
            } else {
                // The answer arrives in onRequestPermissionsResult carrying this request code.
                requestPermissions(permissions,requestCode);
            }
        } else if (v.getId() == R.id.btn_cancelar) {
            if (onRequestPermission != null) {
                onRequestPermission.onRequestPermissionDeny();
            }
            dismiss();
        }
    }

    public interface OnRequestPermission {
        /**
         * Invocado cuando el usuario autoriza el permiso especificado
         */
        void onRequestPermissionAccept();

        /**
         * Invocado cuando el usuario presiona el botón cancelar
         */
        void onRequestPermissionDeny();
    }
}
