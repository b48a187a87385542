/*
 * Shows one order's delivery on a Google map, with a bottom sheet that holds the order summary,
 * its progress stage and an arrival time window. onViewCreated reads the two parcelable arguments,
 * wires the buttons and fills the sheet, and onMapReady adds the route line, the markers and a
 * pending-order request whose reply drives the time window. While the fragment is resumed, two
 * handlers run loops: Run polls the driver's coordinates every 15 seconds and passes them to
 * loadTracking, and loadTime refreshes the time label every second once the pending order is
 * finished. The autoSituar flag decides whether the camera keeps refitting itself; a map gesture
 * turns it off and btnZoom turns it back on.
 */
package net.milevik.shop.order.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.MessageFormat;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.milevik.dtos.orders.FetchCoordinatesResponse;
import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.dtos.orders.OrderTrackingDto;
import net.milevik.dtos.orders.PendingOrderSimpleDto;
import net.milevik.lib.presentation.activity.BaseActivity;
import net.milevik.lib.presentation.controllers.MapaNavegacionObject;
import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.lib.presentation.util.UtilsMap;
import net.milevik.lib.utilities.Utils;
import net.milevik.param.orders.TimeToCompleteMinutesParam;
import net.milevik.repository.rest.orders.Impl.FetchCoordinatesRest;
import net.milevik.repository.rest.orders.Impl.TimeToCompleteMinutesRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentTrackingOrderDetailBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.ui.OrderPendingTimeController;
import net.milevik.shop.main.ui.callCenter.CallCenterFragment;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.plataform.ui.MilevikFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderTrackingMapFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderTrackingMapFragment extends MilevikFragment<FragmentTrackingOrderDetailBinding, IMilevikBaseActivity> implements
        GoogleMap.OnMapClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, LocationListener,
        DialogoRequestPermission.OnRequestPermission {

   public static final String ORDER_DELIVERY_KEY = "ORDER_DELIVERY_KEY";
   public static final String OrderKey = "OrderKey";
   /**
    * Both handlers use the no-argument constructor, so they post to the looper of the thread that
    * built the fragment. onResume starts their loops and onPause cancels them.
    */
   private final Handler handler = new Handler();
   private final Handler handlerTime = new Handler();
   /**
    * Bound once as a field so that removeCallbacks in onPause and in the finish callback can find
    * the exact instance that was posted.
    */
   private final Runnable runnableTime = this::loadTime;
   private final Runnable runnable = this::Run;
   /**
    * Delay between coordinate polls in Run, and between retries when there is no delivery yet or a
    * request throws.
    */
   public static final int intervalTrackingRequestMilliSeconds = 15000; //15 seconds
   /**
    * In loadTracking, the route is redrawn only when the driver has moved more than this distance
    * in meters from the marker's last position. Smaller moves only animate the marker.
    */
   public static final int distanceToUpdateRouteMeters = 50;
   private OrderTrackingDto ordenEntrega;
   private OrderListItemDto orderListItem;
   private FetchCoordinatesResponse fetchCoordinatesResponse;
   private Marker deliveryMarker;
   private BottomSheetBehavior sheetBehavior;
   private GoogleMap googleMap;
   private BitmapDescriptor deliveryDescriptor;
   private BitmapDescriptor originDescriptor;
   private BitmapDescriptor destinationDescriptor;
   /**
    * True while the camera should refit to the driver, destination and route after every tracking
    * update. onCameraMoveStarted and the my-location button set it to false, and btnZoom sets it
    * back to true.
    */
   private boolean autoSituar = true;
   /**
    * Holds the user's latest location from onLocationChanged. While null, the next fix also
    * recenters the map.
    */
   private LatLng latLng;
   private Polyline polyline;
   private MapaNavegacionObject mapaNavegacionObject;
   private PendingOrderSimpleDto pendingOrder;

   public OrderTrackingMapFragment() {
   }

   /**
    * A tap on the map collapses an expanded bottom sheet. sheetBehavior is set in onViewCreated,
    * so this listener depends on that having run first.
    */
   public void onMapClick(@NonNull LatLng latLng) {
      if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
         sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
   }

   /**
    * Use this factory method to create a new instance of
    * this fragment using the provided parameters.
    *
    * @param ordenado         orden generada por el usuario.
    * @param ordenEntregaList información de la entrega.
    * @return A new instance of fragment OrderTrackingMapFragment.
    */
   public static OrderTrackingMapFragment newInstance(OrderListItemDto ordenado, OrderTrackingDto ordenEntregaList) {
      // Both objects travel as parcelables in the arguments bundle, and onViewCreated reads them
      // back with requireArguments under the same two keys.
      OrderTrackingMapFragment fragment = new OrderTrackingMapFragment();
      Bundle args = new Bundle();
      args.putParcelable(ORDER_DELIVERY_KEY, ordenEntregaList);
      args.putParcelable(OrderKey, ordenado);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * googleMap must already be set by onMapReady. The caller keeps the returned marker if it needs
    * to move it later, as loadTracking does for the driver.
    */
   public Marker addMarker(LatLng posicion, BitmapDescriptor bitmapDescriptor, String titulo, String snippet) {
      return googleMap.addMarker(new MarkerOptions()
            .title(titulo)
            .snippet(snippet)
            .position(posicion)
            .icon(bitmapDescriptor));
   }

   /**
    * Once the pending order reports finished, the label shows the window built by
    * OrderPendingTimeController, for example "2:10 PM - 2:25 PM" with the local "h:mm a" fallback
    * format. The method then reposts itself every second, and the loop stops in onPause or when
    * the order is no longer finished. Until then, the label reads "calculating" and nothing is
    * rescheduled.
    */
   private void loadTime() {
      try {
         if (pendingOrder != null && pendingOrder.isFinish()) {
            OrderPendingTimeController.OrderPendingDates pendingDates = OrderPendingTimeController.buildTime(pendingOrder);
            // The fixed format is set first so that a failed remote-string lookup still leaves a
            // formatted time. The same applies to the second value.
            String firstValue = Utils.dateToStringFormat(pendingDates.getCalendar().getTime(), "h:mm a");
            try {
               String format = listener.getRemoteString(R.string.home_pending_order_first_time_format);
               firstValue = Utils.dateToStringFormat(pendingDates.getCalendar().getTime(), format);
            } catch (Exception e) {
               Utils.onExceptionRemoteString(e, getContext(), R.string.home_pending_order_first_time_format);
            }
            String secondValue = Utils.dateToStringFormat(pendingDates.getMargen().getTime(), "h:mm a");
            try {
               String format = listener.getRemoteString(R.string.home_pending_order_second_time_format);
               secondValue = Utils.dateToStringFormat(pendingDates.getMargen().getTime(), format);
            } catch (Exception e) {
               Utils.onExceptionRemoteString(e, getContext(), R.string.home_pending_order_second_time_format);
            }
            binding.lyBottomSheet.lblTimeToArrive.setText(MessageFormat.format("{0} - {1}", firstValue, secondValue));
            // The "new time" views appear only when the controller reports a changed estimate.
            if (pendingDates.isNewTime()) {
               showView(binding.lyBottomSheet.lyNewTime);
               showView(binding.lyBottomSheet.tltNewTime);
            } else {
               hideView(binding.lyBottomSheet.lyNewTime);
               hideView(binding.lyBottomSheet.tltNewTime);
            }
            handlerTime.postDelayed(runnableTime, 1000);
         } else {
            binding.lyBottomSheet.lblTimeToArrive.setText(getRemoteString(R.string.order_tracking_calculating_time));
         }
      } catch (Exception e) {
         Utils.onException(e);
      }
   }

   /**
    * Returns null until Run has received the first coordinates.
    */
   private LatLng getDeliveryLatLng() {
      if (fetchCoordinatesResponse == null) {
         return null;
      }
      return new LatLng(fetchCoordinatesResponse.getLatitude(), fetchCoordinatesResponse.getLongitude());
   }

   private LatLng getDestLatLng() {
      return new LatLng(ordenEntrega.getDestLat(), ordenEntrega.getDestLng());
   }

   @SuppressLint("MissingPermission")
   private void trazarRuta(LatLng origen, LatLng destino) {
      UtilsMap.trazarRuta(requireContext(), googleMap, polyline, origen, destino, getRemoteString(R.string.core_routes_key), false, false);
   }

   /**
    * On the first coordinates, the driver marker is created and the route is drawn from the driver
    * to the destination. On later updates, the marker glides to the new point, and the route is
    * redrawn only after a move of more than 50 m. For example, a 30 m move only animates the
    * marker, while an 80 m move also redraws the route. When autoSituar is set, the camera is
    * refit even if no coordinates have arrived yet.
    */
   private void loadTracking() {
      if (fetchCoordinatesResponse != null && googleMap != null) {
         LatLng deliveryLatLng = getDeliveryLatLng();
         LatLng destLatLng = getDestLatLng();
         if (deliveryMarker == null) {
            deliveryMarker = addMarker(
                  deliveryLatLng,
                  deliveryDescriptor,
                  "Conductor",
                  ""
            );
            trazarRuta(deliveryLatLng, destLatLng);
         } else {
            // The distance is measured against the marker's current position, which is the last
            // point it was animated to.
            if (UtilsMap.getDistance(deliveryMarker.getPosition(), deliveryLatLng) > distanceToUpdateRouteMeters) {
               trazarRuta(deliveryLatLng, destLatLng);
            }
            UtilsMap.animateMarkerTo(deliveryMarker, deliveryLatLng);
         }
      }
      if (autoSituar) {
         situarMap();
      }
   }

   /**
    * Fills the bottom sheet from orderListItem and ordenEntrega, so both must be set. It runs from
    * onViewCreated, onMapReady and both setters. The origin and destination markers are added only
    * when the map exists, which is why onMapReady calls this again.
    */
   private void loadOrderData() {
      //Show ordenName
      MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblOrderNumber, R.string.order_tracking_order_number, ordenEntrega.getOrdenName());
      //lblDeliveryAddress
      MilevikUtilities.putValues(listener, binding.lyBottomSheet.lblDeliveryAddress, R.string.check_out_address,
            new AbstractMap.SimpleEntry<>("address1", orderListItem.getShippingAddress().getAddress1()),
            new AbstractMap.SimpleEntry<>("address2", orderListItem.getShippingAddress().getAddress2())
      );
      //lblPaymentMethod
      binding.lyBottomSheet.lblPaymentMethod.setText(orderListItem.getFormaPago());
      //Load Prices
      String discount = orderListItem.getSubTotalPrice().replace(",", ".");
      // The subtotal and total strings get a dot as the decimal separator, so that the two can be
      // compared and shown as the same amount format.
      String subTotal = orderListItem.getTotalPrice().replace(",", ".");
      //Load total
      MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblTotal, R.string.core_bs_amount, "amount", subTotal);
      // The struck-through value, with strike-through set in onViewCreated, appears only when
      // subtotal and total differ. For example, "12,50" against "10,00" shows the crossed-out
      // 12.50.
      if (discount.equals(subTotal)) {
         hideView(binding.lyBottomSheet.lblDiscount);
      } else {
         MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblDiscount, R.string.core_bs_amount, "amount", discount);
         showView(binding.lyBottomSheet.lblDiscount);
      }
      //Load img
      List<String> list = orderListItem.getUrls();
      // The first image URL fills the thumbnail, and a "+N" badge counts the rest. For example, 4
      // URLs show the first image and "+3".
      if (list.isEmpty()) {
         hideView(binding.lyBottomSheet.frameImages);
      } else {
         binding.lyBottomSheet.imgFirst.setImageSrc(list.get(0));
         if (list.size() > 1) {
            binding.lyBottomSheet.lblDotsItems.setText(MessageFormat.format("+{0}", (list.size() - 1)));
            showView(binding.lyBottomSheet.lblDotsItems);
         } else {
            hideView(binding.lyBottomSheet.lblDotsItems);
         }
         showView(binding.lyBottomSheet.frameImages);
      }
      // Picks one of three progress stages. An "ENCAMINO" delivery state fills the first two bars
      // and animates the third. Otherwise, a "fulfilled" status fills the first bar and animates
      // the second. Anything else animates only the first bar and greys out the later titles.
      if (orderListItem.getOrdenEntrega() != null && "ENCAMINO".equals(orderListItem.getOrdenEntrega().getEstado())) {
         binding.lyBottomSheet.progressRecibido.setIndeterminate(false);
         binding.lyBottomSheet.progressRecibido.setProgressCompat(100, false);
         Utils.setColorText(binding.lyBottomSheet.tltRecibido, R.color.black);
         binding.lyBottomSheet.progressPreparado.setIndeterminate(false);
         binding.lyBottomSheet.progressPreparado.setProgressCompat(100, false);
         Utils.setColorText(binding.lyBottomSheet.tltPreparado, R.color.black);
         binding.lyBottomSheet.progressEnCamino.setIndeterminate(true);
         Utils.setColorText(binding.lyBottomSheet.tltEnCamino, R.color.black);
         hideView(binding.lyBottomSheet.imgReceived);
         hideView(binding.lyBottomSheet.imgPreparado);
         showView(binding.lyBottomSheet.imgInRoute);
      } else {
         if (Utils.isNotNullEmpty(orderListItem.getFulfillmentStatus()) && orderListItem.getFulfillmentStatus().equals("fulfilled")) {
            binding.lyBottomSheet.progressRecibido.setIndeterminate(false);
            binding.lyBottomSheet.progressRecibido.setProgressCompat(100, false);
            binding.lyBottomSheet.progressPreparado.setIndeterminate(true);
            Utils.setColorText(binding.lyBottomSheet.tltPreparado, R.color.black);
            binding.lyBottomSheet.progressEnCamino.setIndeterminate(false);
            binding.lyBottomSheet.progressEnCamino.setProgressCompat(0, false);
            Utils.setColorText(binding.lyBottomSheet.tltEnCamino, R.color.order_state_disabled);
            hideView(binding.lyBottomSheet.imgReceived);
            showView(binding.lyBottomSheet.imgPreparado);
            hideView(binding.lyBottomSheet.imgInRoute);
         } else {
            binding.lyBottomSheet.progressRecibido.setIndeterminate(true);
            Utils.setColorText(binding.lyBottomSheet.tltRecibido, R.color.black);
            binding.lyBottomSheet.progressPreparado.setIndeterminate(false);
            binding.lyBottomSheet.progressPreparado.setProgressCompat(0, false);
            Utils.setColorText(binding.lyBottomSheet.tltPreparado, R.color.order_state_disabled);
            binding.lyBottomSheet.progressEnCamino.setIndeterminate(false);
            binding.lyBottomSheet.progressEnCamino.setProgressCompat(0, false);
            Utils.setColorText(binding.lyBottomSheet.tltEnCamino, R.color.order_state_disabled);
            showView(binding.lyBottomSheet.imgReceived);
            hideView(binding.lyBottomSheet.imgPreparado);
            hideView(binding.lyBottomSheet.imgInRoute);
         }
      }
      // The count is the detail list size minus one, and the plural text is used only when that
      // exceeds one. For example, 3 details give 2 with the plural string, while 2 details give 1
      // with the singular string.
      int countProduct = orderListItem.getDetail().size() - 1;
      if (countProduct > 1) {
         MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblDetail, R.string.order_tracking_items_quantity, countProduct);
      } else {
         MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblDetail, R.string.order_tracking_item_quantity, countProduct);
      }
      if (googleMap != null) {
         addMarker(new LatLng(ordenEntrega.getOriginLat(), ordenEntrega.getOriginLng()),
               originDescriptor,
               listener.getRemoteString(R.string.order_tracking_origin_marker_title),
               ordenEntrega.getDireccionSucursal()
         );
         addMarker(new LatLng(ordenEntrega.getDestLat(), ordenEntrega.getDestLng()),
               destinationDescriptor,
               listener.getRemoteString(R.string.order_tracking_dest_marker_title),
               ordenEntrega.getCustomerCompleteName()
         );
      }
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Both arguments must be read before loadOrderData below, which dereferences them without
      // null checks.
      ordenEntrega = requireArguments().getParcelable(ORDER_DELIVERY_KEY);
      orderListItem = requireArguments().getParcelable(OrderKey);
      // Back first collapses an expanded sheet and leaves the screen only when the sheet is not
      // expanded.
      binding.btnBack.setOnClickListener(v -> {
         if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
         } else {
            requireActivity().onBackPressed();
         }
      });
      // The map is hosted in map_frame and managed by MapaNavegacionObject, with this fragment
      // passed as the map and location callbacks. That object's onResume and onPause are forwarded
      // from this fragment's lifecycle.
      mapaNavegacionObject = new MapaNavegacionObject(R.id.map_frame, ((BaseActivity) requireActivity()), getParentFragmentManager(), this, this);
      mapaNavegacionObject.inicializarVariables(savedInstanceState);
      mapaNavegacionObject.setBtnLocation(binding.btnMiLocalizacion);
      // Centering on the user stops the automatic refit and shows btnZoom, which restores it.
      binding.btnMiLocalizacion.setOnClickListener(view1 -> {
         mapaNavegacionObject.accionMiLocalizacion(view1);
         autoSituar = false;
         showView(binding.btnZoom);
      });
      binding.btnZoomMenos.setOnClickListener(mapaNavegacionObject::accionZoomMenos);
      binding.btnZoomMas.setOnClickListener(mapaNavegacionObject::accionZoomMas);
      MapsInitializer.initialize(requireContext());
      binding.btnZoom.setOnClickListener(view12 -> {
         autoSituar = true;
         situarMap();
         invisibleView(binding.btnZoom);
      });
      binding.lyBottomSheet.btnHelp.setOnClickListener(view3 -> getParentFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
            .add(R.id.frame_fragment, CallCenterFragment.newInstance(), "CallCenterFragment")
            .addToBackStack("CallCenterFragment")
            .commit()
      );
      binding.lyBottomSheet.btnVerDetalle.setOnClickListener(view14 -> openDetail(orderListItem));
      // All three pin icons are scaled to a square of 12% of the screen width. For example, 1080
      // px wide gives (int) 129.6 = 129 px.
      int widthIcon = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.12);
      deliveryDescriptor = BitmapDescriptorFactory.fromBitmap(
            Utils.getResizedBitmap(
                  BitmapFactory.decodeResource(requireContext().getResources(), R.drawable.ic_pin_moto),
                  widthIcon,
                  widthIcon
            )
      );
      originDescriptor = BitmapDescriptorFactory.fromBitmap(
            Utils.getResizedBitmap(
                  BitmapFactory.decodeResource(requireContext().getResources(), R.drawable.ic_pin_milevik),
                  widthIcon,
                  widthIcon
            )
      );
      destinationDescriptor = BitmapDescriptorFactory.fromBitmap(
            Utils.getResizedBitmap(
                  BitmapFactory.decodeResource(requireContext().getResources(), R.drawable.ic_pin_home),
                  widthIcon,
                  widthIcon
            )
      );
      binding.lyBottomSheet.lblDiscount.setPaintFlags(binding.lyBottomSheet.lblDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      //Load orden details
      loadOrderData();
      // sheetBehavior is created after loadOrderData, which does not use it. It must exist before
      // any click, key or map-tap listener fires.
      sheetBehavior = BottomSheetBehavior.from(binding.lyBottomSheet.bottomSheetLayout);
      sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
         @Override
         public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Runs only when the behavior's current state differs from the reported one. If the
            // sheet is collapsed, the activity's back handling runs. If it is expanded, an empty
            // transaction is put on the back stack, so a later back press pops that entry instead
            // of leaving the screen.
            if (sheetBehavior.getState() != newState) {
               if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                  requireActivity().onBackPressed();
               }
               if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                  getParentFragmentManager().beginTransaction()
                        .addToBackStack("BranchOfficeDetail")
                        .commit();
               }
            }
         }

         public void onSlide(@NonNull View bottomSheet, float slideOffset) {
         }
      });
      // The root view takes focus so that its key listener receives BACK. While the sheet is
      // expanded, BACK collapses it and is consumed.
      view.setFocusableInTouchMode(true);
      view.requestFocus();
      view.setOnKeyListener((v, keyCode, event) -> {
         if ((keyCode == KeyEvent.KEYCODE_BACK) && (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
         }
         return false;
      });
      setSemiboldTypeFace(binding.lyBottomSheet.lblOrderNumber);
      sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      invisibleView(binding.btnZoom);
      // Shows either the "calculating" text or a first time window before onResume starts the
      // one-second loop.
      loadTime();
   }

   /**
    * Polling step run by handler. With no delivery on the order yet, it only reschedules itself.
    * When there are no coordinates yet, or the last reply has next_in_line set, it requests new
    * coordinates. Otherwise it neither requests nor reschedules, so polling resumes only when
    * onResume posts it again.
    */
   private void Run() {
      try {
         if (orderListItem.getOrdenEntrega() == null) {
            // Post the runnable to run again after some time.
            handler.postDelayed(runnable, intervalTrackingRequestMilliSeconds);
         } else if (fetchCoordinatesResponse == null || fetchCoordinatesResponse.isNext_in_line()) {
            FetchCoordinatesRest fetchCoordinatesRest = listener.getActivityComponent()
                  .fetchCoordinatesRest()
                  .setiFinishCallback(() -> {
                     // The next poll is scheduled only from the finish callback, so at most one
                     // coordinates request is in flight. A paused or detached fragment does not
                     // reschedule itself (onResume starts polling again), and a pending poll is
                     // replaced, so a reply arriving after a resume leaves one chain.
                     if (getContext() != null && isResumed()) {
                        //Reset timer to fetch the delivery location.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, intervalTrackingRequestMilliSeconds);
                     }
                  })
                  .setiFailureCallback(() -> Log.d("FetchCoordinatesRest", "setiFailureCallback"))
                  .setiErrorLogicoCallback((serviceTag, codError, errors) -> Log.d("FetchCoordinatesRest", "setiErrorLogicoCallback"))
                  .setiSuccessCallback((serviceTag, response, message) -> {
                     // The reply is ignored after detach, since loadTracking needs the context and
                     // map.
                     if (getContext() != null) {
                        fetchCoordinatesResponse = response.getData();
                        loadTracking();
                     }
                  });
            // Coordinates are requested by the order name from ordenEntrega.
            fetchCoordinatesRest.get(ordenEntrega.getOrdenName());
         }
      } catch (Exception e) {
         // A thrown exception skips the finish callback, so the retry is scheduled here.
         Utils.onException(e);
         // Post the runnable to run again after some time.
         handler.postDelayed(runnable, intervalTrackingRequestMilliSeconds);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      mapaNavegacionObject.onResume();
      // Polling starts immediately instead of after 15 seconds. The time loop also runs once at
      // once and keeps going only if the order is finished.
      handler.post(runnable);
      handlerTime.post(runnableTime);
   }

   @Override
   public void onPause() {
      super.onPause();
      mapaNavegacionObject.onPause();
      // Removing both runnables stops the loops while paused, and onResume restarts them.
      handler.removeCallbacks(runnable);
      handlerTime.removeCallbacks(runnableTime);
   }

   @Override
   public void onRequestPermissionAccept() {
      // Does nothing unless fine or coarse location is granted. googleMap must already be set.
      if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
         return;
      }
      googleMap.setMyLocationEnabled(true);
   }

   @Override
   public void onRequestPermissionDeny() {
   }

   @Override
   protected FragmentTrackingOrderDetailBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean createdView) {
      return FragmentTrackingOrderDetailBinding.inflate(inflater, container, createdView);
   }

   @Override
   @RequiresPermission(anyOf = "android.permission.ACCESS_FINE_LOCATION")
   public void onMapReady(GoogleMap googleMap) {
      // The route polyline is created here with no points, so any later trazarRuta call from
      // loadTracking has a line to draw into. That is why loadTracking waits for googleMap.
      this.googleMap = googleMap;
      this.googleMap.getUiSettings().setMapToolbarEnabled(false);
      this.googleMap.setOnMapClickListener(this);
      this.googleMap.setOnCameraMoveStartedListener(this);
      polyline = this.googleMap.addPolyline(new PolylineOptions()
            .width(4)
            .geodesic(true)
            .color(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
      );
      try {
         // A missing style resource is logged, and the map keeps its default look.
         this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_silver));
      } catch (Resources.NotFoundException e) {
         Utils.onException(e);
      }
      //Load orden details
      loadOrderData();
      //Time call
      listener.getActivityComponent().pendingOrder()
            .setiFailureCallback(() -> Log.d("PendingOrderRest", "setiFailureCallback"))
            .setiErrorLogicoCallback((serviceTag, codError, errors) -> Log.d("PendingOrderRest", "setiErrorLogicoCallback"))
            .<net.milevik.repository.rest.orders.Impl.CustomerPendingOrderRest>setiSuccessCallback((serviceTag, response, message) -> {
               // The pending order that loadTime reads is stored first. The arrival minutes are
               // then requested, and loadTime runs at once to show the current state.
               pendingOrder = response.getData();
               loadTimeToCompleteMinutes();
               loadTime();
            })
            .get(orderListItem.getId());
      // To sleep 0.5 seconds
      if (getView() != null) {
         // After half a second, the map padding is set to left 0, top 100 px, right 100 px and
         // bottom 200 dp. The camera is then fit inside the remaining area.
         getView().postDelayed(() -> {
            this.googleMap.setPadding(0, 100, 100, Utils.dpToPx(requireContext(), 200));
            situarMap();
         }, 500);
      }
   }

   @SuppressLint("VisibleForTests")
   private void loadTimeToCompleteMinutes() {
      // Does nothing when the pending order has no destination latitude, so the time label stays
      // on "calculating" unless the order is already finished.
      if (pendingOrder.getDestLat() != null) {
         new TimeToCompleteMinutesRest(requireContext(), listener.getApplicationComponent().repoParametro()) {
            @Override
            protected void onSuccessData(Double minutos) {
               // Zero, negative or null minutes leave the order's times unchanged. Otherwise, the
               // estimate becomes the minutes from creation to now plus the reported minutes. For
               // example, an order created 20 minutes ago with 15 reported minutes gets 35. The
               // absolute value keeps the result positive even if the creation date lies in the
               // future.
               if ((minutos != null) && (minutos > 0)) {
                  Calendar calendar = Calendar.getInstance();
                  calendar.add(Calendar.MINUTE, minutos.intValue());
                  Calendar calendarCreado = Calendar.getInstance();
                  calendarCreado.setTime(pendingOrderSimple.getCreateDate());
                  int diferencia = Long.valueOf(
                        TimeUnit.MILLISECONDS.toMinutes(
                              Math.abs(calendar.getTimeInMillis() - calendarCreado.getTimeInMillis())
                        )
                  ).intValue();
                  getPendingOrderSimple().setOrderToCompleteMinutes(diferencia);
                  // The completion margin is replaced by the order's in-route margin.
                  getPendingOrderSimple().setOrderMargenToCompleteMinutes(getPendingOrderSimple().getOrderMargenInRouteMinutes());
               }
            }

            @Override
            public void onFinish() {
               super.onFinish();
               // Marks the request's order as finished after every request, successful or not, and
               // then refreshes the label through the outer fragment's loadTime.
               pendingOrderSimple.setFinish(true);
               OrderTrackingMapFragment.this.loadTime();
            }
         }
               .<TimeToCompleteMinutesRest>setiFailureCallback(() -> Log.e("TimeToCompleteMinRest", "setiFailureCallback"))
               .get(
                     pendingOrder,
                     new TimeToCompleteMinutesParam(
                           pendingOrder.getDestLat(),
                           pendingOrder.getDestLng(),
                           pendingOrder.getName(),
                           String.valueOf(pendingOrder.getId())
                     )
               );
      }

   }

   @Override
   public void onLocationChanged(@NonNull Location location) {
      // Only the first location fix recenters the map. Later fixes only replace latLng.
      if (latLng == null) {
         latLng = new LatLng(location.getLatitude(), location.getLongitude());
         situarMap();
      }
      latLng = new LatLng(location.getLatitude(), location.getLongitude());
   }

   /**
    * Fits the camera to the driver's position, or to the branch origin before any coordinates
    * arrive, together with the destination and every current route point. The array holds two
    * slots plus the route points; for example, a 40-point route gives 42 points. It is passed to
    * UtilsMap with a 50-pixel margin.
    */
   private void situarMap() {
      if (googleMap != null) {
         LatLng polylinePoints[] = new LatLng[2 + polyline.getPoints().size()];
         int conteo = 0;
         if (fetchCoordinatesResponse != null) {
            polylinePoints[conteo] = new LatLng(fetchCoordinatesResponse.getLatitude(), fetchCoordinatesResponse.getLongitude());
         } else {
            polylinePoints[conteo] = new LatLng(ordenEntrega.getOriginLat(), ordenEntrega.getOriginLng());
         }
         conteo++;
         polylinePoints[conteo] = new LatLng(ordenEntrega.getDestLat(), ordenEntrega.getDestLng());
         conteo++;
         for (LatLng latLong : polyline.getPoints()) {
            polylinePoints[conteo] = latLong;
            conteo++;
         }
         UtilsMap.situarMapaPuntos(googleMap, 50, polylinePoints);
      }
   }

   @Override
   public void onCameraMoveStarted(int reason) {
      // Only user gestures stop the automatic refit. Camera moves made by the code itself keep it
      // on.
      if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
         autoSituar = false;
         showView(binding.btnZoom);
      }
   }

   /**
    * The detail fragment is added on top in frame_fragment and put on the back stack, so back
    * returns to this map with its state intact.
    */
   public void openDetail(OrderListItemDto orderListItem) {
      getParentFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
            .add(R.id.frame_fragment, OrderDetailFragment.newInstance(orderListItem), "OrderDetailFragment")
            .addToBackStack("OrderDetailFragment")
            .commit();
   }

   /**
    * Replaces the delivery data and refills the sheet. The binding must already exist, and the map
    * pins are added again if the map is ready.
    */
   public void setOrdenEntrega(OrderTrackingDto ordenEntrega) {
      this.ordenEntrega = ordenEntrega;
      loadOrderData();
   }

   /**
    * Replaces the order and refills the sheet. The same conditions apply as in setOrdenEntrega.
    */
   public void setOrderListItem(OrderListItemDto orderListItem) {
      this.orderListItem = orderListItem;
      loadOrderData();
   }
}
