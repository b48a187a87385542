/*
 * Binds each points-statement entry to a list row that shows the branch, a sentence-cased literal
 * date and a points figure. The points template and its colour depend on whether points were
 * charged or earned. Templates and colour strings come from the activity's remote strings. When a
 * remote colour cannot be read or parsed, the failure is reported and a bundled colour resource is
 * used instead.
 */
package net.milevik.shop.main.ui.profile.adapters;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.text.MessageFormat;
import java.util.List;

import net.milevik.dtos.session.DetalleExtractoPuntosClienteDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemSumaryPointBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.MilevikUtilities;

public class SummaryPointAdapter extends

        SimpleBaseRecyclerViewAdapter<

                ItemSumaryPointBinding,

                DetalleExtractoPuntosClienteDto> {

    /**
     * Used both as the source of remote strings and as the owner passed to the template helpers.
     */
    private final IMilevikBaseActivity milevikBaseActivity;



    public SummaryPointAdapter(IMilevikBaseActivity milevikBaseActivity, List<DetalleExtractoPuntosClienteDto> itemsList) {

        super(ItemSumaryPointBinding.class, itemsList);

        this.milevikBaseActivity = milevikBaseActivity;

    }



    @Override

    public void bindValue(ItemSumaryPointBinding binding, DetalleExtractoPuntosClienteDto dto, int pos) {


        binding.lblBranchOffice.setText(dto.sucursal);



        String date = Utils.getLiteralDate(dto.fecha);



        // Lowercasing first and then uppercasing only the first character gives sentence case, so
        // "ABC DEF" becomes "Abc def". The substring calls require a non-empty date string.
        date = date.toLowerCase();


        binding.lblDate.setText(MessageFormat.format("{0}{1}"

                , date.substring(0, 1).toUpperCase(), date.substring(1)));



        int colorId;

        // Charged points are checked first, so they win when both counts are positive. For
        // example, puntosCobrados 10 and puntosGanados 5 shows the negative template with 10.
        if (dto.puntosCobrados > 0) {


            MilevikUtilities.putValue(milevikBaseActivity

                    , binding.lblPoints, R.string.summary_point_negative, MilevikUtilities.valueKey

                    , Utils.numberToStringFormater(dto.puntosCobrados));



            try {


                // Color.parseColor throws IllegalArgumentException on a malformed colour string.
                // The catch also covers any exception raised while fetching the remote string.
                colorId = Color.parseColor(milevikBaseActivity.getRemoteString(R.string.summary_point_negative_color));


            } catch (Exception e) {


                Utils.onExceptionRemoteString(e, binding.lblPoints.getContext()

                        , R.string.summary_point_negative_color);


                // The fallback keeps the row coloured even when the remote setting is missing or
                // invalid.
                colorId = ContextCompat.getColor(binding.lblPoints.getContext(), R.color.cobrado_summary_point);


            }


        } else if (dto.puntosGanados > 0) {


            MilevikUtilities.putValue(milevikBaseActivity

                    , binding.lblPoints, R.string.summary_point_positive, MilevikUtilities.valueKey

                    , Utils.numberToStringFormater(dto.puntosGanados));



            try {


                colorId = Color.parseColor(milevikBaseActivity.getRemoteString(R.string.summary_point_positive_color));


            } catch (Exception e) {


                Utils.onExceptionRemoteString(e, binding.lblPoints.getContext()

                        , R.string.summary_point_positive_color);


                colorId = ContextCompat.getColor(binding.lblPoints.getContext(), R.color.ganado_summary_point);


            }


        } else {

            // Neither count is positive, so the raw charged value is shown without a template and
            // in black.
            binding.lblPoints.setText(Utils.numberToStringFormater(dto.puntosCobrados));

            colorId = Color.BLACK;

        }


        // Each branch above assigns colorId, so a colour is always applied, including to recycled
        // rows.
        binding.lblPoints.setTextColor(colorId);


    }


}
