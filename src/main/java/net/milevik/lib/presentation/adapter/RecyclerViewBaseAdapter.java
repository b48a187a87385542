/*
 * Base for RecyclerView adapters whose rows are ViewBinding classes inflated by reflection, with
 * an optional trailing loading row for paged lists. onCreateViewHolder picks the item or loading
 * binding class by view type, calls its static inflate(LayoutInflater, ViewGroup, boolean) and
 * wraps the result in a holder that is also stored as the root view's tag. onBindViewHolder then
 * hands the binding to the subclass's bindValue or bindLoadingViewHolder. The loading row is a
 * real element of items, created by newInstanceItem and tracked by mIsLoadingFooterAdded, so
 * getItemViewType marks the last position as LOADING only while that flag is set.
 */
package net.milevik.lib.presentation.adapter;

import android.util.Log;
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

public abstract class RecyclerViewBaseAdapter<TBinding extends ViewBinding, TBindingLoading extends ViewBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Utils.FontProvoder, View.OnClickListener, View.OnLongClickListener {


    /**
     * View type codes shared by getItemViewType and onCreateViewHolder: ITEM is Integer.MAX_VALUE
     * (2147483647) and LOADING is one less (2147483646).
     */
    public static final int ITEM = Integer.MAX_VALUE;
    public static final int LOADING = ITEM - 1;


    /**
     * The constructor stores the list it is given, so add, remove and the loading footer change
     * that same list object.
     */
    protected List<T> items = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;


    /**
     * True while the last element of items is the placeholder added by addLoading;
     * getItemViewType, removeLoading and clear all depend on it.
     */
    private boolean mIsLoadingFooterAdded = false;

    /**
     * Binding class whose static inflate method is invoked by reflection for normal rows.
     */
    protected Class<TBinding> classT;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public RecyclerViewBaseAdapter(Class<TBinding> classT, Class<TBindingLoading> classTLoading, List<T> data) {

        // getItemCount returns 0 for a null list, but getItem, add, remove and the loading helpers
        // need a non-null one.
        this.items = data;

        this.classT = classT;
        this.classTLoading = classTLoading;
    }


    protected Class<TBindingLoading> classTLoading;

    /**
     * Hook for subclasses to return their own holder type; the default ignores view and viewType
     * and just wraps the binding.
     */
    public BindingViewHolder newInstanciaItemViewHolder(TBinding binding, View view, int viewType) {
        return new BindingViewHolder(binding);
    }

    public BindingLoadViewHolder newInstanciaLoadingViewHolder(TBindingLoading binding, View view) {
        return new BindingLoadViewHolder(binding);
    }


    /**
     * Looks up the generated static inflate(LayoutInflater, ViewGroup, boolean) on classT and
     * calls it with attachToParent false so RecyclerView attaches the row itself. Any reflection
     * failure is reported through Utils.onException and null is returned.
     */
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        TBinding binding;
        try {
            Method m = classT.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (TBinding) m.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            if (binding != null) {
                View itemView = binding.getRoot();

                // The adapter itself listens to every row and finds the row again through the
                // holder stored as the tag just below.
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


    /**
     * Same reflective inflation for the loading row, but no click listeners are set, so the footer
     * never reaches handleClick.
     */
    protected BindingLoadViewHolder createLoadingViewHolder(ViewGroup parent) {
        TBindingLoading binding;
        try {
            Method m = classTLoading.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (TBindingLoading) m.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            if (binding != null) {
                View itemView = binding.getRoot();

                BindingLoadViewHolder bindingViewHolder = newInstanciaLoadingViewHolder(binding, itemView);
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM)
            return createItemViewHolder(parent);
        else if (viewType == LOADING)
            return createLoadingViewHolder(parent);

        return null;
    }

    @Override
    public void onClick(View view) {
        // The tag was set in createItemViewHolder, so it is the BindingViewHolder of the clicked
        // row.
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
            // The size check blocks positions past the end, but a negative position still passes
            // it. The exception from items.get is then caught and false is returned, so a long
            // click counts as consumed only when a listener actually received the item.
            int id = holder.getPosition();
            if (onItemClickListener != null && id < items.size()) {
                onItemClickListener.onItemClick(view, items.get(id), isLongClick);
                return true;
            }
        } catch (Exception ex) {
            Utils.onException(ex);
            Log.d("handleClick", String.valueOf(ex.getMessage()));
        }
        return false;
    }

    public T getItem(int position) {
        return items.get(position);
    }


    public List<T> getItems() {
        return items;
    }

    /**
     * Applies the bold font to each id found under view that is a TextView; ids that are missing
     * or belong to other view types are skipped.
     */
    public void setBoldTypeFaceByIdRes(View view, int... array) {
        View temp;
        for (int aArray : array) {
            temp = view.findViewById(aArray);
            if (temp != null && temp instanceof TextView)
                setBoldTypeFace((TextView) temp);
        }
    }

    public void setRegularTypeFaceByIdRes(View view, int... array) {
        View temp;
        for (int aArray : array) {
            temp = view.findViewById(aArray);
            if (temp != null && temp instanceof TextView)
                setRegularTypeFace((TextView) temp);
        }
    }


    public void setLightTypeFaceByIdRes(View view, int... array) {
        View temp;
        for (int aArray : array) {
            temp = view.findViewById(aArray);
            if (temp != null && temp instanceof TextView)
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
            T c = getItem(position);
            bindValue(binding, c, position);
        } else if (viewType == LOADING) {

            // Exact class comparison: a subclass returned by newInstanciaLoadingViewHolder only
            // triggers this log line, and the cast below still succeeds.
            if (!holder.getClass().equals(BindingLoadViewHolder.class)) {
                Log.d("BindingLoadViewHolder", "no es instancia");
            }

            BindingLoadViewHolder loadViewHolder = ((BindingLoadViewHolder) holder);

            TBindingLoading binding = loadViewHolder.getBinding();


            bindLoadingViewHolder(binding, position);
        }
    }

    public abstract void bindValue(TBinding binding, T item, int position);

    public abstract void bindLoadingViewHolder(TBindingLoading binding, int position);


    /**
     * Each append sends its own notifyItemInserted. While the footer is present, appended values
     * land after it and the last of them is then treated as the loading row, so removeLoading has
     * to run before adding.
     */
    private void add(T value) {
        items.add(value);
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<T> values) {
        for (T value : values)
            add(value);
    }


    /**
     * Rebinds the first position equal to value by equals; nothing happens if it is not in the
     * list.
     */
    public void notifyItem(T value) {
        int pos = items.indexOf(value);
        if (pos > -1)
            notifyItemChanged(pos);
    }

    /**
     * indexOf uses equals, so with duplicates only the first equal element is removed.
     */
    public void remove(T r) {
        int position = items.indexOf(r);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset because the loop also removes the footer element along with the data,
        // sending one notifyItemRemoved(0) per element.
        mIsLoadingFooterAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The placeholder is appended as an ordinary element, so getItemCount counts it: 3 data items
     * plus the footer give 4 rows, and position 3 is LOADING. A second call while the flag is set
     * adds nothing.
     */
    public void addLoading() {
        if (!mIsLoadingFooterAdded) {
            mIsLoadingFooterAdded = true;
            add(newInstanceItem());
        }
    }

    public abstract T newInstanceItem();

    public boolean ismIsLoadingFooterAdded() {
        return mIsLoadingFooterAdded;
    }


    /**
     * Takes the footer to be the last element; it is removed only when that element is not null,
     * while the flag is cleared either way.
     */
    public void removeLoading() {
        if (mIsLoadingFooterAdded) {
            mIsLoadingFooterAdded = false;
            int position = items.size() - 1;
            T item = getItem(position);

            if (item != null) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 elements and the flag set, position 3 is LOADING and 0 to 2 are ITEM; with the
        // flag clear every position is ITEM.
        return (position == items.size() - 1 && mIsLoadingFooterAdded) ? LOADING : ITEM;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Keeps the generated binding so onBindViewHolder can pass it to bindValue without view
     * lookups; being an inner class it shares the adapter's TBinding type.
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

    public class BindingLoadViewHolder extends RecyclerView.ViewHolder {

        public BindingLoadViewHolder(TBindingLoading binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected TBindingLoading binding;

        public TBindingLoading getBinding() {
            return binding;
        }

        public void setBinding(TBindingLoading binding) {
            this.binding = binding;
        }
    }

    public boolean isNotNullEmpty(CharSequence chars) {
        return chars != null && !chars.toString().trim().equals("");
    }


    /**
     * Exact negation of isNotNullEmpty: null, "" and whitespace-only text such as "  " all count
     * as empty.
     */
    public boolean isNullOrEmpty(CharSequence chars) {
        return !(chars != null && !chars.toString().trim().equals(""));
    }


    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, boolean isLongClick);
    }
}
