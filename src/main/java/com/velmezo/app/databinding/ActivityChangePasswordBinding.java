/*
 * Binds the activity_change_password layout into one object holding its update button, a back
 * image, three text inputs and the three TextInputLayout views that carry them. Both inflate
 * overloads end in bind, and bind can also take a root that someone else inflated. bind resolves
 * each of the eight views in a fixed order and raises an exception naming the first one it cannot
 * find. A returned instance therefore has every field non-null, and the fields never change after
 * construction.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnUpdatePassword;
    @NonNull
    public final TextInputEditText etConfirmPassword;
    @NonNull
    public final TextInputEditText etCurrentPassword;
    @NonNull
    public final TextInputEditText etNewPassword;
    @NonNull
    public final ImageView ivChangePassBack;
    @NonNull
    public final TextInputLayout tilConfirmPassword;
    @NonNull
    public final TextInputLayout tilCurrentPassword;
    @NonNull
    public final TextInputLayout tilNewPassword;

    /**
     * Only bind calls this, so callers never see a partly filled binding.
     */
    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnUpdatePassword, @NonNull TextInputEditText etConfirmPassword,
            @NonNull TextInputEditText etCurrentPassword,
            @NonNull TextInputEditText etNewPassword, @NonNull ImageView ivChangePassBack,
            @NonNull TextInputLayout tilConfirmPassword,
            @NonNull TextInputLayout tilCurrentPassword, @NonNull TextInputLayout tilNewPassword) {
        this.rootView = rootView;
        this.btnUpdatePassword = btnUpdatePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.ivChangePassBack = ivChangePassBack;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilCurrentPassword = tilCurrentPassword;
        this.tilNewPassword = tilNewPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which leaves the root without container
        // layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attachment is done by hand below, and only when
        // attachToParent is true. In that case a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labelled block skips the constructor call and falls through to the
        // exception, with id naming the lookup that failed.
        missingId: {
            id = R.id.btnUpdatePassword;
            // findChildViewById returns whatever type the variable expects, so a view with this id
            // but of another class throws ClassCastException on assignment rather than returning
            // null.
            MaterialButton btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdatePassword == null) {
                break missingId;
            }

            id = R.id.etConfirmPassword;
            TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etCurrentPassword;
            TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentPassword == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            // Views found earlier are simply dropped on a miss. If etNewPassword is absent, the
            // button and the other two edit texts were already found, yet only etNewPassword is
            // reported.
            TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.ivChangePassBack;
            ImageView ivChangePassBack = ViewBindings.findChildViewById(rootView, id);
            if (ivChangePassBack == null) {
                break missingId;
            }

            id = R.id.tilConfirmPassword;
            TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilConfirmPassword == null) {
                break missingId;
            }

            id = R.id.tilCurrentPassword;
            TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilCurrentPassword == null) {
                break missingId;
            }

            id = R.id.tilNewPassword;
            TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilNewPassword == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; a layout with another top
            // element fails here even when all eight children were found.
            return new ActivityChangePasswordBinding((LinearLayout) rootView, btnUpdatePassword,
                    etConfirmPassword, etCurrentPassword, etNewPassword, ivChangePassBack,
                    tilConfirmPassword, tilCurrentPassword, tilNewPassword);
        }
        // The message carries the full resource name, for example
        // com.velmezo.app:id/tilNewPassword, rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
