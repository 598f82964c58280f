/*
 * Binds the item_banner_slide layout, whose root is a single `ImageView` with no children.
 * `inflate` creates it and calls `bind`. `bind` uses that same view for both the root and
 * `ivBannerSlide`, so no ID lookup occurs.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmezo.app.R;

public final class ItemBannerSlideBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as `rootView`, since the layout's only view is its root.
   */
  @NonNull
  public final ImageView ivBannerSlide;

  private ItemBannerSlideBinding(@NonNull ImageView rootView, @NonNull ImageView ivBannerSlide) {
    this.rootView = rootView;
    this.ivBannerSlide = ivBannerSlide;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSlideBinding bind(@NonNull View rootView) {
    // A null root throws `NullPointerException` with the message "rootView", not the missing-ID
    // message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an `ImageView` throws `ClassCastException` on this cast.
    ImageView ivBannerSlide = (ImageView) rootView;

    return new ItemBannerSlideBinding((ImageView) rootView, ivBannerSlide);
  }
}
