/*
 * Describes one entry of a navigation list: display title and summary, icon, an order value, the
 * membership tier it needs, a tag and a target class. All fields but targetClass are fixed at
 * construction.
 */
package com.quaronia.accurate.weather.model;

import android.support.annotation.DrawableRes;

import com.quaronia.accurate.weather.state.VipType;

public class NavigationItem {

    public final int position;

    /**
     * Display text
     */
    public final String title;

    /**
     * Description
     */
    public final String summary;

    /**
     * Icon resource
     */
    @DrawableRes
    public final int iconRes;

    /**
     * Kept separate from position; nothing in this class sorts by either value.
     */
    public final int order;

    /**
     * Vip flag
     */
    @VipType
    public final int vipType;

    public final String tag;

    /**
     * Target clazz
     */
    public Class targetClass;

    /**
     * Parameter order differs from field order: order comes before iconRes, and summary follows
     * iconRes, so callers must follow this signature and not the field layout.
     */
    public NavigationItem(int position, String title, int order, int iconRes, String summary, int vipType, String tag, Class targetClass) {
        this.position = position;
        this.title = title;
        this.summary = summary;
        this.iconRes = iconRes;
        this.order = order;
        this.vipType = vipType;
        this.tag = tag;
        this.targetClass = targetClass;
    }
}
