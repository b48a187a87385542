/*
 * Shows the details of a single order and lets the user pay a pending order by QR. onViewCreated
 * reads the order from the fragment arguments, wires the item list and buttons, and then calls
 * loadOrderDetail. loadOrderDetail fills the items, address, amounts, status, number and date, and
 * shows or hides the invoice, activation-code and QR-pay sections. setOrderListItem swaps in
 * another order and refills the screen. It depends on the adapter and binding that onViewCreated
 * creates, so it must only be called after that. The QR button fetches a payment QR and hands it
 * to QrPaymentTesabizController together with successLauncher, whose result can open order
 * tracking.
 */
package net.milevik.shop.order.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.orders.OrderItemDetailDto;
import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.StringTypeFaceSpanBuilder;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.rest.orders.Impl.OrderPayQrRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentDetailOrderBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.ui.PageActivity;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.order.ui.OrderController;
import net.milevik.shop.order.ui.adapters.OrderDetailAdapter;
import net.milevik.shop.order.ui.controllers.QrPaymentTesabizController;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class OrderDetailFragment extends MilevikFragment<FragmentDetailOrderBinding, IMilevikBaseActivity> {
    /**
     * Bundle key that newInstance uses to store the parcelable order and that onViewCreated uses
     * to read it back.
     */
    public static final String OrderKey = "OrderKey";
    private OrderDetailAdapter orderDetailAdapter;
    private final List<OrderItemDetailDto> items = new ArrayList<>();
    private OrderListItemDto orderListItem;
    private QrPaymentTesabizController qrPaymentTesabizController;
    /**
     * Registered as a field initializer, so registration happens before the fragment reaches the
     * created state, as the Activity Result API requires. It is handed to the QR controller so
     * that the screen it starts reports back here.
     */
    ActivityResultLauncher<Intent> successLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Tracking opens only when the result is RESULT_OK and the GO_ORDER extra
                        // is true. A missing extra defaults to false, so nothing happens.
                        boolean go = data.getBooleanExtra("GO_ORDER", false);
                        if (go && Utils.isNotNullEmpty("" + orderListItem.getId())) {
                            OrderController.openOrderTracking(listener, "" + orderListItem.getId());
                        }
                    }
                }
            });

    public OrderDetailFragment() {
        super();
    }

    public static OrderDetailFragment newInstance(OrderListItemDto orderListItem) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(OrderKey, orderListItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on onViewCreated having already built orderDetailAdapter and binding; before that,
     * loadOrderDetail would dereference null.
     */
    public void setOrderListItem(OrderListItemDto orderListItem) {
        this.orderListItem = orderListItem;
        loadOrderDetail();
    }

    public void loadOrderDetail() {
        // Clearing and refilling the same list instance keeps it shared with the adapter, so
        // notifyDataSetChanged shows the new items without creating another adapter.
        items.clear();
        items.addAll(orderListItem.getDetail());
        orderDetailAdapter.notifyDataSetChanged();

        // Fills the address1 and address2 placeholders of the check-out address template from the
        // shipping address.
        MilevikUtilities.putValues(listener, binding.lblDeliveryAddress, R.string.check_out_address,
                new AbstractMap.SimpleEntry<>("address1", orderListItem.getShippingAddress().getAddress1()),
                new AbstractMap.SimpleEntry<>("address2", orderListItem.getShippingAddress().getAddress2())
        );

        binding.lblPaymentMethod.setText(orderListItem.getFormaPago());

        // Commas become dots before formatting, so for example a subtotal of "12,50" is inserted
        // as "12.50". The total and discount lines below do the same.
        MilevikUtilities.putValue(listener, binding.lblSubTotalAmount, R.string.core_bs_amount, "amount", orderListItem.getSubTotalPrice().replace(",", "."));
        MilevikUtilities.putValue(listener, binding.lblTotalAmount, R.string.core_bs_amount, "amount", orderListItem.getTotalPrice().replace(",", "."));
        MilevikUtilities.putValue(listener, binding.lblDiscountAmount, R.string.core_bs_amount, "amount", orderListItem.getTotalDiscounts().replace(",", "."));
        // Builds the status line as a regular-weight label, a space, and then the status
        // description in bold and in the order's fulfilment status colour.
        StringTypeFaceSpanBuilder orderStatus = new StringTypeFaceSpanBuilder(getContext(), R.color.black);
        orderStatus.addText(listener.getRemoteString(R.string.order_detail_order_status), GlobalApp.getRegular());
        orderStatus.addText(" ", GlobalApp.getRegular());
        orderStatus.addText(orderListItem.getFulfillmentStatusDesc(), GlobalApp.getBold(), orderListItem.getFulfillmentStatusColor());
        binding.lblOrderStatus.setText(orderStatus.toEditable());
        MilevikUtilities.putValue(listener, binding.lblOrderNumber, R.string.order_detail_order_number, orderListItem.getName());
        // Date and time come from the same creation timestamp and are joined with one space.
        MilevikUtilities.putValue(listener, binding.lblOrderDatetime, R.string.order_detail_order_date, Utils.getDate(orderListItem.getCreateDate()) + " " + Utils.getTimeHHMMSS(orderListItem.getCreateDate()));

        // The invoice section appears only when an invoice exists and has a non-empty URL. The
        // btnVer click handler reads that URL without checking it, so it relies on the button
        // being hidden otherwise.
        if (orderListItem.getInvoice() != null && Utils.isNotNullEmpty(orderListItem.getInvoice().getInvoiceWebUrl())) {
            showView(binding.lyVerFactura);
        } else {
            hideView(binding.lyVerFactura);
        }

        // The activation-code row is filled and shown only when a code is present.
        if(Utils.isNotNullEmpty(orderListItem.getCodigoActivacionFilmity())){
            binding.lblFilmityCode.setText(orderListItem.getCodigoActivacionFilmity());
            showView(binding.lyFilmityCode);
        } else {
            hideView(binding.lyFilmityCode);
        }

        // The QR payment button is shown only for orders still pending payment.
        if(orderListItem.isPendingPay()){
            showView(binding.btnQrTesabiz);
        } else {
            hideView(binding.btnQrTesabiz);
        }
    }

    @Override
    protected FragmentDetailOrderBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentDetailOrderBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order must be read before the loadOrderDetail call at the end of this method, which
        // reads every field from it.
        orderListItem = requireArguments().getParcelable(OrderKey);
        orderDetailAdapter = new OrderDetailAdapter(listener, items);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvItems.setAdapter(orderDetailAdapter);
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.btnQrTesabiz.setOnClickListener(this::onBtnQrTesabiz);

        setSemiboldTypeFace(binding.lblTotalAmount);
        setSemiboldTypeFace(binding.tltTotalAmount);
        setSemiboldTypeFace(binding.tltDeliveryAddress);
        setSemiboldTypeFace(binding.tltPaymentMethod);
        setSemiboldTypeFace(binding.tltVerFactura);
        setSemiboldTypeFace(binding.tltFilmityCode);

        binding.btnVer.setOnClickListener(v -> {
            // The invoice URL is appended as the url query parameter of an embedded
            // document-viewer address. It is opened in PageActivity, titled with the order name.
            String url = "https://docs.google.com/gview?embedded=true&url=" + orderListItem.getInvoice().getInvoiceWebUrl();
            startActivity(PageActivity.newInstance(requireContext(), orderListItem.getName(), url));
        });

        qrPaymentTesabizController = new QrPaymentTesabizController(listener);

        loadOrderDetail();
    }

    /**
     * Requests a payment QR for this order's id and shows the loading message meanwhile. On
     * success, the response data, payment method and successLauncher go to the controller along
     * with an empty CartDto.
     */
    private void onBtnQrTesabiz(View view) {
        ((OrderPayQrRest) getActivityComponent().orderPayQr()
                .setiSuccessCallback((rid, objRsp, ss) -> {
                    qrPaymentTesabizController.ProcessResponse(requireContext(), successLauncher, orderListItem.getFormaPago(), objRsp.getData(), new CartDto());
                }))
                .payQr("" + orderListItem.getId(), getRemoteString(R.string.qr_payment_loading_qr));

    }
}
