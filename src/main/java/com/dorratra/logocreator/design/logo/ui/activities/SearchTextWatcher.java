/*
 * Watches the home page's search field. Each text change filters the home page's SearchAdapter by
 * the new text. It also sets the header icon to a search glyph when the text is empty, or to a
 * close glyph otherwise. Only onTextChanged does work; the before and after callbacks are empty.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorratra.logocreator.design.logo.R;

import app.ui.binding.UserDrawerBinding;

import kotlin.jvm.internal.Intrinsics;

import app.search.SearchAdapter;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Home page whose adapter and binding are read on every change; it must already have a binding
     * when text arrives, because a null binding fails the null check below.
     */
    public final UserHomePage homePage;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public SearchTextWatcher(UserHomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs only when the search list's adapter exists, but the icon swap below runs
        // on every change, even with no adapter.
        if (UserHomePage.getPopularAdapter(this.homePage) != null) {
            SearchAdapter popularAdapter = UserHomePage.getPopularAdapter(this.homePage);
            Intrinsics.checkNotNull(popularAdapter);
            popularAdapter.getFilter().filter(s);
        }
        // A null sequence throws NullPointerException here, after filtering but before any icon is
        // set.
        Intrinsics.checkNotNull(s);
        // Empty query shows the search icon, otherwise the clear icon
        if (s.length() == 0) {
            UserDrawerBinding binding = this.homePage.getBinding();
            Intrinsics.checkNotNull(binding);
            binding.header.serachIcon.setImageDrawable(this.homePage.getResources().getDrawable(R.drawable.search_icon_home));
            return;
        }
        UserDrawerBinding binding2 = this.homePage.getBinding();
        Intrinsics.checkNotNull(binding2);
        binding2.header.serachIcon.setImageDrawable(this.homePage.getResources().getDrawable(R.drawable.black_close_icon));
    }
}
