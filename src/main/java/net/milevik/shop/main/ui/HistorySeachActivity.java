/*
 * Lets the user type or scan a search term, lists up to five matching past searches from
 * IRepoHistorySearch, and hands the confirmed term back to the caller. The text box drives
 * everything. Each edit reloads the suggestions. The search key, a tapped suggestion or a scanned
 * barcode all end in onSearchConfirmed, which sets RESULT_OK with RESULT_TEXT and finishes.
 * Callers open it through newIntentInstance, and passing barcode as true jumps straight to the
 * scanner. searchList is shared with HistorySearchAdapter, so every change to it must be followed
 * by an adapter notification.
 */
package net.milevik.shop.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.annotations.OnClick;
import net.milevik.lib.utilities.interfaces.IHistorySearch;
import net.milevik.repository.interfaces.IRepoHistorySearch;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityHistorySearchBinding;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.ui.adapters.HistorySearchAdapter;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class HistorySeachActivity extends MilevikActivity<ActivityHistorySearchBinding> {

    private static final String TAG = "API123";
    /**
     * Maximum number of history entries requested from the repository on each reload.
     */
    private static final int LIMIT = 5;
    public static final String BARCODE = "BARCODE";
    public static final String RESULT_TEXT = "RESULT_TEXT";
    private static final int CAMERA_REQUEST = 856;
    private static final int REQUEST_CAMERA_PERMISSION = 858;

    @Inject
    IRepoHistorySearch repoHistorySearch;

    public HistorySeachActivity() {
        super(ActivityHistorySearchBinding.class);
    }

    /**
     * texto pre-fills the search box; barcode set to true makes onCreate open the scanner
     * immediately.
     */
    public static Intent newIntentInstance(Context context, String texto, boolean barcode){
        Intent result = new Intent(context, HistorySeachActivity.class);
        result.putExtra(RESULT_TEXT, texto);
            result.putExtra(BARCODE, barcode);
        return result;
    }

    private HistorySearchAdapter historySearchAdapter;
    /**
     * Owned here but handed to the adapter by reference, so clearing or refilling it changes what
     * the adapter shows.
     */
    private final List<IHistorySearch> searchList = new ArrayList<>(0);
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. Only a RESULT_OK reply carrying a non-null
     * ScannedBarcodeActivity.DATA string is used. It replaces the box text and is confirmed at
     * once, so a successful scan also closes this screen.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result -> {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null){
                if (data.hasExtra(ScannedBarcodeActivity.DATA)) {
                    String codigo = data.getStringExtra(ScannedBarcodeActivity.DATA);
                    if (codigo != null) {
                        binding.txtSearch.setText(codigo);
                        onSearchConfirmed();
                    }
                }
            }
        }
    }));
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, so repoHistorySearch is only usable from this
        // point on.
        getActivityComponent().inject(this);
        String resultText = getIntent().getStringExtra(RESULT_TEXT);
        binding.txtSearch.setText(resultText);
        // Moves the caret to the end so further typing appends to the pre-filled text.
        binding.txtSearch.setSelection(binding.txtSearch.getText().length());
        binding.btnBarcode.setOnClickListener(this::onBarcodeClick);

        // The view argument is null here, which is fine because onBarcodeClick ignores it.
        if (getIntent().getBooleanExtra(BARCODE, false)){
            onBarcodeClick(null);
        }

    }

    public void onBarcodeClick(View view) {
        launcher.launch(ScannedBarcodeActivity.newIntent(this));
    }

    /**
     * The clicked view's tag must hold the IHistorySearch row. The entry is deleted from the
     * repository by its text, then from searchList at its current index, so only that one row is
     * notified as removed.
     */
    @OnClick(idRes = R.id.btn_delete)
    public void onItemRemove(View v) {
        if (v.getTag() != null && v.getTag() instanceof IHistorySearch) {
            IHistorySearch item = (IHistorySearch) v.getTag();
            repoHistorySearch.remove(item.getText());
            int indexOf = searchList.indexOf(item);
            searchList.remove(indexOf);
            historySearchAdapter.notifyItemRemoved(indexOf);
        }
    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);
        binding.btnBack.setOnClickListener(v ->{
            binding.txtSearch.clearFocus();
            finish();
        } );
        // Clears all stored history, then reloads so the list reflects the now empty repository.
        binding.btnBorrarTodo.setOnClickListener((v) -> {
            repoHistorySearch.clear();
            loadItems();
        });
        historySearchAdapter = new HistorySearchAdapter(this, searchList);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvItems.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener((v, item, position) -> {
            onItemSelected(item);
        });
        binding.btnClear.setOnClickListener((v) -> {
            binding.txtSearch.setText("");
        });
        // Confirms on the keyboard's search action or on a hardware Enter key-down. Returning true
        // marks the event as handled so no default handling follows.
        binding.txtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onSearchConfirmed();
                return true;
            }
            return false;
        });
        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit, including the clear button and programmatic setText, reloads suggestions
            // filtered by the new text and shows the clear button only when the box is non-empty.
            @Override
            public void afterTextChanged(Editable editable) {
                loadItems();
                if (editable.toString().isEmpty()){
                    hideView(binding.btnClear);
                } else {
                    showView(binding.btnClear);
                }
            }
        });
        // Runs 1000 ms later on the view's queue. It shows the keyboard, focuses the box and puts
        // the caret at its end.
        binding.txtSearch.postDelayed(() -> {
            showKeyboard();
            binding.txtSearch.requestFocus();
            binding.txtSearch.setFocusable(true);
            binding.txtSearch.setSelection(binding.txtSearch.getText().length());
        }, 1000);
    }

    /**
     * Trims the text first, so "  shoes " is returned and tracked as "shoes". If
     * Utils.isNotNullEmpty rejects the trimmed text, nothing happens and the screen stays open.
     */
    private void onSearchConfirmed() {
        String text = binding.txtSearch.getText().toString().trim();
        if (Utils.isNotNullEmpty(text)){
            hideKeyboard();
            Intent data = new Intent();
            data.putExtra(RESULT_TEXT, text);
            // The result is set before finish so the caller receives it.
            setResult(RESULT_OK, data);
            binding.txtSearch.clearFocus();
            EmarsysController.trackSearchTerm(text);
            finish();
        }
    }

    /**
     * Filling the box fires the TextWatcher and reloads suggestions before confirming, but the
     * screen then closes with the chosen text.
     */
    private void onItemSelected(IHistorySearch item) {
        binding.txtSearch.setText(item.getText());
        binding.txtSearch.setSelection(binding.txtSearch.getText().length());
        onSearchConfirmed();
    }

    /**
     * Uses the trimmed box text as the filter and replaces searchList with at most LIMIT entries
     * from repoHistorySearch.getLasts. It passes the same criteria to the adapter before a full
     * refresh. Needs historySearchAdapter to exist, so it must not run before onPostActivityCreate
     * creates it.
     */
    private void loadItems() {
        String criteria = binding.txtSearch.getText().toString().trim();
        this.searchList.clear();
        this.searchList.addAll(repoHistorySearch.getLasts(criteria, LIMIT));
        historySearchAdapter.setCriteria(criteria);
        historySearchAdapter.notifyDataSetChanged();
    }

}
