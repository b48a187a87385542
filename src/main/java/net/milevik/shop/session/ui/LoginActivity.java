package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityConfirmUserDataBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.fragments.SocialLoginFragment;

/**
 * Sign-in choice (Google, Facebook, email or going on without login), hosted by
 * SocialLoginFragment in frame_fragment. The fragment sets RESULT_OK and finishes this activity;
 * leaving it any other way gives the caller RESULT_CANCELED.
 */
public class LoginActivity extends MilevikActivity<ActivityConfirmUserDataBinding> {

    public static final String SHOW_BACK = "SHOW_BACK";

    @Inject
    IRepoSession repoSession;

    private boolean showBack;

    public LoginActivity() {
        super(ActivityConfirmUserDataBinding.class);
    }

    /**
     * Callers should build the intent here; a missing SHOW_BACK extra reads as false.
     */
    public static Intent newIntentInstance(Context context, boolean showBack) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(SHOW_BACK, showBack);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // repoSession stays null until this injection runs.
        getActivityComponent().inject(this);

        showBack = getIntent().getBooleanExtra(SHOW_BACK, false);
        // Without showBack (first launch) only the system back leaves, and the caller then closes.
        if (showBack)
            showView(binding.btnBack);
        else
            invisbleView(binding.btnBack);
        binding.btnBack.setOnClickListener(this::onBackClicked);

        SocialLoginFragment fragment = new SocialLoginFragment();
        fragment.setShowBack(showBack);
        // On recreation the restored fragment is replaced by a new one, so the frame never holds
        // two, but that fragment's own state starts over.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, fragment, "SocialLoginFragment").commit();
    }

    public void onBackClicked(View view) {
        // Same path as the system back, so the caller gets RESULT_CANCELED.
        onBackPressed();
    }
}
