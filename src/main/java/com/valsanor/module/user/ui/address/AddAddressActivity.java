/*
 * Serves both adding and editing a shipping address. initView reads an optional Address from the
 * "bean" extra and, if one is present, fills the form from it. submit then validates the four text
 * fields in order. It calls the presenter's update with that address's id, or save for a new
 * address. The area text is filled by a province-city-district picker, which opens from the area
 * text or from the location icon.
 */
package com.valsanor.module.user.ui.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.mvp.AddressPresenter;
import com.valsanor.module.user.mvp.contract.AddressContract;

import java.util.List;

public class AddAddressActivity extends BaseActionBarActivity<AddressPresenter> implements AddressContract.View {

    @BindView(5082)
    EditText mEtName;
    @BindView(5084)
    EditText mEtPhone;
    @BindView(5585)
    TextView mTvChooseArea;
    @BindView(5080)
    EditText mEtAddress;
    @BindView(4981)
    AppCompatCheckBox mCbAgree;
    @BindView(4969)
    QMUIRoundButton mBtnSubmit;

    /**
     * Non-null only when editing; it decides between update and save in submit.
     */
    private Address address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        setCenterText("添加地址");

        address = (Address) getIntent().getSerializableExtra("bean");
        if (address != null) {
            mEtName.setText(address.getFullname());
            mEtPhone.setText(address.getTel());
            mTvChooseArea.setText(address.getCity());
            mEtAddress.setText(address.getAddr());
            // Only the exact string "0" unchecks the box; any other value, including null, leaves
            // it checked.
            if (TextUtils.equals("0", address.getIsDefault())) {
                mCbAgree.setChecked(false);
            } else {
                mCbAgree.setChecked(true);
            }
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }


    /**
     * One handler serves the submit button, the area text and the location icon, and tells them
     * apart by view id.
     */
    @OnClick({4969, 5585, 5190})
    public void submit(View view) {
        if (view.getId() == R.id.btn_submit) {
            String name = mEtName.getText().toString().trim();
            String phone = mEtPhone.getText().toString().trim();
            String area = mTvChooseArea.getText().toString().trim();
            String addr = mEtAddress.getText().toString().trim();
            // Maps the checkbox to the string flag the presenter takes: checked gives "1",
            // unchecked gives "0".
            String isDefault = mCbAgree.isChecked() ? "1" : "0";
            // Checks stop at the first empty field in the order name, phone, area, address, so
            // only one toast shows; the values are trimmed first, so input of only spaces counts
            // as empty.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入联系电话");
                return;
            }
            if (TextUtils.isEmpty(area)) {
                ToastUtils.show("请输选择省市区");
                return;
            }
            if (TextUtils.isEmpty(addr)) {
                ToastUtils.show("请填写详细地址");
                return;
            }
            if (address != null) {
                // Editing passes the original id so the existing record is changed rather than a
                // new one added; the activity does not close here in either branch.
                getPresenter().updateAddressInfo(address.getId(), name, phone, area, addr, isDefault);
            } else {
                getPresenter().saveAddressInfo(name, phone, area, addr, isDefault);
            }
        } else if (view.getId() == R.id.tv_choose_area || view.getId() == R.id.iv_location) {
            // A new picker and config are built on every click, so no picker state carries over
            // between openings.
            JDCityPicker mCityPicker = new JDCityPicker();
            JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

            // PRO_CITY_DIS asks for all three levels, which onSelected relies on when it joins the
            // province, city and district names.
            jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
            mCityPicker.init(AddAddressActivity.this);
            mCityPicker.setConfig(jdCityConfig);
            mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // The names are joined with no separator, so province "A", city "B" and
                    // district "C" give "ABC"; this text is what submit later sends as the area.
                    mTvChooseArea.setText(province.getName() + city.getName() + district.getName());
                }

                @Override
                public void onCancel() {
                }
            });
            mCityPicker.showCityPicker();
        }
    }

    @Override
    public void setAddressInfoList(List<Address> addressList) {

    }

    @Override
    public void setDefaultAddress() {

    }
}
