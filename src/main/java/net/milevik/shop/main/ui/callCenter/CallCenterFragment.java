/*
 * Call-center contact screen whose text comes from remote strings, with three rows that open
 * WhatsApp, the phone dialer and the mail app through Utils helpers. onViewCreated builds the
 * message as styled spans and appends the phone message only when it is non-empty. It also wires
 * the back button to the activity's back navigation.
 */
package net.milevik.shop.main.ui.callCenter;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.StringTypeFaceSpanBuilder;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentCallCenterBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class CallCenterFragment  extends MilevikFragment<FragmentCallCenterBinding, IMainListener>  {
    public static CallCenterFragment newInstance() {
        return new CallCenterFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Semibold typeface for the title and the three button labels; everything else keeps its
        // layout typeface.
        setSemiboldTypeFace(new TextView[]{
                binding.lblTitleCallCenter,
                binding.lblBtnMail,
                binding.lblBtnWhatsapp,
                binding.lblBtnPhone});

        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());

        // The main message uses the regular typeface in the light label color; the optional phone
        // part below is black.
        StringTypeFaceSpanBuilder strBuilder = new StringTypeFaceSpanBuilder(getContext())
                .addText(getRemoteString(R.string.callcenter_screen_message), GlobalApp.getRegular(), R.color.label_text_color_light);

        String phoneMessage = getRemoteString(R.string.callcenter_screen_message_phone);
        // The phone part is added only when Utils.isNotNullEmpty accepts the remote value.
        if (Utils.isNotNullEmpty(phoneMessage)) {
            // The separating space is added only together with the phone text, so no trailing
            // space is left otherwise.
            strBuilder.addText(" ", GlobalApp.getRegular(), R.color.black);
            strBuilder.addText(phoneMessage, GlobalApp.getRegular(), R.color.black);
        }

        binding.lblTitleCallCenterContacto.setText(strBuilder.toEditable());

        // Remote numbers and messages are read when the row is clicked, not when the view is
        // created.
        binding.lnlyCallCenterWhatsapp.setOnClickListener(v -> Utils.abrirWhatsApp(getContext(),
                getRemoteString(R.string.callcenter_contact_number_whastapp),
                getRemoteString(R.string.callcenter_contact_whastapp_message)));

        binding.lnlCallCenterPhone.setOnClickListener(v -> Utils.dialTelefono(getContext(),
                getRemoteString(R.string.callcenter_contact_number_call)));

        binding.lnlCallCenterEmail.setOnClickListener(v -> Utils.openMailApp(getContext(),
                getRemoteString(R.string.callcenter_contact_email_subject),
                getRemoteString(R.string.callcenter_contact_email_message),
                getRemoteString(R.string.callcenter_contact_email)));

        // The title's remote string is parsed as HTML, so it may carry inline markup.
        binding.lblTitleCallCenter.setText(Html.fromHtml(getRemoteString(R.string.callcenter_screen_title)));

    }


    @Override
    protected FragmentCallCenterBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentCallCenterBinding.inflate(inflater, container, attachToRoot);
    }
}
