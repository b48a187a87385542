/*
 * Turns a generated QR payment response into the QR payment screen. The response fields are copied
 * into a payment DTO and launched through the caller's result launcher, with the channel id and
 * the special-product settings that match the cart.
 */
package net.milevik.shop.order.ui.controllers;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.orders.OrderPaymentGenerarQrResponse;
import net.milevik.dtos.orders.OrderPaymentQrTesabizDto;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.order.ui.QrTesabizActivity;

public class QrPaymentTesabizController {
	private IRepoSession repoSession;
	private SpecialProductsController specialProductsController;

	/**
	 * Both controllers read the same session repository, taken from the activity's application
	 * component.
	 */
	public QrPaymentTesabizController(IMilevikBaseActivity activity) {
		repoSession = activity.getApplicationComponent().repoSession();
		specialProductsController = new SpecialProductsController(repoSession);
	}

	/**
	 * Ir a la pantalla de pago con QR
	 */
	public boolean ProcessResponse(Context context, ActivityResultLauncher<Intent> launcher,
								   String channelId,
								   OrderPaymentGenerarQrResponse data,
								   CartDto cart) {
		// A null response launches nothing and returns false, so the caller learns that no screen
		// was opened.
		if (data != null) {
			launcher.launch(QrTesabizActivity.newInstance(context, new OrderPaymentQrTesabizDto(
					data.getOrderId(),
					data.getAmount(),
					data.getOrderNumber(),
					data.getIdPublic(),
					data.getLifespan(),
					data.getHash(),
					data.getStatus(),
					data.getStatusType(),
					data.getStatusDesc(),
					data.getExpireDate()), channelId, specialProductsController.ProcessSpecialProducts(cart)));
			return true;
		}

		return false;
	}
}
