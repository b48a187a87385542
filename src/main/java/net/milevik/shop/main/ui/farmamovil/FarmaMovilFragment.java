/*
 * Shows a contact screen: a back button, a styled message built from remote strings, a tappable
 * area that dials a phone number, and an optional logo. Both the number shown in the message and
 * the number dialed come from the same remote string, so they stay in step.
 */
package net.milevik.shop.main.ui.farmamovil;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.StringTypeFaceSpanBuilder;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentFarmaMovilBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class FarmaMovilFragment extends MilevikFragment<FragmentFarmaMovilBinding, IMainListener> {
    public static FarmaMovilFragment newInstance() {
        return new FarmaMovilFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back is handed to the activity's own back handling rather than popping anything here.
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());

        StringTypeFaceSpanBuilder builder = new StringTypeFaceSpanBuilder(getContext());
        // The parts are joined with no separator, so single spaces are added between them. The
        // phone number is set in black, and the text around it uses the light label colour.
        Editable build = builder
                .addText(getRemoteString(R.string.farmamovil_message), GlobalApp.getRegular(), R.color.label_text_color_light)
                .addText(" ", GlobalApp.getRegular(), R.color.black)
                .addText(getRemoteString(R.string.farmamovil_message_phone), GlobalApp.getRegular(), R.color.black)
                .addText(" ", GlobalApp.getRegular(), R.color.black)
                .addText(getRemoteString(R.string.farmamovil_message2), GlobalApp.getRegular(), R.color.label_text_color_light)
                .toEditable();
        binding.txtFarmamovilContacto.setText(build);

        // The number is read again from the remote string when the area is tapped, not cached from
        // when the view was built.
        binding.lnlFarmaMovilCall.setOnClickListener(v -> Utils.dialTelefono(getContext(), getRemoteString(R.string.farmamovil_message_phone)));

        String farmaMovilImage = getRemoteString(R.string.farmamovil_image);

        // When the image string is null or empty, the logo is hidden instead of showing an empty
        // image view.
        if (Utils.isNotNullEmpty(farmaMovilImage)){
            showView(binding.imgLogo);
            binding.imgLogo.setImageSrc(farmaMovilImage);
        } else {
            hideView(binding.imgLogo);
        }

    }

    @Override
    protected FragmentFarmaMovilBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean isAttached) {
        return FragmentFarmaMovilBinding.inflate(inflater, container, isAttached);
    }
}
