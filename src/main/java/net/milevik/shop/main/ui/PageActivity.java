/*
 * Shows a titled web page from the URL_KEY extra in a JavaScript-enabled WebView, hiding it behind
 * a shimmer placeholder until a load looks complete. A load counts as complete when onPageFinished
 * sees more than one resource requested since the last loadUrl. Otherwise the page is loaded
 * again, with cantidad capping retries at ten finished loads. The WebChromeClient grants web
 * permission requests only to the page's own origin.
 */
package net.milevik.shop.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.milevik.lib.utilities.Utils;
import net.milevik.shop.databinding.ActivityPageBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class PageActivity extends MilevikActivity<ActivityPageBinding> {

    public static final String URL_KEY = "URL_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";

    public PageActivity() {
        super(ActivityPageBinding.class);
    }

    public static Intent newInstance(Context context, String title, String url){
        Intent intent = new Intent(context, PageActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    /**
     * cantidad counts every onPageFinished over the activity's lifetime and is never reset.
     * resources counts onLoadResource calls since the most recent loadUrl.
     */
    private int cantidad = 0;
    private int resources = 0;

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);
        binding.lblTitle.setText(Utils.replaceLineSeparatorWithSpace(getIntent().getStringExtra(TITLE_KEY)));
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                cantidad++;
                // Example: a finish after only one resource calls loadUrl again, and a later
                // finish after, say, five resources reveals the WebView.
                if (resources > 1){
                    binding.shimmerWebView.stopShimmerAnimation();
                    hideView(binding.shimmerWebView);
                    showView(binding.webview);
                } else {
                    loadUrl();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                resources++;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every resource the page asked for when the origin matches, and denies the
                // whole request otherwise.
                if (isPageOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        binding.btnBack.setOnClickListener((v) -> {
            onBackPressed();
        });
        loadUrl();
    }

    /**
     * Compares scheme and host case-insensitively and ports exactly. Uri.getPort returns -1 when
     * no port is written, so an https page URL without a port matches an https origin without one,
     * but not the same host written with port 443. A missing URL extra or origin never matches.
     */
    private boolean isPageOrigin(Uri origin) {
        String url = getIntent().getStringExtra(URL_KEY);
        if (url == null || origin == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getPort() == origin.getPort();
    }

    /**
     * Resets resources before each attempt so the count seen in onPageFinished covers only this
     * load. Once cantidad reaches 10 nothing is loaded and the views are left as they are.
     */
    public void loadUrl() {
        resources = 0;
        if (cantidad < 10) {
            String url = getIntent().getStringExtra(URL_KEY);
            binding.webview.loadUrl(url);
            binding.shimmerWebView.startShimmerAnimation();
            hideView(binding.webview);
            showView(binding.shimmerWebView);
        }
    }
}
