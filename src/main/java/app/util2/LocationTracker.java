/*
 * Looks up the device's position when the single shared instance is built: the constructor calls
 * startTracking, which asks the network provider first and the GPS provider only if that gave no
 * last-known fix. Updates are requested from the provider it uses, but the listener callbacks are
 * empty, so lastLocation, latitude and longitude change only when startTracking runs again.
 * clearInstance unregisters the listener before dropping the instance.
 */
package app.util2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationTracker implements LocationListener {
    private static LocationTracker instance = null;
    protected LocationManager locationManager;
    Location lastLocation;
    double latitude;
    double longitude;
    private final Context context;
    private boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean locationAvailable = false;

    /**
     * The context is used only on first creation; later calls return the existing tracker whatever
     * context they pass.
     */
    public static LocationTracker getInstance(Context context) {
        if(instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    public void clearInstance() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        instance = null;
    }

    /**
     * Initialize Location Manager
     * @param context
     */
    public LocationTracker(Context context) {
        this.context = context;
        startTracking();
    }

    public Location startTracking() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off nothing is requested, and locationAvailable keeps its
            // earlier value, which is false for a new tracker.
            if (!gpsEnabled && !networkEnabled) {
                // no location provider is enabled
            } else {
                locationAvailable = true;
                if (networkEnabled) {
                    // Asks for updates at most every 60000 ms or 10 m of movement; the last-known
                    // fix supplies a value at once and may be null.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                if (gpsEnabled ) {
                    // GPS is used only when the network provider left no fix, so a network fix
                    // means GPS updates are never requested.
                    if(lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException when location permission is missing,
            // marks location unavailable, and the method returns whatever lastLocation already
            // held.
            locationAvailable = false;
        }
        return lastLocation;
    }

    public boolean updateGpsEnabled() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gpsEnabled;
    }

    @Override
    public void onLocationChanged(Location location) {

    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
