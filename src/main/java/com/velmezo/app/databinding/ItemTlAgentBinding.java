/*
 * Holds typed references to the fifteen child views of an item_tl_agent card: three image views,
 * nine text views and three linear layouts. Among them are controls for a password, a warning and
 * a block reason. Both inflate overloads build the tree detached, optionally add it to parent, and
 * then call bind. bind looks up each child in a fixed order and either returns a fully filled
 * binding or throws with the first absent id. The binding does nothing but store these final
 * references into the live view tree.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTlAgentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as ImageView. Because the lookup in bind is generic, a view of another class under
   * this id throws ClassCastException at the assignment instead of the missing-view error.
   */
  @NonNull
  public final ImageView btnCopyPassword;

  @NonNull
  public final ImageView btnTogglePassword;

  /**
   * Typed as TextView, as is btnViewAgentWarning, so the binding exposes it with TextView methods
   * and not those of any Button class.
   */
  @NonNull
  public final TextView btnViewAgentBlockReason;

  @NonNull
  public final TextView btnViewAgentWarning;

  @NonNull
  public final ImageView ivAgentAvatar;

  /**
   * This field and the two LinearLayouts below it are containers. A visibility change on one of
   * them applies to every view inside it.
   */
  @NonNull
  public final LinearLayout layoutAgentBlockedBox;

  @NonNull
  public final LinearLayout layoutAgentWarningBox;

  @NonNull
  public final LinearLayout layoutPasswordContainer;

  @NonNull
  public final TextView tvAgentCode;

  @NonNull
  public final TextView tvAgentJoined;

  @NonNull
  public final TextView tvAgentLeads;

  @NonNull
  public final TextView tvAgentMobile;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentPassword;

  @NonNull
  public final TextView tvAgentStatus;

  /**
   * Parameters follow the order in which the fields are declared, which is also the order bind
   * searches. Adding a view means changing the field, this list, the assignments and bind
   * together.
   */
  private ItemTlAgentBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnCopyPassword,
      @NonNull ImageView btnTogglePassword, @NonNull TextView btnViewAgentBlockReason,
      @NonNull TextView btnViewAgentWarning, @NonNull ImageView ivAgentAvatar,
      @NonNull LinearLayout layoutAgentBlockedBox, @NonNull LinearLayout layoutAgentWarningBox,
      @NonNull LinearLayout layoutPasswordContainer, @NonNull TextView tvAgentCode,
      @NonNull TextView tvAgentJoined, @NonNull TextView tvAgentLeads,
      @NonNull TextView tvAgentMobile, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentPassword, @NonNull TextView tvAgentStatus) {
    this.rootView = rootView;
    this.btnCopyPassword = btnCopyPassword;
    this.btnTogglePassword = btnTogglePassword;
    this.btnViewAgentBlockReason = btnViewAgentBlockReason;
    this.btnViewAgentWarning = btnViewAgentWarning;
    this.ivAgentAvatar = ivAgentAvatar;
    this.layoutAgentBlockedBox = layoutAgentBlockedBox;
    this.layoutAgentWarningBox = layoutAgentWarningBox;
    this.layoutPasswordContainer = layoutPasswordContainer;
    this.tvAgentCode = tvAgentCode;
    this.tvAgentJoined = tvAgentJoined;
    this.tvAgentLeads = tvAgentLeads;
    this.tvAgentMobile = tvAgentMobile;
    this.tvAgentName = tvAgentName;
    this.tvAgentPassword = tvAgentPassword;
    this.tvAgentStatus = tvAgentStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the root in the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ItemTlAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTlAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. It must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_tl_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTlAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The fifteen lookups run one after another, and the first null breaks out of this block with
    // id still set to that view. For example, if layoutPasswordContainer is absent, the seven
    // lookups after it are skipped and the error names layoutPasswordContainer.
    missingId: {
      id = R.id.btnCopyPassword;
      ImageView btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.btnTogglePassword;
      ImageView btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.id.btnViewAgentBlockReason;
      TextView btnViewAgentBlockReason = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAgentBlockReason == null) {
        break missingId;
      }

      id = R.id.btnViewAgentWarning;
      TextView btnViewAgentWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAgentWarning == null) {
        break missingId;
      }

      id = R.id.ivAgentAvatar;
      ImageView ivAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAgentBlockedBox;
      LinearLayout layoutAgentBlockedBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentBlockedBox == null) {
        break missingId;
      }

      id = R.id.layoutAgentWarningBox;
      LinearLayout layoutAgentWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentWarningBox == null) {
        break missingId;
      }

      id = R.id.layoutPasswordContainer;
      LinearLayout layoutPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordContainer == null) {
        break missingId;
      }

      id = R.id.tvAgentCode;
      TextView tvAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCode == null) {
        break missingId;
      }

      id = R.id.tvAgentJoined;
      TextView tvAgentJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentJoined == null) {
        break missingId;
      }

      id = R.id.tvAgentLeads;
      TextView tvAgentLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentLeads == null) {
        break missingId;
      }

      id = R.id.tvAgentMobile;
      TextView tvAgentMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentMobile == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentPassword;
      TextView tvAgentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPassword == null) {
        break missingId;
      }

      id = R.id.tvAgentStatus;
      TextView tvAgentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentStatus == null) {
        break missingId;
      }

      // The root is cast only after every child has resolved, so a root of the wrong class shows
      // up as ClassCastException only when all fifteen ids were found.
      return new ItemTlAgentBinding((MaterialCardView) rootView, btnCopyPassword, btnTogglePassword,
          btnViewAgentBlockReason, btnViewAgentWarning, ivAgentAvatar, layoutAgentBlockedBox,
          layoutAgentWarningBox, layoutPasswordContainer, tvAgentCode, tvAgentJoined, tvAgentLeads,
          tvAgentMobile, tvAgentName, tvAgentPassword, tvAgentStatus);
    }
    // getResourceName gives the package:type/entry form of id, which makes the message point at
    // the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
