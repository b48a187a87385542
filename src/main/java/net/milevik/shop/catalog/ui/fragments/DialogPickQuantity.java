/*
 * Dialog that lists quantities as multiples of a factor and returns the one the user taps.
 * newInstance stores the current quantity and the factor in the arguments and keeps the listener
 * in a field rather than in the arguments. onViewCreated builds the list from the factor and
 * scrolls to the current quantity. A tap sends a Bundle with the chosen quantity to the listener
 * and dismisses. Tapping the background or the clear button dismisses without calling the
 * listener.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.PickQuantityAdapter;
import net.milevik.shop.databinding.DialogPickQuantityBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikDialogBindingFragment;

public class DialogPickQuantity extends MilevikDialogBindingFragment<DialogPickQuantityBinding, IMilevikBaseActivity> {
    private IDialogoConfirmarSoloAceptar confirmListener;

    public void setConfirmListener(IDialogoConfirmarSoloAceptar confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Same key is used for the incoming current quantity and for the chosen quantity in the result
     * Bundle.
     */
    public static final String SelectedQuantityKey = "SelectedQuantityKey";
    public static final String QuantityFactorKey = "QuantityFactorKey";

    public static DialogPickQuantity newInstance(IDialogoConfirmarSoloAceptar confirmListener, double selectedQuantity,  double quantityFactor) {
        DialogPickQuantity dialog = new DialogPickQuantity();
        Bundle args = new Bundle();
        args.putDouble(SelectedQuantityKey, selectedQuantity);
        args.putDouble(QuantityFactorKey, quantityFactor);
        dialog.setConfirmListener(confirmListener);
        dialog.setCancelable(true);
        dialog.setArguments(args);
        dialog.setStyle(STYLE_NO_FRAME, R.style.TransparentProgressDialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is not shown as a dialog, hence the check.
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    protected DialogPickQuantityBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return DialogPickQuantityBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values fall back to 1 when the argument is missing, which gives index 1 / 1 - 1 =
        // 0, the first row.
        double selectedQuantity = requireArguments().getDouble(SelectedQuantityKey, 1);
        double quantityFactor = requireArguments().getDouble(QuantityFactorKey, 1);
        PickQuantityAdapter pickQuantityAdapter = new PickQuantityAdapter(quantityFactor);
        LinearLayoutManager llm = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

        binding.lstItems.setLayoutManager(llm);
        binding.lstItems.setAdapter(pickQuantityAdapter);
        view.setOnClickListener(v->dismiss());
        binding.btnClear.setOnClickListener(v->dismiss());
        pickQuantityAdapter.setOnItemClickListener((view1, item, position) -> {
            Bundle args = new Bundle();
            args.putDouble(SelectedQuantityKey, item.getQuantity());
            // The listener may be null when none was passed; the dialog still closes either way.
            if(confirmListener != null)
                confirmListener.aceptar(args);
            dismiss();
        });
        // Scroll to the currently selected quantity (the list holds multiples of the factor), or to
        // the last one if it is beyond the list
        double selectedPosition = selectedQuantity / quantityFactor - 1;
        // The row index is quantity divided by factor minus one: quantity 3 with factor 1.5 gives
        // 3 / 1.5 - 1 = 1, the second row, and the cast truncates any fractional result. An index
        // above the item count scrolls to the last row instead.
        if (selectedPosition <= pickQuantityAdapter.getItemCount())
            llm.scrollToPosition((int) selectedPosition);
        else
            llm.scrollToPosition(pickQuantityAdapter.getItemCount() - 1);
    }
}
