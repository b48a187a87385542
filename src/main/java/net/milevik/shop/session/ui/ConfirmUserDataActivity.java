/*
 * Hosts the user-data form: onCreate injects, shows or hides the back button from the SHOW_BACK
 * extra, and places a ConfirmUserDataFragment in frame_fragment under a fixed tag.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityConfirmUserDataBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.fragments.ConfirmUserDataFragment;

/**
 * Completes the account's name, phone and email, hosted by ConfirmUserDataFragment in
 * frame_fragment. The fragment finishes with RESULT_OK after the update; going back gives
 * RESULT_CANCELED.
 */
public class ConfirmUserDataActivity extends MilevikActivity<ActivityConfirmUserDataBinding> {

    /**
     * Intent extra key; when it is false or missing the button is hidden with invisbleView instead
     * of shown.
     */
    public static final String SHOW_BACK = "SHOW_BACK";

    public ConfirmUserDataActivity() {
        super(ActivityConfirmUserDataBinding.class);
    }

    public static Intent newIntentInstance(Context context, boolean showBack) {
        Intent intent = new Intent(context, ConfirmUserDataActivity.class);
        intent.putExtra(SHOW_BACK, showBack);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        if (getIntent().getBooleanExtra(SHOW_BACK, false))
            showView(binding.btnBack);
        else
            invisbleView(binding.btnBack);
        // The listener is set in both cases; it only matters when the button is visible.
        binding.btnBack.setOnClickListener(this::onBackClicked);

        // replace runs on every onCreate, so after a configuration change the restored fragment
        // under this tag is swapped for a new one; with no back stack entry, back leaves the
        // activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, new ConfirmUserDataFragment(), "ConfirmUserDataFragment").commit();
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }
}
