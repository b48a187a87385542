/*
 * Sets up the process-wide state the shop app needs before any screen runs: a dependency component
 * created at construction, then in onCreate the notification channel, local database, image
 * pipeline, shared typefaces and bundled remote strings, all on the main thread. It also moves a
 * session saved in an older on-disk login format into the session repository. After that it starts
 * one background thread that fetches reference data, refreshes the token, loads account info and
 * registers the push token. Activities and fragments reach the component built here through
 * getInstance, and closeSession uses it to clear the session and return to the main screen.
 */
package net.milevik.shop.plataform;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.Executors;

import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.enums.RemoteStringNamespaceKeyEnum;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.box.ObjectBox;
import net.milevik.repository.rest.catalog.Impl.GetCatalogRest;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.repository.rest.location.Impl.GetCitiesRest;
import net.milevik.repository.rest.orders.Impl.BancoRest;
import net.milevik.repository.rest.orders.Impl.PagoTipoRest;
import net.milevik.repository.rest.orders.Impl.TipoDocumentoIdentidadRest;
import net.milevik.repository.rest.session.Impl.IdentityRest;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.repository.rest.setting.Impl.GetAliasRest;
import net.milevik.repository.rest.setting.Impl.GetGeneralRest;
import net.milevik.repository.rest.setting.Impl.GetLocationFiltersRest;
import net.milevik.shop.di.DaggerIApplicationComponent;
import net.milevik.shop.di.IApplicationComponent;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.ui.MainActivity;

public class GlobalApplication extends GlobalApp {
    /**
     * Built by the field initializer, so it exists before onCreate; because createComponent is
     * overridable and runs during construction, an override must not rely on fields declared in a
     * subclass, which are not yet initialized at that moment.
     */
    private final IApplicationComponent applicationComponent = createComponent();

    public IApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Wires the Dagger graph with an application module that holds this instance; it is called
     * from the field initializer above.
     */
    protected IApplicationComponent createComponent() {
        return DaggerIApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    //region Sobrescribir método UxCamEnabled desde Remote String

    /**
     * Llama al UxCamEnabled del repositorio del String Remoto
     *
     * @return true,  Si uxcam está activo, caso contrario regresa false
     */
    @Override
    public boolean UxCamEnabled() {
        // Reads the flag by enum key rather than by resource id; only the exact text "1" enables
        // it, so a null or any other value gives false.
        return "1".equals(getApplicationComponent().repoRemoteString().getString(RemoteStringNamespaceKeyEnum.UxCam_Enabled));
    }
    //endregion

    //region En el onCreate, Inicializar configuraciones

    @Override
    public void onCreate() {
        super.onCreate();

        // Notificaciones.
        FcmNotificationManager.createNotificationChannel(this);

        // Needed for support vector.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Runs before the background task below is started, so a migrated identity is already in
        // the session repository when that task checks for one.
        verifyLegacyLogin();

        // Initialize ObjectBox:
        ObjectBox.init(this);

        // Setup Fresco.
        Fresco.initialize(getApplicationContext(),
                ImagePipelineConfig.newBuilder(getApplicationContext())
                        .setMemoryChunkType(1)
                        .setImageTranscoderType(1)
                        .experiment().setNativeCodeDisabled(true)
                        .build());

       //Fuentes de texto(inicializacion y declaracion)
       light      = Typeface.createFromAsset(getAssets(), "fonts/inter_regular.ttf");
       lightItalic      = Typeface.createFromAsset(getAssets(), "fonts/inter_light_italic.ttf");
       regular      = Typeface.createFromAsset(getAssets(), "fonts/inter_light.ttf");
       italic   = Typeface.createFromAsset(getAssets(), "fonts/inter_italic.ttf");
       bold     = Typeface.createFromAsset(getAssets(), "fonts/inter_semibold.ttf");
       boldItalic   = Typeface.createFromAsset(getAssets(), "fonts/inter_semibold_italic.ttf");
       semibold     = Typeface.createFromAsset(getAssets(), "fonts/inter_semibold.ttf");
       semiboldItalic   = Typeface.createFromAsset(getAssets(), "fonts/inter_semibold_italic.ttf");


        //Build and load by default
        getApplicationComponent().repoRemoteString().loadFromJson(this);

        // Verifica la sesión ya establecida (usuario y token) y carga al usuario de inicio:
        Executors.newSingleThreadExecutor().execute(() -> {
            // Each fetch below is built from repoParametro plus repoSession or repoReplicable, and
            // its failure callbacks only write a debug log.
            GlobalApplication app = (GlobalApplication) GlobalApplication.getInstance();

            GetAliasRest getAliasRest = new GetAliasRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoSession())
                    .setiFailureCallback(() -> Log.d("GetAliasRest", "setiFailureCallback"));
            getAliasRest.get();

            //Obtener Listado de Ciudades
            GetCitiesRest getCitiesRest = new GetCitiesRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoSession())
                    .setiFailureCallback(() -> Log.d("GetCitiesRest", "setiFailureCallback"));
            getCitiesRest.getCities();


            GetCatalogRest getCatalogRest = new GetCatalogRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoSession())
                    .setiFailureCallback(() -> Log.d("GetCatalogRest", "setiFailureCallback"))
                    .setiErrorLogicoCallback((statusCode, message, errorList) -> Log.d("GetCatalogRest", "setiErrorLogicoCallback"));
            getCatalogRest.get();


            GetGeneralRest getGeneralRest = new GetGeneralRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoSession())
                    .setiFailureCallback(() -> Log.d("GetGeneralRest", "setiFailureCallback"));
            getGeneralRest.get();


            GetLocationFiltersRest getLocationFiltersRest = new GetLocationFiltersRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoSession())
                    .setiFailureCallback(() -> Log.d("GetLocationFiltersRest", "setiFailureCallback"));
            getLocationFiltersRest.get();

            // Payment types, banks and identity document types take repoReplicable where the
            // earlier fetches take repoSession.
            PagoTipoRest pagoTipoRest = new PagoTipoRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoReplicable())
                        .setiFailureCallback(() -> Log.d("PagoTipoRest", "setiFailureCallback"));
            pagoTipoRest.get();

            BancoRest bancoRest = new BancoRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoReplicable())
                    .setiFailureCallback(() -> Log.d("BancoRest", "setiFailureCallback"));
            bancoRest.get();

                TipoDocumentoIdentidadRest tipoDocumentoIdentidadRest = new TipoDocumentoIdentidadRest(this, app.getApplicationComponent().repoParametro(), app.getApplicationComponent().repoReplicable())
                        .setiFailureCallback(() -> Log.d("TipoDocumentoIdRest", "setiFailureCallback"));
                tipoDocumentoIdentidadRest.get();



            // Token refresh and account info are requested only when an identity is stored; a user
            // with no session skips both.
            if (app.getApplicationComponent().repoSession().getIdentity() != null){
                //Refrescar el token mientras aún no haya expirado
                Calendar currentDate = Calendar.getInstance();
                IdentityDto identity = app.getApplicationComponent().repoSession().getIdentity();

                Calendar expireDate = Calendar.getInstance();
                expireDate.setTime(identity.getExpireDate());
                // Refreshes only while the token has not yet expired: with an expiry of 10:00, a
                // start at 09:30 refreshes and a start at 10:05 skips it, while account info is
                // requested in both cases.
                if(currentDate.before(expireDate)){
                    IdentityRest identityRest = new IdentityRest(this,app.getApplicationComponent().repoParametro(),app.getApplicationComponent().repoSession())
                            .setiFailureCallback(() -> Log.d("IdentityRest","setiFailureCallback"));
                    identityRest.refreshToken();
                }

                InfoAccountRest infoAccountRest = new InfoAccountRest(this,app.getApplicationComponent().repoParametro(),app.getApplicationComponent().repoSession())
                        .setiFailureCallback(() -> Log.d("InfoAccountRest","setiFailureCallback"));
                infoAccountRest.info();
            }

            // Registers the device only when Utils.isNotNullEmpty accepts the stored push token,
            // sending that token with a fixed version string.
            if (Utils.isNotNullEmpty(app.getApplicationComponent().repoSession().getFirebaseToken())){
                VanirDeviceRest vanirDeviceRest = app.getApplicationComponent().vanirDeviceRest()
                        .setiFailureCallback(() -> Log.d("VanirDeviceRest","setiFailureCallback"));
                vanirDeviceRest.register(app.getApplicationComponent().repoSession().getFirebaseToken(),
                        "4.0.549");
            }


        });

        // Computes a SHA digest of each signing certificate and logs it Base64-encoded under the
        // KeyHash: tag; both checked exceptions are swallowed, so startup continues without the
        // log.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException ignored) {
        }

        // Runs last, after the remote strings are loaded and the background task has been handed
        // to its executor.
        EmarsysController.onApplicationCreate(this);


    }


    /**
     * Migrates a login saved as text files under filesDir/.config/CacheMilevik: Login_data.txt
     * must read exactly "True" and both token files must be found. It then builds an identity that
     * expires one hour from now, deletes the .config tree and stores the identity. Any exception
     * is swallowed, and the method returns true on every path, including when nothing is found.
     */
    private boolean verifyLegacyLogin(){
        try {
            File root = getFilesDir();
            File[] files = root.listFiles();

            String accessToken = null;
            String refreshToken = null;
            boolean isLogged = false;

            File configPath = null;

            // listFiles gives null when a directory cannot be listed, so the scan is skipped then;
            // each subdirectory is entered only when its own listing is non-null.
            if (files != null) {
                for (File file: Objects.requireNonNull(root.listFiles())) {
                    if(file.getName().equals(".config") && file.listFiles() != null){
                        configPath = file;
                        for (File cacheMilevik: Objects.requireNonNull(file.listFiles())) {
                            if (cacheMilevik.getName().equals("CacheMilevik") && cacheMilevik.listFiles() != null){
                                for (File identityFile : Objects.requireNonNull(cacheMilevik.listFiles())) {
                                    // Names must match exactly, and content other than "True"
                                    // leaves the login flag false; because the flag is reassigned,
                                    // the last Login_data.txt seen decides it.
                                    if (identityFile.getName().equals("Login_data.txt"))
                                        isLogged = Utils.loadContent(identityFile).equals("True");
                                    else if (identityFile.getName().equals("AccessTokenUsuario_data.txt"))
                                        accessToken = Utils.loadContent(identityFile);
                                    else if (identityFile.getName().equals("RefreshTokenUsuario_data.txt"))
                                        refreshToken= Utils.loadContent(identityFile);
                                }
                            }
                        }
                    }

                }
            }

            // configPath is non-null here, because the flag and both tokens can only be read from
            // inside the .config directory found above.
            if (isLogged && accessToken != null && refreshToken != null){
                IdentityDto identity = new IdentityDto();
                identity.setRequestDate(Calendar.getInstance().getTime());

                Calendar expireDate = Calendar.getInstance();
                // No expiry is read from the old files, so one hour from now is used: a migration
                // at 14:20 gives 15:20, which the background task then treats as valid and
                // refreshes.
                expireDate.add(Calendar.HOUR, 1);
                identity.setExpireDate(expireDate.getTime());

                // The old files carry no token type, so it is set to empty text.
                identity.setToken_type("");
                identity.setAccess_token(accessToken);
                identity.setRefresh_token(refreshToken);

                // Deletes the .config files, then its folders: File.delete does not remove a
                // non-empty directory.
                for (File folder : Objects.requireNonNull(configPath.listFiles())) {
                    for (File file : Utils.ifNull(folder.listFiles(), new File[0])) {
                        file.delete();
                    }
                    folder.delete();
                }
                configPath.delete();
                // Saved last, so if any earlier step throws, no identity is stored.
                getApplicationComponent().repoSession().setIdentity(identity);
            }

        }catch (Exception e){
        }
        return true;
    }

    //endregion

    //region CloseSession

    @Override
    public void closeSession() {
        // The isCloseSession guard means a repeated call while the session is already closed
        // neither clears it again nor opens another MainActivity, which is launched from
        // newIntentInstance with a null second argument.
        if (!getApplicationComponent().repoSession().isCloseSession()){
            getApplicationComponent().repoSession().clearSession();
            Intent intent = MainActivity.newIntentInstance(this, null);
            startActivity(intent);
        }
    }

    //endregion
}
