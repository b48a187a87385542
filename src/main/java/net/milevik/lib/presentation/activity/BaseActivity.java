/*
 * Base activity that applies fonts to its view tree, runs one shared progress spinner for REST
 * requests, and holds back dialogs requested while paused. onCreate calls onPreCreate before
 * super.onCreate and onPostActivityCreate after it. It then walks the decor view to set typefaces
 * and listeners, so only content set by that point gets the pass. isResumed is set in onCreate and
 * onResume and cleared in onPause; it decides whether showAlert, showFullAlert and
 * showDialogFragment show a dialog now or queue it in espera, which onResume drains.
 * showDialogoProgreso records each request in pendientes, and onFinish calls dissmisProgress,
 * which closes the spinner once the list is empty.
 */
package net.milevik.lib.presentation.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;
import net.milevik.lib.presentation.fragment.DialogoAlertMessage;
import net.milevik.lib.presentation.fragment.DialogoConfirmacion;
import net.milevik.lib.presentation.fragment.DialogoConfirmacionFull;
import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

public class BaseActivity extends AppCompatActivity implements IBaseActivity, Utils.FontProvoder {
    protected ProgressDialog progressDialog;
    protected boolean isResumed;
    /**
     * REST requests that hold the progress spinner open; the spinner is dismissed only when this
     * list becomes empty.
     */
    protected List<ClasesRest> pendientes = new ArrayList<>();
    // Dialogs requested while the activity was paused, shown on the next resume
    private Queue<Pair<DialogFragment, String>> espera = new LinkedList<>();

    protected void overridePendingTransitionStart(){
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void overridePendingTransitionEnd(){
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Unchecked cast of the application singleton to whatever type the caller expects; a wrong
     * type argument fails with ClassCastException at the caller's assignment, not here.
     */
    public <TApplication extends GlobalApp> TApplication getGlobalApp() {

        return (TApplication)GlobalApp.getInstance();
    }

    public boolean isNotNullEmpty(CharSequence cadena) {
        return Utils.isNotNullEmpty(cadena);
    }

    public boolean isNullOrEmpty(CharSequence cadena) {
        return Utils.isNullOrEmpty(cadena);
    }

    /**
     * Each id is looked up in this activity's layout; ids that are not found or do not name a
     * TextView are skipped without error.
     */
    public void setSemiBoldTypeFace(int... resourcesId){
        View view;
        for (int recursoId : resourcesId) {
            view = findViewById(recursoId);
            if(view != null && view instanceof TextView)
                setSemiBoldTypeFace((TextView) view);
        }

    }

    public void setBoldTypeFace(int... resourcesId){
        View view;
        for (int recursoId : resourcesId) {
            view = findViewById(recursoId);
            if(view != null && view instanceof TextView)
                setBoldTypeFace((TextView) view);
        }
    }

    public void setRegularTypeFace(int... resourcesId){
        View view;
        for (int recursoId : resourcesId) {
            view = findViewById(recursoId);
            if(view instanceof TextView)
                setRegularTypeFace((TextView) view);
        }
    }

    public void setLightTypeFace(int... resourcesId){
        View view = null;
        for (int recursoId : resourcesId) {
            view = findViewById(recursoId);
            if(view instanceof TextView)
                setLightTypeFace((TextView) view);
        }
    }

    public void setRegularTypeFace(TextView... textViews) {
        LetraUtils.setRegularTypeFace(textViews);
    }
    public void setBoldTypeFace(TextView... textViews) {
        LetraUtils.setBoldTypeFace(textViews);
    }

    public void setSemiBoldTypeFace(TextView... textViews) {
        LetraUtils.setSemiBoldTypeFace(textViews);
    }

    public void setLightTypeFace(TextView... textViews) {
        LetraUtils.setLightTypeFace(textViews);
    }

    /**
     * Same effect as setSemiBoldTypeFace(TextView...), under a different capitalisation.
     */
    public void setSemiboldTypeFace(TextView... textViews) {
        LetraUtils.setSemiBoldTypeFace(textViews);
    }

    public void setItalicTypeFace(TextView... textViews) {
        LetraUtils.setItalicTypeFace(textViews);
    }

    public void setBoldItalicTypeFace(TextView... textViews) {
        LetraUtils.setBoldItalicTypeFace(textViews);
    }

    public void setSemiBoldItalicTypeFace(TextView... textViews) {
        LetraUtils.setSemiBoldItalicTypeFace(textViews);
    }

    public void setLightItalicTypeFace(TextView... textViews) {
        LetraUtils.setLightItalicTypeFace(textViews);
    }

    /**
     * Makes the toolbar the action bar with an up arrow, bolds its title, and routes the
     * navigation icon to onBackPressed.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only direct children are scanned, so a title TextView nested inside another ViewGroup
        // keeps its font.
        for (int i = 0, len = toolbar.getChildCount(); i < len; i++) {
            View child = toolbar.getChildAt(i);
            if(child instanceof TextView){
                TextView title = (TextView) child;
                setBoldTypeFace(title);
            }
        }

        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Queued dialogs are shown in the order they were requested, each with the tag it was
        // queued with.
        while(!espera.isEmpty()){
            Pair<DialogFragment, String> elemento = espera.poll();
            elemento.first.show(getSupportFragmentManager(), elemento.second);
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so that any show request from here on is queued rather than
        // committed while the activity is going to the background.
        isResumed = false;
        super.onPause();
    }

    /**
     * Passing a null clase shows or updates the spinner without tracking it; such a spinner is not
     * closed by dissmisProgress, which ignores null.
     */
    public void showDialogoProgreso(ClasesRest clase, CharSequence cadena) {
        // A new dialog is created only when none exists or no request is pending and none is
        // showing, so overlapping requests share one spinner; a second caller while one is
        // pending or shown only updates the message.
        if (progressDialog == null || (pendientes.isEmpty() && !progressDialog.isShowing())) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            // An exception from show is swallowed; the new dialog stays assigned, so later
            // messages and dismissals still target it.
            try {
                progressDialog.show();

            } catch (Exception e) {
            }

        }
        // Null or an empty String leaves the previous message in place.
        if (cadena != null && !cadena.equals("")) {
            progressDialog.setMessage(cadena);
        }
        if (clase != null) {
            // Duplicates are kept: adding request A twice means A must finish twice before the
            // spinner closes.
            pendientes.add(clase);
        }

    }

    /**
     * Removes one matching entry by equals and dismisses the spinner when none remain. Example:
     * pendientes [A, B]; finishing A leaves [B] and the spinner stays up; finishing B empties the
     * list and dismisses it.
     */
    public void dissmisProgress(ClasesRest clase) {
        if (clase != null) {
            synchronized (pendientes) {
                pendientes.remove(clase);
                if (pendientes.isEmpty())
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        Utils.onException(e);
                    }
            }
        }
    }

    /**
     * Asks the input method to show the keyboard for the decor view with SHOW_IMPLICIT.
     */
    public void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(getWindow().getDecorView(), InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        Utils.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before any content exists, so dialogs requested during creation are shown at once
        // instead of being queued.
        isResumed = true;
        // A window feature must be requested before content is set, and subclasses may call
        // setContentView in onPreCreate or onPostActivityCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        onPostActivityCreate(savedInstanceState);
        // A dialog object exists from creation on, so getProgressDialog is non-null afterwards;
        // showDialogoProgreso replaces it when no request is pending and it is not showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Runs after onPostActivityCreate, so layouts set there are covered; views added later do
        // not get this pass.
        asignarTypeface((ViewGroup) getWindow().getDecorView());
        Utils.asignarOnClicksListerner (this, this, this.getWindow().getDecorView());
        Utils.asignarOnLongsClicksListerner (this, this, this.getWindow().getDecorView());
    }

    /**
     * Recursive walk: a TextView whose typeface style is exactly Typeface.BOLD (1) gets bold, and
     * every other TextView gets regular, including BOLD_ITALIC (3) and one with no typeface. Each
     * TextView is then passed to processTextView.
     */
    public void asignarTypeface(ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {

            View c = vg.getChildAt(i);
            if (c instanceof TextView) {
                TextView v = (TextView) c;
                if (v.getTypeface() != null)
                    if (v.getTypeface().getStyle() == Typeface.BOLD) {

                        setBoldTypeFace(v);
                    } else {
                        setRegularTypeFace(v);
                    }
                else
                    setRegularTypeFace(v);
                processTextView(v);
            } else if (c instanceof ViewGroup) {
                asignarTypeface((ViewGroup) c);
            }
            // Not an else branch: a TextInputLayout is also a ViewGroup, so its children get their
            // fonts first and the hook runs afterwards.
            if(c instanceof TextInputLayout) {
                processTextInputLayout((TextInputLayout) c);
            }



        }
    }

    /**
     * Hooks for subclasses, called once per matching view during the font pass; they do nothing by
     * default.
     */
    public void processTextView(TextView view)
    {

    }

    public void processTextInputLayout(TextInputLayout inputLayout)
    {

    }

    @Override
    public void finish()
    {
        super.finish();

    }

    /**
     * The visibility is written only when it differs from the current one.
     */
    public void showView(View view) {

        if(view.getVisibility()!=View.VISIBLE)
            view.setVisibility(View.VISIBLE);
    }

    public void hideView(View view) {

        if(view.getVisibility()!=View.GONE)
            view.setVisibility(View.GONE);
    }

    public void invisbleView(View view){

        if(view.getVisibility()!=View.INVISIBLE)
            view.setVisibility(View.INVISIBLE);
    }

    /**
     * An id that is not found yields null, and showView then throws NullPointerException.
     */
    public void showView(int id) {
        showView(findViewById(id));
    }

    public void hideView(int id) {
        hideView(findViewById(id));
    }

    /**
     * Overloads without a Parcelable payload; the two-argument form below uses the library's
     * accept and cancel labels.
     */
    public  DialogFragment showFullAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje,
                                         CharSequence tituloPositive, CharSequence tituloNegative, String tag, TipoAlerta tipo)
    {
        return showFullAlert(listener, titulo, mensaje, null,  tituloPositive,
                 tituloNegative, tag, tipo);
    }


    public  DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje,
                                     CharSequence tituloPositive, CharSequence tituloNegative, String tag, TipoAlerta tipo)
    {
        return showAlert(listener, titulo, mensaje, null,  tituloPositive,
                tituloNegative, tag, tipo);
    }

    public  DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje, String tag, TipoAlerta tipo)
    {
        return showAlert(listener, titulo,  mensaje,  null,  getString(R.string.tlt_accept),
                getString(R.string.tlt_cancel), tag, tipo);
    }

    public void showConsumoError(IDialogoConfirmarSoloAceptar listener, String tag)
    {
        showAlert(listener, getString(R.string.tlt_aviso), getString(R.string.consumo_error_info), null, getString(R.string.tlt_accept),
                getString(R.string.tlt_cancel), tag, TipoAlerta.ERROR);
    }

    public void showInternetError(IDialogoConfirmarSoloAceptar listener, String tag)
    {
        showAlert(listener, getString(R.string.tlt_aviso), getString(R.string.internet_error_info), null, getString(R.string.tlt_accept),
                getString(R.string.tlt_cancel), tag, TipoAlerta.ERROR);
    }



    /**
     * Factories that the show methods call; a subclass can override them to substitute dialog
     * classes and keep the show-or-queue handling. The tag is applied when the dialog is shown,
     * not here.
     */
    protected  DialogFragment createCustomDialogFullFragment(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje, Parcelable dialog, CharSequence titlePositive, CharSequence titleNegative, String tag, TipoAlerta tipo)
    {
        return DialogoConfirmacionFull.showAlert(listener, titulo,  mensaje,  dialog, titlePositive, titleNegative, tipo);
    }


    protected  DialogFragment createCustomDialogFragment(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje, Parcelable dialog, CharSequence titlePositive, CharSequence titleNegative, String tag, TipoAlerta tipo)
    {
        return DialogoConfirmacion.showAlert(listener, titulo,  mensaje,  dialog, titlePositive, titleNegative, tipo);
    }

    protected  DialogFragment createCustomDialogFragment(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, List<AlertMessage> messages, Parcelable dialog, CharSequence titlePositive, CharSequence titleNegative, String tag, TipoAlerta tipo)
    {
        return DialogoAlertMessage.showAlert(listener, titulo,  messages,  dialog, titlePositive, titleNegative, tipo);
    }


    public  DialogFragment showFullAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje
                                                , Parcelable dialog, CharSequence titlePositive, CharSequence titleNegative, String tag, TipoAlerta tipo)
    {
        // The dialog is returned even when it is only queued, so callers may hold a fragment that
        // is not yet attached.
        DialogFragment dialogFragment = createCustomDialogFullFragment(listener, titulo,  mensaje,  dialog, titlePositive, titleNegative, tag, tipo);
        if(isResumed)
            dialogFragment.show(getSupportFragmentManager(), tag);
        else
            espera.add(new Pair<DialogFragment, String>(dialogFragment, tag));

        return dialogFragment;
    }


    public  DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje
                                                , Parcelable dialog, CharSequence titlePositive, CharSequence titleNegative, String tag, TipoAlerta tipo)
    {
        DialogFragment dialogFragment = createCustomDialogFragment(listener, titulo,  mensaje,  dialog, titlePositive, titleNegative, tag, tipo);
        if(isResumed)
            dialogFragment.show(getSupportFragmentManager(), tag);
        else
            espera.add(new Pair<DialogFragment, String>(dialogFragment, tag));

        return dialogFragment;
    }

    public  DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, List<AlertMessage> mensajes
            , Parcelable dialog, CharSequence titlePositive, CharSequence titleNegative, String tag, TipoAlerta tipo)
    {
        DialogFragment dialogFragment = createCustomDialogFragment(listener, titulo,  mensajes,  dialog, titlePositive, titleNegative, tag, tipo);
        if(isResumed)
            dialogFragment.show(getSupportFragmentManager(), tag);
        else
            espera.add(new Pair<DialogFragment, String>(dialogFragment, tag));

        return dialogFragment;
    }

    /**
     * The tag joins the REST class name with a fixed suffix, so one tag is used per request class
     * and callback kind.
     */
    @Override
    public void onErrorLogico(ClasesRest<?, ?> origen, String codigo,  String titulo, List<AlertMessage> mensajes, IDialogoConfirmarSoloAceptar onAcceptFinalizar)
    {
        // These codes end the session once the user accepts the alert
        if(codigo.equals("-5") ||  codigo.equals("3"))
            showAlert(parcelable -> {
                        // For these codes the caller's onAcceptFinalizar is not called; accepting
                        // closes the session instead.
                        GlobalApp.getInstance().closeSession();
                    }, titulo,  mensajes,  null, getString(R.string.tlt_accept),
                    getString(R.string.tlt_cancel), origen.getClass().getName() + "onErrorLogico", TipoAlerta.ERROR);
        else
            showAlert(onAcceptFinalizar, titulo,  mensajes,  null, getString(R.string.tlt_accept),
                    getString(R.string.tlt_cancel), origen.getClass().getName() + "onErrorLogico", TipoAlerta.ERROR);
    }

    @Override
    public void onFailure(ClasesRest origen, IDialogoConfirmarSoloAceptar onAcceptFinalizar)
    {

        // Any transport failure shows the generic consumption-error alert tagged by request class.
        showConsumoError( onAcceptFinalizar,origen.getClass().getName() + "onFailure");

    }

    @Override
    public void onFinish(ClasesRest origen)
    {
        // Ends this request's hold on the spinner; see dissmisProgress.
        dissmisProgress(origen);

    }

    @Override
    public Context requiredContext()
    {
        return this;
    }


    @Override
    public void showDialogFragment(DialogFragment dialogFragment, String tag)
    {
        if(isResumed)
            dialogFragment.show(getSupportFragmentManager(), tag);
        else
            espera.add(new Pair<DialogFragment, String>(dialogFragment, tag));    }

    /**
     * Non-null while a location-permission dialog is outstanding; it blocks a second request and
     * is cleared in both callbacks.
     */
    protected DialogFragment permisosActuales;

    public void requestPermisosLocation(boolean background)
    {
        // Unlike alerts, a request made while paused or while one is outstanding is dropped, not
        // queued.
        if(isResumed && permisosActuales == null)
        {
            List<String> permisos = new ArrayList<>();
            permisos.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // Background location is requested only on API 29 (Q) and later; earlier versions are
            // asked for fine location alone.
            if(background && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q))
                permisos.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            permisosActuales = DialogoRequestPermission.showAlert(new DialogoRequestPermission.OnRequestPermission() {
               @Override
               public void onRequestPermissionDeny() {
                     onLocationPermissionFailure();
                   permisosActuales = null;
               }

               @Override
               public void onRequestPermissionAccept() {
                     onLocationPermissionSuccess();
                   permisosActuales = null;
               }
           }, getString(R.string.tlt_permiso_ubicacion),  MessageFormat.format(getString(R.string.tlt_permite_puede_acceder_ubicacion), getString(R.string.app_name)),
        getString(R.string.tlt_localizacion), net.milevik.lib.presentation.R.drawable.ic_permission_location, ContextCompat.getColor(this, R.color.colorPrimary),
                77, true, permisos.toArray(new String[permisos.size()]));
            // isResumed was checked above, so this shows immediately rather than queueing.
            showDialogFragment(permisosActuales, "solicitarPermisosLocalizacion");
        }

    }

    public void onLocationPermissionFailure() {
    }

    public void onLocationPermissionSuccess(){

    }

    @Override
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Unchecked cast to the caller's expected subclass; a wrong type argument fails at the caller.
     */
    public <TBaseActivity extends BaseActivity> TBaseActivity getThis()
    {
        return (TBaseActivity)this;
    }

    /**
     * Runs before super.onCreate and after the window feature request.
     */
    protected void onPreCreate(Bundle savedInstanceState) {
    }

    /**
     * Runs after super.onCreate and before the progress dialog, font pass and listener wiring.
     */
    protected void onPostActivityCreate(Bundle savedInstanceState) {
    }


}
