/*
 * Holds a place for the weather views, built either from a located LocationModel (source 0, no
 * key) or from a CityModel (source 1, with key and model kept). The time zone comes from the kept
 * CityModel when it has one, otherwise from the device default.
 */
package com.quaronia.accurate.weather.model;

import com.quaronia.accurate.weather.location.LocationSource;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

public class CityLocation {

  @LocationSource public final int source;

  public final String name;

  public final String adminName;

  public final String key;

  public CityModel city;

  /**
   * A null locationModel yields an entry whose names are all null, the same as the no-argument
   * constructor.
   */
  public CityLocation(LocationModel locationModel) {
    this.source = 0;
    if (null != locationModel) {
      this.name = locationModel.getLocationName();
      this.adminName = locationModel.getAdminName();
      this.key = null;
    } else {
      this.name = null;
      this.adminName = null;
      this.key = null;
    }
  }

  /**
   * city must not be null because its getters are called directly.
   */
  public CityLocation(CityModel city) {
    this.source = 1;
    this.name = city.getLocalizedName();
    this.adminName = city.getAdministrativeName();
    this.key = city.getKey();
    this.city = city;
  }

  public CityLocation() {
    this.source = 0;
    this.name = null;
    this.adminName = null;
    this.key = null;
  }

  /**
   * Example: an entry built from a LocationModel has no city, so this returns the device default
   * zone ID.
   */
  public String getTimeZoneId() {
    if (null != city && null != city.getTimeZone()) {
      return city.getTimeZone().getName();
    }
    return TimeZone.getDefault().getID();
  }
}
