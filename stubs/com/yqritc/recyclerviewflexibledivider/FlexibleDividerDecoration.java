// Replacement of the RecyclerView-FlexibleDivider library (not served): draws a drawable of a
// given size between the rows of a list, with the builder members the app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider after every row but the last: below it in a vertical list (horizontal divider), to
 * its right in a horizontal list (vertical divider).
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable drawable;

    private final int size;

    private final boolean horizontal;

    FlexibleDividerDecoration(Builder builder, boolean horizontal) {
        // With no drawable set, nothing is drawn here but the space is still reserved; the library
        // falls back to the theme's android:listDivider.
        this.drawable = builder.drawableRes == 0 ? null : ContextCompat.getDrawable(builder.context, builder.drawableRes);
        this.size = builder.size;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (horizontal) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (horizontal) {
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            } else {
                drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            }
            drawable.draw(canvas);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder> {

        private final Context context;

        private int drawableRes;

        /**
         * Without size(), dividers are 1 px here; the library sizes a drawable divider by its
         * intrinsic height or width.
         */
        private int size = 1;

        Builder(Context context) {
            this.context = context;
        }

        public T drawable(int drawableRes) {
            this.drawableRes = drawableRes;
            return (T) this;
        }

        /**
         * The divider's thickness in pixels.
         */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }
    }
}
