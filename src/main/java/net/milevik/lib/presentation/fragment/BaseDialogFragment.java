/*
 * Base for dialog fragments whose host activity implements IBaseActivity. onAttach keeps the host
 * as listener. onCreateView inflates the subclass layout id. onViewCreated runs the
 * onPreDialogCreate hook, applies typefaces across the view tree, then wires click and long-click
 * handlers through Utils. Alert, progress and nested dialog requests are forwarded to the listener
 * and dropped when there is none, and each onResume clears leftover fragments from the fragment
 * manager.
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

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarSoloAceptar;

public abstract class BaseDialogFragment<T extends IBaseActivity> extends DialogFragment implements Utils.FontProvoder
{

    /**
     * Stays null when the attaching context is not an IBaseActivity; every method that forwards to
     * it checks for null first.
     */
    protected T listener;

    protected abstract int viewResource();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only IBaseActivity is tested; the cast to the narrower T is unchecked.
        if(context instanceof IBaseActivity)
            listener = (T) context;
    }

    /**
     * True only when the text has a character other than whitespace; for example "  " trims to ""
     * and gives false, and null gives false.
     */
    public boolean isNotNullEmpty(CharSequence texto)
    {
        return texto != null && !texto.toString().trim().equals("");
    }

    /**
     * Exact negation of isNotNullEmpty: null, "" and all-space text give true.
     */
    public boolean isNullOrEmpty(CharSequence texto)
    {
        return texto == null || texto.toString().trim().equals("");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the framework adds the returned view to the container.
        return inflater.inflate(viewResource(), container, false);
    }

    /**
     * Hook that runs first in onViewCreated, before typefaces and click listeners are assigned;
     * the default does nothing.
     */
    protected void onPreDialogCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPreDialogCreate(savedInstanceState);
        // Fonts are set before listeners are wired, and only when the root is a ViewGroup; a root
        // that is a single TextView gets no font handling.
        if(view instanceof ViewGroup) asignarTypeface((ViewGroup) view);
        // getView() already returns the view passed in here, because onCreateView has returned it.
        Utils.asignarOnClicksListerner(getActivity(),this,getView());
        Utils.asignarOnLongsClicksListerner(getActivity(),this,getView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sweeps fragments left in the manager; see removeFragmentsAdded.
        removeFragmentsAdded();
    }

    /**
     * Returns true at the first back-stack entry whose name equals this fragment's tag, and false
     * when the back stack is empty.
     */
    public boolean isInBackStackFR()
    {
        boolean existe = false;
        for(int i=0;i<getFragmentManager().getBackStackEntryCount();i++)
            if(getFragmentManager().getBackStackEntryAt(i).getName().equals(getTag()))
            {
                existe = true;
                break;
            }
        return existe;
    }

    public void showKeyboard() {
        // toggleSoftInput flips the current keyboard state, so calling this while the keyboard is
        // already shown hides it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Needs both an attached activity and a created view, since it uses the view's window
        // token.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Resolves each id in this fragment's view and skips ids that are missing or are not
     * TextViews.
     */
    public void setBoldTypeFace(int...ids)
    {
        for(int i:ids)
        {

            View v = getView().findViewById(i);
            if(v != null && v instanceof TextView)
                setBoldTypeFace((TextView) v);
        }
    }

    public void setRegularTypeFace(int...ids)
    {
        for(int i:ids)
        {

            View v = getView().findViewById(i);
            if(v != null && v instanceof TextView)
                setRegularTypeFace((TextView) v);
        }
    }
    /**
     * The TextView overloads pass straight to LetraUtils; the id-based overloads above resolve
     * views and end up here.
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
     * Removes each non-null fragment in this manager that is neither a DialogFragment nor resumed,
     * so fragments still on screen stay. Each removal is committed as its own transaction.
     */
    public void removeFragmentsAdded()
    {
        List<Fragment> listaFragment = getFragmentManager().getFragments();
        if(listaFragment != null)
        {
            for(Fragment fr:listaFragment)
            {
                if(fr != null && !(fr instanceof DialogFragment) && !fr.isResumed())
                {
                    if(!(fr instanceof BaseDialogFragment) || ((BaseDialogFragment)fr).isInBackStackFR())
                    {
                        getFragmentManager().beginTransaction().remove(fr).commit();
                    }
                }
            }
        }
    }

    /**
     * Short form with no parcelable payload and fixed ACEPTAR and CANCELAR button labels.
     */
    public DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener, CharSequence titulo, CharSequence mensaje, String id, TipoAlerta tipo_alerta)
    {
        return showAlert(listener,titulo,mensaje,null,"ACEPTAR","CANCELAR",id,tipo_alerta);
    }
    public void showConsumoError(IDialogoConfirmarSoloAceptar listener,String id)
    {
        // "Aviso" is the title and the resource text the message.
        showAlert(listener,"Aviso",getString(R.string.consumo_error_info),null,"ACEPTAR","CANCELAR",id,TipoAlerta.ERROR);
    }

    /**
     * Same as showConsumoError but with the internet error text; both always use TipoAlerta.ERROR
     * and discard the returned dialog.
     */
    public void showInternetError(IDialogoConfirmarSoloAceptar listener,String id)
    {
        showAlert(listener,"Aviso",getString(R.string.internet_error_info),null,"ACEPTAR","CANCELAR",id,TipoAlerta.ERROR);
    }

    public DialogFragment showAlert(IDialogoConfirmarSoloAceptar listener,CharSequence titulo,CharSequence mensaje,Parcelable objeto,CharSequence nombre_boton_aceptar,CharSequence nombre_boton_cancelar,String id,TipoAlerta tipo_alerta)
    {
        // Returns null and shows nothing when there is no host or this fragment is not resumed, so
        // alerts asked for while paused are dropped, not queued.
        if(this.listener != null && this.isResumed()) {
            return this.listener.showAlert(listener, titulo, mensaje, objeto, nombre_boton_aceptar, nombre_boton_cancelar, id, tipo_alerta);
        }else return null;
    }
    public void showDialogoProgreso(ClasesRest id, CharSequence message)
    {
        // Unlike showAlert there is no resumed check; only a missing host suppresses the progress
        // dialog.
        if(this.listener != null) this.listener.showDialogoProgreso(id,message);
    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        if (listener != null) {
            listener.showDialogFragment(dialogFragment, tag);
        }
    }


    /**
     * Sets visibility unconditionally; a null view throws NullPointerException.
     */
    public void showView(View v)
    {
        v.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the view from layout as well as hiding it; a null view throws.
     */
    public void hideView(View v)
    {
        v.setVisibility(View.GONE);
    }

    /**
     * Walks the tree depth first. A TextView keeps bold only if its typeface style is exactly
     * BOLD; otherwise it becomes regular. Each TextView is then passed to processTextView, and
     * nested ViewGroups are recursed into. For example, a BOLD_ITALIC view has style 3, not BOLD
     * (1), so it becomes regular, and a TextView with no typeface also becomes regular.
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
            // A TextInputLayout is a ViewGroup, so its children are handled by the recursion above
            // before this hook sees the layout.
            if(v instanceof TextInputLayout) processTextInputLayout((TextInputLayout)v);
        }
    }

    /**
     * Empty hooks for subclasses, called once for each TextView and each TextInputLayout that
     * asignarTypeface reaches.
     */
    public void processTextView(TextView v)
    {

    }

    public void processTextInputLayout(TextInputLayout v)
    {

    }


}
