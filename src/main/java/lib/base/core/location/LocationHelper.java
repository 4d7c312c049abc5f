/*
 * Lazily created singleton that turns the newest last-known fix among the enabled providers into a
 * LocationResultEntity. startLocation runs synchronously on the caller's thread, including the
 * geocoder lookup. It reports through the listener exactly once: an error when permission is
 * refused or no fix exists, otherwise success. A geocoder failure still ends in success, with
 * coordinates and an empty address.
 */
package lib.base.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.qianfanyun.base.entity.LocationResultEntity;

import java.util.List;
import java.util.Locale;

/** One location fix from the system's last known location, with its address where the geocoder has one. */
public class LocationHelper {

    private static LocationHelper mInstance;

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized LocationHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LocationHelper();
        }
        return mInstance;
    }

    /**
     * The lint check is suppressed; a missing permission surfaces as the SecurityException caught
     * below.
     */
    @SuppressLint("MissingPermission")
    public void startLocation(Context context, AppConfig listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (manager != null) {
            try {
                // getProviders(true) returns only enabled providers.
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    // Keeps the newest fix by time. For example, a gps fix at time 1000 and a
                    // network fix at time 1500 yield the network fix.
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            } catch (SecurityException e) {
                listener.locationError(e.getMessage());
                // Returns so that no success follows the error.
                return;
            }
        }
        // This also covers a null LocationManager, since location is then never set.
        if (location == null) {
            listener.locationError("no location");
            return;
        }
        LocationResultEntity result = new LocationResultEntity();
        result.setLongitude(location.getLongitude());
        result.setLatitude(location.getLatitude());
        // Starts empty, so the result never carries a null address even when geocoding fails.
        result.setAddress("");
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                result.setAddress(addresses.get(0).getAddressLine(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.locationSuccess(result);
    }
}
