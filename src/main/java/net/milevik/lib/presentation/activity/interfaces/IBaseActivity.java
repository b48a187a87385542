/*
 * Declares what a host activity offers to the presentation layer on top of the REST callbacks it
 * inherits from IClasesRest. That covers internet, service and general alert dialogs that take a
 * listener and a request code, view visibility and keyboard helpers, and a progress dialog. It
 * also covers location permission requests, string resource lookup and a required Context.
 */
package net.milevik.lib.presentation.activity.interfaces;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.rest.interfaces.IClasesRest;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

public interface IBaseActivity extends IClasesRest {

    void showInternetError(IDialogoConfirmarSoloAceptar listener, String requestCode);

    void showConsumoError(IDialogoConfirmarSoloAceptar listener, String requestCode);


    boolean isNotNullEmpty(CharSequence chars);

    void showView(View view);

    void hideView(View view);

    void hideKeyboard();

    ProgressDialog getProgressDialog();

    void requestPermisosLocation(boolean primeraVez);

    String getString(int resourceCode);

    Context requiredContext();

    /**
     * The three showAlert overloads differ only in whether they also take button captions and a
     * Parcelable payload, and each returns a DialogFragment.
     */
    DialogFragment showAlert(IDialogoConfirmarSoloAceptar fragment, CharSequence title, CharSequence content, String requestCode, TipoAlerta tipoAlerta);

    DialogFragment showAlert(IDialogoConfirmarSoloAceptar fragment, CharSequence title, CharSequence content, Parcelable parcelableData, CharSequence textoAceptar, CharSequence textoCancelar, String requestCode, TipoAlerta tipoAlerta);


    DialogFragment showAlert(IDialogoConfirmarSoloAceptar fragment, CharSequence title, CharSequence content, CharSequence textoAceptar, CharSequence textoCancelar, String requestCode, TipoAlerta tipoAlerta);

    void showDialogFragment(DialogFragment dialog, String tag);


    @Override
    void showDialogoProgreso(ClasesRest clasesRest, CharSequence message);

}
