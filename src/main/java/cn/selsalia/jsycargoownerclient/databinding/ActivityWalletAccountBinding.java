/*
 * Wraps the activity_wallet_account layout in an object with seventeen typed view fields, covering
 * a ShadowLayout card, a SmartRefreshLayout with a RecyclerView, a title view, text views and
 * plain views. Both inflate overloads go through bind, which finds each view by id in the same
 * order the fields are declared. A binding is built only once all seventeen lookups succeed; the
 * first missing id ends bind with an exception naming it. bind searches the tree once for each id,
 * so it is best called once per root and its result kept.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWalletAccountBinding implements ViewBinding {
    /**
     * The root of the inflated layout, private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the third-party ShadowLayout, so the view with this id must be that class.
     */
    @NonNull
    public final ShadowLayout clWallet;

    /**
     * Plain View, so any view type with this id is accepted.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final RecyclerView rvFlow;

    /**
     * SmartRefreshLayout from its library; a view of another class with this id throws
     * ClassCastException during bind.
     */
    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvCashOut;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvPayOut;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvTootlePrice;

    @NonNull
    public final TextView tvYearMonth;

    /**
     * view21 and view22 are typed as TextView, while view23 and view24 below are plain Views, so
     * only the first two are checked for a text-capable type.
     */
    @NonNull
    public final TextView view21;

    @NonNull
    public final TextView view22;

    @NonNull
    public final View view23;

    @NonNull
    public final View view24;

    /**
     * Private, with eighteen arguments in the same order as the fields, and reached only from bind
     * once every lookup is non-null.
     */
    private ActivityWalletAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout clWallet, @NonNull View placeholderView,
            @NonNull RecyclerView rvFlow, @NonNull SmartRefreshLayout srlRefresh,
            @NonNull TitleView titleView, @NonNull TextView tvAccount, @NonNull TextView tvBankName,
            @NonNull TextView tvCashOut, @NonNull TextView tvIncome, @NonNull TextView tvPayOut,
            @NonNull TextView tvRecharge, @NonNull TextView tvTootlePrice,
            @NonNull TextView tvYearMonth, @NonNull TextView view21, @NonNull TextView view22,
            @NonNull View view23, @NonNull View view24) {
        this.rootView = rootView;
        this.clWallet = clWallet;
        this.placeholderView = placeholderView;
        this.rvFlow = rvFlow;
        this.srlRefresh = srlRefresh;
        this.titleView = titleView;
        this.tvAccount = tvAccount;
        this.tvBankName = tvBankName;
        this.tvCashOut = tvCashOut;
        this.tvIncome = tvIncome;
        this.tvPayOut = tvPayOut;
        this.tvRecharge = tvRecharge;
        this.tvTootlePrice = tvTootlePrice;
        this.tvYearMonth = tvYearMonth;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params come from no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; inflate therefore returns the layout root,
        // not the parent, and bind gets the right view.
        View root = inflater.inflate(R.layout.activity_wallet_account, parent, false);
        // Attaching needs a parent, and a null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Each lookup sets id before the search, so a break leaves the failing id in it. For
        // example, if rv_flow is absent, cl_wallet and placeholder_view are found first, the break
        // fires with id equal to R.id.rv_flow, and the fourteen later lookups are skipped.
        missingId: {
            id = R.id.cl_wallet;
            // findChildViewById searches the descendants of rootView, and the assignment's
            // declared type fixes the type each result must have.
            ShadowLayout clWallet = ViewBindings.findChildViewById(rootView, id);
            if (clWallet == null) {
                break missingId;
            }

            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.rv_flow;
            RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
            if (rvFlow == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_cash_out;
            TextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
            if (tvCashOut == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_pay_out;
            TextView tvPayOut = ViewBindings.findChildViewById(rootView, id);
            if (tvPayOut == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_tootle_price;
            TextView tvTootlePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTootlePrice == null) {
                break missingId;
            }

            id = R.id.tv_year_month;
            TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvYearMonth == null) {
                break missingId;
            }

            // This view21 lookup is typed TextView, so a plain View with this id in the layout
            // fails the assignment, unlike the view23 and view24 lookups.
            id = R.id.view21;
            TextView view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            id = R.id.view22;
            TextView view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }

            id = R.id.view23;
            View view23 = ViewBindings.findChildViewById(rootView, id);
            if (view23 == null) {
                break missingId;
            }

            id = R.id.view24;
            View view24 = ViewBindings.findChildViewById(rootView, id);
            if (view24 == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new ActivityWalletAccountBinding((ConstraintLayout) rootView, clWallet,
                    placeholderView, rvFlow, srlRefresh, titleView, tvAccount, tvBankName, tvCashOut,
                    tvIncome, tvPayOut, tvRecharge, tvTootlePrice, tvYearMonth, view21, view22,
                    view23, view24);
        }
        // Only reached through a break; the resource name of the failing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
