/*
 * Computes the great-circle distance in meters between two GeoPoints given in degrees, and reports
 * whether the GPS or the network location provider is switched on.
 */
package com.raltetix.core.utils;

import android.content.Context;
import android.location.LocationManager;

public class GeoUtils {
   public static double getDistance(GeoPoint gp1, GeoPoint gp2) {
      if (gp1 != null && gp2 != null) {
         double startLongitude = gp1.longitude;
         double startLatitude = gp1.latitude;
         double endLongitude = gp2.longitude;
         double endLatitude = gp2.latitude;
         // degrees to radians
         startLongitude *= 0.01745329251994329D;
         startLatitude *= 0.01745329251994329D;
         endLongitude *= 0.01745329251994329D;
         endLatitude *= 0.01745329251994329D;
         double sinStartLongitude = Math.sin(startLongitude);
         double sinStartLatitude = Math.sin(startLatitude);
         double cosStartLongitude = Math.cos(startLongitude);
         double cosStartLatitude = Math.cos(startLatitude);
         double sinEndLongitude = Math.sin(endLongitude);
         double sinEndLatitude = Math.sin(endLatitude);
         double cosEndLongitude = Math.cos(endLongitude);
         double cosEndLatitude = Math.cos(endLatitude);
         // Each point becomes a unit vector (x = cos lat·cos lon, y = cos lat·sin lon, z = sin
         // lat), and the straight-line gap c between the two vectors is the chord.
         double[] startVector = new double[]{cosStartLongitude * cosStartLatitude, cosStartLatitude * sinStartLongitude, sinStartLatitude};
         // The result is 2R·asin(c/2), with 1.27420015798544E7 being 2R for R of about 6371 km.
         // Two equator points 1 degree apart give c ≈ 0.017453, asin(c/2) ≈ 0.0087266 and about
         // 111,195 m; identical points give 0.
         double[] endVector = new double[]{cosEndLongitude * cosEndLatitude, cosEndLatitude * sinEndLongitude, sinEndLatitude};
         // chord length on the unit sphere, turned into an arc length in meters
         return Math.asin(Math.sqrt((startVector[0] - endVector[0]) * (startVector[0] - endVector[0]) + (startVector[1] - endVector[1]) * (startVector[1] - endVector[1]) + (startVector[2] - endVector[2]) * (startVector[2] - endVector[2])) / 2.0D) * 1.27420015798544E7D;
      } else {
         throw new IllegalArgumentException("非法坐标值，不能为null");
      }
   }

   public static boolean isLocationEnabled(Context context) {
      // The literals are the values of Context.LOCATION_SERVICE and the LocationManager gps and
      // network provider names; location counts as enabled if either provider is on.
      LocationManager locationManager = (LocationManager)context.getSystemService("location");
      boolean gpsEnabled = locationManager.isProviderEnabled("gps");
      boolean networkEnabled = locationManager.isProviderEnabled("network");
      return gpsEnabled || networkEnabled;
   }
}
