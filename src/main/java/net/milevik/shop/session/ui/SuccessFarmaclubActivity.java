/*
 * Confirmation screen at the end of the Farmaclub link flow. Its single continue button returns
 * RESULT_OK with an empty data Intent. RegisterFarmaclubActivity waits for this result before
 * finishing itself.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.milevik.shop.databinding.ActivitySuccessFarmaclubBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class SuccessFarmaclubActivity extends MilevikActivity<ActivitySuccessFarmaclubBinding> {
    public SuccessFarmaclubActivity() {
        super(ActivitySuccessFarmaclubBinding.class);
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, SuccessFarmaclubActivity.class);
        return intent;
    }
    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);

        binding.btnContinuar.setOnClickListener(this::onContinueClick);

    }
    private void onContinueClick(View view){
        Intent data = new Intent();
        // An empty data Intent comes back with RESULT_OK; the caller only checks that a result
        // arrived.
        setResult(RESULT_OK,data);
        finish();
    }
}
