package com.velnevia.miaolegebi.util;

import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;

/**
 * The current position, as LocationService stores it in the "latitude"/"longitude" preferences.
 */
public class LocationUtil {

    /**
     * @return null when no position has been stored yet
     */
    public static Double getLatitude(IPreferenceOperator pf) {
        return parse(pf.getLatitude());
    }

    public static Double getLongitude(IPreferenceOperator pf) {
        return parse(pf.getLongitude());
    }

    private static Double parse(String value) {
        if (value == null || value.length() == 0) return null;
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 距离(米) → "800m" / "1.2km"
     */
    public static String mapperDistance(Integer meters) {
        if (meters == null) return "";
        if (meters < 1000) return meters + "m";
        return String.format(java.util.Locale.US, "%.1fkm", meters / 1000f);
    }
}
