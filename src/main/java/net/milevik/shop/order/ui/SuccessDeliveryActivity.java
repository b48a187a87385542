/*
 * Confirms a delivery by showing the name passed at launch and a remote HTML message. Go-home
 * finishes with RESULT_OK. Back uses the default onBackPressed, which finishes without setting a
 * result, so the caller sees RESULT_CANCELED. Help opens the call center screen on top, without
 * finishing this one.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivitySuccessDeliveryBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class SuccessDeliveryActivity extends MilevikActivity<ActivitySuccessDeliveryBinding> {
    public static final String NAME_KEY = "NAME_KEY";

    public SuccessDeliveryActivity() {
        super(ActivitySuccessDeliveryBinding.class);
    }

    public static Intent newInstance(Context context, String name) {
        Intent intent = new Intent(context, SuccessDeliveryActivity.class);
        intent.putExtra(NAME_KEY, name);
        return intent;
    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);

        binding.btnGoHome.setOnClickListener(this::onNextClick);
        binding.btnBack.setOnClickListener(view -> onBackPressed());


        binding.lblCompraExitosa1.setText(getIntent().getStringExtra(NAME_KEY));

        // Html.fromHtml turns the markup in the remote string into styled text.
        binding.lblMessage.setText(Html.fromHtml(getRemoteString(R.string.order_success_delivery_message)));

        binding.btnHelp.setOnClickListener(view -> startActivity(CallCenterActivity.newIntentInstance(this)));
    }


    private void onNextClick(View view) {
        // Sending RESULT_OK with an empty intent lets the caller tell this button apart from the
        // back button, which leaves the default cancelled result.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
