/*
 * Stand-in for the map and location SDK: the current place comes from the setting "app.location" ("lat,lng")
 * or a test's own setPlace call, and the places around it are the ones a test's own addPlace call gives.
 */
package lib.base.common.service.map;

import com.qianfanyun.base.entity.PoisEntity;

import java.util.ArrayList;
import java.util.List;

public class NearbyPlaces {
    private static double[] place;
    private static final List<PoisEntity> places = new ArrayList<>();

    public static void setPlace(double lat, double lng) {
        place = new double[]{lat, lng};
    }

    /** The current place {lat, lng}, or null when neither the setting nor a test gave one. */
    public static double[] getPlace() {
        if (place != null) {
            return place;
        }
        String setting = System.getProperty("app.location");
        if (setting == null || !setting.contains(",")) {
            return null;
        }
        String[] parts = setting.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    public static void addPlace(String name, String addr, double lat, double lng) {
        PoisEntity poi = new PoisEntity();
        poi.setName(name);
        poi.setAddr(addr);
        poi.setLat(lat);
        poi.setLng(lng);
        places.add(poi);
    }

    /** The places around the current place; none without a place. */
    public static List<PoisEntity> around() {
        List<PoisEntity> list = new ArrayList<>();
        if (getPlace() == null) {
            return list;
        }
        for (PoisEntity p : places) {
            PoisEntity copy = new PoisEntity();
            copy.setName(p.getName());
            copy.setAddr(p.getAddr());
            copy.setLat(p.getLat());
            copy.setLng(p.getLng());
            list.add(copy);
        }
        return list;
    }

    public static void clear() {
        place = null;
        places.clear();
    }
}
