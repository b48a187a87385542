/*
 * Shows a titled vertical list of selectable items passed in through the intent and returns the
 * one the user picks. Tapping a row or its checkbox marks that item in the adapter. The next
 * button reads the adapter's selection and then either shows a required-selection error or
 * finishes with the item as the result. The back extra decides whether the user may leave without
 * choosing.
 */
package net.milevik.shop.plataform.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.milevik.lib.utilities.interfaces.ISelecteableData;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityPickItemBinding;
import net.milevik.shop.plataform.ui.adapters.PickItemAdapter;

public class PickItemActivity<TData extends ISelecteableData> extends MilevikActivity<ActivityPickItemBinding> {

    private PickItemAdapter<TData> adapter;
    private boolean back;

    public PickItemActivity() {super(ActivityPickItemBinding.class);}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<TData> items = getIntent().getParcelableArrayListExtra(ItemsKey);
        // Defaults to true, so leaving is allowed unless the caller passes false; when it is
        // false, the back button is hidden below and system back does nothing.
        back = getIntent().getBooleanExtra(BackKey, true);
        binding.lblTitle.setText(getIntent().getStringExtra(TitleKey));
        adapter = new PickItemAdapter<>(items);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvItems.setAdapter(adapter);
        binding.btnBack.setOnClickListener((View v)->onBackPressed());
        binding.btnNext.setOnClickListener((View v) -> setSelected(adapter.getSelected()));
        if (!back) binding.btnBack.setVisibility(View.INVISIBLE);
        adapter.setOnItemClickListener((v, data, position) -> adapter.setSelected(data));
    }

    @Override
    public void onBackPressed() {
        if (back)
            super.onBackPressed();
    }

    /**
     * A null selection keeps the activity open and shows the remote error text. Otherwise any
     * earlier error is hidden first and the item is returned under ItemKey with RESULT_OK.
     */
    protected void setSelected(TData selected) {
        if (selected == null) {
            binding.tltError.setText(getRemoteString(R.string.pick_item_required_message));
            showView(binding.tltError);
        }
        else {
            hideView(binding.tltError);
            Intent intent = new Intent();
            intent.putExtra(ItemKey, selected);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Intent extra keys shared with callers: TitleKey, ItemsKey and BackKey are read in onCreate,
     * and ItemKey carries the result.
     */
    public static final String TitleKey = "TitleKey";
    public static final String ItemsKey = "ItemsKey";
    public static final String ItemKey = "ItemKey";
    public static final String BackKey = "BackKey";
}
