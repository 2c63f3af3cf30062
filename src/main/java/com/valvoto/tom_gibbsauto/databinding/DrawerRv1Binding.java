/*
 * Wraps the view tree of the drawer_rv_1 layout in an object holding a typed, non-null reference
 * to 56 views found by id in that tree, so callers reach them as fields instead of repeated
 * lookups. Control enters either through an inflate overload, which inflates the layout and passes
 * its root to bind, or through bind directly with an already inflated root. bind looks up every id
 * in a fixed order and calls the private constructor only if all are found. The first absent id
 * stops the lookups and is reported in a NullPointerException. Instances hold only these final
 * references, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.valvoto.tom_gibbsauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoto.tom_gibbsauto.CommanStuff.CustomeViewPager;
import com.valvoto.tom_gibbsauto.R;
import com.valvoto.tom_gibbsauto.Schedule_Appointment.SpinnerSameItem;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; every field is final and set once in the constructor.
 */
public final class DrawerRv1Binding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts its argument to that class; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAdminChat;

  @NonNull
  public final CardView cvDashboardExpired;

  @NonNull
  public final CardView cvDashboardLayoutCoverages;

  @NonNull
  public final CardView cvDashboardLayoutLinksBtn;

  @NonNull
  public final CardView cvDashboardLayoutNextService;

  @NonNull
  public final CardView cvDashboardLayoutOEM;

  @NonNull
  public final CardView cvDashboardReferralChat;

  @NonNull
  public final CardView cvDashboardUserInfo;

  @NonNull
  public final CardView cvNavigation;

  @NonNull
  public final ImageView imgDrawerCall;

  @NonNull
  public final ImageView imgDrawerChat;

  @NonNull
  public final ImageView imgDrawerEmail;

  @NonNull
  public final ImageView imgDrawerSchedule;

  @NonNull
  public final ImageView imgDrawerWebsite;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgHeader1;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final ImageView imgShowCoverages;

  /**
   * Typed as CircleImageView, as are imgUser, imgVehicle and imgdashBoardSalesChat, while most
   * neighbouring image fields are plain ImageView. The layout element behind each of these ids
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgShowMap;

  @NonNull
  public final ImageView imgShowMileage;

  @NonNull
  public final ImageView imgShowOEM;

  @NonNull
  public final ImageView imgShowService;

  @NonNull
  public final ImageView imgShowSpinner;

  @NonNull
  public final ImageView imgSvices;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final CircleImageView imgVehicle;

  @NonNull
  public final CircleImageView imgdashBoardSalesChat;

  @NonNull
  public final LinearLayout layoutDashBoardGlovie;

  /**
   * One of two RelativeLayout fields, with layoutSalesPersonChat. If the layout element is changed
   * to a different ViewGroup class, this field type and the matching local in bind must change
   * with it.
   */
  @NonNull
  public final RelativeLayout layoutDashBoardRefferal;

  @NonNull
  public final LinearLayout layoutDashboardReferralChat;

  @NonNull
  public final LinearLayout layoutDashboardUserInfo;

  @NonNull
  public final LinearLayout layoutDrawerCall;

  @NonNull
  public final LinearLayout layoutDrawerChat;

  @NonNull
  public final LinearLayout layoutDrawerEmail;

  @NonNull
  public final LinearLayout layoutDrawerSchedule;

  @NonNull
  public final LinearLayout layoutDrawerWebsite;

  @NonNull
  public final LinearLayout layoutExpired;

  @NonNull
  public final LinearLayout layoutLinksBtn;

  @NonNull
  public final RelativeLayout layoutSalesPersonChat;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutdashBoard;

  /**
   * Typed with the project's own SpinnerSameItem class, so the layout must declare that exact view
   * class (or a subclass) under servicesSpinner.
   */
  @NonNull
  public final SpinnerSameItem servicesSpinner;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView712;

  /**
   * Typed as the CirclePageIndicator from the viewpagerindicator library, so the layout element
   * with id titles must be that class.
   */
  @NonNull
  public final CirclePageIndicator titles;

  @NonNull
  public final TextView tvDashBaordSalesText;

  @NonNull
  public final TextView tvDashBoardAppName;

  @NonNull
  public final TextView tvDashBoardSalesChat;

  @NonNull
  public final TextView tvDashBoardSalesName;

  @NonNull
  public final TextView tvEXpired;

  @NonNull
  public final TextView tvFstName;

  @NonNull
  public final TextView tvLstName;

  @NonNull
  public final TextView tvMileage;

  /**
   * Typed as the project's CustomeViewPager rather than a framework pager, so the view at id
   * viewPager must be that class or a subclass.
   */
  @NonNull
  public final CustomeViewPager viewPager;

  @NonNull
  public final WebView webViewDashBaord;

  /**
   * Private, so instances come only from bind, which hands over views it has already checked for
   * null. Many adjacent parameters share a type, so a reordering here must be mirrored exactly in
   * bind's call, or views would land in the wrong fields without a compile error.
   */
  private DrawerRv1Binding(@NonNull LinearLayout rootView, @NonNull CardView cvAdminChat,
      @NonNull CardView cvDashboardExpired, @NonNull CardView cvDashboardLayoutCoverages,
      @NonNull CardView cvDashboardLayoutLinksBtn, @NonNull CardView cvDashboardLayoutNextService,
      @NonNull CardView cvDashboardLayoutOEM, @NonNull CardView cvDashboardReferralChat,
      @NonNull CardView cvDashboardUserInfo, @NonNull CardView cvNavigation,
      @NonNull ImageView imgDrawerCall, @NonNull ImageView imgDrawerChat,
      @NonNull ImageView imgDrawerEmail, @NonNull ImageView imgDrawerSchedule,
      @NonNull ImageView imgDrawerWebsite, @NonNull ImageView imgHeader,
      @NonNull ImageView imgHeader1, @NonNull ImageView imgNavigation,
      @NonNull ImageView imgShowCoverages, @NonNull CircleImageView imgShowMap,
      @NonNull ImageView imgShowMileage, @NonNull ImageView imgShowOEM,
      @NonNull ImageView imgShowService, @NonNull ImageView imgShowSpinner,
      @NonNull ImageView imgSvices, @NonNull CircleImageView imgUser,
      @NonNull CircleImageView imgVehicle, @NonNull CircleImageView imgdashBoardSalesChat,
      @NonNull LinearLayout layoutDashBoardGlovie, @NonNull RelativeLayout layoutDashBoardRefferal,
      @NonNull LinearLayout layoutDashboardReferralChat,
      @NonNull LinearLayout layoutDashboardUserInfo, @NonNull LinearLayout layoutDrawerCall,
      @NonNull LinearLayout layoutDrawerChat, @NonNull LinearLayout layoutDrawerEmail,
      @NonNull LinearLayout layoutDrawerSchedule, @NonNull LinearLayout layoutDrawerWebsite,
      @NonNull LinearLayout layoutExpired, @NonNull LinearLayout layoutLinksBtn,
      @NonNull RelativeLayout layoutSalesPersonChat, @NonNull LinearLayout layoutService,
      @NonNull LinearLayout layoutdashBoard, @NonNull SpinnerSameItem servicesSpinner,
      @NonNull TextView textView69, @NonNull TextView textView71, @NonNull TextView textView712,
      @NonNull CirclePageIndicator titles, @NonNull TextView tvDashBaordSalesText,
      @NonNull TextView tvDashBoardAppName, @NonNull TextView tvDashBoardSalesChat,
      @NonNull TextView tvDashBoardSalesName, @NonNull TextView tvEXpired,
      @NonNull TextView tvFstName, @NonNull TextView tvLstName, @NonNull TextView tvMileage,
      @NonNull CustomeViewPager viewPager, @NonNull WebView webViewDashBaord) {
    this.rootView = rootView;
    this.cvAdminChat = cvAdminChat;
    this.cvDashboardExpired = cvDashboardExpired;
    this.cvDashboardLayoutCoverages = cvDashboardLayoutCoverages;
    this.cvDashboardLayoutLinksBtn = cvDashboardLayoutLinksBtn;
    this.cvDashboardLayoutNextService = cvDashboardLayoutNextService;
    this.cvDashboardLayoutOEM = cvDashboardLayoutOEM;
    this.cvDashboardReferralChat = cvDashboardReferralChat;
    this.cvDashboardUserInfo = cvDashboardUserInfo;
    this.cvNavigation = cvNavigation;
    this.imgDrawerCall = imgDrawerCall;
    this.imgDrawerChat = imgDrawerChat;
    this.imgDrawerEmail = imgDrawerEmail;
    this.imgDrawerSchedule = imgDrawerSchedule;
    this.imgDrawerWebsite = imgDrawerWebsite;
    this.imgHeader = imgHeader;
    this.imgHeader1 = imgHeader1;
    this.imgNavigation = imgNavigation;
    this.imgShowCoverages = imgShowCoverages;
    this.imgShowMap = imgShowMap;
    this.imgShowMileage = imgShowMileage;
    this.imgShowOEM = imgShowOEM;
    this.imgShowService = imgShowService;
    this.imgShowSpinner = imgShowSpinner;
    this.imgSvices = imgSvices;
    this.imgUser = imgUser;
    this.imgVehicle = imgVehicle;
    this.imgdashBoardSalesChat = imgdashBoardSalesChat;
    this.layoutDashBoardGlovie = layoutDashBoardGlovie;
    this.layoutDashBoardRefferal = layoutDashBoardRefferal;
    this.layoutDashboardReferralChat = layoutDashboardReferralChat;
    this.layoutDashboardUserInfo = layoutDashboardUserInfo;
    this.layoutDrawerCall = layoutDrawerCall;
    this.layoutDrawerChat = layoutDrawerChat;
    this.layoutDrawerEmail = layoutDrawerEmail;
    this.layoutDrawerSchedule = layoutDrawerSchedule;
    this.layoutDrawerWebsite = layoutDrawerWebsite;
    this.layoutExpired = layoutExpired;
    this.layoutLinksBtn = layoutLinksBtn;
    this.layoutSalesPersonChat = layoutSalesPersonChat;
    this.layoutService = layoutService;
    this.layoutdashBoard = layoutdashBoard;
    this.servicesSpinner = servicesSpinner;
    this.textView69 = textView69;
    this.textView71 = textView71;
    this.textView712 = textView712;
    this.titles = titles;
    this.tvDashBaordSalesText = tvDashBaordSalesText;
    this.tvDashBoardAppName = tvDashBoardAppName;
    this.tvDashBoardSalesChat = tvDashBoardSalesChat;
    this.tvDashBoardSalesName = tvDashBoardSalesName;
    this.tvEXpired = tvEXpired;
    this.tvFstName = tvFstName;
    this.tvLstName = tvLstName;
    this.tvMileage = tvMileage;
    this.viewPager = viewPager;
    this.webViewDashBaord = webViewDashBaord;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, on every call. The covariant return
   * type narrows ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. As a result, LayoutInflater builds no
   * LayoutParams from a parent for the root's layout_ attributes, and the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static DrawerRv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls addView on
   * it.
   */
  @NonNull
  public static DrawerRv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutParams are built for it, but always with attach set to false. With
    // true, LayoutInflater would return parent instead of the inflated root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.drawer_rv_1, parent, false);
    // Attaching by hand with addView keeps root as the value passed on to bind; root is added
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout lacking any required id throws from
    // here as well.
    return bind(root);
  }

  /**
   * Accepts a view inflated from drawer_rv_1 or any view tree with the same ids and view classes.
   * rootView must be a LinearLayout for the cast at the return, which runs only after all lookups
   * succeed.
   */
  @NonNull
  public static DrawerRv1Binding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the view that
    // was not found.
    int id;
    // A labelled block gives one shared error path instead of a throw per lookup. Any null result
    // breaks out past the return to the code after the block, and the return is reached only when
    // all 56 views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both cv_AdminChat and
      // cv_Dashboard_Expired were absent, only cv_AdminChat would be reported.
      id = R.id.cv_AdminChat;
      // findChildViewById searches the views beneath rootView. Its result type is inferred from
      // the local's declared type, so a view of the wrong class throws ClassCastException at the
      // assignment rather than yielding null.
      CardView cvAdminChat = ViewBindings.findChildViewById(rootView, id);
      if (cvAdminChat == null) {
        break missingId;
      }

      id = R.id.cv_Dashboard_Expired;
      CardView cvDashboardExpired = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardExpired == null) {
        break missingId;
      }

      id = R.id.cv_Dashboard_layoutCoverages;
      CardView cvDashboardLayoutCoverages = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardLayoutCoverages == null) {
        break missingId;
      }

      id = R.id.cv_Dashboard_layoutLinksBtn;
      CardView cvDashboardLayoutLinksBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardLayoutLinksBtn == null) {
        break missingId;
      }

      id = R.id.cv_Dashboard_layoutNextService;
      CardView cvDashboardLayoutNextService = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardLayoutNextService == null) {
        break missingId;
      }

      id = R.id.cv_Dashboard_layoutOEM;
      CardView cvDashboardLayoutOEM = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardLayoutOEM == null) {
        break missingId;
      }

      id = R.id.cv_Dashboard_ReferralChat;
      CardView cvDashboardReferralChat = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardReferralChat == null) {
        break missingId;
      }

      id = R.id.cv_Dashboard_UserInfo;
      CardView cvDashboardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDashboardUserInfo == null) {
        break missingId;
      }

      id = R.id.cvNavigation;
      CardView cvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cvNavigation == null) {
        break missingId;
      }

      id = R.id.imgDrawer_Call;
      ImageView imgDrawerCall = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerCall == null) {
        break missingId;
      }

      id = R.id.imgDrawer_Chat;
      ImageView imgDrawerChat = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerChat == null) {
        break missingId;
      }

      id = R.id.imgDrawer_Email;
      ImageView imgDrawerEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerEmail == null) {
        break missingId;
      }

      id = R.id.imgDrawer_Schedule;
      ImageView imgDrawerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerSchedule == null) {
        break missingId;
      }

      id = R.id.imgDrawer_Website;
      ImageView imgDrawerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerWebsite == null) {
        break missingId;
      }

      id = R.id.img_Header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_Header1;
      ImageView imgHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader1 == null) {
        break missingId;
      }

      id = R.id.imgNavigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.id.imgShow_Coverages;
      ImageView imgShowCoverages = ViewBindings.findChildViewById(rootView, id);
      if (imgShowCoverages == null) {
        break missingId;
      }

      id = R.id.imgShow_Map;
      // The CircleImageView local must match the field type, so the view found here is checked
      // against that class at assignment, not against ImageView.
      CircleImageView imgShowMap = ViewBindings.findChildViewById(rootView, id);
      if (imgShowMap == null) {
        break missingId;
      }

      id = R.id.imgShow_Mileage;
      ImageView imgShowMileage = ViewBindings.findChildViewById(rootView, id);
      if (imgShowMileage == null) {
        break missingId;
      }

      id = R.id.imgShow_OEM;
      ImageView imgShowOEM = ViewBindings.findChildViewById(rootView, id);
      if (imgShowOEM == null) {
        break missingId;
      }

      id = R.id.imgShow_Service;
      ImageView imgShowService = ViewBindings.findChildViewById(rootView, id);
      if (imgShowService == null) {
        break missingId;
      }

      id = R.id.imgShow_Spinner;
      ImageView imgShowSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSpinner == null) {
        break missingId;
      }

      id = R.id.img_Svices;
      ImageView imgSvices = ViewBindings.findChildViewById(rootView, id);
      if (imgSvices == null) {
        break missingId;
      }

      id = R.id.img_User;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      CircleImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.imgdashBoard_salesChat;
      CircleImageView imgdashBoardSalesChat = ViewBindings.findChildViewById(rootView, id);
      if (imgdashBoardSalesChat == null) {
        break missingId;
      }

      id = R.id.layoutDashBoard_Glovie;
      LinearLayout layoutDashBoardGlovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashBoardGlovie == null) {
        break missingId;
      }

      id = R.id.layoutDashBoard_refferal;
      // A RelativeLayout found under this id passes; a LinearLayout or other ViewGroup here would
      // throw ClassCastException instead of breaking to the missing-id path.
      RelativeLayout layoutDashBoardRefferal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashBoardRefferal == null) {
        break missingId;
      }

      id = R.id.layout_Dashboard_ReferralChat;
      LinearLayout layoutDashboardReferralChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardReferralChat == null) {
        break missingId;
      }

      id = R.id.layout_Dashboard_UserInfo;
      LinearLayout layoutDashboardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardUserInfo == null) {
        break missingId;
      }

      id = R.id.layoutDrawer_Call;
      LinearLayout layoutDrawerCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerCall == null) {
        break missingId;
      }

      id = R.id.layoutDrawer_Chat;
      LinearLayout layoutDrawerChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerChat == null) {
        break missingId;
      }

      id = R.id.layoutDrawer_Email;
      LinearLayout layoutDrawerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerEmail == null) {
        break missingId;
      }

      id = R.id.layoutDrawer_Schedule;
      LinearLayout layoutDrawerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerSchedule == null) {
        break missingId;
      }

      id = R.id.layoutDrawer_Website;
      LinearLayout layoutDrawerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerWebsite == null) {
        break missingId;
      }

      id = R.id.layoutExpired;
      LinearLayout layoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpired == null) {
        break missingId;
      }

      id = R.id.layoutLinksBtn;
      LinearLayout layoutLinksBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinksBtn == null) {
        break missingId;
      }

      id = R.id.layoutSalesPerson_Chat;
      RelativeLayout layoutSalesPersonChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalesPersonChat == null) {
        break missingId;
      }

      id = R.id.layoutService;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layoutdashBoard;
      LinearLayout layoutdashBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutdashBoard == null) {
        break missingId;
      }

      id = R.id.servicesSpinner;
      // Only a SpinnerSameItem, or a subclass, satisfies this assignment; a plain framework
      // Spinner under the same id would throw ClassCastException.
      SpinnerSameItem servicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (servicesSpinner == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView712;
      TextView textView712 = ViewBindings.findChildViewById(rootView, id);
      if (textView712 == null) {
        break missingId;
      }

      id = R.id.titles;
      // The indicator is looked up like any other child; the code here does not connect it to
      // viewPager.
      CirclePageIndicator titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tvDashBaordSalesText;
      TextView tvDashBaordSalesText = ViewBindings.findChildViewById(rootView, id);
      if (tvDashBaordSalesText == null) {
        break missingId;
      }

      id = R.id.tvDashBoardAppName;
      TextView tvDashBoardAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvDashBoardAppName == null) {
        break missingId;
      }

      id = R.id.tvDashBoard_SalesChat;
      TextView tvDashBoardSalesChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDashBoardSalesChat == null) {
        break missingId;
      }

      id = R.id.tvDashBoard_SalesName;
      TextView tvDashBoardSalesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDashBoardSalesName == null) {
        break missingId;
      }

      id = R.id.tvEXpired;
      TextView tvEXpired = ViewBindings.findChildViewById(rootView, id);
      if (tvEXpired == null) {
        break missingId;
      }

      id = R.id.tv_fstName;
      TextView tvFstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFstName == null) {
        break missingId;
      }

      id = R.id.tv_LstName;
      TextView tvLstName = ViewBindings.findChildViewById(rootView, id);
      if (tvLstName == null) {
        break missingId;
      }

      id = R.id.tv_Mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // As with the other custom types, a view of a different pager class under this id throws
      // ClassCastException at assignment.
      CustomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.webView_DashBaord;
      // Last lookup. Reaching the return below means every local is non-null, which the
      // constructor's @NonNull parameters rely on.
      WebView webViewDashBaord = ViewBindings.findChildViewById(rootView, id);
      if (webViewDashBaord == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup has passed. The argument order
      // must match the constructor's parameter order exactly, because swapping two same-typed
      // arguments would still compile.
      return new DrawerRv1Binding((LinearLayout) rootView, cvAdminChat, cvDashboardExpired,
          cvDashboardLayoutCoverages, cvDashboardLayoutLinksBtn, cvDashboardLayoutNextService,
          cvDashboardLayoutOEM, cvDashboardReferralChat, cvDashboardUserInfo, cvNavigation,
          imgDrawerCall, imgDrawerChat, imgDrawerEmail, imgDrawerSchedule, imgDrawerWebsite,
          imgHeader, imgHeader1, imgNavigation, imgShowCoverages, imgShowMap, imgShowMileage,
          imgShowOEM, imgShowService, imgShowSpinner, imgSvices, imgUser, imgVehicle,
          imgdashBoardSalesChat, layoutDashBoardGlovie, layoutDashBoardRefferal,
          layoutDashboardReferralChat, layoutDashboardUserInfo, layoutDrawerCall, layoutDrawerChat,
          layoutDrawerEmail, layoutDrawerSchedule, layoutDrawerWebsite, layoutExpired,
          layoutLinksBtn, layoutSalesPersonChat, layoutService, layoutdashBoard, servicesSpinner,
          textView69, textView71, textView712, titles, tvDashBaordSalesText, tvDashBoardAppName,
          tvDashBoardSalesChat, tvDashBoardSalesName, tvEXpired, tvFstName, tvLstName, tvMileage,
          viewPager, webViewDashBaord);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:type/entry, for example one ending in id/cv_Dashboard_Expired, so the message names
    // the layout id instead of a number. This local may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no binding instance exists with a null field. Callers see
    // the first absent id and no partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
