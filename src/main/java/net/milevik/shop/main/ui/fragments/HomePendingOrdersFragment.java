/*
 * Shows pending orders as a horizontal row, prompts for QR payment of an unpaid order and keeps
 * the row refreshed. loadPendingOrderResult converts the argument, or a newer result, into
 * PendingOrderSimpleDto items and closes payment prompts left from the previous result. It then
 * opens a prompt for the first unpaid order and requests a completion estimate for each order with
 * a destination. While the fragment is resumed, a Handler runs loadTime once per second. Accepting
 * a prompt or pressing an order's pay button requests a QR payment, and that payment's result
 * screen may lead on to order tracking.
 */
package net.milevik.shop.main.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.orders.PendingOrderSimpleDto;
import net.milevik.dtos.orders.PendingOrdersResult;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.fragment.DialogoConfirmacion3;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.annotations.OnClick;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.param.orders.TimeToCompleteMinutesParam;
import net.milevik.repository.rest.orders.Impl.TimeToCompleteMinutesRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentHomePendingOrdersBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.adapters.HomePendingOrderAdapter;
import net.milevik.shop.order.ui.OrderController;
import net.milevik.shop.order.ui.controllers.QrPaymentTesabizController;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomePendingOrdersFragment extends MilevikFragment<FragmentHomePendingOrdersBinding, IMainListener> {
    public static final String ContentKey = "ContentKey";
    private final List<PendingOrderSimpleDto> items = new ArrayList<>(0);
    /**
     * Drives the one-second refresh loop. onResume posts runnable, loadTime reposts it every 1000
     * ms, and onPause removes it so no ticks run while paused.
     */
    private final Handler handler = new Handler();
    private final Runnable runnable = this::loadTime;
    private QrPaymentTesabizController qrPaymentTesabizController;
    private HomePendingOrderAdapter homePendingOrderAdapter;
    /**
     * Payment prompts still awaiting an answer, keyed by order id as a string. An entry is removed
     * when its prompt is accepted or cancelled, and all prompts are dismissed when a new result is
     * loaded.
     */
    private HashMap<String, DialogFragment> paymentDialogListenerHashMap = new HashMap<>();

    public static HomePendingOrdersFragment newInstance(PendingOrdersResult result) {
        Bundle args = new Bundle();
        args.putParcelable(ContentKey, result);
        HomePendingOrdersFragment fragment = new HomePendingOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomePendingOrdersBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomePendingOrdersBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // The adapter must exist before loadPendingOrderResult below, which skips the refresh and
        // the payment prompt while it is null.
        homePendingOrderAdapter = new HomePendingOrderAdapter(requireActivity(), listener, items, this);
        binding.rv.setAdapter(homePendingOrderAdapter);
        homePendingOrderAdapter.setOnItemClickListener((v, dto, position) -> {
            listener.openOrder(""+dto.getId());
        });
        loadPendingOrderResult((PendingOrdersResult) requireArguments().getParcelable(ContentKey));
        qrPaymentTesabizController = new QrPaymentTesabizController(listener);
    }

    /**
     * Replaces the shown orders with a new result. Each call rebuilds the items from scratch.
     */
    public void loadPendingOrderResult(PendingOrdersResult result) {
        items.clear();
        // Prompts from the previous result are dismissed first, so none stays open for an order
        // the new result may not list.
        for (DialogFragment value : paymentDialogListenerHashMap.values()) {
            value.dismiss();
        }
        paymentDialogListenerHashMap.clear();
        // Each item copies the order's own fields plus the result-wide minute settings, so every
        // order starts with the same completion and margin minutes until its own estimate arrives.
        items.addAll(Utils.Convert(
                    result.getOrders(),
                    pendingOrderDto ->
                    new PendingOrderSimpleDto(
                            pendingOrderDto.getCreateDate(),
                            pendingOrderDto.getId(),
                            pendingOrderDto.getName(),
                            pendingOrderDto.getStatus(),
                            pendingOrderDto.getDestLat(),
                            pendingOrderDto.getDestLng(),
                            pendingOrderDto.isPendingPay(),
                            result.getOrderToCompleteMinutes(),
                            result.getOrderMargenToCompleteMinutes(),
                            result.getOrderBeforeToCompleteMinutes(),
                            result.getOrderAfterCompleteMinutes(),
                            result.getOrderMargenInRouteMinutes())
                )
        );

        if(homePendingOrderAdapter != null) {
            homePendingOrderAdapter.notifyDataSetChanged();
            // Ask for the QR payment of the first order still pending payment
            for(PendingOrderSimpleDto dto : items) {
                // Only one prompt is shown per load. For example, with three orders where the
                // second and third are unpaid, the loop stops after the second.
                if(dto.isPendingPay()) {
                    DialogFragment dlg = DialogoConfirmacion3.showAlert(
                            new PaymentDialogListener("" + dto.getId()) {
                                @Override
                                public void aceptar(Parcelable data) {
                                    // The base class removes this prompt from the map before
                                    // payment starts for the stored order id.
                                    super.aceptar(data);
                                    onBtnQrTesabiz(getOrderId());
                                }
                            },
                            getRemoteString(R.string.qr_payment_title),
                            getRemoteString(R.string.qr_payment_dialog_message),
                            null,
                            getRemoteString(R.string.qr_payment_dialog_ok_label),
                            TipoAlerta.CONFIRMACION);

                    paymentDialogListenerHashMap.put("" + dto.getId(), dlg);
                    showDialogFragment(dlg, "qr_payment_dialog_ok_label");

                    break;
                }
            }
        }
        loadTimeToCompleteMinutes();
    }

    private void loadTimeToCompleteMinutes() {
        for(PendingOrderSimpleDto dto : items) {
            // Orders without a destination latitude get no estimate and keep the minutes copied
            // from the result.
            if(dto.getDestLat() != null) {
                new TimeToCompleteMinutesRest(requireContext(), listener.getApplicationComponent().repoParametro()) {
                    @Override
                    protected void onSuccessData(Double data) {
                        if(data != null && data > 0) {
                            // The estimate is in minutes from now, and the stored value is the
                            // absolute distance in whole minutes from creation to that estimated
                            // time. For example, an order created 20 minutes ago with an estimate
                            // of 15.7 gives now plus 15 minutes, which is 35 minutes after
                            // creation, so 35 is stored. A null or non-positive estimate leaves
                            // the values unchanged.
                            Calendar mCalendar = Calendar.getInstance();
                            mCalendar.add(Calendar.MINUTE, data.intValue());

                            Calendar pendingOrderSimple = Calendar.getInstance();
                            pendingOrderSimple.setTime(getPendingOrderSimple().getCreateDate());

                            Long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(mCalendar.getTimeInMillis() - pendingOrderSimple.getTimeInMillis()));
                            getPendingOrderSimple().setOrderToCompleteMinutes(minutes.intValue());
                            // Once an estimate is applied, the margin switches to the in-route
                            // margin copied from the result.
                            getPendingOrderSimple().setOrderMargenToCompleteMinutes(getPendingOrderSimple().getOrderMargenInRouteMinutes());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Marks the order finished and redraws all rows so the new minutes appear.
                        pendingOrderSimple.setFinish(true);
                        if(homePendingOrderAdapter != null) {
                            homePendingOrderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                .<TimeToCompleteMinutesRest>setiFailureCallback(() -> {
                    Log.e("TimeToCompleteMinRest", "setiFailureCallback");
                }).get(dto, new TimeToCompleteMinutesParam(dto.getDestLat(), dto.getDestLng(), dto.getName(), "" + dto.getId()));
            }
        }
    }

    private void loadTime() {
        // Each tick refreshes the adapter through notifyData and shows the list only while it has
        // items. Reposting at the end keeps the loop going until onPause removes it.
        homePendingOrderAdapter.notifyData();
        if (!items.isEmpty()) {
            showView(binding.rv);
        } else {
            hideView(binding.rv);
        }
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause must remove this same runnable instance, which is why it is held in a field
        // rather than created here.
        handler.post(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @OnClick(idRes = R.id.btn_pending_pay)
    public void onBtnPendingPay(View view) {
        // The tapped button must carry its order as a PendingOrderSimpleDto tag; any other tag, or
        // none, does nothing.
        if(view.getTag() != null && view.getTag() instanceof PendingOrderSimpleDto) {
            onBtnQrTesabiz(""+((PendingOrderSimpleDto)view.getTag()).getId());
        }
    }

    public void onBtnQrTesabiz(String id) {
        // Requests a QR payment for the order id, showing the qr_payment_loading_qr text
        // meanwhile. On success the controller handles the response with successLauncher, a fixed
        // label and an empty CartDto.
        getActivityComponent()
                .orderPayQr()
                .<net.milevik.repository.rest.orders.Impl.OrderPayQrRest>setiSuccessCallback((code, dto1, message) -> {
                    qrPaymentTesabizController.ProcessResponse(requireContext(), successLauncher, "Pago Simple Qr", dto1.getData(),new CartDto());
                })
                .payQr(id, getRemoteString(R.string.qr_payment_loading_qr));
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only an OK result with GO_ORDER set to true opens order tracking
     * for ORDER_ID. The cast there requires the listener to also be an IMilevikBaseActivity.
     */
    ActivityResultLauncher<Intent> successLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent != null) {
                                boolean goOrder = intent.getBooleanExtra("GO_ORDER", false);
                                if (goOrder) {
                                    String orderId = intent.getStringExtra("ORDER_ID");
                                    OrderController.openOrderTracking((IMilevikBaseActivity) listener, orderId);
                                }
                            }
                        }
                    });

    /**
     * Inner class so that either answer can drop this order's entry from the fragment's prompt
     * map. Subclasses that override aceptar or cancelar must call super to keep the map in step.
     */
    public abstract class PaymentDialogListener implements IDialogoConfirmarOkCancel {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
        public void setOrderId(String id) {
            this.orderId = id;
        }

        public PaymentDialogListener(String id) {
            this.orderId = id;
        }

        @Override
        public void cancelar() {
            paymentDialogListenerHashMap.remove(orderId);
        }

        @Override
        public void aceptar(Parcelable data) {
            paymentDialogListenerHashMap.remove(orderId);
        }
    }
}
