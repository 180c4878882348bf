/*
 * Bottom sheet that lists addresses in a vertical RecyclerView and hands the tapped one to a
 * listener before closing. Callers set the list and the listener before the popup is shown,
 * because onCreate reads the list to decide what to hide, and the adapter reads both fields
 * whenever rows bind. With no entries, the add button stays visible and opens AddAddressActivity.
 */
package com.valsanor.module.user.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.ui.address.AddAddressActivity;

import java.util.List;

public class AddressDialog extends BottomPopupView {

    private Context context;
    private List<Address> list;
    private RecyclerView rv_address;
    private OnAddress onAddressListener;

    /**
     * Stores the reference without copying it. Later edits to the caller's list show up the next
     * time rows bind, but the visibility check in onCreate only sees the list as it was at that
     * moment.
     */
    public void setList(List<Address> list) {
        this.list = list;
    }
    private QMUIRoundButton mBtnAdd;

    public void setOnAddressListener(OnAddress listener) {
        this.onAddressListener = listener;
    }

    public AddressDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Opens the add-address screen with the context passed to the constructor, then dismisses
        // the sheet.
        findViewById(R.id.btn_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityToActivity.toActivity(context, AddAddressActivity.class);
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rv_address = findViewById(R.id.rv_address);
        rv_address.setLayoutManager(new LinearLayoutManager(getContext()));
        // A non-empty list hides both the add button and the empty-state image; with a null list
        // or zero entries they keep their layout visibility.
        if (list != null && list.size() > 0) {
            findViewById(R.id.btn_add).setVisibility(GONE);
            findViewById(R.id.iv_no_data).setVisibility(GONE);

        }
        AddressAdapter adapter = new AddressAdapter();
        rv_address.setAdapter(adapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvPhone;
        private TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }

    class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_address_list_layout, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder holder1 = (ViewHolder) holder;
                holder1.tvTitle.setText("联系人   " + list.get(position).getFullname());
                holder1.tvPhone.setText(list.get(position).getTel());
                holder1.tvAddress.setText("收货地址:" + list.get(position).getCity() + " " + list.get(position).getAddr());
                holder1.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAddressListener != null) onAddressListener.onAddress(list.get(position));
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so an unset list shows an empty sheet instead of
            // failing.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Callback that receives the Address chosen from the list; it fires before the dialog
     * dismisses.
     */
    public interface OnAddress {
        void onAddress(Address address);
    }
}
