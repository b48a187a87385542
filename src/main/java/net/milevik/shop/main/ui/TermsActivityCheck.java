/*
 * Shows a policy document fetched by id in a WebView and, when the caller asks for it, lets the
 * user accept it only after scrolling to the bottom. onCreate wires the buttons and then requests
 * the policy. The progress callback swaps in a shimmer placeholder, and the success callback loads
 * the HTML, whose page-finished event swaps the WebView back in. onBottomReached, fired by the
 * EulaWebView, enables and recolours the accept button. Accepting returns RESULT_OK with
 * KEY_ACCEPT set to true, while cancel and back just finish.
 */
package net.milevik.shop.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.text.MessageFormat;

import net.milevik.lib.presentation.util.EulaWebView;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.rest.setting.Impl.GetPolicyRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityTermsCheckBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class TermsActivityCheck extends MilevikActivity<ActivityTermsCheckBinding> implements EulaWebView.OnBottomReachedListener {
    public static String KEY_TERMS = "KEY_TERMS";
    public static String KEY_HIDE_ACCEPT = "KEY_HIDE_ACCEPT";
    public static String KEY_ACCEPT = "KEY_ACCEPT";

    public TermsActivityCheck() {
        super(ActivityTermsCheckBinding.class);
    }

    /**
     * Stores the inverse of showAccept under KEY_HIDE_ACCEPT. onCreate reads it with a default of
     * false, so an intent built without this extra shows the accept and cancel row.
     */
    public static Intent newIntent(Context context, String id, boolean showAccept) {
        Intent intent = new Intent(context, TermsActivityCheck.class);
        intent.putExtra(KEY_TERMS, id);
        intent.putExtra(KEY_HIDE_ACCEPT, !showAccept);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before anything else uses the activity component, including the policy
        // request below.
        getActivityComponent().inject(this);
        // Starts the accept button with the default background colour and black text;
        // onBottomReached switches it to the primary colour with white text.
        Utils.setBackgroundTint(binding.btnAceptar, ContextCompat.getColor(this, R.color.default_background));
        binding.btnAceptar.setTextColor(ContextCompat.getColor(this, R.color.black));


        // Accept stays disabled until the user scrolls to the end of the terms
        binding.btnAceptar.setEnabled(false);
        binding.webview.setVerticalScrollBarEnabled(true);
        binding.webview.setOnBottomReachedListener(this, 50);

        // Cancel and back finish without setResult, so the caller receives
        // Activity.RESULT_CANCELED and no KEY_ACCEPT extra.
        binding.btnCancelar.setOnClickListener(view -> {
            finish();
        });
        binding.btnBack.setOnClickListener(view -> {
            finish();
        });
        binding.btnAceptar.setOnClickListener(view -> {
            // Only an enabled button returns the acceptance result; otherwise the remote
            // terms-required message is shown as a toast.
            if (view.isEnabled()) {
                Intent intent = new Intent();
                intent.putExtra(KEY_ACCEPT, true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, getRemoteString(R.string.terms_required_message), Toast.LENGTH_SHORT).show();
            }
        });

        if (getIntent().getBooleanExtra(KEY_HIDE_ACCEPT, false)) {
            hideView(binding.lyAction);
        } else {
            showView(binding.lyAction);
        }

        String id = getIntent().getStringExtra(KEY_TERMS);
        getActivityComponent().policy().setiShowProgressDialog(type -> {
            binding.shimmerWebView.startShimmerAnimation();

            showView(binding.shimmerWebView);
            hideView(binding.webview);
        }).<GetPolicyRest>setiSuccessCallback((requestId, response, statusCode) -> {
            String body = response.getData().getBody();

            // The client is attached before loading so that its onPageFinished runs for this
            // content and ends the shimmer started by the progress callback.
            binding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    binding.shimmerWebView.stopShimmerAnimation();

                    hideView(binding.shimmerWebView);
                    showView(binding.webview);
                    super.onPageFinished(view, url);
                }
            });
            // MessageFormat places the body at {0} inside a div padded 10 px top and bottom and 20
            // px left and right. The null base URL gives relative links no base.
            binding.webview.loadDataWithBaseURL(null, MessageFormat.format("<div style=\"padding-top: 10px;" +
                    "padding-right: 20px;" +
                    "padding-bottom: 10px;" +
                    "padding-left: 20px;\">{0}</div>", body), "text/html", "UTF-8", null);
        }).get(id);
    }

    @Override
    public void onBottomReached(View contentView) {
        binding.btnAceptar.setEnabled(true);
        Utils.setBackgroundTint(binding.btnAceptar, ContextCompat.getColor(this, R.color.colorPrimary));
        binding.btnAceptar.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
}
