package com.baidu.location;

/**
 * Part of the stand-in for the Baidu location SDK: the device's location, read from the System
 * property stub.location as "latitude,longitude" or "latitude,longitude,city" (bd09ll degrees).
 * Unset, it is a point in central Beijing.
 */
public final class LocationSetting {

    public static final String PROPERTY = "stub.location";
    private static final String DEFAULT = "39.915119,116.403963,北京市";

    private final double latitude;
    private final double longitude;
    private final String city;

    private LocationSetting(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    /** The current setting, read afresh on every call. */
    public static LocationSetting read() {
        String[] parts = System.getProperty(PROPERTY, DEFAULT).split(",", 3);
        String city = parts.length > 2 ? parts[2].trim() : null;
        return new LocationSetting(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                city == null || city.isEmpty() ? null : city);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The city of the location, or null when the setting names none. */
    public String getCity() {
        return city;
    }

    /** Distance in metres from this location to the given point (haversine). */
    public double distanceTo(double lat, double lng) {
        double r = 6371000;
        double dLat = Math.toRadians(lat - latitude);
        double dLng = Math.toRadians(lng - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lat))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
