/*
 * Shows a payment QR code decoded from a base64 image in the order DTO, with the amount, expiry
 * date and order number, and polls the server until the payment is confirmed. Polling starts on
 * each resume and runs once right away. Each reply schedules the next check: 5 s after an unpaid
 * answer, 2 s after a failure or logic error. On pause, the pending check is removed and the
 * generation counter is bumped so late replies are dropped. Once paid, it opens
 * SuccessOrderActivity and hands that screen's result back to its own caller. Download and share
 * both render the lyDownload layout to a JPEG in the Download folder.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.OrderPaymentQrTesabizDto;
import net.milevik.dtos.setting.SpecialProductAppSettingDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityQrTesabizBinding;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class QrTesabizActivity extends MilevikActivity<ActivityQrTesabizBinding> {
    /**
     * These keys must match between newInstance, which writes the extras, and
     * onPostActivityCreate, which reads them back.
     */
    public static final String PAYMENT_QR_KEY = "PAYMENT_QR_KEY";
    public static final String SPECIAL_PRODUCTS_KEY = "SPECIAL_PRODUCTS_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";
    private final List<SpecialProductAppSettingDto> specialProductAppSetting = new ArrayList<>();
    private OrderPaymentQrTesabizDto orderPaymentQrTesabiz;
    public QrTesabizActivity() {
        super(ActivityQrTesabizBinding.class);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException.
     */
    public static Intent newInstance(Context context, OrderPaymentQrTesabizDto orderPaymentQrTesabiz, String title, List<SpecialProductAppSettingDto> specialProductAppSetting) {
        Intent intent = new Intent(context, QrTesabizActivity.class);
        intent.putExtra(PAYMENT_QR_KEY, orderPaymentQrTesabiz);
        intent.putExtra(TITLE_KEY, title);
        intent.putParcelableArrayListExtra(SPECIAL_PRODUCTS_KEY, (ArrayList<? extends Parcelable>) specialProductAppSetting);
        return intent;
    }

    /**
     * The result from SuccessOrderActivity (its GO_ORDER and ORDER_ID intent) is copied unchanged
     * as this activity's result, and the activity then finishes, so the original caller receives
     * it directly. The launcher is registered at field initialisation because androidx requires
     * registration before the activity is started.
     */
    ActivityResultLauncher<Intent> successLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                setResult(result.getResultCode(), data);
                finish();
            });
    private final Handler handlerTime = new Handler();
    /**
     * One shared Runnable instance is posted every time, which is what lets removeCallbacks in
     * onPause find and cancel a pending retry.
     */
    private final Runnable runnableTime = this::verifyPaymentOrder;
    // Bumped on pause so that replies to checks started before it do not schedule further retries.
    private int pollGeneration;

    @Override
    protected void onResume() {
        super.onResume();
        handlerTime.post(runnableTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handlerTime.removeCallbacks(runnableTime);
        // A request already in flight still completes. For example, a check starts with generation
        // 0, pause raises it to 1, and its reply compares 0 with 1 and returns without scheduling
        // anything. The next onResume then posts a fresh check.
        pollGeneration++;
    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);
        orderPaymentQrTesabiz = getIntent().getParcelableExtra(PAYMENT_QR_KEY);
        specialProductAppSetting.addAll(getIntent().getParcelableArrayListExtra(SPECIAL_PRODUCTS_KEY));
        MilevikUtilities.putAmount(this, binding.lblAmount, R.string.qr_payment_amount_label, orderPaymentQrTesabiz.getAmount());
        binding.btnDownload.setOnClickListener(this::onDownloadClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        // The data-URI prefix is stripped before decoding; if the hash has no prefix, replace
        // leaves it unchanged. The same bitmap is set on two image views.
        byte[] decodedString = Base64.decode(orderPaymentQrTesabiz.getHash().replace("data:image/png;base64,", ""), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        binding.imgQr.setImageBitmap(decodedByte);
        binding.imgQr1.setImageBitmap(decodedByte);

        binding.lblTitle.setText(getIntent().getStringExtra(TITLE_KEY));

        String prefixVencimiento =  getApplicationComponent().repoRemoteString().getString("qr_payment", "vencimiento_label_formato");
        // The readable default is computed first, so if the remote format cannot be applied the
        // label still shows a date.
        String vencimientoDate = Utils.getDateTimeToRead(orderPaymentQrTesabiz.getExpireDate());

        try {
            vencimientoDate = Utils.getDate(orderPaymentQrTesabiz.getExpireDate(), prefixVencimiento);
        } catch (Exception ignored) {
            // keep the default readable date when the remote format can't be applied
        }

        String labelConcepto =  getApplicationComponent().repoRemoteString().getString("qr_payment", "concepto_label");

        // The remote concepto label read just above is not passed here; this call uses the local
        // string resource.
        MilevikUtilities.putValue(this, binding.lblVencimiento, R.string.qr_payment_vencimiento_label, vencimientoDate);



        MilevikUtilities.putValue(this, binding.lblConcepto, R.string.qr_payment_concepto_label, "orderName", orderPaymentQrTesabiz.getOrderNumber());

        MilevikUtilities.putAmount(this, binding.lblAmont, R.string.qr_payment_amount_download_label, orderPaymentQrTesabiz.getAmount());

        // The blinking loading label signals that the payment check is still running.
        Animation blinkBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        binding.lblLoading.startAnimation(blinkBounce);
    }

    private void onDownloadClick(View view) {
        Uri uri = generateImage();
        if(uri != null) {
            Toast.makeText(this, getRemoteString(R.string.qr_payment_download_message), Toast.LENGTH_SHORT).show();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaScanIntent.setData(uri);
            sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * Drawing happens in two passes: the background (or plain white when the view has none) is
     * drawn first, then the view on top, so the saved image has an opaque backdrop. The view must
     * already be laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Each call writes a new file named from System.currentTimeMillis() plus ".jpg" inside the
     * external Download directory. The mkdir result is ignored, so an existing folder is fine. On
     * an I/O error it returns null, which both click handlers check for. The authority string must
     * match the FileProvider registered for the app, or getUriForFile throws.
     */
    private Uri generateImage() {
        Bitmap bitmap = getBitmapFromView(binding.lyDownload);
        File dst = Environment.getExternalStorageDirectory();
        File file = new File(dst.getAbsolutePath() + "/Download");
        file.mkdir();
        String name = String.format("%d.jpg", System.currentTimeMillis());
        File fileJpg = new File(file, name);
        try {
            FileOutputStream out = new FileOutputStream(fileJpg);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            return FileProvider.getUriForFile(this, "net.milevik.shop.provider", fileJpg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sharing also writes a new file each time, through the same path as download.
     */
    private void onShareClick(View view) {
        Uri uri = generateImage();
        if(uri != null)
            Utils.share(this, uri);
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled while waiting for the payment
    }

    /**
     * The generation is captured when the request starts, so each callback can tell whether a
     * pause happened since. If the DTO is null, no request is sent and polling stops until the
     * next resume. A success reply opens the success screen and schedules nothing more; every
     * other outcome re-posts the same runnable.
     */
    void verifyPaymentOrder(){
        final int generation = pollGeneration;
        if (orderPaymentQrTesabiz != null)
            getActivityComponent().verifyPaymentOrder()
                    .setiSuccessCallback((status, response, result) -> {
                        if (generation != pollGeneration) return;
                        if(response.getData().getSuccess()){
                            openSuccessOrder();
                        }else {
                            handlerTime.postDelayed(runnableTime, 5000);
                        }
                    })
                    .setiFailureCallback(() -> {
                        if (generation != pollGeneration) return;
                        handlerTime.postDelayed(runnableTime, 2000);
                    })
                    .<net.milevik.repository.rest.orders.Impl.VerifyPaymentOrderRest>setiErrorLogicoCallback((code, msg, response) -> {
                        if (generation != pollGeneration) return;
                        handlerTime.postDelayed(runnableTime, 2000);
                    })
                    .verify(orderPaymentQrTesabiz.getOrderId());
    }

    /**
     * The special-product list is passed along so the success screen can show its legend.
     */
    private void openSuccessOrder() {
        successLauncher.launch(SuccessOrderActivity.newInstance(this, orderPaymentQrTesabiz.getOrderId(), orderPaymentQrTesabiz.getOrderNumber(), specialProductAppSetting));

    }
}
