/*
 * Holds typed references to the views of the activity_order_detail layout so callers can reach
 * them without their own findViewById calls. Control enters through one of the two inflate
 * methods, which build the view tree and pass its root to bind, or through bind directly with a
 * tree that already exists. bind looks up every required child id in a fixed order and, only when
 * all are present, calls the private constructor, which stores each view in a public final field.
 * If any id is absent, bind throws a NullPointerException naming that resource instead of
 * returning a partly filled object.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

/**
 * Implements ViewBinding so getRoot can be used wherever a ViewBinding is expected; every field is
 * final and set once in the constructor, so the references an instance holds never change after
 * construction.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the view it was given to
     * LinearLayout, so the top element of the layout must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the child with id btn_cancel; it is the first id bind checks, so a tree lacking
     * it is reported before any other missing view.
     */
    @NonNull
    public final JsCommonButton btnCancel;

    @NonNull
    public final JsCommonButton btnCopy;

    @NonNull
    public final JsCommonButton btnEvaluate;

    @NonNull
    public final JsCommonButton btnException;

    @NonNull
    public final JsCommonButton btnPay;

    @NonNull
    public final JsCommonButton btnSettlementOfClaim;

    /**
     * Typed as ShadowLayout whatever its name suggests; bind requires the child with id
     * constraintLayout2 to be a ShadowLayout, or the assignment there fails with
     * ClassCastException.
     */
    @NonNull
    public final ShadowLayout constraintLayout2;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * frameLayout and frameLayout1 share the type FrameLayout, so swapping them in the constructor
     * call would still compile but bind each field to the other view.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout frameLayout1;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * the views behind it can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group groupInsurance;

    @NonNull
    public final Group groupLinePutPicture;

    @NonNull
    public final Group groupLoadPicture;

    @NonNull
    public final Group groupPickupPicture;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivWatermark;

    /**
     * A LinearLayout separate from the root; bind finds it by the id ll_bottom among the
     * descendants of rootView, not through the cast of the root.
     */
    @NonNull
    public final LinearLayout llBottom;

    /**
     * Nothing in this class sets an adapter or layout manager on the three RecyclerView fields;
     * whoever uses the binding must attach them before any items can appear.
     */
    @NonNull
    public final RecyclerView rvLinePutPicture;

    @NonNull
    public final RecyclerView rvLoadPicture;

    @NonNull
    public final RecyclerView rvPickupPicture;

    @NonNull
    public final ShapeableImageView sivDot;

    /**
     * The plain TextView fields named textView and textView plus a number come from ids of the
     * same names; the numbers have gaps, with no textView14 for example, so each field matches
     * exactly one id and none can be inferred from its neighbours.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView7;

    /**
     * Typed as the base library's TitleView, so the child with id titleView must be that class or
     * a subclass for bind to succeed.
     */
    @NonNull
    public final TitleView titleView;

    /**
     * Fields from here to tvUnloadService come from snake_case ids, tvCargoName from tv_cargo_name
     * for example; all are plain TextView, so bind checks only that each id exists.
     */
    @NonNull
    public final TextView tvCargoName;

    @NonNull
    public final TextView tvCargoValue;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvDelivery;

    @NonNull
    public final TextView tvElectronicStub;

    @NonNull
    public final TextView tvEndArea;

    @NonNull
    public final TextView tvEndCity;

    @NonNull
    public final TextView tvGoodsSpec;

    @NonNull
    public final TextView tvInsuranceMoney;

    @NonNull
    public final TextView tvLoadService;

    @NonNull
    public final TextView tvOrderDetailInfo;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayTotalMoney;

    @NonNull
    public final TextView tvPayWay;

    @NonNull
    public final TextView tvPickUpTime;

    @NonNull
    public final TextView tvPickupGood;

    @NonNull
    public final TextView tvRealPayMoney;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final TextView tvReceiveAddress;

    @NonNull
    public final TextView tvReceiveContact;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvSelfDelivery;

    @NonNull
    public final TextView tvSelfLift;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSendAddress;

    @NonNull
    public final TextView tvSendContact;

    @NonNull
    public final TextView tvStartArea;

    @NonNull
    public final TextView tvStartCity;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvTransportDetail;

    @NonNull
    public final TextView tvUnloadService;

    /**
     * Typed as plain View, so only View methods are available without a cast, and any widget class
     * with this id satisfies bind.
     */
    @NonNull
    public final View view10;

    @NonNull
    public final View view13;

    @NonNull
    public final View viewRing;

    /**
     * Private so that instances come only from bind, which has already rejected any null argument.
     * Many parameters share the type TextView, so the call at the end of bind must list them in
     * exactly this order; a swap would compile but store the wrong view in a field.
     */
    private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull JsCommonButton btnCancel,
            @NonNull JsCommonButton btnCopy, @NonNull JsCommonButton btnEvaluate,
            @NonNull JsCommonButton btnException,
            @NonNull JsCommonButton btnPay, @NonNull JsCommonButton btnSettlementOfClaim,
            @NonNull ShadowLayout constraintLayout2, @NonNull FlexboxLayout flexboxLayout,
            @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout1,
            @NonNull Group groupInsurance, @NonNull Group groupLinePutPicture,
            @NonNull Group groupLoadPicture, @NonNull Group groupPickupPicture,
            @NonNull ImageView imageView2, @NonNull ImageView ivBg, @NonNull ImageView ivWatermark,
            @NonNull LinearLayout llBottom, @NonNull RecyclerView rvLinePutPicture,
            @NonNull RecyclerView rvLoadPicture, @NonNull RecyclerView rvPickupPicture,
            @NonNull ShapeableImageView sivDot, @NonNull TextView textView,
            @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView textView13, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull TextView textView2,
            @NonNull TextView textView20, @NonNull TextView textView21,
            @NonNull TextView textView22, @NonNull TextView textView24,
            @NonNull TextView textView25, @NonNull TextView textView3, @NonNull TextView textView5,
            @NonNull TextView textView7, @NonNull TitleView titleView,
            @NonNull TextView tvCargoName, @NonNull TextView tvCargoValue,
            @NonNull TextView tvCreateTime, @NonNull TextView tvDelivery,
            @NonNull TextView tvElectronicStub, @NonNull TextView tvEndArea,
            @NonNull TextView tvEndCity, @NonNull TextView tvGoodsSpec,
            @NonNull TextView tvInsuranceMoney, @NonNull TextView tvLoadService,
            @NonNull TextView tvOrderDetailInfo, @NonNull TextView tvOrderNumber,
            @NonNull TextView tvOrderState, @NonNull TextView tvPayTime,
            @NonNull TextView tvPayTotalMoney, @NonNull TextView tvPayWay,
            @NonNull TextView tvPickUpTime, @NonNull TextView tvPickupGood,
            @NonNull TextView tvRealPayMoney, @NonNull TextView tvReceive,
            @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveContact,
            @NonNull TextView tvRemarks, @NonNull TextView tvSelfDelivery,
            @NonNull TextView tvSelfLift, @NonNull TextView tvSend,
            @NonNull TextView tvSendAddress, @NonNull TextView tvSendContact,
            @NonNull TextView tvStartArea, @NonNull TextView tvStartCity,
            @NonNull TextView tvTotalMoney, @NonNull TextView tvTransportDetail,
            @NonNull TextView tvUnloadService, @NonNull View view10, @NonNull View view13,
            @NonNull View viewRing) {
        // No null checks are made here; the @NonNull contract is met by the checks bind runs
        // before calling this constructor.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCopy = btnCopy;
        this.btnEvaluate = btnEvaluate;
        this.btnException = btnException;
        this.btnPay = btnPay;
        this.btnSettlementOfClaim = btnSettlementOfClaim;
        this.constraintLayout2 = constraintLayout2;
        this.flexboxLayout = flexboxLayout;
        this.frameLayout = frameLayout;
        this.frameLayout1 = frameLayout1;
        this.groupInsurance = groupInsurance;
        this.groupLinePutPicture = groupLinePutPicture;
        this.groupLoadPicture = groupLoadPicture;
        this.groupPickupPicture = groupPickupPicture;
        this.imageView2 = imageView2;
        this.ivBg = ivBg;
        this.ivWatermark = ivWatermark;
        this.llBottom = llBottom;
        this.rvLinePutPicture = rvLinePutPicture;
        this.rvLoadPicture = rvLoadPicture;
        this.rvPickupPicture = rvPickupPicture;
        this.sivDot = sivDot;
        this.textView = textView;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView2 = textView2;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.titleView = titleView;
        this.tvCargoName = tvCargoName;
        this.tvCargoValue = tvCargoValue;
        this.tvCreateTime = tvCreateTime;
        this.tvDelivery = tvDelivery;
        this.tvElectronicStub = tvElectronicStub;
        this.tvEndArea = tvEndArea;
        this.tvEndCity = tvEndCity;
        this.tvGoodsSpec = tvGoodsSpec;
        this.tvInsuranceMoney = tvInsuranceMoney;
        this.tvLoadService = tvLoadService;
        this.tvOrderDetailInfo = tvOrderDetailInfo;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderState = tvOrderState;
        this.tvPayTime = tvPayTime;
        this.tvPayTotalMoney = tvPayTotalMoney;
        this.tvPayWay = tvPayWay;
        this.tvPickUpTime = tvPickUpTime;
        this.tvPickupGood = tvPickupGood;
        this.tvRealPayMoney = tvRealPayMoney;
        this.tvReceive = tvReceive;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvReceiveContact = tvReceiveContact;
        this.tvRemarks = tvRemarks;
        this.tvSelfDelivery = tvSelfDelivery;
        this.tvSelfLift = tvSelfLift;
        this.tvSend = tvSend;
        this.tvSendAddress = tvSendAddress;
        this.tvSendContact = tvSendContact;
        this.tvStartArea = tvStartArea;
        this.tvStartCity = tvStartCity;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTransportDetail = tvTransportDetail;
        this.tvUnloadService = tvUnloadService;
        this.view10 = view10;
        this.view13 = view13;
        // Last assignment; the constructor does nothing else, so once bind reaches it construction
        // cannot fail.
        this.viewRing = viewRing;
    }

    /**
     * The covariant return narrows the View type declared by ViewBinding to LinearLayout, so
     * callers can use LinearLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form for use when there is no parent: it passes a null parent and no attaching, so the
     * inflater builds no LayoutParams from a parent for the root.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when both are given, parent shapes the
     * LayoutParams of the root and also receives it as a child.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so inflate returns the root of the layout
        // rather than parent; a non-null parent still lets the inflater build matching
        // LayoutParams for root.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so
        // callers that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so if bind throws for a missing view, root has already
        // been added to parent by then.
        return bind(root);
    }

    /**
     * Accepts a tree inflated anywhere; every required id must exist beneath rootView and rootView
     * itself must be a LinearLayout for the final cast to pass.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the value it holds when a break leaves the
        // block survives and can name the missing view.
        int id;
        // The labeled block acts as a forward jump: any failed lookup breaks out to the error path
        // after it, skipping the constructor call, while the success path leaves through the
        // return at its end.
        missingId: {
            // Each step sets id before its lookup, so when the lookup returns null, id already
            // holds the failing id. Lookups run in the string order of the names, textView16
            // before textView2, so with several views missing the one earliest in that order is
            // reported.
            id = R.id.btn_cancel;
            // findChildViewById searches beneath rootView and returns null when no view has this
            // id; its generic result is cast to the declared type on assignment, so a view of
            // another class throws ClassCastException here rather than breaking to the error path.
            JsCommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            JsCommonButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btn_evaluate;
            JsCommonButton btnEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (btnEvaluate == null) {
                break missingId;
            }

            id = R.id.btn_exception;
            JsCommonButton btnException = ViewBindings.findChildViewById(rootView, id);
            if (btnException == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            JsCommonButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.btn_settlement_of_claim;
            JsCommonButton btnSettlementOfClaim = ViewBindings.findChildViewById(rootView, id);
            if (btnSettlementOfClaim == null) {
                break missingId;
            }

            // The id constraintLayout2 must be on a ShadowLayout for this assignment to succeed,
            // not on a view of the class its name suggests.
            id = R.id.constraintLayout2;
            ShadowLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout1;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }

            // Group elements sit in the view tree like other children, so the same lookup and null
            // check apply to all four Group ids.
            id = R.id.group_insurance;
            Group groupInsurance = ViewBindings.findChildViewById(rootView, id);
            if (groupInsurance == null) {
                break missingId;
            }

            id = R.id.group_line_put_picture;
            Group groupLinePutPicture = ViewBindings.findChildViewById(rootView, id);
            if (groupLinePutPicture == null) {
                break missingId;
            }

            id = R.id.group_load_picture;
            Group groupLoadPicture = ViewBindings.findChildViewById(rootView, id);
            if (groupLoadPicture == null) {
                break missingId;
            }

            id = R.id.group_pickup_picture;
            Group groupPickupPicture = ViewBindings.findChildViewById(rootView, id);
            if (groupPickupPicture == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_watermark;
            ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
            if (ivWatermark == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rv_line_put_picture;
            RecyclerView rvLinePutPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvLinePutPicture == null) {
                break missingId;
            }

            id = R.id.rv_load_picture;
            RecyclerView rvLoadPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvLoadPicture == null) {
                break missingId;
            }

            id = R.id.rv_pickup_picture;
            RecyclerView rvPickupPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvPickupPicture == null) {
                break missingId;
            }

            id = R.id.siv_dot;
            ShapeableImageView sivDot = ViewBindings.findChildViewById(rootView, id);
            if (sivDot == null) {
                break missingId;
            }

            // From here the TextView ids follow string order, which is why textView2 is looked up
            // after textView16 and textView3 after textView25.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Each tv_ id is stored in a camel-case local, tv_cargo_name in tvCargoName; what
            // reaches a given field is decided by the position of the local in the constructor
            // call, not by its name.
            id = R.id.tv_cargo_name;
            TextView tvCargoName = ViewBindings.findChildViewById(rootView, id);
            if (tvCargoName == null) {
                break missingId;
            }

            id = R.id.tv_cargo_value;
            TextView tvCargoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCargoValue == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_delivery;
            TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDelivery == null) {
                break missingId;
            }

            id = R.id.tv_electronic_stub;
            TextView tvElectronicStub = ViewBindings.findChildViewById(rootView, id);
            if (tvElectronicStub == null) {
                break missingId;
            }

            id = R.id.tv_end_area;
            TextView tvEndArea = ViewBindings.findChildViewById(rootView, id);
            if (tvEndArea == null) {
                break missingId;
            }

            id = R.id.tv_end_city;
            TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
            if (tvEndCity == null) {
                break missingId;
            }

            id = R.id.tv_goods_spec;
            TextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsSpec == null) {
                break missingId;
            }

            id = R.id.tv_insurance_money;
            TextView tvInsuranceMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceMoney == null) {
                break missingId;
            }

            id = R.id.tv_load_service;
            TextView tvLoadService = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadService == null) {
                break missingId;
            }

            id = R.id.tv_order_detail_info;
            TextView tvOrderDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDetailInfo == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_total_money;
            TextView tvPayTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_way;
            TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWay == null) {
                break missingId;
            }

            id = R.id.tv_pick_up_time;
            TextView tvPickUpTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpTime == null) {
                break missingId;
            }

            id = R.id.tv_pickup_good;
            TextView tvPickupGood = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupGood == null) {
                break missingId;
            }

            id = R.id.tv_real_pay_money;
            TextView tvRealPayMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRealPayMoney == null) {
                break missingId;
            }

            id = R.id.tv_receive;
            TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvReceive == null) {
                break missingId;
            }

            id = R.id.tv_receive_address;
            TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAddress == null) {
                break missingId;
            }

            id = R.id.tv_receive_contact;
            TextView tvReceiveContact = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveContact == null) {
                break missingId;
            }

            id = R.id.tv_remarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_self_delivery;
            TextView tvSelfDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfDelivery == null) {
                break missingId;
            }

            id = R.id.tv_self_lift;
            TextView tvSelfLift = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfLift == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_send_address;
            TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSendAddress == null) {
                break missingId;
            }

            id = R.id.tv_send_contact;
            TextView tvSendContact = ViewBindings.findChildViewById(rootView, id);
            if (tvSendContact == null) {
                break missingId;
            }

            id = R.id.tv_start_area;
            TextView tvStartArea = ViewBindings.findChildViewById(rootView, id);
            if (tvStartArea == null) {
                break missingId;
            }

            id = R.id.tv_start_city;
            TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
            if (tvStartCity == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_transport_detail;
            TextView tvTransportDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTransportDetail == null) {
                break missingId;
            }

            id = R.id.tv_unload_service;
            TextView tvUnloadService = ViewBindings.findChildViewById(rootView, id);
            if (tvUnloadService == null) {
                break missingId;
            }

            // view10, view13 and view_ring are fetched as plain View, so for these three the null
            // check is the only thing that can fail.
            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every earlier check found its view.
            id = R.id.view_ring;
            View viewRing = ViewBindings.findChildViewById(rootView, id);
            if (viewRing == null) {
                break missingId;
            }

            // The only successful exit: casts rootView to LinearLayout, which throws
            // ClassCastException if the root is another type even though every child was found;
            // the arguments must follow the order of the constructor's parameters.
            return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCancel, btnCopy,
                    btnEvaluate, btnException, btnPay, btnSettlementOfClaim, constraintLayout2, flexboxLayout,
                    frameLayout, frameLayout1, groupInsurance, groupLinePutPicture, groupLoadPicture,
                    groupPickupPicture, imageView2, ivBg, ivWatermark, llBottom, rvLinePutPicture,
                    rvLoadPicture, rvPickupPicture, sivDot, textView, textView11, textView12,
                    textView13, textView15, textView16, textView2, textView20, textView21, textView22,
                    textView24, textView25, textView3, textView5, textView7, titleView, tvCargoName,
                    tvCargoValue, tvCreateTime, tvDelivery, tvElectronicStub, tvEndArea, tvEndCity,
                    tvGoodsSpec, tvInsuranceMoney, tvLoadService, tvOrderDetailInfo, tvOrderNumber,
                    tvOrderState, tvPayTime, tvPayTotalMoney, tvPayWay, tvPickUpTime, tvPickupGood,
                    tvRealPayMoney, tvReceive, tvReceiveAddress, tvReceiveContact, tvRemarks,
                    tvSelfDelivery, tvSelfLift, tvSend, tvSendAddress, tvSendContact, tvStartArea,
                    tvStartCity, tvTotalMoney, tvTransportDetail, tvUnloadService, view10, view13,
                    viewRing);
        }
        // Reached only by a break, with id holding the first missing id; getResourceName turns the
        // int into the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract; if btn_cancel
        // were absent, for example, the message would end in id/btn_cancel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
