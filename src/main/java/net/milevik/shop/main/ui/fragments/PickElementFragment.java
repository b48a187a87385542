/*
 * Lets the user pick one element from a list shown in a RecyclerView and reports the choice
 * through an IDialogoConfirmarOkCancel listener. newInstance packs the list, texts, preselected
 * value and the key of a special "other" element into arguments. onViewCreated unpacks them,
 * builds the adapter with the preselection and wires the buttons. Tapping an ordinary element
 * accepts at once, while tapping the "other" element only selects it and waits for the accept
 * button.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.core.ElementDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.shop.databinding.FragmentPickElementBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.ui.adapters.PickElementAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class PickElementFragment extends MilevikFragment<FragmentPickElementBinding,IMilevikBaseActivity> {
    /**
     * Argument keys; ValueKey and ValueDescriptKey also key the result Bundle passed to aceptar.
     */
    public static final String ElementsKey = "ElementsKey";
    public static final String TitleKey = "TitleKey";
    public static final String ValueKey = "ValueKey";
    public static final String ValueDescriptKey = "ValueDescriptKey";
    public static final String OtherValueKey = "OtherValueKey";
    public static final String AcceptLabelKey = "AcceptLabelKey";
    public static final String CancelLabelKey = "CancelLabelKey";
    public static final String PickOtherKey = "PickOtherKey";

    private final List<ElementDto> list = new ArrayList<>(0);
    private PickElementAdapter adapter;

    private String title;
    private String acceptLabel;
    private String cancelLabel;
    private String otherKey;
    private String otherValue;

    private IDialogoConfirmarOkCancel dialogoConfirmarOkCancel;
    private String valueKey;
    private String valueDescript;

    public static PickElementFragment newInstance(
            List<ElementDto> list, String title, String acceptLabel, String cancelLabel, String pickElement, String valueDescript, String otherKey, String otherValue, IDialogoConfirmarOkCancel listener){
        PickElementFragment fragment = new PickElementFragment();
        Bundle args = new Bundle();
        args.putString(TitleKey,title);
        args.putString(AcceptLabelKey,acceptLabel);
        args.putString(CancelLabelKey,cancelLabel);

        args.putString(PickOtherKey,otherKey);
        args.putString(ValueKey,pickElement);
        args.putString(ValueDescriptKey,valueDescript);
        args.putString(OtherValueKey,otherValue);

        // The list must really be an ArrayList of Parcelable elements, or this cast throws. The
        // listener lives in a field rather than the arguments, so a fragment recreated by the
        // system has none until it is set again, and its buttons then do nothing.
        args.putParcelableArrayList(ElementsKey,(ArrayList<? extends Parcelable>) list);
        fragment.setArguments(args);
        fragment.setDialogoConfirmarOkCancel(listener);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // newInstance always stores ValueKey, even as null, so a null value here just means
            // there is no preselected element.
            if(bundle.containsKey(ValueKey)) {
                valueKey = bundle.getString(ValueKey);
                valueDescript = bundle.getString(ValueDescriptKey);
            }
            acceptLabel = bundle.getString(AcceptLabelKey);
            cancelLabel = bundle.getString(CancelLabelKey);

            otherKey = bundle.getString(PickOtherKey);
            otherValue = bundle.getString(OtherValueKey);
            // Clearing first keeps entries from doubling when the view is created again for the
            // same fragment. The list argument is required, since addAll throws on null.
            list.clear();
            list.addAll(bundle.getParcelableArrayList(ElementsKey));

            title = bundle.getString(TitleKey);
        }

        // The preselected element is rebuilt from the stored id, description and other value, and
        // is null when no id was given.
        adapter = new PickElementAdapter(listener,list,(valueKey == null)? null :new ElementDto(valueKey,valueDescript,otherValue),otherKey);
        binding.rvElements.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));
        binding.rvElements.setAdapter(adapter);

        binding.btnCancel.setOnClickListener(view1 -> {
            if(dialogoConfirmarOkCancel != null){
                dialogoConfirmarOkCancel.cancelar();
            }
        });

        binding.tltTitle.setText(title);
        binding.btnAccept.setText(acceptLabel);
        binding.btnCancel.setText(cancelLabel);
        binding.btnAccept.setOnClickListener(this::onAcceptClick);
        adapter.setOnItemClickListener((view1, element, pos) -> {
            adapter.setSelectect(element);
            // Picking the "other" element does not accept right away
            if(Utils.isNullOrEmpty(otherKey) || element == null || element.getId() == null || !element.getId().equals(otherKey)){
                onAcceptClick(null);
            }
        });
    }

    /**
     * Clears the previous result first, so with no selection both values are sent as null. The
     * description sent back is the element's other value, passed through Utils.isNotNullEmpty with
     * an empty-string default, not the text shown in the list. The view argument is unused, which
     * lets the item listener pass null.
     */
    public void onAcceptClick(View v){
        this.valueKey = null;
        this.valueDescript = null;
        ElementDto element = adapter.getSelected();
        if(element != null){
            this.valueKey = element.getId();
            this.valueDescript = Utils.isNotNullEmpty(element.getOtherValue(),"").toString();
        }
        Bundle bundle = new Bundle();
        bundle.putString(ValueKey,valueKey);
        bundle.putString(ValueDescriptKey,valueDescript);
        if(dialogoConfirmarOkCancel != null){
            dialogoConfirmarOkCancel.aceptar(bundle);
        }
    }

    /**
     * Item taps are handled by the listener set in onViewCreated.
     */
    private void onClick(View view, ElementDto element, int position){

    }

    @Override
    protected FragmentPickElementBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentPickElementBinding.inflate(inflater,container,attachToParent);
    }

    public void setDialogoConfirmarOkCancel(IDialogoConfirmarOkCancel dialogoConfirmarOkCancel) {
        this.dialogoConfirmarOkCancel = dialogoConfirmarOkCancel;
    }
}
