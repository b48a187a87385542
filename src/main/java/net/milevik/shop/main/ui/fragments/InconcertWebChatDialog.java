/*
 * Shows a frameless, cancelable dialog whose WebView loads an inline HTML page, which pulls in a
 * remote chat script and then opens the chat by clicking the page's launcher button. Java and the
 * page talk both ways: Java runs script in the page through openBtnApertura, and the page calls
 * back through the object registered as window.Android when the chat reports it was hidden. Back
 * press and openChat hide and re-show the same dialog rather than rebuilding it. The shown flag
 * tells onResume whether to keep the dialog hidden. Camera, microphone and location reach the page
 * only for https origins on the listed chat hosts, and only when the app itself holds the matching
 * Android permission; validatePermissions asks the user for any that are missing.
 */
package net.milevik.shop.main.ui.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityInconcertWebchatBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.ButtonClickDialogJavaInterface;
import net.milevik.shop.plataform.ui.MilevikDialogBindingFragment;

public class InconcertWebChatDialog extends MilevikDialogBindingFragment<ActivityInconcertWebchatBinding,IMilevikBaseActivity> {
    /**
     * Hosts whose https origin may receive camera, microphone or location access; isChatOrigin
     * compares the host exactly, so subdomains of these hosts do not match.
     */
    private static final List<String> CHAT_HOSTS = Arrays.asList("chat1.chat-provider.example", "webchat.chat-provider.example");
    /**
     * The page injects the remote chat script asynchronously and shows a spinning image inside
     * btnApertura as the launcher. It ignores postMessage events not sent from the chat host. For
     * each accepted event, data[1] is appended to eventos. When the newest entry is
     * HIDE_CHAT_RESPONSE and the entry two places before it is not SET_ARGS, the page clicks
     * btnCambioActividad, which calls window.Android.onButtonClick(). A history ending SET_ARGS,
     * X, HIDE_CHAT_RESPONSE does not trigger it, while A, B, HIDE_CHAT_RESPONSE does. So does a
     * first HIDE_CHAT_RESPONSE, since the entry two places back is then undefined.
     */
    private final String html = "<!DOCTYPE html>\n" +
            "\n" +
            "<html lang=\"en\">\n" +
            "    <head>\n" +
            "        <meta charset=\"utf-8\" />\n" +
            "        <title>Chat</title>\n" +
            "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
            "        <style>\n" +
            "\n" +
            "          .rotar{\n" +
            "            animation: rotar 2s infinite linear;\n" +
            "          }\n" +
            "          @keyframes rotar {\n" +
            "            from {\n" +
            "              transform: rotate(0deg);\n" +
            "            }\n" +
            "            to{\n" +
            "              transform: rotate(360deg);\n" +
            "            }\n" +
            "          }\n" +
            "        </style>\n" +
            "\t</head>\n" +
            "   <!-- <body style=\"background-color: rgb(0, 122, 254); \" >-->\n" +
            "      <body style=\"background-color: transparent; \" ></body>\n" +
            "\t\t<!--<button id=\"btnApertura\" style=\"background-color: transparent; border-color: transparent;\"></button>-->\n" +
            "\t\t\n" +
            " <script type='text/javascript'>\n" +
            "  (function() {\n" +
            "    var proto  = document.location.protocol || 'http:';\n" +
            "    var node   = document.createElement('script');\n" +
            "    node.type  = 'text/javascript';\n" +
            "    node.async = true;\n" +
            "    node.src   = 'https://webchat.chat-provider.example/v3/click_to_chat?token=YOUR_CHAT_TOKEN';\n" +
            "    var s = document.getElementsByTagName('script')[0];\n" +
            "    s.parentNode.insertBefore(node, s);\n" +
            "  })();\n" +
            "</script>\n" +
            "\n" +
            "\n" +
            "<div id=\"cont_img\" style=\"position: absolute; display: flex; align-items: center; justify-content: center; height: 100%; width: 100%; top:0; left:0;\">\n" +
            "  <div style=\"position: relative;\">\n" +
            "    <button id=\"btnApertura\" style=\"background-color: transparent; border-color: transparent;\">\n" +
            "    <img id = \"img\" class=\"rotar\" src=\"https://chat1.chat-provider.example/inconcert/apps/webdesigner/designer/applications/YOUR_CHAT_TOKEN/AppWebChat/resources/profilechat.svg\" style=\"height: auto;\">\n" +
            "  </button>\n" +
            "  <button id=\"btnCambioActividad\" style=\"background-color: transparent; border-color: transparent;\">\n" +
            "    \n" +
            "  </button>\n" +
            "  </div>\n" +
            "\n" +
            "</div>\n" +
            "\n" +
            "<!--<script>\n" +
            "  setTimeout(function(){\n" +
            "    var btnAp = document.getElementById(\"btnApertura\")\n" +
            "      btnAp.click()\n" +
            "  },1200)\n" +
            "\n" +
            "</script>-->\n" +
            "\n" +
            "<script>\n" +
            "  setTimeout(function(){\n" +
            "    var contenedor = document.getElementById(\"cont_img\")\n" +
            "    var img = document.getElementById(\"img\")\n" +
            "    //img.classList.remove(\"rotar\")\n" +
            "   //contenedor.style.display = \"none\"\n" +
            "  },12000)\n" +
            "\n" +
            "</script>\n" +
            "\n" +
            "\n" +
            "<script>\n" +
            "    var eventos = [];\n" +
            "\n" +
            "document.addEventListener(\"DOMContentLoaded\", function(){\n" +
            "\n" +
            "    document.querySelector(\"#btnCambioActividad\").addEventListener(\"click\", function(){\n" +
            "\t\twindow.Android.onButtonClick();\n" +
            "      });\n" +
            "\t\n" +
            "});\n" +
            "\n" +
            "  function recibirMensaje(event){\n" +
            "    //console.log(\"LOG: \",event.origin)\n" +
            "      if(event.origin != \"https://chat1.chat-provider.example\"){\n" +
            "        //console.log(\"LOG: \",\"Entro\")\n" +
            "        return;\n" +
            "      }\n" +
            "\n" +
            "      \n" +
            "      eventos.push(event.data[1])\n" +
            "      console.log(\"LOG: arreglo - \",eventos)\n" +
            "      if(eventos[eventos.length-1] ==\"HIDE_CHAT_RESPONSE\" && eventos[eventos.length-3] != \"SET_ARGS\"){\n" +
            "        //document.querySelector(\"#btnCambioActividad\").innerText = \"Chao\"\n" +
            "        document.querySelector(\"#btnCambioActividad\").click()\n" +
            "      }\n" +
            "  }\n" +
            "\n" +
            "  window.addEventListener(\"message\", recibirMensaje, false);\n" +
            "\n" +
            "</script>\n" +
            "    </body>\n" +
            "</html>";
    /**
     * True while the dialog is meant to be visible; set by onViewCreated and openChat, cleared by
     * the back-press override, and read by onResume.
     */
    private boolean shown;
    private UUID uuid = UUID.randomUUID();

    /**
     * Builds the dialog with empty arguments, cancelable, and with the no-frame style and
     * borderless theme applied before it is shown.
     */
    public static InconcertWebChatDialog newInstance() {
        InconcertWebChatDialog fragment = new InconcertWebChatDialog();
        Bundle bundle = new Bundle();
        fragment.setCancelable(true);
        fragment.setArguments(bundle);
        fragment.setStyle(STYLE_NO_FRAME,R.style.Dialog_No_Border);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back press hides the window instead of dismissing it, so the fragment, its WebView and
        // the loaded chat stay alive for openChat to reveal again; clearing shown stops onResume
        // from letting the dialog reappear.
        Dialog dialog = new Dialog(requireActivity(),getTheme()){
            @Override
            public void onBackPressed(){
                hide();
                setShown(false);
            }
        };
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Script must run for the inline page and the remote chat; automatic window opening lets
        // that script call window.open, and geolocation must be enabled for the prompt callback
        // below to be reached.
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setGeolocationEnabled(true);

        // Each time the page finishes loading, the launcher button is clicked so the chat opens
        // without a user tap.
        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                openBtnApertura();
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Any origin that is not an https chat host is denied outright, before any
                // resource is examined.
                if (!isChatOrigin(request.getOrigin())) {
                    request.deny();
                    return;
                }
                // Each device resource is granted only when the app holds the matching Android
                // permission, so the page never gets a device the app could not open itself;
                // resources other than video and audio capture are granted as requested. For
                // example, a request for video and audio while only CAMERA is held grants video
                // alone, and if neither is held the whole request is denied.
                List<String> granted = new ArrayList<>();
                for (String resource : request.getResources()) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                        if (hasAppPermission(Manifest.permission.CAMERA)) {
                            granted.add(resource);
                        }
                    } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        if (hasAppPermission(Manifest.permission.RECORD_AUDIO)) {
                            granted.add(resource);
                        }
                    } else {
                        granted.add(resource);
                    }
                }
                if (granted.isEmpty()) {
                    request.deny();
                } else {
                    request.grant(granted.toArray(new String[0]));
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is allowed only for a chat-host origin and only when the app holds fine
                // location; false as the last argument keeps WebView from remembering the answer,
                // so this check runs again on each prompt.
                boolean allow = origin != null && isChatOrigin(Uri.parse(origin))
                        && hasAppPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                callback.invoke(origin,allow,false);
            }
        });
        // Clears the memory and disk caches so the remote chat resources are fetched again for
        // this dialog.
        binding.webview.clearCache(true);
        // Exposed to the page script as window.Android
        binding.webview.addJavascriptInterface(new ButtonClickDialogJavaInterface(this), "Android");
        // Loaded from the string with no base URL, so the chat script and image come from their
        // absolute https addresses.
        binding.webview.loadDataWithBaseURL(null,html,"text/html", "UTF-8", null);
        // The delay lets the fragment reach the resumed state, since each request method does
        // nothing unless isResumed() is true. A dialog already closed by then checks nothing.
        view.postDelayed(() -> { if (isResumed()) validatePermissions(); },200);
        setShown(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // DialogFragment shows its dialog again whenever it starts, so after a back-press hide the
        // dialog is hidden again here; shown stays false until openChat sets it.
        if(getDialog() != null && !shown && getDialog().isShowing()){
            getDialog().hide();
        }
    }

    /**
     * Checks camera, fine location and microphone in that order and opens a separate explanation
     * dialog for each one not yet granted, so up to three can be queued at once. Each request
     * method does nothing unless the fragment is resumed.
     */
    public void validatePermissions(){
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermisosCamera();
        }
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermisosGps();
        }
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermisosRecordAudio();
        }
    }

    /**
     * Shows the explanation dialog for CAMERA as a child fragment. Its accept and deny callbacks
     * are empty, so the outcome only matters later, when onPermissionRequest checks the permission
     * again.
     */
    public void requestPermisosCamera(){
        if(isResumed()) {
            List<String> permisosSolicitar = new ArrayList<>();
            permisosSolicitar.add(Manifest.permission.CAMERA);

            DialogoRequestPermission dialogoPermisoCamera = DialogoRequestPermission
                    .showAlert(new DialogoRequestPermission.OnRequestPermission() {
                        @Override
                        public void onRequestPermissionAccept() {
                        }
                        @Override
                        public void onRequestPermissionDeny() {
                        }
                    },
                    getString(R.string.tlt_permiso_camera),
                    MessageFormat.format(getString(R.string.tlt_permite_puede_acceder_camara),getString(R.string.app_name)),
                    getString(R.string.tlt_camera), R.drawable.ic_camera_alt, ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                            78,true, permisosSolicitar.toArray(new String[permisosSolicitar.size()])
                    );

            dialogoPermisoCamera.show(getChildFragmentManager(), "solicitarPermisosCamera");
        }
    }
    /**
     * Same flow as requestPermisosCamera, for ACCESS_FINE_LOCATION, with location texts, its own
     * icon and its own fragment tag.
     */
    public void requestPermisosGps(){
        if(isResumed()) {
            List<String> permisosSolicitar = new ArrayList<>();
            permisosSolicitar.add(Manifest.permission.ACCESS_FINE_LOCATION);

            DialogoRequestPermission dialogoPermisoGps = DialogoRequestPermission
                    .showAlert(new DialogoRequestPermission.OnRequestPermission() {
                        @Override
                        public void onRequestPermissionAccept() {
                        }
                        @Override
                        public void onRequestPermissionDeny() {
                        }
                    },
                    getString(R.string.tlt_permiso_ubicacion),
                    MessageFormat.format(getString(R.string.tlt_permite_puede_acceder_ubicacion),getString(R.string.app_name)),
                    getString(R.string.tlt_localizacion), R.drawable.ic_permission_location, ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                            77,true, permisosSolicitar.toArray(new String[permisosSolicitar.size()])
                    );
            dialogoPermisoGps.show(getChildFragmentManager(), "solicitarPermisosLocalizacion");
        }
    }
    /**
     * Same flow for RECORD_AUDIO under its own fragment tag, so it does not collide with the
     * camera dialog.
     */
    public void requestPermisosRecordAudio(){
        if(isResumed()) {
            List<String> permisosSolicitar = new ArrayList<>();
            permisosSolicitar.add(Manifest.permission.RECORD_AUDIO);

            DialogoRequestPermission dialogoPermisoCamera = DialogoRequestPermission
                    .showAlert(new DialogoRequestPermission.OnRequestPermission() {
                                   @Override
                                   public void onRequestPermissionAccept() {
                                   }

                                   @Override
                                   public void onRequestPermissionDeny() {
                                   }
                               },
                            getString(R.string.tlt_permiso_camera),
                            MessageFormat.format(getString(R.string.tlt_permite_puede_acceder_camara), getString(R.string.app_name)),
                            getString(R.string.tlt_camera), R.drawable.ic_camera_alt, ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                            79, true, permisosSolicitar.toArray(new String[permisosSolicitar.size()])
                    );

            dialogoPermisoCamera.show(getChildFragmentManager(), "solicitarPermisosMicrofono");
        }
    }

    /**
     * Re-shows a dialog hidden by back press, clicks the launcher again and re-runs the permission
     * checks; any exception goes to Utils.onException instead of reaching the caller.
     */
    public void openChat(){
        try {
            if(getDialog() != null){
                getDialog().show();
                setShown(true);
            }
            openBtnApertura();
            validatePermissions();
        }catch (Exception e){
            Utils.onException(e);
        }
    }

    /**
     * True only for an https origin whose host is in CHAT_HOSTS; a null origin, another scheme
     * such as http, or a missing host gives false.
     */
    private static boolean isChatOrigin(Uri origin){
        return origin != null && "https".equals(origin.getScheme()) && CHAT_HOSTS.contains(origin.getHost());
    }

    /**
     * Returns false when the fragment has no context, so permission callbacks arriving after
     * detach grant nothing.
     */
    private boolean hasAppPermission(String permission){
        Context context = getContext();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Clicks the chat launcher button inside the loaded page
    private void openBtnApertura(){
        // The page waits 100 ms before clicking, and the script result is ignored.
        binding.webview.evaluateJavascript("setTimeout(function(){document.getElementById('btnApertura').click();},100)",value -> {});
    }

    @Override
    protected ActivityInconcertWebchatBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return ActivityInconcertWebchatBinding.inflate(inflater,container,attachToParent);
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
