/*
 * Wraps the view tree inflated from layout_tab_tl_agents, whose root is a SwipeRefreshLayout,
 * together with six required descendants: two MaterialButtons, an EditText, a LinearLayout, a
 * RecyclerView and a TextView. inflate builds the tree and passes it to bind. bind searches for
 * each descendant, throws on the first one missing, and otherwise builds the binding through the
 * private constructor. The root is stored twice, as the private rootView and as the public
 * swipeRefreshTlAgents, and both refer to the same object.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutTabTlAgentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnTlAddAgentHeader;

  @NonNull
  public final MaterialButton btnTlAddFirstAgent;

  @NonNull
  public final EditText etTlSearchAgent;

  @NonNull
  public final LinearLayout layoutTlEmptyAgents;

  @NonNull
  public final RecyclerView rvTlAgents;

  /**
   * Same object as rootView: bind fills it by casting the root, never by a child lookup, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshTlAgents;

  @NonNull
  public final TextView tvTlAgentsCountSub;

  /**
   * Called only from bind once every lookup has succeeded; the root appears both as the first
   * argument and as swipeRefreshTlAgents.
   */
  private LayoutTabTlAgentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnTlAddAgentHeader, @NonNull MaterialButton btnTlAddFirstAgent,
      @NonNull EditText etTlSearchAgent, @NonNull LinearLayout layoutTlEmptyAgents,
      @NonNull RecyclerView rvTlAgents, @NonNull SwipeRefreshLayout swipeRefreshTlAgents,
      @NonNull TextView tvTlAgentsCountSub) {
    this.rootView = rootView;
    this.btnTlAddAgentHeader = btnTlAddAgentHeader;
    this.btnTlAddFirstAgent = btnTlAddFirstAgent;
    this.etTlSearchAgent = etTlSearchAgent;
    this.layoutTlEmptyAgents = layoutTlEmptyAgents;
    this.rvTlAgents = rvTlAgents;
    this.swipeRefreshTlAgents = swipeRefreshTlAgents;
    this.tvTlAgentsCountSub = tvTlAgentsCountSub;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTlAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTlAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so bind
    // is always handed the layout's own root.
    View root = inflater.inflate(R.layout.layout_tab_tl_agents, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because addView is
      // called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTlAgentsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its search, so a break leaves id holding the first view that was
      // not found; for example, a missing etTlSearchAgent stops the search with id equal to
      // R.id.etTlSearchAgent and skips the three lookups after it.
      id = R.id.btnTlAddAgentHeader;
      MaterialButton btnTlAddAgentHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnTlAddAgentHeader == null) {
        break missingId;
      }

      id = R.id.btnTlAddFirstAgent;
      MaterialButton btnTlAddFirstAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnTlAddFirstAgent == null) {
        break missingId;
      }

      id = R.id.etTlSearchAgent;
      EditText etTlSearchAgent = ViewBindings.findChildViewById(rootView, id);
      if (etTlSearchAgent == null) {
        break missingId;
      }

      id = R.id.layoutTlEmptyAgents;
      LinearLayout layoutTlEmptyAgents = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlEmptyAgents == null) {
        break missingId;
      }

      id = R.id.rvTlAgents;
      RecyclerView rvTlAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvTlAgents == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own view is taken by
      // casting. id still holds R.id.rvTlAgents at this point, which does no harm because nothing
      // here can break out of the block.
      SwipeRefreshLayout swipeRefreshTlAgents = (SwipeRefreshLayout) rootView;

      id = R.id.tvTlAgentsCountSub;
      TextView tvTlAgentsCountSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTlAgentsCountSub == null) {
        break missingId;
      }

      // Both root arguments come from the same cast view; a root that is not a SwipeRefreshLayout
      // fails with ClassCastException at the cast above, before this line.
      return new LayoutTabTlAgentsBinding((SwipeRefreshLayout) rootView, btnTlAddAgentHeader,
          btnTlAddFirstAgent, etTlSearchAgent, layoutTlEmptyAgents, rvTlAgents,
          swipeRefreshTlAgents, tvTlAgentsCountSub);
    }
    // Converts the id left by the break into its resource name for the message; only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
