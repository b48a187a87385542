/*
 * Spinner adapter that shows each item's toString() in a text view and can add a hint label and an
 * error message to the row. The collapsed view and the dropdown rows use separate layouts but the
 * same getView overload, which finds lbl_texto, lbl_label and lbl_error by id and caches them in a
 * ViewHolder kept in the tag. Hint, error and label color are adapter-wide fields read on every
 * bind, so setError and setLabelColor refresh the rows with notifyDataSetChanged.
 */
package net.milevik.lib.presentation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.milevik.lib.presentation.R;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;

public class SimpleSpinnerAdapter<T> extends ArrayAdapter<T> {

    public SimpleSpinnerAdapter(@NonNull Context context, List<T> list) {
        super(context, 0, list);
    }

    public SimpleSpinnerAdapter(@NonNull Context context, T... params) {
        super(context, 0, params);
    }


    /**
     * One color for both the hint label and the error text.
     */
    private int labelColor = Color.BLACK;

    private int dropDownViewId = R.layout.item_spinner_dropdown;

    private int itemViewId = R.layout.item_spinner;

    public void setDropDownViewId(int dropDownViewId) {
        this.dropDownViewId = dropDownViewId;
    }

    public void setItemViewId(int itemViewId) {
        this.itemViewId = itemViewId;
    }

    /**
     * Unlike setError, no refresh is triggered; the new hint appears on the next bind.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    private String hint, error;

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent, dropDownViewId);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent, itemViewId);
    }

    /**
     * layoutId matters only when inflating; a recycled convertView is reused as is, with its
     * cached ViewHolder.
     */
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent, int layoutId) {
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            viewHolder.lblText = (TextView) view.findViewById(R.id.lbl_texto);
            viewHolder.lblLabel = (TextView) view.findViewById(R.id.lbl_label);
            viewHolder.lblError = (TextView) view.findViewById(R.id.lbl_error);

            LetraUtils.setRegularTypeFace(viewHolder.lblText, viewHolder.lblError, viewHolder.lblLabel);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        T value = getItem(position);
        // Items must be non-null, since their text comes from toString().
        viewHolder.lblText.setText(value.toString());

        // Label and error handling run only for layouts that contain lbl_label, and such a layout
        // must also contain lbl_error, which is used here without its own null check.
        if (viewHolder.lblLabel != null) {
            if (Utils.isNotNullEmpty(hint)) {
                viewHolder.lblLabel.setText(hint);
                viewHolder.lblLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lblLabel.setVisibility(View.GONE);
            }
            viewHolder.lblLabel.setTextColor(labelColor);

            if (Utils.isNotNullEmpty(this.error)) {
                viewHolder.lblError.setTextColor(labelColor);
                viewHolder.lblError.setText(this.error);
                viewHolder.lblError.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lblError.setVisibility(View.GONE);
            }

            // Passing a null error clears the error indicator on lbl_texto, so setError(null)
            // removes both the message and the indicator.
            viewHolder.lblText.setError(this.error);
        }
        return view;
    }


    public void setError(String error) {
        this.error = error;
        notifyDataSetChanged();
    }


    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView lblText;
        TextView lblLabel;
        TextView lblError;
    }
}
