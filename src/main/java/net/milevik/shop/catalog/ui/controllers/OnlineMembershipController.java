/*
 * Matches an item's tags to an online membership offer and turns that offer's accepted payment
 * methods into a styled legend line. getOnlineMemebershipMatch finds the membership, and
 * getPaymentMethods intersects its payment codes with the locally stored payment methods.
 * buildPaymentLeyend calls getPaymentMethods and formats their descriptions, falling back to an
 * error text and color when none remain.
 */
package net.milevik.shop.catalog.ui.controllers;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.milevik.dtos.orders.PaymentMethodDto;
import net.milevik.dtos.setting.OnlineMembeshipDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.lib.utilities.StringTypeFaceSpanBuilder;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.MilevikUtilities;

public class OnlineMembershipController {

    /**
     * Item tags and each membership's item tag are compared after trimming, so " promo" matches
     * "promo". A null tag list matches nothing.
     */
    public static OnlineMembeshipDto getOnlineMemebershipMatch(IMilevikBaseActivity activity, List<String> itemTags){
        SettingGeneralDto general = activity.getApplicationComponent().repoSession().getGeneral();
        final List<String> googleFareTags = Utils.Convert(Utils.where(itemTags == null ? new ArrayList<>(0) : itemTags, null, (t, p) -> t != null),s -> s.trim());
        // A missing settings object or membership list is replaced with empty ones so the search
        // below needs no null checks. The empty list is set on the object the session returned.
        if(general == null){
            general = new SettingGeneralDto();
            general.setOnlineMembeships(new ArrayList<>(0));
        }else if(general.getOnlineMembeships() == null){
            general.setOnlineMembeships(new ArrayList<>(0));
        }

        return  Utils.firstOrDefault(Utils.where(general.getOnlineMembeships(),
                googleFareTags,
                (o, t) -> o.isEnabled() && o.getItemTag() != null && t.contains(o.getItemTag().trim())));
    }

    public static List<PaymentMethodDto> getPaymentMethods(IMilevikBaseActivity activity,OnlineMembeshipDto onlineMembeshipDto){
        List<PaymentMethodDto> generalPaymentMethodDtos = activity.getApplicationComponent().repoReplicable().getall(PaymentMethodDto.class);
        generalPaymentMethodDtos = generalPaymentMethodDtos == null ? new ArrayList<>(0) : generalPaymentMethodDtos;
        List<PaymentMethodDto> paymentMethodDtos = new ArrayList<>();
        // Only an enabled membership with a payment list yields methods; otherwise the result is
        // empty. Codes compare case-insensitively after trimming, so an entry "VISA " keeps a
        // method with code "visa". Null entries are dropped because p is null in that filter.
        if( onlineMembeshipDto != null && onlineMembeshipDto.isEnabled() && onlineMembeshipDto.getPayments() != null){
            List<String> payments = Utils.Convert(Utils.where(onlineMembeshipDto.getPayments(), null, (t, p) -> t != p), s -> s.toLowerCase(Locale.ROOT).trim());
            paymentMethodDtos = Utils.where(generalPaymentMethodDtos, payments, (p,s) -> s.contains(p.getCode().toLowerCase(Locale.ROOT).trim()));
        }
        return paymentMethodDtos;
    }

    public static CharSequence buildPaymentLeyend(IMilevikBaseActivity activity, OnlineMembeshipDto onlineMembeshipDto){
        List<String> paymentMethods = Utils.Convert(getPaymentMethods(activity, onlineMembeshipDto), p -> p.getDescript());

        String text;
        String color;
        if(paymentMethods.size() > 0){
            String leyend;
            // With three or more methods, all but the last are joined by " , " and the last is
            // added after " o ", giving "A , B o C". One or two methods give "A" or "A o B".
            if(paymentMethods.size() > 2){
                leyend = String.join(" , ", paymentMethods.subList(0, paymentMethods.size() - 1) ) + " o " + paymentMethods.get(paymentMethods.size() - 1);
            }else{
                leyend = String.join(" o ", paymentMethods);
            }
            text = MilevikUtilities.buildValue(activity, R.string.online_mem_item_pm_leyend, "paymentMethods", leyend);
            color = "#f08b3a";
            // The remote color overrides the hard-coded default, and any exception while fetching
            // it keeps the default.
            try {
                color = activity.getRemoteString(R.string.online_mem_item_pm_leyend_color);
            }catch (Exception x){}
        }else{
            text = activity.getRemoteString(R.string.online_mem_item_pm_leyend_error);
            color = "#DF1642";
            try {
                color = activity.getRemoteString(R.string.online_mem_item_pm_leyend_error_color);

            }catch (Exception x){}
        }
        return new StringTypeFaceSpanBuilder(activity.requiredContext())
                .addText(text, Typeface.DEFAULT, color)
                .toEditable();
    }
}
