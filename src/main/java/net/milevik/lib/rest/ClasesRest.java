/*
 * Base class for one Retrofit call. The constructor picks a client factory from ClassRestType and
 * creates the service proxy, and the instance itself is the Retrofit callback. The call method
 * enqueues the request and shows progress, while callSync runs the request on the current thread.
 * Both paths end in onResponse or onFailure, which pass the outcome to onSuccess,
 * processErrorBody, onErrorLogico or onFailure and then to onFinish. Listeners set through the
 * fluent setters take precedence over the IClasesRest fallback, which is taken from the Context
 * when the Context implements that interface.
 */
package net.milevik.lib.rest;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.rest.interfaces.IClasesRest;
import net.milevik.lib.rest.interfaces.IErrorLogicoCallback;
import net.milevik.lib.rest.interfaces.IFailureCallback;
import net.milevik.lib.rest.interfaces.IFinishCallback;
import net.milevik.lib.rest.interfaces.IShowProgressDialog;
import net.milevik.lib.rest.interfaces.ISuccessCallback;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class ClasesRest<T, I> implements Callback<T> {

    protected I iApiInterface;
    private boolean exitoso;
    private boolean finalizado;
    private IClasesRest iClasesRest;
    protected IFailureCallback iFailureCallback;
    private IDialogoConfirmarSoloAceptar iDialogoConfirmarFailure;
    private IDialogoConfirmarSoloAceptar iDialogoConfirmarErrorLogico;
    protected IErrorLogicoCallback iErrorLogicoCallback;
    protected IFinishCallback iFinishCallback;
    protected IShowProgressDialog iShowProgressDialog;
    protected ISuccessCallback<T> iSuccessCallback;
    protected String hash;
    protected Context context;
    protected Date date;
    protected String baseUrl;
    protected String userAuth;
    protected String passwordAuth;
    /**
     * Filled only through populateExtraHeaders, which getJsonAuthClient calls before handing this
     * same map to ApiClient; repeated calls put into this one map, so a key written twice keeps
     * its last value.
     */
    private final HashMap<String, String> extraHeaders = new HashMap<>();

    /**
     * Runs callback.handleMessage(null) while iApiInterface is still null. Because the client is
     * built inside this constructor, overrides of getUrl, getUserNameAuth, getPasswordAuth and
     * populateExtraHeaders run before any subclass field initializer or constructor body, so they
     * see only the fields assigned here.
     */
    public ClasesRest(Context context, Handler.Callback callback, ClassRestType classRestType, Class<I> iClass, String baseUrl, String userAuth, String passwordAuth) {
        Retrofit apiClient;
        this.hash = Utils.idGenerado(context, "");
        this.context = context;
        this.baseUrl = baseUrl;
        this.userAuth = userAuth;
        this.passwordAuth = passwordAuth;
        if (context instanceof IClasesRest) {
            this.iClasesRest = (IClasesRest) context;
        }

        if (callback != null) {
            callback.handleMessage(null);
        }

        // Every type, Html included, builds its client here.
        switch (classRestType) {
            case Html:
                apiClient = getHtmlClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case Scalar:
                apiClient = getScalarClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case JsonAuth:
                apiClient = getJsonAuthClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case JsonNormal:
                apiClient = getJsonClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case Base:
                apiClient = getBaseClient();
                iApiInterface = apiClient.create(iClass);
                break;
        }
    }

    public ClasesRest(Context context, ClassRestType classRestType, Class<I> iClass, String baseUrl, String userAuth, String passwordAuth) {
        Retrofit apiClient;
        this.hash = Utils.idGenerado(context, "");
        this.context = context;
        this.baseUrl = baseUrl;
        this.userAuth = userAuth;
        this.passwordAuth = passwordAuth;
        if (context instanceof IClasesRest) {
            this.iClasesRest = (IClasesRest) context;
        }
        switch (classRestType) {
            case Scalar:
                apiClient = getScalarClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case JsonAuth:
                apiClient = getJsonAuthClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case JsonNormal:
                apiClient = getJsonClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case Html:
                apiClient = getHtmlClient();
                iApiInterface = apiClient.create(iClass);
                break;
            case Base:
                apiClient = getBaseClient();
                iApiInterface = apiClient.create(iClass);
                break;
        }
    }

    /**
     * Passes empty strings as user and password; in this class only the JsonAuth client reads
     * them, through getUserNameAuth and getPasswordAuth.
     */
    public ClasesRest(Context context, ClassRestType classRestType, Class<I> iClass, String baseUrl) {
        this(context, classRestType, iClass, baseUrl, "", "");
    }

    public void setiClasesRest(IClasesRest iClasesRest) {
        this.iClasesRest = iClasesRest;
    }

    public void setiDialogoConfirmarErrorLogico(IDialogoConfirmarSoloAceptar iDialogoConfirmarErrorLogico) {
        this.iDialogoConfirmarErrorLogico = iDialogoConfirmarErrorLogico;
    }

    public void setiDialogoConfirmarFailure(IDialogoConfirmarSoloAceptar iDialogoConfirmarFailure) {
        this.iDialogoConfirmarFailure = iDialogoConfirmarFailure;
    }

    public I getiApiInterface() {
        return iApiInterface;
    }

    /**
     * exitoso becomes true as soon as the HTTP status is successful, before onSuccess runs, and
     * onFailure sets it to false; so if onSuccess throws, the call is reported through
     * onErrorLogico while isExitoso still returns true.
     */
    public boolean isExitoso() {
        return exitoso;
    }

    public void setExitoso(boolean exitoso) {
        this.exitoso = exitoso;
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public void setFinalizado(boolean finalizado) {
        this.finalizado = finalizado;
    }

    public void setiApiInterface(I iApiInterface) {
        this.iApiInterface = iApiInterface;
    }


    /**
     * Trace: a 2xx reply goes to onSuccess. A 400 whose error body has the content type
     * application/json; charset=utf-8 contains the JSON type and goes to processErrorBody with
     * code 400. A 500 with text/html goes to onFailure. After whichever branch ran, onFinish runs.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String errorBody = null;
        // The error body is read into a string once, at the start, because an OkHttp body stream
        // can be consumed only once; the later contentType calls read headers and not the stream.
        // If the read fails, errorBody stays null, which sends a non-2xx reply to onFailure.
        if (response.errorBody() != null) {
            try {
                errorBody = response.errorBody().string();
            } catch (Exception ignored) {
                FirebaseCrashlytics.getInstance().recordException(ignored);
            }
        }
        if (response.isSuccessful()) {
            exitoso = true;
            try {
                onSuccess(response.body());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // A body that onSuccess cannot handle is reported as a logical error with status 0
                // and an empty list of detail messages, not as a failure.
                onErrorLogico("0", "No se puede interpretar la información.", new ArrayList<>());
            }
        } else if (errorBody != null && response.errorBody().contentType() != null && response.errorBody().contentType().toString().contains(BasicAuthInterceptor.APLICATION_JSON)) {
            try {
                processErrorBody(errorBody, response.errorBody().contentType().toString(), response.code());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // Only the failure listeners run here; onFinish runs once below.
                onFailure();
            }
        } else {
            onFailure();
        }
        onFinish();
    }

    /**
     * Hook for JSON error bodies. The default does nothing, so without an override such a reply
     * triggers only onFinish: no failure or logical-error listener runs, and exitoso keeps its
     * previous value.
     */
    protected void processErrorBody(String errorBody, String contentType, int responseCode) {
    }

    /**
     * Called for a transport failure reported by Retrofit or for the IOException caught in
     * callSync; the Throwable is dropped, and only the generic failure path and onFinish run.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure();
        onFinish();
    }

    protected String getUrl() {
        return baseUrl;
    }

    protected String getUserNameAuth() {
        return userAuth;
    }

    protected String getPasswordAuth() {
        return passwordAuth;
    }

    public abstract void onSuccess(T body) throws Exception;

    /**
     * finalizado is set before any listener runs, so listeners see the call as finished.
     * iClasesRest is notified before iFinishCallback, and only exceptions thrown by
     * iFinishCallback are caught and recorded.
     */
    public void onFinish() {
        finalizado = true;
        if (this.iClasesRest != null) {
            this.iClasesRest.onFinish(this);
        }
        if (this.iFinishCallback != null) {
            try {
                iFinishCallback.onFinish();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                android.util.Log.e("iFinishCallback", getClass() + e.getMessage());
            }
        }
    }

    /**
     * When iFailureCallback is set, it replaces the iClasesRest fallback rather than adding to it;
     * the fallback also receives the listener set with setiDialogoConfirmarFailure, which may be
     * null.
     */
    public void onFailure() {
        exitoso = false;
        if (iFailureCallback != null) {
            try {
                iFailureCallback.onFailure();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                android.util.Log.e("iFailureCallback", getClass() + e.getMessage());
            }
        } else if (this.iClasesRest != null) {
            iClasesRest.onFailure(this, iDialogoConfirmarFailure);
        }
    }

    /**
     * Same precedence as onFailure: when iErrorLogicoCallback is set, the iClasesRest handler does
     * not run; otherwise that handler gets the status, message, details and the error-dialog
     * listener.
     */
    protected void onErrorLogico(String status, String message, List<AlertMessage> messages) {
        if (iErrorLogicoCallback != null) {
            try {
                iErrorLogicoCallback.onErrorLogico(status, message, messages);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                android.util.Log.e("iErrorLogicoCallback", getClass() + e.getMessage());
            }
        } else if (iClasesRest != null) {
            iClasesRest.onErrorLogico(this, status, message, messages, iDialogoConfirmarErrorLogico);
        }
    }

    protected void callSync(Call<T> call) {
        callSync(call, null);
    }

    /**
     * Blocks the current thread on execute and then reuses the asynchronous outcome paths, so
     * listeners run on this thread. A Retrofit Call can be executed or enqueued only once, so the
     * caller must pass a fresh or cloned Call.
     */
    protected void callSync(Call<T> call, CharSequence message) {
        try {
            Response<T> response = call.execute();
            onResponse(call, response);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            onFailure(call, e);
        }
    }

    /**
     * Enqueues first, with this object as the callback, and then shows progress.
     * iShowProgressDialog is shown even when message is null, while the iClasesRest dialog appears
     * only for a non-null message.
     */
    protected void call(Call<T> call, CharSequence message) {
        call.enqueue(this);

        if (iShowProgressDialog != null) {
            try {
                iShowProgressDialog.show(message);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                android.util.Log.e("iShowProgressDialog", getClass() + e.getMessage());
            }
        } else if (this.iClasesRest != null && message != null) {
            iClasesRest.showDialogoProgreso(this, message);
        }
    }

    /**
     * Only this factory goes through the overridable getters and the extra-header hook; the other
     * four read baseUrl directly, so overriding getUrl affects only JsonAuth clients.
     */
    public Retrofit getJsonAuthClient() {
        populateExtraHeaders(extraHeaders);
        return ApiClient.getJsonAuthClient(getUrl(), getUserNameAuth(), getPasswordAuth(), extraHeaders);
    }

    public Retrofit getJsonClient() {
        return ApiClient.getJsonClient(baseUrl);
    }

    public Retrofit getHtmlClient() {
        return ApiClient.getHtmlClient(baseUrl);
    }

    public Retrofit getBaseClient() {
        return ApiClient.getBaseClient(baseUrl);
    }

    public Retrofit getScalarClient() {
        return ApiClient.getScalarClient(baseUrl);
    }

    /**
     * The default adds nothing. Overrides put headers into the map passed in, which is this
     * instance's extraHeaders and is reused on every getJsonAuthClient call.
     */
    protected void populateExtraHeaders(HashMap<String, String> extraHeaders) {

    }

    /**
     * Returns this, cast to whatever ClasesRest subtype the caller's assignment infers, so setters
     * can be chained; the cast is not checked here, so assigning to the wrong subtype fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <IClass extends ClasesRest<T, I>> IClass setiFinishCallback(IFinishCallback iFinishCallback) {
        this.iFinishCallback = iFinishCallback;
        return (IClass) this;
    }

    @SuppressWarnings("unchecked")
    public <IClass extends ClasesRest<T, I>> IClass setiErrorLogicoCallback(IErrorLogicoCallback iErrorLogicoCallback) {
        this.iErrorLogicoCallback = iErrorLogicoCallback;
        return (IClass) this;
    }

    @SuppressWarnings("unchecked")
    public <IClass extends ClasesRest<T, I>> IClass setiFailureCallback(IFailureCallback iFailureCallback) {
        this.iFailureCallback = iFailureCallback;
        return (IClass) this;
    }

    @SuppressWarnings("unchecked")
    public <IClass extends ClasesRest<T, I>> IClass setiSuccessCallback(ISuccessCallback<T> iSuccessCallback) {
        this.iSuccessCallback = iSuccessCallback;
        return (IClass) this;
    }

    @SuppressWarnings("unchecked")
    public <IClass extends ClasesRest<T, I>> IClass setiShowProgressDialog(IShowProgressDialog iShowProgressDialog) {
        this.iShowProgressDialog = iShowProgressDialog;
        return (IClass) this;
    }

    /**
     * Selects the ApiClient factory in the constructors; within this class only JsonAuth uses the
     * credentials and the extra headers.
     */
    public enum ClassRestType {
        JsonAuth,
        JsonNormal,
        Scalar,
        Html,
        Base
    }
}
