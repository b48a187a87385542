/*
 * Hosts the email login screen: onCreate reads the SHOW_BACK extra, shows or hides the back button
 * by it, passes the same flag to a new LoginFragment and places that fragment in frame_fragment.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityConfirmUserDataBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.fragments.LoginFragment;

/**
 * Email and password login, hosted by LoginFragment in frame_fragment; the fragment finishes this
 * activity with RESULT_OK once a session exists.
 */
public class LoginEmailActivity extends MilevikActivity<ActivityConfirmUserDataBinding> {

    public static final String SHOW_BACK = "SHOW_BACK";

    private boolean showBack;

    public LoginEmailActivity() {
        super(ActivityConfirmUserDataBinding.class);
    }

    public static Intent newIntentInstance(Context context, boolean showBack) {
        Intent intent = new Intent(context, LoginEmailActivity.class);
        intent.putExtra(SHOW_BACK, showBack);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        // A missing extra reads as false, so an Intent built without newIntentInstance leaves the
        // back button invisible.
        showBack = getIntent().getBooleanExtra(SHOW_BACK, false);
        if (showBack)
            showView(binding.btnBack);
        else
            invisbleView(binding.btnBack);
        binding.btnBack.setOnClickListener(this::onBackClicked);

        LoginFragment fragment = new LoginFragment();
        fragment.setShowBack(showBack);
        // replace drops any fragment already in frame_fragment, so each onCreate, a recreation
        // included, leaves exactly one new LoginFragment there under the tag LoginFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, fragment, "LoginFragment").commit();
    }

    /**
     * Sends the on-screen back button through the same path as the system back key.
     */
    public void onBackClicked(View view) {
        onBackPressed();
    }
}
