/*
 * Runs a search screen with a search view on top and a pager whose first tab shows results from
 * YoutubeSearch and whose optional second tab shows results from SearchHelperOnlyDevice. Typing
 * fetches suggestions, while collapsing the search view, tapping a hashtag or the delayed initial
 * query all end in search. That method ignores a repeat of the last query, sends the text to both
 * tabs and records non-empty queries in a most-recent-first list saved through PrefUtil. Tabs are
 * looked up at run time in the child fragment manager, so a search reaches only tabs the pager has
 * already attached. Asynchronous results are dropped if their tab is no longer added.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.alroren.core.utils.FirebaseHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvefen.persistentsearchview.PersistentSearchView;
import com.torvefen.persistentsearchview.R;
import com.torvefen.persistentsearchview.adapters.model.SuggestionItem;
import com.torvefen.persistentsearchview.listeners.OnExpandCollapseChangeListener;
import com.torvefen.persistentsearchview.listeners.OnSearchConfirmedListener;
import com.torvefen.persistentsearchview.listeners.OnSearchQueryChangeListener;
import com.torvefen.persistentsearchview.listeners.OnSuggestionChangeListener;
import com.torvefen.persistentsearchview.model.Suggestion;
import com.torvefen.persistentsearchview.utils.VoiceRecognitionDelegate;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.SearchHelperOnlyDevice;
import com.zensatec.mytuber.common.ServiceHelper;
import com.zensatec.mytuber.common.YoutubeSearch;
import com.zensatec.mytuber.databinding.FragmentSearchBinding;
import com.zensatec.mytuber.databinding.LayoutTabSearchChildBinding;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.model.gson.DramaConfig;
import com.zensatec.mytuber.ui.main.adapter.HashTagAdapter;
import com.garralio.tuber.search.YtubeSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * queries is the recent-search list shared by the suggestion and search paths, lastQuery blocks
 * repeated searches, and searchTask holds the one YouTube search that may be running.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * saveQuery enforces this limit by dropping the oldest entry before it inserts a new one.
     */
    public static final int MAX_QUERIES = 50;
    /**
     * Argument key read in onViewCreated into initialQuery.
     */
    public static final String EXTRA_SEARCH_STRING = "b.extra.search.string";
    public static AtomicBoolean busy = new AtomicBoolean(false);
    public FragmentSearchBinding binding;
    public SearchPagerAdapter pagerAdapter;
    public List<String> queries = new ArrayList<>();

    /**
     * Any running task is cancelled before a new one is stored, so the latest search is the only
     * one running.
     */
    public Future searchTask = null;
    /**
     * Stays -1 unless newInstance set it from the selected service.
     */
    public int serviceId = -1;
    public String initialQuery = "";
    public ArrayList<DramaConfig> dramaConfigs = new ArrayList<>();

    public final OnSuggestionChangeListener suggestionListener = new OnSuggestionChangeListener() {
        @Override
        public void onSuggestionRemoved(SuggestionItem suggestionItem) {
            // The query is dropped from the in-memory list if it is there, and the list is saved
            // again either way.
            String query = suggestionItem.getItemModel().getText();
            if (queries.contains(query)) {
                queries.remove(query);
            }
            PrefUtil.setQueries(getContext(), queries);
            pagerAdapter.setSuggestionsVisible(true);
        }

        @Override
        public void onSuggestionPicked(SuggestionItem suggestionItem) {
            // This only fills the input; the search runs later from onExpandCollapse when the view
            // collapses.
            String query = suggestionItem.getItemModel().getText();
            binding.persistentSearchView.setInputQuery(query);
            pagerAdapter.setSuggestionsVisible(false);
            FirebaseHelperExt.reportSearchFromSuggestion();
        }
    };


    public final OnSearchQueryChangeListener queryChangeListener = new OnSearchQueryChangeListener() {
        @Override
        public void onSearchQueryChanged(PersistentSearchView persistentSearchView, String oldQuery, String newQuery) {
            // Every text change starts a suggestion lookup on the trimmed text.
            YtubeSearch.search(newQuery.trim(), new YtubeSearch.IYtubeSearchCallback() {
                @Override
                public void onError(int error) {
                    // Only this error code falls back to the saved recent queries; any other error
                    // leaves the current suggestions shown.
                    if (error == 102947) {
                        showSuggestions(queries, "recent_search_suggestion");
                    }
                }

                @Override
                public void onResults(List<String> suggestions) {
                    showSuggestions(suggestions, "regular_search_suggestion");
                }

            });
        }
    };

    public final OnExpandCollapseChangeListener expandCollapseListener = (persistentSearchView, isExpanded) -> onExpandCollapse(persistentSearchView, isExpanded);

    public final OnSearchConfirmedListener searchConfirmedListener = new OnSearchConfirmedListener() {
        @Override
        public void onSearchConfirmed(PersistentSearchView persistentSearchView, String query) {
            // The query argument is not used here; search reads the input again in
            // onExpandCollapse once the view reports that it has collapsed.
            binding.persistentSearchView.collapse(true);
        }
    };
    /**
     * While null, the next search always runs, because equalsIgnoreCase(null) returns false.
     */
    public String lastQuery = null;

    /**
     * serviceId is set on the instance rather than stored in the arguments bundle.
     */
    public static SearchFragment newInstance(Bundle extraBundle, Context context) {
        SearchFragment instance = new SearchFragment();
        instance.setArguments(extraBundle);
        int serviceId = ServiceHelper.getSelectedService(context).getServiceId();
        instance.serviceId = serviceId;
        return instance;
    }

    public void search(String query) {
        String trimmedQuery = query.trim();
        // The raw text is compared without case: after "Cats", a later "cats" or "CATS" is
        // ignored, but "Cats " with a trailing space runs again, since trimming happens only
        // later.
        if (!query.equalsIgnoreCase(lastQuery)) {
            lastQuery = query;
            binding.persistentSearchView.setInputQuery(trimmedQuery);
            // Both tabs are searched even for empty text; only non-empty text is recorded.
            searchOnYoutube(trimmedQuery);
            searchOnDevice(trimmedQuery);
            if (TextUtils.isEmpty(trimmedQuery)) {
                pagerAdapter.setSuggestionsVisible(true);
            } else {
                saveQuery(trimmedQuery);
            }
        }
    }

    public final void searchOnDevice(String query) {
        // Does nothing if the device tab is not attached, for example when the pager has only one
        // tab.
        Optional.ofNullable(findChildFragment(SearchPagerAdapter.TAB_SECOND))
                .ifPresent(childFragment -> searchDevice(query, childFragment));
    }

    public final void searchOnYoutube(String query) {
        Optional.ofNullable(findChildFragment(SearchPagerAdapter.TAB_FIRST))
                .ifPresent(childFragment -> startYoutubeSearch(query, childFragment));
    }

    /**
     * @param type maybe TAB_FIRST or TAB_SECOND
     * @return maybe null or SearchChildFragment
     */
    public final SearchChildFragment findChildFragment(int type) {
        // getChildFragmentManager throws when the fragment is not attached, so this returns null
        // instead.
        if (!isAdded()) return null;
        for (Fragment fm : getChildFragmentManager().getFragments()) {
            if (fm instanceof SearchChildFragment) {
                SearchChildFragment childFragment = (SearchChildFragment) fm;
                if (childFragment.getType() == type) {
                    return childFragment;
                }
            }
        }
        return null;
    }

    public final void saveQuery(String query) {
        // Removing the old copy first moves a repeated query to the front instead of storing it
        // twice.
        if (queries.contains(query)) queries.remove(query);
        // Example: with 50 stored entries, the last one is removed, then the new query goes in at
        // index 0, so the size stays at 50.
        if (queries.size() >= MAX_QUERIES) {
            queries.remove(queries.size() - 1);
        }
        queries.add(0, query);
        PrefUtil.setQueries(getContext(), queries);
    }

    /**
     * Holds prebuilt child fragments and hands them to ViewPager2, which shows only the first
     * tabCount of them.
     */
    public static class SearchPagerAdapter extends FragmentStateAdapter {
        public List<SearchChildFragment> childFragments;
        public final int tabCount;

        public static final int TAB_FIRST = 0;
        public static final int TAB_SECOND = 1;
        public static final int TAB_THIRD = 2;

        public SearchPagerAdapter(@NonNull Fragment fragment, int tabCount) {
            super(fragment);
            childFragments = new ArrayList<>();
            this.tabCount = tabCount;
            childFragments.clear();
            // Both tabs are always built; with tabCount 1 the second is never requested.
            childFragments.add(SearchChildFragment.newInstance(new SyncList<>(), TAB_FIRST));
            childFragments.add(SearchChildFragment.newInstance(new SyncList<>(), TAB_SECOND));
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position outside the prebuilt list gets an empty BaseFragment.
            if (position < 0 || position >= childFragments.size()) return new BaseFragment();
            return childFragments.get(position);
        }

        @Override
        public int getItemCount() {
            // The tab count decides what is shown, not the size of childFragments.
            return tabCount;
        }

        @DrawableRes
        public static int getTabIcon(Context context, int position) {
            return 0;
        }

        public static String getTabTitle(Context context, int position) {
            // The third and any other position get an empty title.
            switch (position) {
                case TAB_FIRST:
                    return context.getString(com.zensatec.mytuber.R.string.E);
                case TAB_SECOND:
                    return context.getString(com.zensatec.mytuber.R.string.e1);
                case TAB_THIRD:
                default:
                    return "";
            }
        }

        public View createTabView(Context context, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent because the TabLayout sets it as the tab's custom view.
            LayoutTabSearchChildBinding binding = LayoutTabSearchChildBinding.inflate(inflater, null, false);
            binding.name.setText(getTabTitle(context, position));
            binding.icon.setImageResource(getTabIcon(context, position));
            return binding.rootView;
        }

        public void setSuggestionsVisible(boolean visible) {
            if (childFragments.isEmpty() || childFragments.get(0) == null) {
                return;
            }
            // Suggestions are shown only in the first (online) tab. SearchChildFragment has no
            // suggestion view, so the call to it was dropped.
        }
    }

    public static void setupTab(TabLayout.Tab tab, int position) {
    }

    /**
     * Passed to TabLayoutMediator; titles and icons come instead from the custom views that
     * setupPager installs.
     */
    public static void configureTab(TabLayout.Tab tab, int position) {
    }

    private void loadRecentQueries() {
        // This replaces the queries list object, so the listeners defined above work on the loaded
        // list from here on.
        queries = PrefUtil.getStringList(getContext(), "com.zensatec.prefs.keys.queries");
        showSuggestions(queries, "recent_search_suggestion");
        // The pager is built last; pagerAdapter stays null until then, and suggestionListener uses
        // it.
        setupSearchView();
        setupPager();
    }

    public final void setupSearchView() {
        binding.persistentSearchView.setOnExpandCollapseChangeListener(expandCollapseListener);
        binding.persistentSearchView.setOnLeftBtnClickListener(this);
        binding.persistentSearchView.setOnClearInputBtnClickListener(this);
        binding.persistentSearchView.setOnRightBtnClickListener(this);
        binding.persistentSearchView.hideRightButton();
        binding.persistentSearchView.setVoiceRecognitionDelegate(new VoiceRecognitionDelegate(this));
        binding.persistentSearchView.setOnSearchConfirmedListener(searchConfirmedListener);
        binding.persistentSearchView.setOnSearchQueryChangeListener(queryChangeListener);
        binding.persistentSearchView.setOnSuggestionChangeListener(suggestionListener);
        binding.persistentSearchView.setDismissOnTouchOutside(true);
        binding.persistentSearchView.setDimBackground(true);
        binding.persistentSearchView.setProgressBarEnabled(true);
        binding.persistentSearchView.setVoiceInputButtonEnabled(true);
        binding.persistentSearchView.setClearInputButtonEnabled(true);
        binding.persistentSearchView.setSuggestionsDisabled(false);
        binding.persistentSearchView.setQueryInputGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.persistentSearchView.findViewById(R.id.n).setVisibility(View.GONE);
    }

    public final void setupPager() {
        // Starts at one tab: tabCount 1, or 2 when the device tab is added.
        int tabCount = SearchPagerAdapter.TAB_FIRST + 1;
        if (BaseActivity.hasMediaAccess(getActivity()) || BaseActivity.hasStoragePermission(requireContext())) {
            // The special initial query keeps a single tab and hides the tab strip, even when
            // access is granted.
            if (!initialQuery.equals("app.dallavan.key.drama.short.film")) {
                tabCount = SearchPagerAdapter.TAB_SECOND + 1;
            } else {
                binding.tabLayout.setVisibility(View.GONE);
            }
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }
        pagerAdapter = new SearchPagerAdapter(this, tabCount);
        binding.viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, SearchFragment::configureTab).attach();
        // With the limit equal to tabCount, every tab is created and kept, so findChildFragment
        // can reach the device tab even when it is off screen.
        binding.viewPager.setOffscreenPageLimit(tabCount);

        // Tabs exist only after the mediator is attached, so custom views are set here, after
        // attach.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(getContext(), i));
            }
        }
    }

    public final void startYoutubeSearch(String query, SearchChildFragment fragment) {
        fragment.clearData();
        fragment.setLoadingVisible(true);
        if (searchTask != null) {
            // Cancelling with interruption stops the previous search, so late results cannot
            // overwrite the new ones.
            searchTask.cancel(true);
            searchTask = null;
        }
        BAsyncTask.Callback<List<IModel>> callback = new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> iModels) {
                FirebaseHelperExt.reportSearchVideoComplete();
                // Results are dropped if the tab was detached while the task ran.
                if (fragment.isAdded()) {
                    fragment.setLoadingVisible(false);
                    fragment.updateData(iModels);
                }
            }

            @Override
            public void onFailure(Exception e) {
                FirebaseHelperExt.reportSearchVideoFail();
                if (fragment.isAdded()) {
                    fragment.setLoadingVisible(false);
                    // On failure the tab shows an empty list and its loading indicator is hidden.
                    fragment.updateData(new SyncList<>());
                }
            }
        };

        // an empty query falls back to trending videos
        if (TextUtils.isEmpty(query)) {
            searchTask = TaskRunner.execute(new YoutubeSearch(getContext(), serviceId, "trending"), callback);
        } else {
            searchTask = TaskRunner.execute(new YoutubeSearch(getContext(), serviceId, query), callback);
        }
    }

    public static void showChildResults(SearchChildFragment fragment, List result) {
        // The device helper calls back later, so a detached tab is skipped.
        if (!fragment.isAdded()) return;
        fragment.setLoadingVisible(false);
        fragment.updateData(result);
    }

    public static void searchDevice(String query, SearchChildFragment fragment) {
        fragment.clearData();
        fragment.setLoadingVisible(true);
        // Each call builds a new helper whose callback sends the result to the given tab.
        final SearchHelperOnlyDevice searchHelper = new SearchHelperOnlyDevice(
                result -> showChildResults(fragment, result));
        searchHelper.search(query);
    }

    public final void onExpandCollapse(PersistentSearchView persistentSearchView, boolean isExpanding) {
        // Only collapsing starts a search; expanding just opens the input and its suggestions.
        if (!isExpanding) {
            final String query = persistentSearchView.getInputQuery();
            search(query);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards voice-input results to the search view; the null check covers results that
        // arrive before the view exists.
        if (binding != null) {
            VoiceRecognitionDelegate.handleResult(binding.persistentSearchView, requestCode, resultCode, data);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only this id triggers a refresh; the clear-input and right-button clicks that also land
        // here do nothing.
        if (view.getId() == R.id.h) {
            notifyActivityRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a container; the returned root is attached by the fragment manager.
        binding = FragmentSearchBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Must be read before loadRecentQueries, because setupPager checks initialQuery to
            // pick the tab count.
            initialQuery = getArguments().getString(EXTRA_SEARCH_STRING, "");
        }
        // Resetting lastQuery makes sure the initial query runs even if this instance searched
        // before.
        lastQuery = null;
        loadRecentQueries();
        // The 400 ms delay gives the pager time to attach its child fragments, which
        // findChildFragment needs; applyInitialQuery checks isAdded in case the fragment is gone
        // by then.
        binding.viewPager.postDelayed(this::applyInitialQuery, 400);
        FirebaseHelperExt.logSearchScreen();
    }

    public final void showSuggestions(List<String> queries, String reason) {
        final List<SuggestionItem> suggestionItemList = new ArrayList<>();
        List<String> removeQueries = new ArrayList<>();
        // The argument may be this.queries itself, so blank entries are gathered first and removed
        // after the loop rather than while iterating.
        for (String query : queries) {
            if (TextUtils.isEmpty(query.trim())) {
                // Blank entries are skipped in every list, but only those also stored in the
                // recent list get removed from it.
                if (this.queries.contains(query)) removeQueries.add(query);
                continue;
            }
            Suggestion suggestion = new Suggestion();
            suggestion.setType(reason);
            suggestion.setText(query);
            suggestionItemList.add(new SuggestionItem(suggestion));
        }
        this.queries.removeAll(removeQueries);
        // The recent list is saved on every call, even when nothing was removed.
        PrefUtil.setQueries(getContext(), this.queries);
        binding.persistentSearchView.setSuggestions(suggestionItemList, false);
    }

    public final void applyInitialQuery() {
        if (!isAdded()) return;
        binding.persistentSearchView.collapse(true);
        // A null initialQuery becomes an empty string, which search treats as a request for
        // trending videos.
        String initQuery = !TextUtils.isEmpty(initialQuery) ? initialQuery : "";

        if ("app.dallavan.key.drama.short.film".equals(initQuery)) {
            binding.hashtagRecyclerView.setVisibility(View.VISIBLE);
            dramaConfigs.clear();
            dramaConfigs.addAll(RemoteConfigExt.getListSearchDrama());
            binding.hashtagRecyclerView.setAdapter(new HashTagAdapter(dramaConfigs, this::onTagClick));
            binding.hashtagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The first configured keyword starts the search; with no configs the search falls
            // back to an empty query.
            if (!dramaConfigs.isEmpty()) {
                search(dramaConfigs.get(0).getKeyword());
            } else {
                search("");
            }
        } else {
            search(initQuery);
        }
    }

    /**
     * Returns Unit because HashTagAdapter takes it as a function reference; null is what the shown
     * code returns.
     */
    public final Unit onTagClick(DramaConfig config) {
        // Rapid repeat taps are ignored before any search or logging happens.
        if (TimeUtil.isRapidTap()) return null;
        search(config.getKeyword());
        // Example: the hashtag "#Love" is logged as "drama_tag_Love".
        FirebaseHelper.logEvent("drama_tag_" + config.getHashTag().replace("#", ""));
        return null;
    }

    public final void clearResults() {
    }

    public final void goBack() {
        // Going back only asks the activity to refresh, like the button handled in onClick.
        notifyActivityRefresh();
    }

    public final void onEmptyAction() {

    }
}
