/*
 * Declares the binding for the red-packet withdraw layout. Public fields hold six of its views,
 * and two @Bindable fields hold a WithdrawViewModel and a click proxy whose setters a subclass
 * must supply. Static inflate and bind methods create instances for
 * R.layout.fragment_withdraw_red_packet. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which take a component
 * explicitly.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.wallet.R;
import com.raltetix.wallet.fragment.WithdrawRedPacketFragment;
import com.raltetix.wallet.viewmodel.WithdrawViewModel;

public abstract class FragmentWithdrawRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llEmptyData;

    @NonNull
    public final LinearLayout llRedPacketFlow;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvWechatPacket;

    @NonNull
    public final TextView tvBalance;

    /**
     * Returned by getViewModel; assign it through setViewModel in the subclass, since that setter
     * also marks the binding dirty.
     */
    @Bindable
    protected WithdrawViewModel viewModel;

    /**
     * Like viewModel, this is set through setListener, so the change is reported with
     * notifyPropertyChanged.
     */
    @Bindable
    protected WithdrawRedPacketFragment.ClickProxy listener;

    /**
     * _localFieldCount is the number of observable slots the subclass may register.
     */
    protected FragmentWithdrawRedPacketBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llEmptyData, LinearLayout llRedPacketFlow,
        RecyclerView recyclerView, TextView tvTotalAmount, TextView tvWechatPacket,
        TextView tvBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmptyData = llEmptyData;
        this.llRedPacketFlow = llRedPacketFlow;
        this.recyclerView = recyclerView;
        this.tvTotalAmount = tvTotalAmount;
        this.tvWechatPacket = tvWechatPacket;
        this.tvBalance = tvBalance;
    }

    @Nullable
    public WithdrawViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

    @Nullable
    public WithdrawRedPacketFragment.ClickProxy getListener() {
        return listener;
    }

    public abstract void setListener(@Nullable WithdrawRedPacketFragment.ClickProxy listener);

    @NonNull
    public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates using the default component; when attachToParent is true, the inflated root is
        // added to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it, typed here as
        // this class.
        return ViewDataBinding.<FragmentWithdrawRedPacketBinding>inflateInternal(inflater, R.layout.fragment_withdraw_red_packet, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, no layout params from a parent are applied to the
        // root.
        return ViewDataBinding.<FragmentWithdrawRedPacketBinding>inflateInternal(inflater, R.layout.fragment_withdraw_red_packet, null, false, component);
    }

    public static FragmentWithdrawRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWithdrawRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if view is the root of fragment_withdraw_red_packet.
        return (FragmentWithdrawRedPacketBinding)bind(component, view, R.layout.fragment_withdraw_red_packet);
    }
}
