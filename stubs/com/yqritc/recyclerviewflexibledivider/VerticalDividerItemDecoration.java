// Replacement of the RecyclerView-FlexibleDivider library (not served): see
// FlexibleDividerDecoration.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

/**
 * Dividers between the columns of a horizontal list.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder, false);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
