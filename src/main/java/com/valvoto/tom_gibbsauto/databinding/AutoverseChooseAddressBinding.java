/*
 * Binds the autoverse_choose_address layout, a ConstraintLayout with two LinearLayouts beneath it,
 * to typed fields. inflate builds the tree and calls bind, which finds ll_currentloc and then
 * ll_NewAddress beneath the root and throws, naming the first one that is absent.
 */
package com.valvoto.tom_gibbsauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoto.tom_gibbsauto.R;

public final class AutoverseChooseAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCurrentloc;

  @NonNull
  public final LinearLayout llNewAddress;

  private AutoverseChooseAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCurrentloc, @NonNull LinearLayout llNewAddress) {
    this.rootView = rootView;
    this.llCurrentloc = llCurrentloc;
    this.llNewAddress = llNewAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoverseChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoverseChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind receives the layout root. When attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.autoverse_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoverseChooseAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_currentloc;
      LinearLayout llCurrentloc = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentloc == null) {
        break missingId;
      }

      id = R.id.ll_NewAddress;
      LinearLayout llNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNewAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; getRoot later returns this same
      // object.
      return new AutoverseChooseAddressBinding((ConstraintLayout) rootView, llCurrentloc,
          llNewAddress);
    }
    // If only ll_NewAddress is absent, id still holds its ID from the second lookup, so the
    // message names it rather than ll_currentloc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
