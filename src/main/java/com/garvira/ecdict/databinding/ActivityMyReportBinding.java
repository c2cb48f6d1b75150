/*
 * Binds activity_my_report, a RelativeLayout root with a SmartRefreshLayout, a ClassicsHeader, a
 * ClassicsFooter, a RecyclerView and a MyHeader beneath it, each exposed as a field. inflate hands
 * the fresh view tree to bind. bind resolves the five children by ID, takes the root itself as
 * main, and throws on the first one missing.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyReportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ClassicsFooter classFooter;

    @NonNull
    public final ClassicsHeader classHeader;

    /**
     * This is the same object as rootView: it is set from the root in bind, not looked up.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final MyHeader myheader;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityMyReportBinding(@NonNull RelativeLayout rootView, @NonNull ClassicsFooter classFooter,
            @NonNull ClassicsHeader classHeader, @NonNull RelativeLayout main, @NonNull MyHeader myheader,
            @NonNull RecyclerView recyclerView1, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.classFooter = classFooter;
        this.classHeader = classHeader;
        this.main = main;
        this.myheader = myheader;
        this.recyclerView1 = recyclerView1;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root. The optional addView below does the
        // attaching, which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyReportBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in field order: classFooter, classHeader, myheader, recyclerView1,
            // refreshLayout. When several views are absent, the earliest one in that order is
            // reported.
            id = R.id.classFooter;
            ClassicsFooter classFooter = ViewBindings.findChildViewById(rootView, id);
            if (classFooter == null) {
                break missingId;
            }

            id = R.id.classHeader;
            ClassicsHeader classHeader = ViewBindings.findChildViewById(rootView, id);
            if (classHeader == null) {
                break missingId;
            }

            // main is taken by casting the root, since findChildViewById searches only below it.
            // This step sits here to keep field order, and it can never trigger the break.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.myheader;
            MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
            if (myheader == null) {
                break missingId;
            }

            id = R.id.recyclerView1;
            // bind sets no adapter or layout manager on the RecyclerView; it only stores the
            // reference.
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ActivityMyReportBinding((RelativeLayout) rootView, classFooter, classHeader, main, myheader,
                    recyclerView1, refreshLayout);
        }
        // For example, if classFooter is present but classHeader is absent, id is R.id.classHeader
        // here and the message ends with id/classHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
