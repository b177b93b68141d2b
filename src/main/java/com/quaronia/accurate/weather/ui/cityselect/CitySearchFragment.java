/*
 * Runs the city search screen: the view gets a list of top cities and a floating search view, and
 * once the activity exists the view model feeds both through LiveData. Typing sends non-blank text
 * to the view model and shows progress until a result arrives; then the matches become
 * suggestions, or a toast says none were found. Choosing a top city or a suggestion hands it to
 * the view model's addCity and closes the activity.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.accurate.live.weather.forecast.R;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.quaronia.accurate.weather.databinding.FragmentCitySearchBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Search and add a city: the top cities show until a text is typed, then the matching cities show
 * as suggestions of the search view. Picking a city adds it and closes the screen.
 */
public class CitySearchFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set only in onActivityCreated, so code that runs earlier must not rely on it.
     */
    private CitySearchViewModel viewModel;
    private FragmentCitySearchBinding binding;
    private TopCityAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCitySearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is made here, before onActivityCreated observes the top cities, because
        // adapter::setItems needs a non-null adapter when it is evaluated.
        adapter = new TopCityAdapter(this::onTopCityClicked);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.setSearchHint(getString(R.string.search_city_hint));
        binding.searchView.setOnQueryChangeListener(this::onQueryChanged);
        binding.searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // Suggestions are only ever built as CitySuggestion in showSearchResult, so the
                // cast holds.
                addCity(((CitySuggestion) searchSuggestion).city);
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // Pressing search reruns the query as if it had just been typed; the old query is
                // unused, so null is passed.
                onQueryChanged(null, currentQuery);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CitySearchViewModel.class);
        // Observing with the fragment as owner stops updates once its lifecycle ends.
        viewModel.getTopCities().observe(this, adapter::setItems);
        viewModel.getSearchResult().observe(this, this::showSearchResult);
    }

    private void onQueryChanged(String oldQuery, String newQuery) {
        // Blank input such as two spaces trims to empty, so suggestions are cleared and no search
        // starts.
        if (newQuery == null || newQuery.trim().isEmpty()) {
            binding.searchView.clearSuggestions();
        } else if (viewModel != null) {
            binding.searchView.showProgress();
            viewModel.search(newQuery);
        }
    }

    private void showSearchResult(List<CityModel> cities) {
        // Hides the progress shown when the search started, whatever the result.
        binding.searchView.hideProgress();
        // Null and empty results both count as nothing found.
        if (cities == null || cities.isEmpty()) {
            binding.searchView.clearSuggestions();
            Toast.makeText(getContext(), R.string.no_city_found, Toast.LENGTH_SHORT).show();
            return;
        }
        List<CitySuggestion> suggestions = new ArrayList<>();
        for (CityModel city : cities) {
            suggestions.add(new CitySuggestion(city));
        }
        binding.searchView.swapSuggestions(suggestions);
    }

    private void onTopCityClicked(LocationModel location) {
        viewModel.addCity(location);
        getActivity().finish();
    }

    private void addCity(CityModel city) {
        viewModel.addCity(city);
        getActivity().finish();
    }
}
