/*
 * Hosts an HTML payment page in a WebView and detects completion by watching the URLs it navigates
 * to. newInstance packs the page HTML, title, order id and number, the URL that signals success
 * and a list of special products. onPostActivityCreate reads them back, loads the HTML and
 * installs a WebViewClient. When a page starts loading at exactly the watched URL,
 * SuccessOrderActivity is launched with the order data. Its result code and data are then relayed
 * to this activity's caller before it finishes.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.setting.SpecialProductAppSettingDto;
import net.milevik.shop.databinding.ActivityPaymentOrderBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class PaymentOrderActivity extends MilevikActivity<ActivityPaymentOrderBinding> {
    public static final String CONTENT_KEY = "CONTENT_KEY";
    public static final String URL_KEY = "URL_KEY";
    public static final String TITLE = "TITLE";
    public static final String SPECIAL_PRODUCTS_KEY = "SPECIAL_PRODUCTS_KEY";
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    public static final String ORDER_NUMBER_KEY = "ORDER_NUMBER_KEY";

    private final List<SpecialProductAppSettingDto> specialProductAppSetting = new ArrayList<>();
    private String urlToListen;
    private String orderNumber;

    public static Intent newInstance(Context context,
                                     String content,
                                     String title,
                                     String orderId,
                                     String orderNumber,
                                     String url,
                                     List<SpecialProductAppSettingDto> specialProductAppSetting) {
        Intent intent = new Intent(context, PaymentOrderActivity.class);

        intent.putExtra(CONTENT_KEY, content);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(ORDER_ID_KEY, orderId);
        intent.putExtra(ORDER_NUMBER_KEY, orderNumber);
        // The list is cast to ArrayList, so callers must pass an ArrayList of parcelable items or
        // this throws ClassCastException.
        intent.putParcelableArrayListExtra(SPECIAL_PRODUCTS_KEY, (ArrayList<? extends Parcelable>) specialProductAppSetting);

        return intent;
    }

    public PaymentOrderActivity() {
        super(ActivityPaymentOrderBinding.class);
    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);

        String content = getIntent().getStringExtra(CONTENT_KEY);
        // Expects the list extra written by newInstance; the items are kept so they can be
        // forwarded to the success screen.
        specialProductAppSetting.addAll(getIntent().getParcelableArrayListExtra(SPECIAL_PRODUCTS_KEY));
        urlToListen = getIntent().getStringExtra(URL_KEY);
        orderNumber = getIntent().getStringExtra(ORDER_NUMBER_KEY);

        binding.lblTitle.setText(getIntent().getStringExtra(TITLE));

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDefaultTextEncodingName("utf-8");

        binding.btnReload.setOnClickListener(view -> {
            binding.shimmerWebView.startShimmerAnimation();
            showView(binding.shimmerWebView);
            hideView(binding.webview);
            // Reload shows the shimmer placeholder again, and onPageStarted hides it once the
            // reloaded page begins.
            binding.webview.reload();
        });

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.shimmerWebView.stopShimmerAnimation();
                hideView(binding.shimmerWebView);
                showView(binding.webview);

                // The match is an exact string comparison, so a URL that differs by query string
                // or trailing slash does not count as success.
                if(url != null && url.equals(urlToListen)){
                    openSuccessOrder();
                }
            }
        });

        // The HTML is loaded as inline content rather than fetched from a URL; the shimmer runs
        // until the first onPageStarted.
        binding.webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        binding.shimmerWebView.startShimmerAnimation();
    }

    /**
     * Empty body, so the back key does not close this screen; the success result is the way out
     * shown here.
     */
    @Override
    public void onBackPressed() { }

    /**
     * Registered as a field initializer, which means it is registered before the activity starts,
     * as the Activity Result API requires. Whatever SuccessOrderActivity returns becomes this
     * activity's result.
     */
    ActivityResultLauncher<Intent> successLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        setResult(result.getResultCode(), data);
        finish();
    });

    private void openSuccessOrder(){
        successLauncher.launch(SuccessOrderActivity.newInstance(this, getIntent().getStringExtra(ORDER_ID_KEY), orderNumber, specialProductAppSetting));
    }
}
