/*
 * Lets the user choose a payment method and checks the card's first and last four digits before
 * returning the choice, for methods whose keys include CARD_NUMBERS. Two factory overloads build
 * the launch intent: one takes methods from OnlineMembershipController for a membership, the other
 * from the replicated repository. Both flag the preselected method by code, copy the given card
 * digits onto card methods and attach optional messages. onCreate lists the methods in a
 * RecyclerView and shows any messages as HTML lines. The next button passes the adapter's
 * selection to setSelected, which either returns it with RESULT_OK or shows the validation errors.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.PaymentMethodDto;
import net.milevik.dtos.setting.OnlineMembeshipDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.controllers.OnlineMembershipController;
import net.milevik.shop.databinding.ActivityPickPaymentTypeBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.order.ui.adapters.PickPaymentTypeAdapter;
import net.milevik.shop.plataform.GlobalApplication;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class PickPaymentTypeActivity extends MilevikActivity<ActivityPickPaymentTypeBinding> {
    public static final String TitleKey = "TitleKey";
    public static final String ItemKey = "ItemKey";
    public static final String ItemsKey = "ItemsKey";
    public static final String ItemMessages = "ItemMessages";

    /**
     * Holds the list and the current selection; item clicks and the next button both go through
     * it.
     */
    private PickPaymentTypeAdapter adapter;

    public static Intent newIntentInstance(Context context, String title, String selected, String cardNumberFirst, String cardNumberLast, List<CharSequence> messages, IMilevikBaseActivity activity, OnlineMembeshipDto onlineMembeshipDto) {
        Intent intent = new Intent(context, PickPaymentTypeActivity.class);

        intent.putExtra(TitleKey, title);

        List<PaymentMethodDto> items = OnlineMembershipController.getPaymentMethods(activity, onlineMembeshipDto);

        // Matches on the method code and flags only the first match, if any; a null or empty
        // selected flags nothing.
        if (Utils.isNotNullEmpty(selected)) {
            PaymentMethodDto selectedItem = Utils.firstOrDefault(Utils.where(items,
                    selected,
                    (m, e) -> selected.equals(m.getCode())
            ));

            if (selectedItem != null) {
                selectedItem.setSelected(true);
            }
        }

        // Only methods that take card numbers get the digits, so only those carry them into the
        // intent.
        for (PaymentMethodDto paymentMethodDto : items) {
            if (paymentMethodDto.getKeys().contains("CARD_NUMBERS")) {
                paymentMethodDto.setCardNumberFirst(cardNumberFirst);
                paymentMethodDto.setCardNumberLast(cardNumberLast);
            }
        }

        // Both casts require the loaded methods and the caller's messages to be ArrayLists; a null
        // messages list is stored as a null extra.
        intent.putParcelableArrayListExtra(ItemsKey, (ArrayList<? extends Parcelable>) items);
        intent.putCharSequenceArrayListExtra(ItemMessages, (ArrayList<CharSequence>) messages);
        return intent;
    }
    /**
     * Same steps as the membership overload, except the methods come from the replicated
     * repository instead of the controller.
     */
    public static Intent newIntentInstance(Context context, String title, String selected, String cardNumberFirst, String cardNumberLast, List<CharSequence> messages) {
        Intent intent = new Intent(context, PickPaymentTypeActivity.class);

        intent.putExtra(TitleKey, title);

        GlobalApplication app = (GlobalApplication) GlobalApplication.getInstance();
        List<PaymentMethodDto> items = app.getApplicationComponent().repoReplicable().getall(PaymentMethodDto.class);

        if (Utils.isNotNullEmpty(selected)) {
            PaymentMethodDto selectedItem = Utils.firstOrDefault(Utils.where(items,
                    selected,
                    (m, e) -> selected.equals(m.getCode())
            ));

            if (selectedItem != null) {
                selectedItem.setSelected(true);
            }
        }

        for (PaymentMethodDto paymentMethodDto : items) {
            if (paymentMethodDto.getKeys().contains("CARD_NUMBERS")) {
                paymentMethodDto.setCardNumberFirst(cardNumberFirst);
                paymentMethodDto.setCardNumberLast(cardNumberLast);
            }
        }

        intent.putParcelableArrayListExtra(ItemsKey, (ArrayList<? extends Parcelable>) items);
        intent.putCharSequenceArrayListExtra(ItemMessages, (ArrayList<CharSequence>) messages);
        return intent;
    }

    public PickPaymentTypeActivity() {
        super(ActivityPickPaymentTypeBinding.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<PaymentMethodDto> items = getIntent().getParcelableArrayListExtra(ItemsKey);

        binding.lblTitle.setText(getIntent().getStringExtra(TitleKey));

        adapter = new PickPaymentTypeAdapter(this, getApplicationComponent().repoRemoteString(), items);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvItems.setAdapter(adapter);

        binding.btnBack.setOnClickListener(view -> onBackPressed());
        // Next validates whatever the adapter holds as selected; a null selection gets a
        // required-method message in setSelected.
        binding.btnNext.setOnClickListener(view -> setSelected(adapter.getSelected()));
        // Clicking an item makes it the adapter's selection; the checked flag is not used here.
        adapter.setOnItemClickListener( (View v, PaymentMethodDto dto, boolean checked) ->
        {
            adapter.setSelected(dto);
        });

        hideKeyboard();

        // hasExtra is true even when a null list was stored, hence the separate null and empty
        // check.
        if (getIntent().hasExtra(ItemMessages)) {
            List<CharSequence> messages = getIntent().getCharSequenceArrayListExtra(ItemMessages);

            if (messages != null && !messages.isEmpty()) {
                // Joins the messages with <br/> only between items, so a, b, c becomes
                // a<br/>b<br/>c and Html.fromHtml renders one per line.
                int index = 1;
                StringBuilder builder = new StringBuilder();

                for (CharSequence message : messages) {
                    builder.append(message);

                    if (index < messages.size()) {
                        builder.append("<br/>");
                    }

                    index++;
                }

                binding.tltError.setText(Html.fromHtml(builder.toString()));
                showView(binding.tltError);
            }
        }
    }

    /**
     * Returns the chosen method to the caller or shows why it can't. Card methods collect at most
     * one message per four-digit field before anything is returned.
     */
    protected void setSelected(PaymentMethodDto selectedItem) {
        if (selectedItem == null) {
            binding.tltError.setText(getRemoteString(R.string.payment_method_required_message));
            showView(binding.tltError);
        } else {
            List<CharSequence> messages = new ArrayList<>(0);

            if (selectedItem.getKeys().contains("CARD_NUMBERS")) {
                // Each field must be exactly four characters and parse as an integer that isn't
                // zero. For example "0000" parses to 0 and gives the not-zero message, "12a4"
                // fails parsing and gives the number message, and "123" fails the length test and
                // gives the valid message.
                if (!Utils.isNullOrEmpty(selectedItem.getCardNumberFirst()) && selectedItem.getCardNumberFirst().length() == 4) {
                    Integer cardNumberFirstTemp = null;

                    try {
                        cardNumberFirstTemp = Integer.parseInt(selectedItem.getCardNumberFirst());
                    } catch (Exception e) {
                        // The raw value is reported with the exception; the parsed value stays
                        // null, so the zero check below is skipped.
                        Utils.onException(e, new Pair<String, Object>("cardNumberFirst", selectedItem.getCardNumberFirst()));
                        messages.add(getRemoteString(R.string.payment_method_first_card_number_number));
                    }

                    if (cardNumberFirstTemp != null && cardNumberFirstTemp == 0) {
                        messages.add(getRemoteString(R.string.payment_method_first_card_number_not_0));
                    }
                } else {
                    messages.add(getRemoteString(R.string.payment_method_first_card_number_valid));
                }

                if (!Utils.isNullOrEmpty(selectedItem.getCardNumberLast()) && selectedItem.getCardNumberLast().length() == 4) {
                    Integer cardNumberLastTemp = null;

                    try {
                        cardNumberLastTemp = Integer.parseInt(selectedItem.getCardNumberLast());
                    } catch (Exception e) {
                        // Same reporting as for the first digits; the zero check is skipped when
                        // parsing fails.
                        Utils.onException(e, new Pair<String, Object>("cardNumberLast", selectedItem.getCardNumberLast()));
                        messages.add(getRemoteString(R.string.payment_method_last_card_number_number));
                    }

                    if (cardNumberLastTemp != null && cardNumberLastTemp == 0) {
                        messages.add(getRemoteString(R.string.payment_method_last_card_number_not_0));
                    }
                } else {
                    messages.add(getRemoteString(R.string.payment_method_last_card_number_valid));
                }
            }

            if (messages.isEmpty()) {
                // Methods that don't take card numbers lose any digits, so the returned item
                // carries none.
                if (!selectedItem.getKeys().contains("CARD_NUMBERS")) {
                    selectedItem.setCardNumberFirst(null);
                    selectedItem.setCardNumberLast(null);
                }

                hideView(binding.tltError);

                Intent intent = new Intent();
                // The chosen method goes back under ItemKey, and the picker closes.
                intent.putExtra(ItemKey, selectedItem);

                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Same <br/> joining as in onCreate; with both fields wrong, two lines are shown.
                int index = 1;
                StringBuilder builder = new StringBuilder();

                for (CharSequence message : messages) {
                    builder.append(message);

                    if (index < messages.size()) {
                        builder.append("<br/>");
                    }

                    index++;
                }

                binding.tltError.setText(Html.fromHtml(builder.toString()));
                showView(binding.tltError);
            }
        }
    }
}
