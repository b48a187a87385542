/*
 * Final screen after a QR payment. It shows the order number and, when the list is non-empty, a
 * legend of special products. Back is blocked, so the user must press Home or Order. Both buttons
 * finish with RESULT_OK, a GO_ORDER flag and the ORDER_ID taken from the launch intent.
 * QrTesabizActivity forwards this result unchanged to its own caller.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.setting.SpecialProductAppSettingDto;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivitySuccessOrderBinding;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.order.ui.adapters.SpecialProductsLeyendAdapter;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class SuccessOrderActivity extends MilevikActivity<ActivitySuccessOrderBinding> {
    public static final String ORDER_NUMBER_KEY = "ORDER_NUMBER_KEY";
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";
    /**
     * This key has the same string value as QrTesabizActivity's constant of the same name, but the
     * two are separate fields.
     */
    public static final String SPECIAL_PRODUCTS_KEY = "SPECIAL_PRODUCTS_KEY";

    private final List<SpecialProductAppSettingDto> specialProductAppSetting = new ArrayList<>();
    private SpecialProductsLeyendAdapter specialProductsLeyendAdapter;

    public SuccessOrderActivity() {
        super(ActivitySuccessOrderBinding.class);
    }

    /**
     * As with the QR screen, the list must be an ArrayList for the cast to succeed.
     */
    public static Intent newInstance(Context context, String orderId, String orderNumber, List<SpecialProductAppSettingDto> specialProductAppSetting) {
        Intent intent = new Intent(context, SuccessOrderActivity.class);
        intent.putExtra(ORDER_NUMBER_KEY, orderNumber);
        intent.putExtra(ORDER_ID_KEY, orderId);
        intent.putParcelableArrayListExtra(SPECIAL_PRODUCTS_KEY, (ArrayList<? extends Parcelable>) specialProductAppSetting);
        return intent;
    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);
        String nroOrder = getIntent().getStringExtra(ORDER_NUMBER_KEY);
        List<SpecialProductAppSettingDto> specialProducts = getIntent().getParcelableArrayListExtra(SPECIAL_PRODUCTS_KEY);
        // The extras are copied into the field list, which is the list the adapter holds.
        specialProductAppSetting.addAll(specialProducts);

        // An empty list hides the RecyclerView entirely instead of showing an empty area.
        if(!specialProductAppSetting.isEmpty()){
            specialProductsLeyendAdapter = new SpecialProductsLeyendAdapter(specialProductAppSetting);
            binding.rvSpecialProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.rvSpecialProducts.setAdapter(specialProductsLeyendAdapter);
            showView(binding.rvSpecialProducts);
        }else {
            hideView(binding.rvSpecialProducts);
        }

        MilevikUtilities.putValue(this, binding.lblOrderName, R.string.success_order_prefix_order_number, nroOrder);

        binding.btnGoHome.setOnClickListener(this::onGoHomeClick);
        binding.btnGoOrder.setOnClickListener(this::onGoOrderClick);
    }

    /**
     * This handler differs from onGoOrderClick only in GO_ORDER being false; both return the order
     * id the screen was launched with.
     */
    private void onGoHomeClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("GO_ORDER", false);
        intent.putExtra("ORDER_ID", getIntent().getStringExtra(ORDER_ID_KEY));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onGoOrderClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("GO_ORDER", true);
        intent.putExtra("ORDER_ID", getIntent().getStringExtra(ORDER_ID_KEY));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled; the user must pick one of the buttons
    }
}
