/*
 * Builds the launch intent for a bank picker that reuses the generic item-picker screen with
 * BancoDto items read from the app's replicated repository.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.BancoDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.plataform.GlobalApplication;
import net.milevik.shop.plataform.ui.PickItemActivity;

public class PickBancoActivity extends PickItemActivity<BancoDto> {

    public static Intent newIntentInstance(Context context, String title, String selected) {
        Intent intent = new Intent(context, PickBancoActivity.class);
        intent.putExtra("TitleKey", title);
        intent.putExtra("BackKey", false);

        GlobalApplication app = (GlobalApplication) GlobalApplication.getInstance();
        List<BancoDto> items = app.getApplicationComponent().repoReplicable().getall(BancoDto.class);

        // The selected value is compared with each bank id turned into a string, so "7" matches
        // the bank with id 7; if no bank matches, nothing is flagged.
        if (Utils.isNotNullEmpty(selected)) {
            BancoDto selectedItem = Utils.firstOrDefault(Utils.where(items, selected, (m, e) -> selected.equals("" + m.getBancoId())));

            if (selectedItem != null) {
                selectedItem.setSelected(true);
            }
        }

        // The cast requires the repository to return an ArrayList.
        intent.putParcelableArrayListExtra("ItemsKey", (ArrayList<? extends Parcelable>) items);
        return intent;
    }
}
