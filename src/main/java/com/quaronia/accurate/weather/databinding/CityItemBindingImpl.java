/*
 * Fills a city row. setCity stores the CityModel, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock and, when either
 * bit is set, shows the localized name in tvCityName and builds an admin-and-country line for
 * tvAdminCountry. The delete button and location container are mapped by id but never written
 * here.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;

public class CityItemBindingImpl extends CityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without expressions are found through ids, in slots 3 and 4; slots 1
        // and 2 are the bound text views.
        sViewsWithIds.put(R.id.ly_location, 3);
        sViewsWithIds.put(R.id.btn_delete, 4);
    }
    /**
     * All bits set at first, so the row counts as pending until the first binding pass clears the
     * flags.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CityItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, tvCityName, tvAdminCountry, lyLocation and btnDelete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CityItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAdminCountry.setTag(null);
        this.tvCityName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the city variable
        if (1 == variableId) {
            // Any other id makes setVariable return false; a non-CityModel object with id 1 fails
            // the cast.
            setCity((com.wm.weather.accuapi.location.CityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCity(@Nullable com.wm.weather.accuapi.location.CityModel city) {
        this.city = city;
        synchronized(this) {
            // Marks only the city bit; notifyPropertyChanged(1) then tells listeners about the
            // variable with id 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wm.weather.accuapi.location.CityModel city = this.city;
        java.lang.String stringValueOfTvAdminCountry = null;
        java.lang.String cityModelLocalizedName = null;
        java.lang.String stringConcatTvAdminCountryCityModelCountryName = null;

        // Runs for either bit in mask 0x3 and builds "- " + administrativeName + "/" +
        // countryName, reusing the local variables; e.g. administrativeName Bavaria and
        // countryName Germany give "- Bavaria/Germany".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null city all three strings stay null, and Java concatenation prints null
                // as "null", so the admin line becomes "- null/null" while the name view gets null
                // text.
                if (city != null) {
                    // read city.administrativeName
                    stringValueOfTvAdminCountry = city.getAdministrativeName();
                    // read city.localizedName
                    cityModelLocalizedName = city.getLocalizedName();
                    // read city.countryName
                    stringConcatTvAdminCountryCityModelCountryName = city.getCountryName();
                }


                // read ("- ") + (city.administrativeName)
                stringValueOfTvAdminCountry = "- " + stringValueOfTvAdminCountry;


                // read (("- ") + (city.administrativeName)) + ("/")
                stringValueOfTvAdminCountry = stringValueOfTvAdminCountry + "/";


                // read ((("- ") + (city.administrativeName)) + ("/")) + (city.countryName)
                stringConcatTvAdminCountryCityModelCountryName = stringValueOfTvAdminCountry + stringConcatTvAdminCountryCityModelCountryName;
        }
        // Both texts are rewritten on every pass that sees either bit;
        // TextViewBindingAdapter.setText leaves a view alone when the new text equals the current
        // one.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdminCountry, stringConcatTvAdminCountryCityModelCountryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, cityModelLocalizedName);
        }
    }
}
