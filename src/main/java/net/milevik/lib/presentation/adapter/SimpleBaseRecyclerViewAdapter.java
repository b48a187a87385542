/*
 * Single-view-type variant of the reflective ViewBinding adapter: each row is inflated through the
 * static inflate method of classT, wrapped in a BindingViewHolder stored as the row's tag, and
 * filled by the subclass's bindValue. Clicks and long clicks on a row come back through that tag
 * to an optional OnItemClickListener, with the item at the holder's current adapter position. The
 * list passed to the constructor is changed in place by add, remove and clear, and each change
 * sends its own item-level notification.
 */
package net.milevik.lib.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;

public abstract class SimpleBaseRecyclerViewAdapter<TBinding extends ViewBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Utils.FontProvoder, View.OnClickListener, View.OnLongClickListener {


    public static final int ITEM = Integer.MAX_VALUE;


    /**
     * Replaced by the constructor's list; getItemCount reads its size without a null check, so the
     * data passed in must not be null.
     */
    protected List<T> items = new ArrayList<>(0);
    protected OnItemClickListener<T> onItemClickListener;

    protected Class<TBinding> classT;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public SimpleBaseRecyclerViewAdapter(Class<TBinding> classT, List<T> data) {

        this.items = data;

        this.classT = classT;
    }


    /**
     * Override to return a subclass holder; the default uses only the binding.
     */
    public BindingViewHolder newInstanciaItemViewHolder(TBinding binding, View view, int viewType) {
        return new BindingViewHolder(binding);
    }


    /**
     * Invokes the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
     * attachToParent false, leaving attachment to RecyclerView. On any reflection error it reports
     * through Utils.onException and returns null.
     */
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        TBinding binding;
        try {
            Method m = classT.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (TBinding) m.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            if (binding != null) {
                View itemView = binding.getRoot();

                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);

                BindingViewHolder bindingViewHolder = newInstanciaItemViewHolder(binding, itemView, ITEM);

                itemView.setTag(bindingViewHolder);

                return bindingViewHolder;
            }
        } catch (NoSuchMethodException e) {
            Utils.onException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Utils.onException(e);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Utils.onException(e);
            e.printStackTrace();
        }
        return null;
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }


    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Unlike hideView, INVISIBLE keeps the view's space in the layout.
     */
    public void invisibleView(View view) {
        view.setVisibility(View.INVISIBLE);
    }


    public boolean isNotNullEmpty(CharSequence chars) {
        return chars != null && !chars.toString().trim().equals("");
    }


    /**
     * True for null, empty or whitespace-only text; for example " \t" trims to "".
     */
    public boolean isNullOrEmpty(CharSequence chars) {
        return !(chars != null && !chars.toString().trim().equals(""));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM)
            return createItemViewHolder(parent);

        return null;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the holder that createItemViewHolder set for this row.
        BindingViewHolder holder = (BindingViewHolder) view.getTag();
        handleClick(holder, view, false);
    }

    @Override
    public boolean onLongClick(View view) {
        BindingViewHolder holder = (BindingViewHolder) view.getTag();
        return handleClick(holder, view, true);
    }

    protected boolean handleClick(BindingViewHolder holder, View view, boolean isLongClick) {
        try {
            if (onItemClickListener != null) {
                // getAbsoluteAdapterPosition reflects earlier inserts and removals. If it is out
                // of range, such as -1 for a row being removed, items.get throws, the exception is
                // reported and false is returned, so the long click is not consumed.
                onItemClickListener.onItemClick(view, items.get(holder.getAbsoluteAdapterPosition()), isLongClick);
                return true;
            }
        } catch (Exception ex) {

            Utils.onException(ex);
        }
        return false;
    }

    public T getItem(int position) {
        return items.get(position);
    }


    public void setBoldTypeFaceByIdRes(View view, int... array) {
        View temp;
        for (int aArray : array) {
            temp = view.findViewById(aArray);
            // instanceof is false for null, so ids not found under view are skipped along with
            // non-TextView ones.
            if (temp instanceof TextView)
                setBoldTypeFace((TextView) temp);
        }
    }

    public void setRegularTypeFaceByIdRes(View view, int... array) {
        View temp;
        for (int aArray : array) {
            temp = view.findViewById(aArray);
            if (temp instanceof TextView)
                setRegularTypeFace((TextView) temp);
        }
    }


    public void setLightTypeFaceByIdRes(View view, int... array) {
        View temp;
        for (int aArray : array) {
            temp = view.findViewById(aArray);
            if (temp instanceof TextView)
                setLightTypeFace((TextView) temp);
        }
    }

    @Override
    public void setRegularTypeFace(TextView... textViews) {
        LetraUtils.setRegularTypeFace(textViews);
    }

    @Override
    public void setBoldTypeFace(TextView... textViews) {
        LetraUtils.setBoldTypeFace(textViews);
    }

    public void setLightTypeFace(TextView... textViews) {
        LetraUtils.setLightTypeFace(textViews);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == ITEM) {
            TBinding binding = ((BindingViewHolder) holder).getBinding();
            bindValue(binding, getItem(position), position);
        }
    }

    public abstract void bindValue(TBinding binding, T item, int position);

    /**
     * Notifies only the new last position; adding to a list of 4 items notifies position 4.
     */
    public void add(T value) {
        items.add(value);
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<T> values) {
        for (T value : values)
            add(value);
    }

    public void remove(T r) {
        int position = items.indexOf(r);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {

        // Removes from the front one element at a time, sending a notifyItemRemoved(0) for each
        // instead of one range notification.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is ITEM, so onCreateViewHolder only ever takes the inflation branch.
        return ITEM;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Holds the generated binding so bindValue can use its fields directly; as an inner class it
     * shares the adapter's TBinding type.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {

        public BindingViewHolder(TBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected TBinding binding;

        public TBinding getBinding() {
            return binding;
        }

        public void setBinding(TBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, boolean isLongClick);
    }
}
