/*
 * Base for view-bound fragments whose host activity implements IBaseActivity. onCreateView asks
 * the subclass for a ViewBinding and keeps it until onDestroyView, and onAttach keeps the host as
 * listener. onViewCreated runs the onPreDialogCreate hook, applies typefaces over the view tree
 * and wires click and long-click handlers through Utils. Alert, progress and dialog requests are
 * forwarded to the listener and dropped without one. Most view helpers here return quietly on a
 * missing view instead of throwing.
 */
package net.milevik.lib.presentation.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

public abstract class BaseFragment<TBindingClass extends ViewBinding, T extends IBaseActivity> extends Fragment implements Utils.FontProvoder
{
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    protected TBindingClass binding;

    /**
     * Null when the attaching context is not an IBaseActivity; the forwarding methods below check
     * for that.
     */
    protected T listener;

    protected abstract TBindingClass inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot);

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public TBindingClass getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only IBaseActivity is tested; the cast to T is unchecked.
        if(context instanceof IBaseActivity) listener = (T) context;
    }

    /**
     * True only for text with a non-whitespace character; "  " trims to "" and gives false.
     */
    public boolean isNotNullEmpty(CharSequence texto)
    {
        return texto != null && !texto.toString().trim().equals("");
    }

    public boolean isNullOrEmpty(CharSequence texto)
    {
        return texto == null || texto.toString().trim().equals("");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        binding = inflateBinding(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Runs first in onViewCreated, after binding is set but before fonts and listeners; the
     * default does nothing.
     */
    protected void onPreDialogCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPreDialogCreate(savedInstanceState);
        // Typefaces are applied only when the root is a ViewGroup, and before click handlers are
        // wired.
        if(view instanceof ViewGroup) asignarTypeface((ViewGroup) view);
        Utils.asignarOnClicksListerner(getActivity(),this,getView());
        Utils.asignarOnLongsClicksListerner(getActivity(),this,getView());
    }

    /**
     * Forces the regular typeface on every TextView in the tree regardless of its current style,
     * and calls no processing hooks, unlike asignarTypeface.
     */
    public void asignarRegular(ViewGroup viewGroup)
    {
        View v;
        for(int i=0;i<viewGroup.getChildCount();i++)
        {
            v = viewGroup.getChildAt(i);
            if(v instanceof TextView) this.setRegularTypeFace((TextView)v);
            else if(v instanceof ViewGroup) this.asignarRegular((ViewGroup) v);
        }
    }
    public void hideKeyboard()
    {
        // Returns quietly when detached or without a view instead of throwing.
        if(getActivity() == null || getView() == null) return;
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Does nothing once the view is gone; ids that are missing or are not TextViews are skipped.
     */
    public void setBoldTypeFace(int... ids)
    {
        if(getView() == null) return;
        for(int i:ids)
        {

            View v = getView().findViewById(i);
            if(v != null && v instanceof TextView)
                setBoldTypeFace((TextView) v);
        }
    }

    public void setSemiboldTypeFace(int...ids)
    {
        if(getView() == null) return;
        for(int i:ids)
        {

            View v = getView().findViewById(i);
            if(v != null && v instanceof TextView)
                setSemiboldTypeFace((TextView) v);
        }
    }

    public void setRegularTypeFace(int... ids)
    {
        if(getView() == null) return;
        for(int i:ids)
        {

            View v = getView().findViewById(i);
            if(v != null && v instanceof TextView)
                setRegularTypeFace((TextView) v);
        }
    }
    /**
     * These overloads pass straight to LetraUtils; the id-based versions above resolve views and
     * land here.
     */
    public void setRegularTypeFace(TextView... ts)
    {
        LetraUtils.setRegularTypeFace(ts);
    }
    public void setBoldTypeFace(TextView... ts)
    {
        LetraUtils.setBoldTypeFace(ts);
    }

    public void setSemiboldTypeFace(TextView... ts)
    {
        LetraUtils.setSemiBoldTypeFace(ts);
    }

    public void setItalicTypeFace(TextView... ts)
    {
        LetraUtils.setItalicTypeFace(ts);
    }
    public void setBoldItalicTypeFace(TextView... ts)
    {
        LetraUtils.setBoldItalicTypeFace(ts);
    }
    public void setSemiBoldItalicTypeFace(TextView... ts)
    {
        LetraUtils.setSemiBoldItalicTypeFace(ts);
    }
    public void setLightItalicTypeFace(TextView... ts)
    {
        LetraUtils.setLightItalicTypeFace(ts);
    }

    /**
     * Short form with no payload and fixed ACEPTAR and CANCELAR labels.
     */
    public DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje, String id, TipoAlerta tipo_alerta)
    {
        return showAlert(listener,titulo,mensaje,null,"ACEPTAR","CANCELAR",id,tipo_alerta);
    }

    public void showConsumoError(IDialogoConfirmarSoloAceptar listener,String id)
    {
        // Fixed "Aviso" title with the resource text as the message, always as an ERROR alert.
        showAlert(listener,"Aviso",getString(R.string.consumo_error_info),null,"ACEPTAR","CANCELAR",id,TipoAlerta.ERROR);
    }

    public void showInternetError(IDialogoConfirmarSoloAceptar listener,String id,TipoAlerta alerta)
    {
        // Shows the internet error text as an ERROR alert through the full showAlert below.
        showAlert(listener,"Aviso",getString(R.string.internet_error_info),null,"ACEPTAR","CANCELAR",id,TipoAlerta.ERROR);
    }
    public DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje, Parcelable objeto, CharSequence nombre_boton_aceptar, CharSequence nombre_boton_cancelar, String id, TipoAlerta tipo_alerta)
    {
        // Returns null and shows nothing when there is no host or this fragment is not resumed.
        if(this.listener != null && this.isResumed()) {
            return this.listener.showAlert(listener, titulo, mensaje, objeto, nombre_boton_aceptar, nombre_boton_cancelar, id, tipo_alerta);
        }else return null;
    }
    public void showDialogoProgreso(ClasesRest id, CharSequence message)
    {
        // Has no resumed check; only a missing host suppresses the progress dialog.
        if(this.listener != null) this.listener.showDialogoProgreso(id,message);
    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        if (listener != null) {
            listener.showDialogFragment(dialogFragment, tag);
        }
    }

    /**
     * Skips null views and views already visible, so setVisibility runs only on a real change.
     */
    public void showView(View v)
    {
        if(v == null) return;
        if(v.getVisibility() == View.VISIBLE) return;
        v.setVisibility(View.VISIBLE);
    }

    public void hideView(View v)
    {
        if(v == null) return;
        if(v.getVisibility() == View.GONE) return;
        v.setVisibility(View.GONE);
    }
    /**
     * INVISIBLE keeps the view's space in the layout, while hideView's GONE gives it up.
     */
    public void invisibleView(View v)
    {
        if(v == null) return;
        if(v.getVisibility() == View.INVISIBLE) return;
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * A missing id makes findViewById return null, which showView(View) ignores.
     */
    public void showView(int id)
    {
        if(getView() == null) return;
        showView(getView().findViewById(id));
    }

    public void hideView(int id)
    {
        if(getView() == null) return;
        hideView(getView().findViewById(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // view tree while it lives on, for example on the back stack.
        binding = null;
    }

    /**
     * Depth-first walk: a TextView stays bold only if its style is exactly BOLD, otherwise it
     * becomes regular. A BOLD_ITALIC view (style 3) therefore turns regular. Each TextView then
     * goes to processTextView, and ViewGroups are recursed into.
     */
    public void asignarTypeface(ViewGroup viewGroup)
    {
        View v;
        for(int i=0;i<viewGroup.getChildCount();i++)
        {
            v = viewGroup.getChildAt(i);
            if(v instanceof TextView)
            {
                TextView txt = (TextView)v;
                if (txt.getTypeface() != null) {
                    if (txt.getTypeface().getStyle() == Typeface.BOLD) this.setBoldTypeFace(txt);
                    else this.setRegularTypeFace(txt);
                }else this.setRegularTypeFace(txt);
                processTextView((TextView)v);
            }else if(v instanceof ViewGroup)this.asignarTypeface((ViewGroup) v);
            // A TextInputLayout is a ViewGroup, so its inner views are handled by the recursion
            // before this hook receives the layout.
            if(v instanceof TextInputLayout) processTextInputLayout((TextInputLayout)v);
        }
    }

    /**
     * Empty hooks for subclasses, called for each TextView and each TextInputLayout found by
     * asignarTypeface.
     */
    public void processTextView(TextView v)
    {

    }

    public void processTextInputLayout(TextInputLayout v)
    {

    }

}
