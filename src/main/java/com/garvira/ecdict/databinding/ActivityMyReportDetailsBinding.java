/*
 * Binds activity_my_report_details, a RelativeLayout root with twenty-two named descendants
 * beneath it: text views, RoundImageViews, five ImageViews, a FlexboxLayout, a MyHeader, nested
 * RelativeLayouts and a plain View. inflate builds the tree and passes its root to bind. bind
 * checks every ID in declaration order and stops at the first one absent, reporting it by resource
 * name. Otherwise it constructs the binding with all twenty-three views, the root counted as main.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;
import com.william.widget.RoundImageView;

/**
 * All fields are final and non-null once bind returns, so code holding a binding needs no null
 * checks on its views.
 */
public final class ActivityMyReportDetailsBinding implements ViewBinding {
    /**
     * getRoot() returns this view. bind stores the same cast root object in main.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView comment1;

    @NonNull
    public final TextView comment2;

    @NonNull
    public final FlexboxLayout commentBtns1;

    @NonNull
    public final RelativeLayout commentbase1;

    @NonNull
    public final RelativeLayout commentbase2;

    @NonNull
    public final RelativeLayout header1;

    @NonNull
    public final RelativeLayout header2;

    @NonNull
    public final RoundImageView img1;

    @NonNull
    public final RoundImageView img2;

    @NonNull
    public final TextView l1;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ImageView mjqxdd00Img0;

    @NonNull
    public final ImageView mjqxdd00Img1;

    @NonNull
    public final ImageView mjqxdd00Img2;

    @NonNull
    public final ImageView mjqxdd00Img3;

    @NonNull
    public final ImageView mjqxdd00Img4;

    @NonNull
    public final MyHeader myheader;

    @NonNull
    public final TextView nickname1;

    @NonNull
    public final TextView nickname2;

    /**
     * This field is typed as plain View, so whatever view carries this ID satisfies the lookup,
     * and no cast can fail for it.
     */
    @NonNull
    public final View split1;

    @NonNull
    public final RelativeLayout split40m1001;

    @NonNull
    public final TextView time1;

    @NonNull
    public final TextView time2;

    /**
     * Twenty-four positional parameters, many sharing a type, so a swapped TextView or
     * RelativeLayout pair still compiles. The call in bind must keep exactly this order.
     */
    private ActivityMyReportDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment1,
            @NonNull TextView comment2, @NonNull FlexboxLayout commentBtns1, @NonNull RelativeLayout commentbase1,
            @NonNull RelativeLayout commentbase2, @NonNull RelativeLayout header1, @NonNull RelativeLayout header2,
            @NonNull RoundImageView img1, @NonNull RoundImageView img2, @NonNull TextView l1,
            @NonNull RelativeLayout main, @NonNull ImageView mjqxdd00Img0, @NonNull ImageView mjqxdd00Img1,
            @NonNull ImageView mjqxdd00Img2, @NonNull ImageView mjqxdd00Img3, @NonNull ImageView mjqxdd00Img4,
            @NonNull MyHeader myheader, @NonNull TextView nickname1, @NonNull TextView nickname2,
            @NonNull View split1, @NonNull RelativeLayout split40m1001, @NonNull TextView time1,
            @NonNull TextView time2) {
        this.rootView = rootView;
        this.comment1 = comment1;
        this.comment2 = comment2;
        this.commentBtns1 = commentBtns1;
        this.commentbase1 = commentbase1;
        this.commentbase2 = commentbase2;
        this.header1 = header1;
        this.header2 = header2;
        this.img1 = img1;
        this.img2 = img2;
        this.l1 = l1;
        this.main = main;
        this.mjqxdd00Img0 = mjqxdd00Img0;
        this.mjqxdd00Img1 = mjqxdd00Img1;
        this.mjqxdd00Img2 = mjqxdd00Img2;
        this.mjqxdd00Img3 = mjqxdd00Img3;
        this.mjqxdd00Img4 = mjqxdd00Img4;
        this.myheader = myheader;
        this.nickname1 = nickname1;
        this.nickname2 = nickname2;
        this.split1 = split1;
        this.split40m1001 = split40m1001;
        this.time1 = time1;
        this.time2 = time2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyReportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the call return this layout's root, which bind needs.
        // Any attaching is done by addView just after.
        View root = inflater.inflate(R.layout.activity_my_report_details, parent, false);
        if (attachToParent) {
            // This call dereferences parent, so a non-null parent must be given whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyReportDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The checks follow field declaration order. The first ID that is absent ends the
            // block, and the remaining IDs are not checked.
            id = R.id.comment1;
            TextView comment1 = ViewBindings.findChildViewById(rootView, id);
            if (comment1 == null) {
                break missingId;
            }

            id = R.id.comment2;
            TextView comment2 = ViewBindings.findChildViewById(rootView, id);
            if (comment2 == null) {
                break missingId;
            }

            // commentBtns1 is checked before commentbase1 because uppercase B sorts before
            // lowercase b in character order. If both are missing, commentBtns1 is reported.
            id = R.id.commentBtns1;
            FlexboxLayout commentBtns1 = ViewBindings.findChildViewById(rootView, id);
            if (commentBtns1 == null) {
                break missingId;
            }

            id = R.id.commentbase1;
            RelativeLayout commentbase1 = ViewBindings.findChildViewById(rootView, id);
            if (commentbase1 == null) {
                break missingId;
            }

            id = R.id.commentbase2;
            RelativeLayout commentbase2 = ViewBindings.findChildViewById(rootView, id);
            if (commentbase2 == null) {
                break missingId;
            }

            id = R.id.header1;
            RelativeLayout header1 = ViewBindings.findChildViewById(rootView, id);
            if (header1 == null) {
                break missingId;
            }

            id = R.id.header2;
            RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.img1;
            // Assigning the generic result to RoundImageView casts it. A view with this ID of
            // another type raises ClassCastException rather than the missing-view error.
            RoundImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            RoundImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.l1;
            TextView l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            // The root is used directly as main, since findChildViewById looks only below it. This
            // step cannot break out of the block, and the cast throws if the root is not a
            // RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            // The five ImageViews are checked in index order 0 to 4. A missing one is therefore
            // reported by the lowest absent index, for example mjqxdd00_img2 when 0 and 1 exist.
            id = R.id.mjqxdd00_img0;
            ImageView mjqxdd00Img0 = ViewBindings.findChildViewById(rootView, id);
            if (mjqxdd00Img0 == null) {
                break missingId;
            }

            id = R.id.mjqxdd00_img1;
            ImageView mjqxdd00Img1 = ViewBindings.findChildViewById(rootView, id);
            if (mjqxdd00Img1 == null) {
                break missingId;
            }

            id = R.id.mjqxdd00_img2;
            ImageView mjqxdd00Img2 = ViewBindings.findChildViewById(rootView, id);
            if (mjqxdd00Img2 == null) {
                break missingId;
            }

            id = R.id.mjqxdd00_img3;
            ImageView mjqxdd00Img3 = ViewBindings.findChildViewById(rootView, id);
            if (mjqxdd00Img3 == null) {
                break missingId;
            }

            id = R.id.mjqxdd00_img4;
            ImageView mjqxdd00Img4 = ViewBindings.findChildViewById(rootView, id);
            if (mjqxdd00Img4 == null) {
                break missingId;
            }

            id = R.id.myheader;
            // R.id.myheader is the same constant used by ActivityMyReportBinding, because resource
            // IDs are assigned per name, not per layout.
            MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
            if (myheader == null) {
                break missingId;
            }

            id = R.id.nickname1;
            TextView nickname1 = ViewBindings.findChildViewById(rootView, id);
            if (nickname1 == null) {
                break missingId;
            }

            id = R.id.nickname2;
            TextView nickname2 = ViewBindings.findChildViewById(rootView, id);
            if (nickname2 == null) {
                break missingId;
            }

            id = R.id.split1;
            // With the target typed as View, only absence can stop this step.
            View split1 = ViewBindings.findChildViewById(rootView, id);
            if (split1 == null) {
                break missingId;
            }

            id = R.id.split40m1001;
            RelativeLayout split40m1001 = ViewBindings.findChildViewById(rootView, id);
            if (split40m1001 == null) {
                break missingId;
            }

            id = R.id.time1;
            TextView time1 = ViewBindings.findChildViewById(rootView, id);
            if (time1 == null) {
                break missingId;
            }

            id = R.id.time2;
            TextView time2 = ViewBindings.findChildViewById(rootView, id);
            if (time2 == null) {
                break missingId;
            }

            // Every local here has passed its null check, so the constructor receives twenty-four
            // non-null views in its parameter order.
            return new ActivityMyReportDetailsBinding((RelativeLayout) rootView, comment1, comment2, commentBtns1,
                    commentbase1, commentbase2, header1, header2, img1, img2, l1, main, mjqxdd00Img0, mjqxdd00Img1,
                    mjqxdd00Img2, mjqxdd00Img3, mjqxdd00Img4, myheader, nickname1, nickname2, split1, split40m1001,
                    time1, time2);
        }
        // id still holds the ID that failed, since each step assigns id before its lookup. For
        // example, if time2 is the only missing view, the message ends with id/time2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
