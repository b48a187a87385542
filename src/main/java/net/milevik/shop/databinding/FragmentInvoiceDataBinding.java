/*
 * Binds the fragment_invoice_data layout, the invoice details form: its root and 21 required
 * children. These are back and save buttons, a no-invoice checkbox, two invoice-type containers, a
 * title, a document identity type spinner, and seven text inputs, each with its own input layout.
 * Both inflate overloads build the tree and pass it to bind, which looks up every child by id in a
 * fixed order. The first one missing ends the lookups and is named in a NullPointerException, so a
 * returned holder always has all 21 fields set. Callers then read and fill the form through these
 * fields.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class FragmentInvoiceDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox ckbNoInvoice;

    @NonNull
    public final LinearLayout invoiceType1;

    @NonNull
    public final LinearLayout invoiceType2;

    @NonNull
    public final TextView lblTitle;

    /**
     * Each ly field and its matching txt field are looked up separately from rootView, not one
     * from inside the other, and each must be present on its own.
     */
    @NonNull
    public final TextInputLayout lyComplement;

    @NonNull
    public final TextInputLayout lyCompleteName;

    @NonNull
    public final TextInputLayout lyDocumentIdentity;

    @NonNull
    public final TextInputLayout lyEmail;

    @NonNull
    public final TextInputLayout lyNit;

    @NonNull
    public final TextInputLayout lyNombre;

    @NonNull
    public final TextInputLayout lyPhone;

    /**
     * Only the view is bound here; its entries and selection are set up by whoever uses this
     * holder.
     */
    @NonNull
    public final Spinner spnDocumentIdentityType;

    @NonNull
    public final EditText txtComplement;

    @NonNull
    public final EditText txtCompleteName;

    @NonNull
    public final EditText txtDocumentIdentity;

    @NonNull
    public final EditText txtEmail;

    @NonNull
    public final EditText txtNit;

    @NonNull
    public final EditText txtNombre;

    @NonNull
    public final EditText txtPhone;

    private FragmentInvoiceDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull Button btnSave, @NonNull CheckBox ckbNoInvoice,
            @NonNull LinearLayout invoiceType1, @NonNull LinearLayout invoiceType2,
            @NonNull TextView lblTitle, @NonNull TextInputLayout lyComplement,
            @NonNull TextInputLayout lyCompleteName, @NonNull TextInputLayout lyDocumentIdentity,
            @NonNull TextInputLayout lyEmail, @NonNull TextInputLayout lyNit,
            @NonNull TextInputLayout lyNombre, @NonNull TextInputLayout lyPhone,
            @NonNull Spinner spnDocumentIdentityType, @NonNull EditText txtComplement,
            @NonNull EditText txtCompleteName, @NonNull EditText txtDocumentIdentity,
            @NonNull EditText txtEmail, @NonNull EditText txtNit, @NonNull EditText txtNombre,
            @NonNull EditText txtPhone) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.ckbNoInvoice = ckbNoInvoice;
        this.invoiceType1 = invoiceType1;
        this.invoiceType2 = invoiceType2;
        this.lblTitle = lblTitle;
        this.lyComplement = lyComplement;
        this.lyCompleteName = lyCompleteName;
        this.lyDocumentIdentity = lyDocumentIdentity;
        this.lyEmail = lyEmail;
        this.lyNit = lyNit;
        this.lyNombre = lyNombre;
        this.lyPhone = lyPhone;
        this.spnDocumentIdentityType = spnDocumentIdentityType;
        this.txtComplement = txtComplement;
        this.txtCompleteName = txtCompleteName;
        this.txtDocumentIdentity = txtDocumentIdentity;
        this.txtEmail = txtEmail;
        this.txtNit = txtNit;
        this.txtNombre = txtNombre;
        this.txtPhone = txtPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, typed narrower than ViewBinding's
        // View.
        return rootView;
    }

    @NonNull
    public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so layout params from a parent are not applied, and the root stays detached
        // until the caller adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. Attaching is done by addView below, and
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_invoice_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoiceDataBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id before its lookup, so at a break id names the view just found
            // missing.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The checks stop at the first miss. If ckb_no_invoice and txt_phone are both absent,
            // the lookups end here at the third check, and the message names ckb_no_invoice only.
            id = R.id.ckb_no_invoice;
            CheckBox ckbNoInvoice = ViewBindings.findChildViewById(rootView, id);
            if (ckbNoInvoice == null) {
                break missingId;
            }

            id = R.id.invoice_type_1;
            LinearLayout invoiceType1 = ViewBindings.findChildViewById(rootView, id);
            if (invoiceType1 == null) {
                break missingId;
            }

            id = R.id.invoice_type_2;
            LinearLayout invoiceType2 = ViewBindings.findChildViewById(rootView, id);
            if (invoiceType2 == null) {
                break missingId;
            }

            id = R.id.lbl_title;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            // The seven input layouts are checked as a group before any of the text fields, so a
            // form lacking both ly_email and txt_email reports ly_email.
            id = R.id.ly_complement;
            TextInputLayout lyComplement = ViewBindings.findChildViewById(rootView, id);
            if (lyComplement == null) {
                break missingId;
            }

            id = R.id.ly_complete_name;
            TextInputLayout lyCompleteName = ViewBindings.findChildViewById(rootView, id);
            if (lyCompleteName == null) {
                break missingId;
            }

            id = R.id.ly_document_identity;
            TextInputLayout lyDocumentIdentity = ViewBindings.findChildViewById(rootView, id);
            if (lyDocumentIdentity == null) {
                break missingId;
            }

            id = R.id.ly_email;
            TextInputLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
            if (lyEmail == null) {
                break missingId;
            }

            id = R.id.ly_nit;
            TextInputLayout lyNit = ViewBindings.findChildViewById(rootView, id);
            if (lyNit == null) {
                break missingId;
            }

            id = R.id.ly_nombre;
            TextInputLayout lyNombre = ViewBindings.findChildViewById(rootView, id);
            if (lyNombre == null) {
                break missingId;
            }

            id = R.id.ly_phone;
            TextInputLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
            if (lyPhone == null) {
                break missingId;
            }

            // The spinner is checked between the input layouts and the text fields, so a missing
            // spinner is reported ahead of any missing txt view.
            id = R.id.spn_document_identity_type;
            Spinner spnDocumentIdentityType = ViewBindings.findChildViewById(rootView, id);
            if (spnDocumentIdentityType == null) {
                break missingId;
            }

            id = R.id.txt_complement;
            EditText txtComplement = ViewBindings.findChildViewById(rootView, id);
            if (txtComplement == null) {
                break missingId;
            }

            id = R.id.txt_complete_name;
            EditText txtCompleteName = ViewBindings.findChildViewById(rootView, id);
            if (txtCompleteName == null) {
                break missingId;
            }

            id = R.id.txt_document_identity;
            EditText txtDocumentIdentity = ViewBindings.findChildViewById(rootView, id);
            if (txtDocumentIdentity == null) {
                break missingId;
            }

            id = R.id.txt_email;
            EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txt_nit;
            EditText txtNit = ViewBindings.findChildViewById(rootView, id);
            if (txtNit == null) {
                break missingId;
            }

            id = R.id.txt_nombre;
            EditText txtNombre = ViewBindings.findChildViewById(rootView, id);
            if (txtNombre == null) {
                break missingId;
            }

            // txt_phone is checked last and is named only when all other 20 views were found.
            id = R.id.txt_phone;
            EditText txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            // The root is cast only after all 21 lookups succeed, so a root of another type gives
            // ClassCastException instead of the missing-view message.
            return new FragmentInvoiceDataBinding((ConstraintLayout) rootView, btnBack, btnSave,
                    ckbNoInvoice, invoiceType1, invoiceType2, lblTitle, lyComplement,
                    lyCompleteName, lyDocumentIdentity, lyEmail, lyNit, lyNombre, lyPhone,
                    spnDocumentIdentityType, txtComplement, txtCompleteName, txtDocumentIdentity,
                    txtEmail, txtNit, txtNombre, txtPhone);
        }
        // The numeric id left by the failed step becomes its full package:id/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
