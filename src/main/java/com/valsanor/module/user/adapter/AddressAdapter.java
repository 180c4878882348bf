/*
 * Binds each Address to an item_address row showing recipient, phone, city plus street, a radio
 * button for default status, and two text actions. Delete posts a "delAddress" event carrying the
 * address id, so removal is left to whoever receives that event. Edit opens AddAddressActivity
 * with the whole Address passed as the "bean" extra.
 */
package com.valsanor.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.EventBusUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.ui.address.AddAddressActivity;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class AddressAdapter extends BaseListAdapter<Address> {

    private Context context;
    private int layoutPosition;

    public AddressAdapter(Context context, List<Address> data, OnListItemClickListener<Address> listener) {
        super(context, data, R.layout.item_address, listener);
        // Kept so the edit click can build an Intent to AddAddressActivity and start it from this
        // Context.
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, Address address) {
        holder.setText(R.id.tv_name, "收货人：" + address.getFullname());
        holder.setText(R.id.tv_phone, address.getTel());
        holder.setText(R.id.tv_address, "收货地址：" + address.getCity() + address.getAddr());
        String isDefault = address.getIsDefault();
        RadioButton rbSettingDefault = holder.findViewById(R.id.rb_setting_default);
        // Only the exact string "0" unchecks the button; any other value, including null, leaves
        // it checked. Both branches set the state on every bind, so a recycled row never keeps the
        // previous address's check.
        if (TextUtils.equals("0", isDefault)) {
            rbSettingDefault.setChecked(false);
        } else {
            rbSettingDefault.setChecked(true);
        }
        TextView textView = holder.findViewById(R.id.tv_address_update);
        TextView tvDel = holder.findViewById(R.id.tv_address_del);
        // The listeners capture this bind's address and are replaced on every bind, so a recycled
        // row always acts on the address it now shows.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.sendEvent("delAddress", address.getId());
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAddressActivity.class);
                // Passing the object as an extra compiles only because Address is Serializable or
                // Parcelable.
                intent.putExtra("bean", address);
                context.startActivity(intent);
            }
        });
    }
}
