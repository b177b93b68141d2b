/*
 * Annotation type holding three int constants, 0, 1 and 2, for the free, VIP and super VIP tiers.
 */
package com.quaronia.accurate.weather.state;

public @interface VipType {
    int FREE = 0;
    int VIP = 1;
    int SUPER_VIP = 2;
}
