/*
 * Binds the activity_create_order layout to typed view references. inflate builds the view tree,
 * then bind looks up 58 required children by resource id and passes them with the root to the
 * private constructor, which stores them in final fields. Callers use getRoot and the public
 * fields instead of calling findViewById themselves. An instance exists only when every id was
 * found under the root, each found view matched its declared type, and the root is a LinearLayout;
 * otherwise bind throws and returns nothing.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.AddressBookView;
import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds one reference per required view. The constructor is private and only bind calls it, after
 * checking each lookup for null, so every field is non-null for the life of the instance.
 */
public final class ActivityCreateOrderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout rather than a plain View, so callers
   * that need LinearLayout methods on the root need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom base-library views are held by their own classes. In bind, findChildViewById's generic
   * result is assigned to a local of this type, so a view with this id but another class fails
   * there with ClassCastException rather than at the null check.
   */
  @NonNull
  public final AddressBookView abvAddress;

  @NonNull
  public final JsCommonButton btnNext;

  @NonNull
  public final JsCommonButton btnOrder;

  /**
   * Ten ConstraintLayout containers, clCargoInsurance through clUnloadingGood. Each id must
   * resolve to a ConstraintLayout or a subclass, or bind throws during the typed assignment.
   */
  @NonNull
  public final ConstraintLayout clCargoInsurance;

  @NonNull
  public final ConstraintLayout clCargoInsuranceSelect;

  @NonNull
  public final ConstraintLayout clCompanyLineInfo;

  @NonNull
  public final ConstraintLayout clGetGoodAddress;

  @NonNull
  public final ConstraintLayout clLoadGood;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clOrderLine;

  @NonNull
  public final ConstraintLayout clPackagingGoodMethod;

  @NonNull
  public final ConstraintLayout clSendSelf;

  @NonNull
  public final ConstraintLayout clUnloadingGood;

  @NonNull
  public final EditText etCargoValue;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final FrameLayout flNext;

  /**
   * Five ItemInformationView fields, each bound by its own id. bind checks only that each view is
   * present and of this type, not how the layout nests them.
   */
  @NonNull
  public final ItemInformationView itemCustomerNumber;

  @NonNull
  public final ItemInformationView itemGoodSpecs;

  @NonNull
  public final ItemInformationView itemPackagingMethod;

  @NonNull
  public final ItemInformationView itemPayType;

  @NonNull
  public final ItemInformationView itemValueAddedServices;

  /**
   * Each radio button is looked up by its own id, independently of the two RadioGroup fields
   * below. The checks in bind do not verify which group, if any, contains a given button.
   */
  @NonNull
  public final RadioButton rbPickGoodSite;

  @NonNull
  public final RadioButton rbPickUpDoor;

  @NonNull
  public final RadioButton rbSendGoodDoor;

  @NonNull
  public final RadioButton rbSendSite;

  @NonNull
  public final RadioGroup rgDeliveryMethod;

  @NonNull
  public final RadioGroup rgGetGoodMethod;

  /**
   * Held as the platform Switch widget, so isChecked and setOnCheckedChangeListener are available
   * on these fields without a cast.
   */
  @NonNull
  public final Switch switchLoadGood;

  @NonNull
  public final Switch switchReceipt;

  @NonNull
  public final Switch switchUnloadGood;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDeliveryMethod;

  @NonNull
  public final TextView tvDeliveryMethodName;

  @NonNull
  public final TextView tvDeliveryStar;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetGoodsMethod;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvInsuranceRule;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemind6;

  @NonNull
  public final TextView tvRemindCargoInsurance;

  @NonNull
  public final TextView tvRemindPackagingGood;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendValue;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvValueUnit;

  /**
   * view10, view11 and view13 are held only as plain View, so only View methods are reachable on
   * them without a cast. view25, view26, view30, view31 and view43 are held as TextView.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view13;

  @NonNull
  public final TextView view25;

  @NonNull
  public final TextView view26;

  @NonNull
  public final TextView view30;

  @NonNull
  public final TextView view31;

  @NonNull
  public final TextView view43;

  /**
   * Takes 59 arguments and must receive them in exactly the order bind passes them. Many
   * neighbours share a type, for example the 18 TextView parameters in a row, so swapping two
   * would still compile and silently bind the wrong views.
   */
  private ActivityCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AddressBookView abvAddress, @NonNull JsCommonButton btnNext,
      @NonNull JsCommonButton btnOrder, @NonNull ConstraintLayout clCargoInsurance,
      @NonNull ConstraintLayout clCargoInsuranceSelect, @NonNull ConstraintLayout clCompanyLineInfo,
      @NonNull ConstraintLayout clGetGoodAddress, @NonNull ConstraintLayout clLoadGood,
      @NonNull ConstraintLayout clNote, @NonNull ConstraintLayout clOrderLine,
      @NonNull ConstraintLayout clPackagingGoodMethod, @NonNull ConstraintLayout clSendSelf,
      @NonNull ConstraintLayout clUnloadingGood, @NonNull EditText etCargoValue,
      @NonNull EditText etNote, @NonNull FrameLayout flAddress, @NonNull FrameLayout flNext,
      @NonNull ItemInformationView itemCustomerNumber, @NonNull ItemInformationView itemGoodSpecs,
      @NonNull ItemInformationView itemPackagingMethod, @NonNull ItemInformationView itemPayType,
      @NonNull ItemInformationView itemValueAddedServices, @NonNull RadioButton rbPickGoodSite,
      @NonNull RadioButton rbPickUpDoor, @NonNull RadioButton rbSendGoodDoor,
      @NonNull RadioButton rbSendSite, @NonNull RadioGroup rgDeliveryMethod,
      @NonNull RadioGroup rgGetGoodMethod, @NonNull Switch switchLoadGood,
      @NonNull Switch switchReceipt, @NonNull Switch switchUnloadGood,
      @NonNull TitleView titleView, @NonNull TextView tvCompany,
      @NonNull TextView tvDeliveryMethod, @NonNull TextView tvDeliveryMethodName,
      @NonNull TextView tvDeliveryStar, @NonNull TextView tvGetAddress,
      @NonNull TextView tvGetGoodsMethod, @NonNull TextView tvInputNum,
      @NonNull TextView tvInsuranceRule, @NonNull TextView tvLine, @NonNull TextView tvNote,
      @NonNull TextView tvPrice, @NonNull TextView tvRemind6,
      @NonNull TextView tvRemindCargoInsurance, @NonNull TextView tvRemindPackagingGood,
      @NonNull TextView tvSendName, @NonNull TextView tvSendValue, @NonNull TextView tvStar,
      @NonNull TextView tvValueUnit, @NonNull View view10, @NonNull View view11, @NonNull View view13,
      @NonNull TextView view25, @NonNull TextView view26, @NonNull TextView view30,
      @NonNull TextView view31, @NonNull TextView view43) {
    // Assignments only, with no checks of their own; the constructor relies on bind having
    // rejected every null. The fields are final, so a reference can't be replaced after
    // construction, though the views it points to stay mutable.
    this.rootView = rootView;
    this.abvAddress = abvAddress;
    this.btnNext = btnNext;
    this.btnOrder = btnOrder;
    this.clCargoInsurance = clCargoInsurance;
    this.clCargoInsuranceSelect = clCargoInsuranceSelect;
    this.clCompanyLineInfo = clCompanyLineInfo;
    this.clGetGoodAddress = clGetGoodAddress;
    this.clLoadGood = clLoadGood;
    this.clNote = clNote;
    this.clOrderLine = clOrderLine;
    this.clPackagingGoodMethod = clPackagingGoodMethod;
    this.clSendSelf = clSendSelf;
    this.clUnloadingGood = clUnloadingGood;
    this.etCargoValue = etCargoValue;
    this.etNote = etNote;
    this.flAddress = flAddress;
    this.flNext = flNext;
    this.itemCustomerNumber = itemCustomerNumber;
    this.itemGoodSpecs = itemGoodSpecs;
    this.itemPackagingMethod = itemPackagingMethod;
    this.itemPayType = itemPayType;
    this.itemValueAddedServices = itemValueAddedServices;
    this.rbPickGoodSite = rbPickGoodSite;
    this.rbPickUpDoor = rbPickUpDoor;
    this.rbSendGoodDoor = rbSendGoodDoor;
    this.rbSendSite = rbSendSite;
    this.rgDeliveryMethod = rgDeliveryMethod;
    this.rgGetGoodMethod = rgGetGoodMethod;
    this.switchLoadGood = switchLoadGood;
    this.switchReceipt = switchReceipt;
    this.switchUnloadGood = switchUnloadGood;
    this.titleView = titleView;
    this.tvCompany = tvCompany;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvDeliveryMethodName = tvDeliveryMethodName;
    this.tvDeliveryStar = tvDeliveryStar;
    this.tvGetAddress = tvGetAddress;
    this.tvGetGoodsMethod = tvGetGoodsMethod;
    this.tvInputNum = tvInputNum;
    this.tvInsuranceRule = tvInsuranceRule;
    this.tvLine = tvLine;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvRemind6 = tvRemind6;
    this.tvRemindCargoInsurance = tvRemindCargoInsurance;
    this.tvRemindPackagingGood = tvRemindPackagingGood;
    this.tvSendName = tvSendName;
    this.tvSendValue = tvSendValue;
    this.tvStar = tvStar;
    this.tvValueUnit = tvValueUnit;
    this.view10 = view10;
    this.view11 = view11;
    this.view13 = view13;
    this.view25 = view25;
    this.view26 = view26;
    this.view30 = view30;
    this.view31 = view31;
    this.view43 = view43;
  }

  /**
   * Returns the root this binding was built from. After inflate it is the root of
   * activity_create_order, and it is in a parent only if inflate attached it or the caller added
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, LayoutInflater ignores the
   * root element's layout_ attributes, so the root gets no LayoutParams until some container
   * assigns them.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, even when asked to attach. LayoutInflater returns the
   * parent rather than the layout's own root when it attaches, and bind needs the layout root.
   * Passing parent still lets the root's layout_ attributes become LayoutParams suited to that
   * parent's type.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    // Attachment is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly and a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing and bind throws, root
    // has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree holds all 58 required ids; the root itself
   * must also be a LinearLayout for the final cast. Lookups run top to bottom and stop at the
   * first id not found, so when several views are missing only the first one in this order appears
   * in the exception.
   */
  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // break missingId leaves this labeled block and skips the return, so id still holds the id of
    // the failed lookup. Control can leave the block only through the return or one of these
    // breaks.
    missingId: {
      id = R.id.abv_address;
      // findChildViewById returns null when no view under rootView carries this id. The result
      // type is inferred from the local it is assigned to, which is where a class mismatch is
      // caught.
      AddressBookView abvAddress = ViewBindings.findChildViewById(rootView, id);
      if (abvAddress == null) {
        break missingId;
      }

      id = R.id.btn_next;
      JsCommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_order;
      JsCommonButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cl_cargo_insurance;
      ConstraintLayout clCargoInsurance = ViewBindings.findChildViewById(rootView, id);
      if (clCargoInsurance == null) {
        break missingId;
      }

      id = R.id.cl_cargo_insurance_select;
      ConstraintLayout clCargoInsuranceSelect = ViewBindings.findChildViewById(rootView, id);
      if (clCargoInsuranceSelect == null) {
        break missingId;
      }

      id = R.id.cl_company_line_info;
      ConstraintLayout clCompanyLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyLineInfo == null) {
        break missingId;
      }

      id = R.id.cl_get_good_address;
      ConstraintLayout clGetGoodAddress = ViewBindings.findChildViewById(rootView, id);
      if (clGetGoodAddress == null) {
        break missingId;
      }

      id = R.id.cl_load_good;
      ConstraintLayout clLoadGood = ViewBindings.findChildViewById(rootView, id);
      if (clLoadGood == null) {
        break missingId;
      }

      id = R.id.cl_note;
      ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.cl_order_line;
      ConstraintLayout clOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (clOrderLine == null) {
        break missingId;
      }

      id = R.id.cl_packaging_good_method;
      ConstraintLayout clPackagingGoodMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPackagingGoodMethod == null) {
        break missingId;
      }

      id = R.id.cl_send_self;
      ConstraintLayout clSendSelf = ViewBindings.findChildViewById(rootView, id);
      if (clSendSelf == null) {
        break missingId;
      }

      id = R.id.cl_unloading_good;
      ConstraintLayout clUnloadingGood = ViewBindings.findChildViewById(rootView, id);
      if (clUnloadingGood == null) {
        break missingId;
      }

      id = R.id.et_cargo_value;
      EditText etCargoValue = ViewBindings.findChildViewById(rootView, id);
      if (etCargoValue == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.fl_address;
      FrameLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.item_customer_number;
      ItemInformationView itemCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerNumber == null) {
        break missingId;
      }

      id = R.id.item_good_specs;
      ItemInformationView itemGoodSpecs = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodSpecs == null) {
        break missingId;
      }

      id = R.id.item_packaging_method;
      ItemInformationView itemPackagingMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemPackagingMethod == null) {
        break missingId;
      }

      id = R.id.item_pay_type;
      ItemInformationView itemPayType = ViewBindings.findChildViewById(rootView, id);
      if (itemPayType == null) {
        break missingId;
      }

      id = R.id.item_value_added_services;
      ItemInformationView itemValueAddedServices = ViewBindings.findChildViewById(rootView, id);
      if (itemValueAddedServices == null) {
        break missingId;
      }

      id = R.id.rb_pick_good_site;
      RadioButton rbPickGoodSite = ViewBindings.findChildViewById(rootView, id);
      if (rbPickGoodSite == null) {
        break missingId;
      }

      id = R.id.rb_pick_up_door;
      RadioButton rbPickUpDoor = ViewBindings.findChildViewById(rootView, id);
      if (rbPickUpDoor == null) {
        break missingId;
      }

      id = R.id.rb_send_good_door;
      RadioButton rbSendGoodDoor = ViewBindings.findChildViewById(rootView, id);
      if (rbSendGoodDoor == null) {
        break missingId;
      }

      id = R.id.rb_send_site;
      RadioButton rbSendSite = ViewBindings.findChildViewById(rootView, id);
      if (rbSendSite == null) {
        break missingId;
      }

      id = R.id.rg_delivery_method;
      RadioGroup rgDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.rg_get_good_method;
      RadioGroup rgGetGoodMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgGetGoodMethod == null) {
        break missingId;
      }

      id = R.id.switch_load_good;
      Switch switchLoadGood = ViewBindings.findChildViewById(rootView, id);
      if (switchLoadGood == null) {
        break missingId;
      }

      id = R.id.switch_receipt;
      Switch switchReceipt = ViewBindings.findChildViewById(rootView, id);
      if (switchReceipt == null) {
        break missingId;
      }

      id = R.id.switch_unload_good;
      Switch switchUnloadGood = ViewBindings.findChildViewById(rootView, id);
      if (switchUnloadGood == null) {
        break missingId;
      }

      // This id is spelled titleView in the layout, in camelCase unlike the snake_case ids around
      // it. Renaming it in the layout means changing the R.id reference here to match.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_delivery_method;
      TextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.tv_delivery_method_name;
      TextView tvDeliveryMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethodName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_star;
      TextView tvDeliveryStar = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStar == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_goods_method;
      TextView tvGetGoodsMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGoodsMethod == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_insurance_rule;
      TextView tvInsuranceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceRule == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Worked case: if tv_line and tv_price were both absent, the tv_line lookup breaks first, id
      // stays R.id.tv_line, tv_price is never looked up, and only tv_line is named in the message.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remind6;
      TextView tvRemind6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind6 == null) {
        break missingId;
      }

      id = R.id.tv_remind_cargo_insurance;
      TextView tvRemindCargoInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindCargoInsurance == null) {
        break missingId;
      }

      id = R.id.tv_remind_packaging_good;
      TextView tvRemindPackagingGood = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindPackagingGood == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_send_value;
      TextView tvSendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendValue == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // view10, view11 and view13 are looked up as plain View, so a view of any class with these
      // ids passes; only the null check applies to them.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // From here the locals are TextView again. Each of these ids must belong to a TextView or a
      // subclass, such as a Button or EditText, or the assignment throws ClassCastException.
      id = R.id.view25;
      TextView view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      TextView view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view30;
      TextView view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      TextView view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view43;
      TextView view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      // Reached only after all 58 lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout, for instance when bind is given another layout's root that happens
      // to contain these ids.
      return new ActivityCreateOrderBinding((LinearLayout) rootView, abvAddress, btnNext, btnOrder,
          clCargoInsurance, clCargoInsuranceSelect, clCompanyLineInfo, clGetGoodAddress, clLoadGood,
          clNote, clOrderLine, clPackagingGoodMethod, clSendSelf, clUnloadingGood, etCargoValue,
          etNote, flAddress, flNext, itemCustomerNumber, itemGoodSpecs, itemPackagingMethod,
          itemPayType, itemValueAddedServices, rbPickGoodSite, rbPickUpDoor, rbSendGoodDoor,
          rbSendSite, rgDeliveryMethod, rgGetGoodMethod, switchLoadGood, switchReceipt,
          switchUnloadGood, titleView, tvCompany, tvDeliveryMethod, tvDeliveryMethodName,
          tvDeliveryStar, tvGetAddress, tvGetGoodsMethod, tvInputNum, tvInsuranceRule, tvLine,
          tvNote, tvPrice, tvRemind6, tvRemindCargoInsurance, tvRemindPackagingGood, tvSendName,
          tvSendValue, tvStar, tvValueUnit, view10, view11, view13, view25, view26, view30, view31,
          view43);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form, so
    // the message names the view as written in the layout, ending for example in id/tv_line. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a partly bound instance. The
    // fixed prefix is joined to the resource name to make the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
