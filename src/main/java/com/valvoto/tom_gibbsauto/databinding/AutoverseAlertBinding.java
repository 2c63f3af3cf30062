/*
 * Binds the views of the autoverse_alert layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up twenty-eight child views by resource ID in a fixed order. Only when all of them are
 * found does it pass them, with the root, to the private constructor. Callers therefore get either
 * a complete binding, whose fields never change afterward, or an exception naming the first ID
 * that was absent.
 */
package com.valvoto.tom_gibbsauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.hamzaahmedkhan.counteranimationtextview.CountAnimationTextView;
import com.google.android.material.button.MaterialButton;
import com.valvoto.tom_gibbsauto.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Every public field is final and non-null, and
 * is set once by the private constructor, so an instance can only come from bind or inflate.
 */
public final class AutoverseAlertBinding implements ViewBinding {
  /**
   * The top view of the layout: the same object that was passed to bind, cast to ScrollView there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final ImageView imgDrawerCall;

  @NonNull
  public final ImageView ivAlerts;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivMileage;

  @NonNull
  public final ImageView ivMotion;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayoutCompat llAlert;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llManufacture;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final LinearLayout llMotion;

  @NonNull
  public final LinearLayout llNoti;

  @NonNull
  public final LinearLayout llObd;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final AppCompatTextView tvAddBatteryPer;

  /**
   * Typed as the library's CountAnimationTextView rather than as a plain TextView, so callers can
   * use that class's own methods without casting; bind's generic lookup produces this type
   * directly.
   */
  @NonNull
  public final CountAnimationTextView tvAddMotion;

  @NonNull
  public final CountAnimationTextView tvAddSpeed;

  @NonNull
  public final AppCompatTextView tvAlerts;

  @NonNull
  public final CountAnimationTextView tvBatteryPer;

  @NonNull
  public final TextView tvMaxMileage;

  @NonNull
  public final CountAnimationTextView tvMileage;

  @NonNull
  public final TextView tvMinMileage;

  @NonNull
  public final AppCompatTextView tvMotion;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final CountAnimationTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvmins;

  /**
   * Private, so the only way in is through bind, which has already checked every argument for
   * null; the references are stored without further checks.
   */
  private AutoverseAlertBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogout,
      @NonNull ImageView imgDrawerCall, @NonNull ImageView ivAlerts, @NonNull ImageView ivBattery,
      @NonNull ImageView ivMileage, @NonNull ImageView ivMotion, @NonNull ImageView ivSpeed,
      @NonNull LinearLayout layoutChat, @NonNull LinearLayoutCompat llAlert,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llManufacture,
      @NonNull LinearLayout llMileage, @NonNull LinearLayout llMotion, @NonNull LinearLayout llNoti,
      @NonNull LinearLayout llObd, @NonNull LinearLayout llSpeed,
      @NonNull AppCompatTextView tvAddBatteryPer, @NonNull CountAnimationTextView tvAddMotion,
      @NonNull CountAnimationTextView tvAddSpeed, @NonNull AppCompatTextView tvAlerts,
      @NonNull CountAnimationTextView tvBatteryPer, @NonNull TextView tvMaxMileage,
      @NonNull CountAnimationTextView tvMileage, @NonNull TextView tvMinMileage,
      @NonNull AppCompatTextView tvMotion, @NonNull AppCompatTextView tvNotification,
      @NonNull CountAnimationTextView tvSpeed, @NonNull AppCompatTextView tvmins) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgDrawerCall = imgDrawerCall;
    this.ivAlerts = ivAlerts;
    this.ivBattery = ivBattery;
    this.ivMileage = ivMileage;
    this.ivMotion = ivMotion;
    this.ivSpeed = ivSpeed;
    this.layoutChat = layoutChat;
    this.llAlert = llAlert;
    this.llBattery = llBattery;
    this.llManufacture = llManufacture;
    this.llMileage = llMileage;
    this.llMotion = llMotion;
    this.llNoti = llNoti;
    this.llObd = llObd;
    this.llSpeed = llSpeed;
    this.tvAddBatteryPer = tvAddBatteryPer;
    this.tvAddMotion = tvAddMotion;
    this.tvAddSpeed = tvAddSpeed;
    this.tvAlerts = tvAlerts;
    this.tvBatteryPer = tvBatteryPer;
    this.tvMaxMileage = tvMaxMileage;
    this.tvMileage = tvMileage;
    this.tvMinMileage = tvMinMileage;
    this.tvMotion = tvMotion;
    this.tvNotification = tvNotification;
    this.tvSpeed = tvSpeed;
    this.tvmins = tvmins;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout parameters from, and the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static AutoverseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoverseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the layout root when asked to attach, and bind needs the root itself; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.autoverse_alert, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated from autoverse_alert elsewhere; it must be a ScrollView, or the
   * final cast throws ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public static AutoverseAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the ID looked up last, so after a break it names the missing view; reaching
    // the end of the block means every lookup succeeded, and the method returns from inside it.
    missingId: {
      id = R.id.btn_Logout;
      // findChildViewById searches beneath rootView, so the root's own ID is not matched. The
      // result is an unchecked generic return, so a view of another class carrying this ID would
      // throw ClassCastException at this assignment.
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imgDrawer_Call;
      ImageView imgDrawerCall = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerCall == null) {
        break missingId;
      }

      id = R.id.iv_Alerts;
      ImageView ivAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivAlerts == null) {
        break missingId;
      }

      id = R.id.iv_Battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_Mileage;
      ImageView ivMileage = ViewBindings.findChildViewById(rootView, id);
      if (ivMileage == null) {
        break missingId;
      }

      id = R.id.iv_Motion;
      ImageView ivMotion = ViewBindings.findChildViewById(rootView, id);
      if (ivMotion == null) {
        break missingId;
      }

      id = R.id.iv_Speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.layout_Chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.ll_Alert;
      LinearLayoutCompat llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.ll_Battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_manufacture;
      LinearLayout llManufacture = ViewBindings.findChildViewById(rootView, id);
      if (llManufacture == null) {
        break missingId;
      }

      id = R.id.ll_Mileage;
      LinearLayout llMileage = ViewBindings.findChildViewById(rootView, id);
      if (llMileage == null) {
        break missingId;
      }

      id = R.id.ll_Motion;
      LinearLayout llMotion = ViewBindings.findChildViewById(rootView, id);
      if (llMotion == null) {
        break missingId;
      }

      id = R.id.ll_Noti;
      LinearLayout llNoti = ViewBindings.findChildViewById(rootView, id);
      if (llNoti == null) {
        break missingId;
      }

      id = R.id.ll_obd;
      LinearLayout llObd = ViewBindings.findChildViewById(rootView, id);
      if (llObd == null) {
        break missingId;
      }

      id = R.id.ll_Speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tv_add_BatteryPer;
      AppCompatTextView tvAddBatteryPer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBatteryPer == null) {
        break missingId;
      }

      id = R.id.tv_add_Motion;
      CountAnimationTextView tvAddMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMotion == null) {
        break missingId;
      }

      id = R.id.tv_add_Speed;
      CountAnimationTextView tvAddSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSpeed == null) {
        break missingId;
      }

      id = R.id.tv_Alerts;
      AppCompatTextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tv_BatteryPer;
      CountAnimationTextView tvBatteryPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPer == null) {
        break missingId;
      }

      id = R.id.tv_Max_Mileage;
      TextView tvMaxMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMileage == null) {
        break missingId;
      }

      id = R.id.tv_Mileage;
      CountAnimationTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_Min_Mileage;
      TextView tvMinMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMileage == null) {
        break missingId;
      }

      id = R.id.tv_Motion;
      AppCompatTextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_Notification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_Speed;
      CountAnimationTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported when several are missing: for
      // example, if both tv_Speed and tvmins are absent, only tv_Speed appears in the message.
      id = R.id.tvmins;
      AppCompatTextView tvmins = ViewBindings.findChildViewById(rootView, id);
      if (tvmins == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order and must stay in step with it, because
      // many share a type and a swap would still compile.
      return new AutoverseAlertBinding((ScrollView) rootView, btnLogout, imgDrawerCall, ivAlerts,
          ivBattery, ivMileage, ivMotion, ivSpeed, layoutChat, llAlert, llBattery, llManufacture,
          llMileage, llMotion, llNoti, llObd, llSpeed, tvAddBatteryPer, tvAddMotion, tvAddSpeed,
          tvAlerts, tvBatteryPer, tvMaxMileage, tvMileage, tvMinMileage, tvMotion, tvNotification,
          tvSpeed, tvmins);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view; throwing instead of returning null means callers never see a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
