// Replacement of the RecyclerView-FlexibleDivider library (not served): see
// FlexibleDividerDecoration.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

/**
 * Dividers between the rows of a vertical list.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder, true);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
