/*
 * Wraps the fused location provider: it builds a location request, checks that the device settings
 * allow it, and sends fixes to one LocationListener. enableLocationUpdates asks the settings
 * client first. On success it calls startLocationUpdates; if the settings must change, it opens
 * the resolution dialog, whose result is handled by onActivityResult under
 * PETICION_CONFIG_UBICACION. Updates arrive on the main looper in onLocationResult, which passes
 * on only the newest fix of each batch. The LocationRequest is static, so every instance shares
 * one request object, configured from the fields of whichever instance last ran
 * createLocationRequest.
 */
package net.milevik.lib.presentation.controllers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.milevik.lib.utilities.Utils;

public class LocationObjectListener extends LocationCallback {
    private static final String TAG = "LocationService";
    /**
     * Request code that links the settings dialog opened in enableLocationUpdates to the check in
     * onActivityResult.
     */
    public static final int PETICION_CONFIG_UBICACION = 20;

    /**
     * Shared across all instances; once created, the null checks in enableLocationUpdates and
     * startLocationUpdates skip rebuilding it.
     */
    private static LocationRequest locationRequest;
    /**
     * Defaults used by the two-argument constructor: 1000 ms interval, 5000 ms fastest interval,
     * no minimum displacement and high-accuracy priority.
     */
    private long timeIntervalInMillis = 1000;
    private long timeFastestIntervalInMillis = 5000;
    private float SmallestDisplacement = 0;
    private int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
    private Context context;
    private LocationListener locationListener;

    public LocationObjectListener(Context context, LocationListener locationListener){
        this.context = context;
        this.locationListener = locationListener;
    }

    /**
     * Starts updates only when the result carries request code 20 and RESULT_OK; a cancelled
     * dialog or any other request code leaves updates off.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if(requestCode == PETICION_CONFIG_UBICACION){
            if(resultCode == Activity.RESULT_OK){
                startLocationUpdates();
            }
        }
    }

    public LocationObjectListener(Context context,
                                  LocationListener locationListener,
                                  long timeIntervalInMillis,
                                  long timeFastestIntervalInMillis,
                                  float SmallestDisplacement,
                                  int priority){
        this.context = context;
        this.locationListener = locationListener;
        this.priority = priority;
        this.SmallestDisplacement = SmallestDisplacement;
        this.timeFastestIntervalInMillis = timeFastestIntervalInMillis;
        this.timeIntervalInMillis = timeIntervalInMillis;
    }

    /**
     * Returns the provider's cached-location task when either fine or coarse permission is
     * granted. It returns null when neither is granted or when the lookup throws, so callers must
     * check for null before adding listeners.
     */
    public Task<Location> getLastLocation(){
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                return LocationServices.getFusedLocationProviderClient(context).getLastLocation();
            }
        }catch (Exception e){
            Utils.onException(e);
        }
        return null;
    }

    public void enableLocationUpdates() {
        // Builds the shared request on first use so the settings check has a request to describe.
        if(locationRequest == null){
            createLocationRequest();
        }

        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest)
                .build();
        LocationServices
                .getSettingsClient(context)
                .checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                        try {
                            // getResult rethrows a settings failure as ApiException, so reaching
                            // startLocationUpdates means the current settings satisfy the request;
                            // the response itself is not read.
                            LocationSettingsResponse response =
                                    task.getResult(ApiException.class);
                            startLocationUpdates();
                        }catch (ApiException exception){
                            Utils.onException(exception);
                            // Only RESOLUTION_REQUIRED is acted on; for any other status the error
                            // is only reported and updates stay off.
                            switch (exception.getStatusCode()){
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Ask the user to change the location settings; needs an Activity context
                                    try{
                                        ResolvableApiException resolvableApiException =
                                                (ResolvableApiException)exception;
                                        // The cast throws ClassCastException for a non-Activity
                                        // context, which is caught below; the dialog result
                                        // returns to that Activity with code
                                        // PETICION_CONFIG_UBICACION.
                                        resolvableApiException.startResolutionForResult(
                                                (Activity) context,
                                                PETICION_CONFIG_UBICACION);
                                    }catch (IntentSender.SendIntentException sendIntentException){
                                        Utils.onException(sendIntentException);
                                    }catch (ClassCastException classCastException){
                                        Utils.onException(classCastException);
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * These setters change only this instance's fields; an existing shared request picks them up
     * only when createLocationRequest runs again.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setSmallestDisplacement(float smallestDisplacement) {
        this.SmallestDisplacement = smallestDisplacement;
    }

    public void setTimeFastestIntervalInMillis(long timeFastestIntervalInMillis) {
        this.timeFastestIntervalInMillis = timeFastestIntervalInMillis;
    }

    public void setTimeIntervalInMillis(long timeIntervalInMillis) {
        this.timeIntervalInMillis = timeIntervalInMillis;
    }

    /**
     * Creates the shared request if it is absent, then overwrites its interval, fastest interval,
     * displacement and priority with this instance's values. Calling it from any instance
     * therefore reconfigures the request for all of them.
     */
    protected void createLocationRequest(){
        if(locationRequest == null){
            locationRequest = new LocationRequest();
        }
        locationRequest.setInterval(timeIntervalInMillis);
        locationRequest.setFastestInterval(timeFastestIntervalInMillis);
        locationRequest.setSmallestDisplacement(SmallestDisplacement);
        locationRequest.setPriority(priority);
    }

    public void startLocationUpdates(){
        if(locationRequest == null){
            createLocationRequest();
        }
        // Unlike getLastLocation, updates need both coarse and fine permission; without both, any
        // earlier registration of this callback is removed instead.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Registers this object as the callback and delivers results on the main thread to
            // onLocationResult.
            LocationServices.getFusedLocationProviderClient(context)
                    .requestLocationUpdates(locationRequest,this, Looper.getMainLooper());
        }else{
            stopLocationUpdates();
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Forwards only the newest fix of the batch; results are dropped when no listener was
        // given.
        if(locationListener != null){
            locationListener.onLocationChanged(locationResult.getLastLocation());
        }
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);

    }

    /**
     * Undoes the registration made in startLocationUpdates for this callback.
     */
    public void stopLocationUpdates(){
        LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(this);
    }
}
