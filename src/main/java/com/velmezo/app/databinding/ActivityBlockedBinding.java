/*
 * Gives typed access to the views of the activity_blocked layout, so callers can reach its two
 * buttons, the reason container and four text views without repeated lookups. Both inflate
 * overloads end in bind, and a caller that already has an inflated root can call bind directly.
 * bind looks each required view up once and throws at the first one that is absent, so any
 * instance it returns has every field filled. Instances hold nothing but these final references,
 * and getRoot hands back the LinearLayout that bind received.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityBlockedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnBlockedClose;
    @NonNull
    public final MaterialButton btnBlockedLogout;
    @NonNull
    public final LinearLayout layoutBlockReasonContainer;
    @NonNull
    public final TextView tvBlockedId;
    @NonNull
    public final TextView tvBlockedMobile;
    @NonNull
    public final TextView tvBlockedName;
    @NonNull
    public final TextView tvBlockedReason;

    /**
     * Private, so an instance can only come from bind, after every view passed here has been
     * checked against null.
     */
    private ActivityBlockedBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnBlockedClose, @NonNull MaterialButton btnBlockedLogout,
            @NonNull LinearLayout layoutBlockReasonContainer, @NonNull TextView tvBlockedId,
            @NonNull TextView tvBlockedMobile, @NonNull TextView tvBlockedName,
            @NonNull TextView tvBlockedReason) {
        this.rootView = rootView;
        this.btnBlockedClose = btnBlockedClose;
        this.btnBlockedLogout = btnBlockedLogout;
        this.layoutBlockReasonContainer = layoutBlockReasonContainer;
        this.tvBlockedId = tvBlockedId;
        this.tvBlockedMobile = tvBlockedMobile;
        this.tvBlockedName = tvBlockedName;
        this.tvBlockedReason = tvBlockedReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching below still lets the inflater use parent to build the root's
        // layout params. When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlockedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path, with id still
        // holding the identifier just tried.
        missingId: {
            id = R.id.btnBlockedClose;
            // Lookups run in this fixed order and stop at the first miss. If both buttons are
            // found but the reason container is absent, the error names only
            // layoutBlockReasonContainer, even if later views are missing too.
            MaterialButton btnBlockedClose = ViewBindings.findChildViewById(rootView, id);
            if (btnBlockedClose == null) {
                break missingId;
            }

            id = R.id.btnBlockedLogout;
            MaterialButton btnBlockedLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnBlockedLogout == null) {
                break missingId;
            }

            id = R.id.layoutBlockReasonContainer;
            LinearLayout layoutBlockReasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlockReasonContainer == null) {
                break missingId;
            }

            id = R.id.tvBlockedId;
            TextView tvBlockedId = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockedId == null) {
                break missingId;
            }

            id = R.id.tvBlockedMobile;
            TextView tvBlockedMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockedMobile == null) {
                break missingId;
            }

            id = R.id.tvBlockedName;
            TextView tvBlockedName = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockedName == null) {
                break missingId;
            }

            id = R.id.tvBlockedReason;
            TextView tvBlockedReason = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockedReason == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBlockedBinding((LinearLayout) rootView, btnBlockedClose,
                    btnBlockedLogout, layoutBlockReasonContainer, tvBlockedId, tvBlockedMobile,
                    tvBlockedName, tvBlockedReason);
        }
        // getResourceName expands the failing id into a full name, for example
        // com.velmezo.app:id/tvBlockedReason, so the message says exactly which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
