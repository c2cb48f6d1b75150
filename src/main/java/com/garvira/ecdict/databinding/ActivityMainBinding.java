/*
 * Binds the activity_main layout: a ScrollView root containing a LinearLayout with ID main and
 * fifteen Buttons, each exposed as a public final field. Either inflate overload inflates the
 * layout and delegates to bind, and bind can also be called on a view tree inflated elsewhere.
 * bind looks up all sixteen children before building the binding. Callers therefore get every view
 * non-null, or a NullPointerException naming the first absent ID.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

/**
 * Instances come only from bind, because the constructor is private. The binding only stores
 * references: it adds no listeners and changes no view state.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * This is the inflated view itself, cast to ScrollView in bind, and getRoot() returns it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The buttons are declared in the string order of their IDs, so btn10 to btn15 come before
     * btn2. The constructor parameters and bind's lookups follow the same order.
     */
    @NonNull
    public final Button activityMainBtn1;

    @NonNull
    public final Button activityMainBtn10;

    @NonNull
    public final Button activityMainBtn11;

    @NonNull
    public final Button activityMainBtn12;

    @NonNull
    public final Button activityMainBtn13;

    @NonNull
    public final Button activityMainBtn14;

    @NonNull
    public final Button activityMainBtn15;

    @NonNull
    public final Button activityMainBtn2;

    @NonNull
    public final Button activityMainBtn3;

    @NonNull
    public final Button activityMainBtn4;

    @NonNull
    public final Button activityMainBtn5;

    @NonNull
    public final Button activityMainBtn6;

    @NonNull
    public final Button activityMainBtn7;

    @NonNull
    public final Button activityMainBtn8;

    @NonNull
    public final Button activityMainBtn9;

    /**
     * Unlike in the other bindings, main here is not the root. It is a child LinearLayout found by
     * the ID main, so it is a different view from getRoot().
     */
    @NonNull
    public final LinearLayout main;

    /**
     * The arguments are positional and fifteen share the Button type, so a swapped pair still
     * compiles. The call in bind must keep exactly this order.
     */
    private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button activityMainBtn1,
            @NonNull Button activityMainBtn10, @NonNull Button activityMainBtn11, @NonNull Button activityMainBtn12,
            @NonNull Button activityMainBtn13, @NonNull Button activityMainBtn14, @NonNull Button activityMainBtn15,
            @NonNull Button activityMainBtn2, @NonNull Button activityMainBtn3, @NonNull Button activityMainBtn4,
            @NonNull Button activityMainBtn5, @NonNull Button activityMainBtn6, @NonNull Button activityMainBtn7,
            @NonNull Button activityMainBtn8, @NonNull Button activityMainBtn9, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.activityMainBtn1 = activityMainBtn1;
        this.activityMainBtn10 = activityMainBtn10;
        this.activityMainBtn11 = activityMainBtn11;
        this.activityMainBtn12 = activityMainBtn12;
        this.activityMainBtn13 = activityMainBtn13;
        this.activityMainBtn14 = activityMainBtn14;
        this.activityMainBtn15 = activityMainBtn15;
        this.activityMainBtn2 = activityMainBtn2;
        this.activityMainBtn3 = activityMainBtn3;
        this.activityMainBtn4 = activityMainBtn4;
        this.activityMainBtn5 = activityMainBtn5;
        this.activityMainBtn6 = activityMainBtn6;
        this.activityMainBtn7 = activityMainBtn7;
        this.activityMainBtn8 = activityMainBtn8;
        this.activityMainBtn9 = activityMainBtn9;
        this.main = main;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-generated layout
        // parameters. The caller must place getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot set to false, the call returns this layout's root. With true it would
        // return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // addView is called on parent here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups start at btn1 and then run btn10 to btn15 before btn2. When several buttons
            // are absent, the one reported is the first in this order, for example btn10 rather
            // than btn2.
            id = R.id.activity_main_btn1;
            // The generic result of findChildViewById is cast to Button by this assignment. A view
            // with this ID but an unrelated type raises ClassCastException, not the
            // NullPointerException below.
            Button activityMainBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn1 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn10;
            Button activityMainBtn10 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn10 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn11;
            Button activityMainBtn11 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn11 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn12;
            Button activityMainBtn12 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn12 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn13;
            Button activityMainBtn13 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn13 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn14;
            Button activityMainBtn14 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn14 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn15;
            Button activityMainBtn15 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn15 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn2;
            Button activityMainBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn2 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn3;
            Button activityMainBtn3 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn3 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn4;
            Button activityMainBtn4 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn4 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn5;
            Button activityMainBtn5 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn5 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn6;
            Button activityMainBtn6 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn6 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn7;
            Button activityMainBtn7 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn7 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn8;
            Button activityMainBtn8 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn8 == null) {
                break missingId;
            }

            id = R.id.activity_main_btn9;
            Button activityMainBtn9 = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBtn9 == null) {
                break missingId;
            }

            // main is searched for like the buttons, because the root here is a ScrollView and not
            // this LinearLayout.
            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            // The cast to ScrollView fails with ClassCastException if bind is given a tree whose
            // root is another type.
            return new ActivityMainBinding((ScrollView) rootView, activityMainBtn1, activityMainBtn10,
                    activityMainBtn11, activityMainBtn12, activityMainBtn13, activityMainBtn14, activityMainBtn15,
                    activityMainBtn2, activityMainBtn3, activityMainBtn4, activityMainBtn5, activityMainBtn6,
                    activityMainBtn7, activityMainBtn8, activityMainBtn9, main);
        }
        // id keeps the last ID assigned before the break, which is the one not found.
        // getResourceName turns it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
