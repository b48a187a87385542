/*
 * Renders each AlertMessage in a list as one row showing its numeric id and its text, reusing rows
 * through a binding kept in the view's tag.
 */
package net.milevik.lib.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.presentation.databinding.ItemAlertMessageBinding;
import net.milevik.lib.utilities.LetraUtils;

public class AlertMessageAdapter extends ArrayAdapter<AlertMessage> {


    public AlertMessageAdapter(@NonNull Context context, List<AlertMessage> list) {
        super(context, 0, list);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ItemAlertMessageBinding binding;
        View view;
        // A row is inflated only when no recycled view is offered. Its binding is stored as the
        // tag so later reuses skip inflation and lookups, and the regular font is applied once
        // here rather than on every bind.
        if (convertView == null) {

            binding = ItemAlertMessageBinding.inflate(LayoutInflater.from(getContext()), null, false);
            view = binding.getRoot();

            LetraUtils.setRegularTypeFace(binding.lblText);

            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ItemAlertMessageBinding) view.getTag();
        }
        AlertMessage value = getItem(position);
        // Concatenating with an empty string makes the id a String, so the CharSequence overload
        // of setText is the one used.
        binding.lblMessageId.setText("" + value.getMessageId());
        binding.lblText.setText(value.getMessage());
        return view;

    }
}
