/*
 * Collects the ten named views of the activity_crop layout: a back image, a done button, two
 * LinearLayouts used as reset and rotate controls, the toolbar, bottom bar and tip banner, the
 * image container, the image itself and a CropOverlayView. Both inflate overloads finish by
 * calling bind, which can also be given an existing root. bind looks the views up one by one in a
 * fixed order and throws at the first missing one. A returned binding therefore always holds all
 * ten references, and they are never reassigned.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.velmezo.app.ui.CropOverlayView;
import com.google.android.material.button.MaterialButton;

public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnCropBack;
    @NonNull
    public final MaterialButton btnDoneCrop;
    @NonNull
    public final LinearLayout btnResetCrop;
    @NonNull
    public final LinearLayout btnRotateCrop;
    @NonNull
    public final LinearLayout cropBottomBar;
    @NonNull
    public final FrameLayout cropContainer;
    @NonNull
    public final CropOverlayView cropOverlay;
    @NonNull
    public final LinearLayout cropTipBanner;
    @NonNull
    public final LinearLayout cropToolbar;
    @NonNull
    public final ImageView ivCropImage;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCropBack,
            @NonNull MaterialButton btnDoneCrop, @NonNull LinearLayout btnResetCrop,
            @NonNull LinearLayout btnRotateCrop, @NonNull LinearLayout cropBottomBar,
            @NonNull FrameLayout cropContainer, @NonNull CropOverlayView cropOverlay,
            @NonNull LinearLayout cropTipBanner, @NonNull LinearLayout cropToolbar,
            @NonNull ImageView ivCropImage) {
        this.rootView = rootView;
        this.btnCropBack = btnCropBack;
        this.btnDoneCrop = btnDoneCrop;
        // btnResetCrop and btnRotateCrop are typed as LinearLayout, not as buttons, so any
        // listener or state set on them works on the layout as a whole.
        this.btnResetCrop = btnResetCrop;
        this.btnRotateCrop = btnRotateCrop;
        this.cropBottomBar = cropBottomBar;
        this.cropContainer = cropContainer;
        this.cropOverlay = cropOverlay;
        this.cropTipBanner = cropTipBanner;
        this.cropToolbar = cropToolbar;
        this.ivCropImage = ivCropImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no container layout
        // params until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the addView call below, not by the inflater. Passing true
        // with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing view breaks out of this labelled block, past the constructor, to the
        // exception, with id left on the lookup that failed.
        missingId: {
            id = R.id.btnCropBack;
            // The generic lookup takes its type from the variable, so a view with this id that is
            // not an ImageView throws ClassCastException instead of returning null.
            ImageView btnCropBack = ViewBindings.findChildViewById(rootView, id);
            if (btnCropBack == null) {
                break missingId;
            }

            id = R.id.btnDoneCrop;
            MaterialButton btnDoneCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneCrop == null) {
                break missingId;
            }

            id = R.id.btnResetCrop;
            LinearLayout btnResetCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnResetCrop == null) {
                break missingId;
            }

            id = R.id.btnRotateCrop;
            LinearLayout btnRotateCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnRotateCrop == null) {
                break missingId;
            }

            id = R.id.cropBottomBar;
            LinearLayout cropBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (cropBottomBar == null) {
                break missingId;
            }

            id = R.id.cropContainer;
            FrameLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
            if (cropContainer == null) {
                break missingId;
            }

            // cropOverlay must be of the app's own CropOverlayView type; if this is the first view
            // absent, the error names cropOverlay, and views after it in the order are never
            // looked up.
            id = R.id.cropOverlay;
            CropOverlayView cropOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cropOverlay == null) {
                break missingId;
            }

            id = R.id.cropTipBanner;
            LinearLayout cropTipBanner = ViewBindings.findChildViewById(rootView, id);
            if (cropTipBanner == null) {
                break missingId;
            }

            id = R.id.cropToolbar;
            LinearLayout cropToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cropToolbar == null) {
                break missingId;
            }

            id = R.id.ivCropImage;
            ImageView ivCropImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCropImage == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout as the layout's top element; the other binding
            // types cast to LinearLayout, so this one breaks if the crop layout's root type
            // changes.
            return new ActivityCropBinding((RelativeLayout) rootView, btnCropBack, btnDoneCrop,
                    btnResetCrop, btnRotateCrop, cropBottomBar, cropContainer, cropOverlay,
                    cropTipBanner, cropToolbar, ivCropImage);
        }
        // Resolves the failing id to a readable name, for example com.velmezo.app:id/cropToolbar,
        // so the exception tells which view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
