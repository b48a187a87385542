/*
 * Shows a titled web page from the URL_KEY extra in a JavaScript-enabled WebView. It loads the
 * page once, with no retry logic and no WebViewClient of its own. Its extra keys hold the same
 * strings as PageActivity's.
 */
package net.milevik.shop.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.milevik.lib.utilities.Utils;
import net.milevik.shop.databinding.ActivityPageBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class PageDirectActivity extends MilevikActivity<ActivityPageBinding> {

    public static final String URL_KEY = "URL_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";

    public PageDirectActivity() {
        super(ActivityPageBinding.class);
    }

    public static Intent newInstance(Context context, String title, String url){
        Intent intent = new Intent(context, PageDirectActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);
        binding.lblTitle.setText(Utils.replaceLineSeparatorWithSpace(getIntent().getStringExtra(TITLE_KEY)));
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.btnBack.setOnClickListener((v) -> {
            onBackPressed();
        });
        String url = getIntent().getStringExtra(URL_KEY);
        binding.webview.loadUrl(url);
        // The shimmer is started but hidden straight away, so the WebView is visible while the
        // page loads.
        binding.shimmerWebView.startShimmerAnimation();
        showView(binding.webview);
        hideView(binding.shimmerWebView);
    }

}
