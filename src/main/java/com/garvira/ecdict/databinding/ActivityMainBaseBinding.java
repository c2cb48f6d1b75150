/*
 * Wraps the inflated activity_main_base layout, a RelativeLayout root with a TabLayout and a
 * ViewPager2 beneath it, and exposes those views as final fields. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves each child by ID and then either returns
 * a complete binding or throws, so a returned binding never holds a null view.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garvira.ecdict.R;

/**
 * main and rootView refer to the same object: bind casts the root to RelativeLayout instead of
 * searching for it, so getRoot() and main return one view.
 */
public final class ActivityMainBaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityMainBaseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.main = main;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return this layout's own root rather than parent, and bind
        // needs that root. The parent still supplies layout parameters, and the optional attach is
        // done in the next step.
        View root = inflater.inflate(R.layout.activity_main_base, parent, false);
        if (attachToParent) {
            // When attachToParent is true, addView is called on parent, so a parent must be given
            // in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBaseBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // findChildViewById looks only below the root, so a view that is the root itself is
            // taken by casting. This cast throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBaseBinding((RelativeLayout) rootView, main, tabLayout, viewPager);
        }
        // If view_pager is absent, id still holds R.id.view_pager here, so the message names that
        // entry as package:id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
