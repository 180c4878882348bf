/*
 * Connects UserFragment's annotated view fields and its click method to the views of an inflated
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * stores it on the target. For each clickable id it also keeps the view in a private field and
 * sets a debouncing listener that forwards to target.onViewClicked. unbind reverses all of this
 * once: it clears the target's fields, removes each listener and drops the kept views. A second
 * unbind call throws.
 */
package com.valsanor.module.user.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.module.user.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the bindings as cleared, which the check
     * in unbind relies on.
     */
    private UserFragment target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach it later.
     * Views bound only as fields, such as the counters and the avatar, need no entry here.
     */
    private View view1b25;
    private View view1ff3;
    private View view1823;
    private View view23cd;
    private View view1ba6;
    private View view1b8d;
    private View view25a9;
    private View viewf8b;
    private View view29d9;
    private View view36b;
    private View view14a8;
    private View view15f6;
    private View view1e25;
    private View viewe51;
    private View view83d;
    private View view1916;
    private View view6ce;

    /**
     * findRequiredView throws if an id is missing under source, and the quoted description names
     * the field or method in the message. A layout lacking any of these ids therefore fails during
     * binding, not at first use.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every view that is both looked up and given a listener.
        View view;
        target.tvCashTxt = Utils.findRequiredViewAsType(source, R.id.tv_cash_txt, "field 'tvCashTxt'", AppCompatTextView.class);
        target.mIvAvenue = Utils.findRequiredViewAsType(source, R.id.iv_avenue, "field 'mIvAvenue'", AppCompatImageView.class);
        // tv_go_login is both a field and a click target. It is found once as a plain View, then
        // cast for the field, then given its listener, and the description mentions both uses.
        view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'mTvGoLogin' and method 'onViewClicked'");
        target.mTvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'mTvGoLogin'", AppCompatTextView.class);
        // Kept so unbind can remove this view's listener.
        view1ff3 = view;
        // The debouncing listener ignores a click that comes before it re-enables itself, so a
        // quick double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same method, which tells the sources apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_shake_iv, "field 'mMineShakeIv' and method 'onViewClicked'");
        target.mMineShakeIv = Utils.castView(view, R.id.mine_shake_iv, "field 'mMineShakeIv'", AppCompatImageView.class);
        view1823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_red_packet_iv, "field 'mMineRedPacketIv' and method 'onViewClicked'");
        target.mMineRedPacketIv = Utils.castView(view, R.id.mine_red_packet_iv, "field 'mMineRedPacketIv'", AppCompatImageView.class);
        view23cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These counters get no listener. Only setInfo and showOrderQuantity write to them.
        target.mTvBlindBoxesAccount = Utils.findRequiredViewAsType(source, R.id.tv_blind_boxes_account, "field 'mTvBlindBoxesAccount'", TextView.class);
        target.mTvGoodsAccount = Utils.findRequiredViewAsType(source, R.id.tv_goods_account, "field 'mTvGoodsAccount'", TextView.class);
        target.mTvOrderAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_order_account, "field 'mTvOrderAllCount'", TextView.class);
        target.mTvOrderPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvOrderPaymentCount'", TextView.class);
        target.mTvOrderShippedCount = Utils.findRequiredViewAsType(source, R.id.tv_shipped_account, "field 'mTvOrderShippedCount'", TextView.class);
        target.mTvOrderReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_account, "field 'mTvOrderReceivedCount'", TextView.class);
        // The settings icon is only a click target, so it is neither cast nor assigned to a
        // fragment field.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        view1b25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_blind_boxes, "method 'onViewClicked'");
        view1ba6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_goods, "method 'onViewClicked'");
        view1b8d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lottery, "method 'onViewClicked'");
        view25a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_records, "method 'onViewClicked'");
        viewf8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gift, "method 'onViewClicked'");
        view29d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_awards, "method 'onViewClicked'");
        view36b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four order-status entries are separate from the badge counters bound above. A tap
        // lands on these views, while the numbers are written to the badges.
        view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
        view14a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_payment, "method 'onViewClicked'");
        view15f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shipped, "method 'onViewClicked'");
        view1e25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_received, "method 'onViewClicked'");
        viewe51 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound like the other click-only views, and dispatched in onViewClicked to an ARouter
        // route.
        view = Utils.findRequiredView(source, R.id.tv_drying_list, "method 'onViewClicked'");
        view83d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
        view1916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_observations, "method 'onViewClicked'");
        view6ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run once per constructor call, typically when the fragment's view is destroyed.
     */
    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at the check above.
        this.target = null;

        // After this the fragment must not touch these fields. A presenter callback such as
        // setInfo arriving later would hit a NullPointerException.
        target.tvCashTxt = null;
        target.mIvAvenue = null;
        target.mTvGoLogin = null;
        target.mMineShakeIv = null;
        target.mMineRedPacketIv = null;
        target.mTvBlindBoxesAccount = null;
        target.mTvGoodsAccount = null;
        target.mTvOrderAllCount = null;
        target.mTvOrderPaymentCount = null;
        target.mTvOrderShippedCount = null;
        target.mTvOrderReceivedCount = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the fragment if it outlives the binding.
        view1ff3.setOnClickListener(null);
        view1ff3 = null;
        view1823.setOnClickListener(null);
        view1823 = null;
        view23cd.setOnClickListener(null);
        view23cd = null;
        view1b25.setOnClickListener(null);
        view1b25 = null;
        view1ba6.setOnClickListener(null);
        view1ba6 = null;
        view1b8d.setOnClickListener(null);
        view1b8d = null;
        view25a9.setOnClickListener(null);
        view25a9 = null;
        viewf8b.setOnClickListener(null);
        viewf8b = null;
        view29d9.setOnClickListener(null);
        view29d9 = null;
        view36b.setOnClickListener(null);
        view36b = null;
        view14a8.setOnClickListener(null);
        view14a8 = null;
        view15f6.setOnClickListener(null);
        view15f6 = null;
        view1e25.setOnClickListener(null);
        view1e25 = null;
        viewe51.setOnClickListener(null);
        viewe51 = null;
        view83d.setOnClickListener(null);
        view83d = null;
        view1916.setOnClickListener(null);
        view1916 = null;
        view6ce.setOnClickListener(null);
        view6ce = null;
    }
}
