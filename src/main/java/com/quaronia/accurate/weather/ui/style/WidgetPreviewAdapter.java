/*
 * Lists widget styles as previews drawn over a scaled copy of the device wallpaper. The wallpaper
 * is read once, in the constructor, scaled to 256 pixels wide and kept for the adapter's life.
 * Each bound row shows it behind the item's icon, or shows the accent colour when no usable bitmap
 * exists. A tap reads the NavigationItem back from the row's binding and passes it to the
 * listener.
 */
package com.quaronia.accurate.weather.ui.style;

import android.app.WallpaperManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.bumptech.glide.Glide;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.WidgetBinding;
import com.quaronia.accurate.weather.model.NavigationItem;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

public class WidgetPreviewAdapter extends BaseBindingAdapter {

    private final ItemClickListener<NavigationItem> listener;
    /**
     * Null when the wallpaper could not be read or scaled; shared by every row and never reloaded
     * after construction.
     */
    private Bitmap wallpaperBitmap;
    public WidgetPreviewAdapter(ItemClickListener<NavigationItem> listener) {
        super();
        this.listener = listener;
        wallpaperBitmap = loadWallpaper();
    }

    @NonNull
    protected WidgetBinding inflateBinding(ViewGroup parent) {
        WidgetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_widget, parent, false);
        binding.getRoot().setOnClickListener(v -> onRootClicked(binding, v));
        return binding;
    }

    private void onRootClicked(WidgetBinding binding, View v) {
        NavigationItem model = binding.getWidgetModel();
        if (listener != null && model != null) {
            listener.onItemClicked(model);
        }
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return sameContent((NavigationItem) oldItem, (NavigationItem) newItem);
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return sameItem((NavigationItem) oldItem, (NavigationItem) newItem);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        bindNavigationItem((WidgetBinding) binding, (NavigationItem) item);
    }

    private Bitmap loadWallpaper() {
        Bitmap bitmap = null;
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(App.getAppContext());
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            if (wallpaperDrawable != null) {
                // This cast expects a BitmapDrawable. Any other drawable type throws
                // ClassCastException, which the Exception handler catches, so the bitmap stays
                // null.
                Bitmap originBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                // Keeps the aspect ratio at a width of 256. For a 1080 by 1920 wallpaper, 1920 *
                // 256 / 1080 = 455 in integer division, giving 256 by 455.
                bitmap = Bitmap.createScaledBitmap(originBitmap, 256, originBitmap.getHeight() * 256 / originBitmap.getWidth(), true);
            }
        } catch (OutOfMemoryError e) {
            // After running out of memory the method returns null, so rows fall back to the accent
            // colour.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    protected void bindNavigationItem(WidgetBinding binding, NavigationItem model) {
        binding.setWidgetModel(model);
        // A recycled bitmap cannot be drawn, so it is handled the same way as a missing one.
        if (wallpaperBitmap == null || wallpaperBitmap.isRecycled()) {
            binding.imgIcon.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorAccent));
        } else {
            binding.imgIcon.setBackgroundDrawable(new BitmapDrawable(wallpaperBitmap));
        }

        // The icon is loaded as the view's image, so the wallpaper or colour set above stays
        // visible behind it as the background.
        Glide.with(binding.getRoot()).load(model.iconRes).into(binding.imgIcon);

        binding.imgTag.setVisibility(View.GONE);
    }

    /**
     * Returns false for every pair, and sameItem does the same, so no two items are ever reported
     * to the base adapter as equal.
     */
    protected boolean sameContent(NavigationItem oldItem, NavigationItem newItem) {
        return false;
    }

    protected boolean sameItem(NavigationItem oldItem, NavigationItem newItem) {
        return false;
    }

    @NonNull
    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return this.inflateBinding(parent);
    }


}
