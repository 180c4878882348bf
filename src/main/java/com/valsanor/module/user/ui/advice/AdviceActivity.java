/*
 * Shows a feedback form with text fields for the feedback, contact name and phone, plus an image
 * picker. A tap on submit checks the fields in a fixed order and stops at the first empty one with
 * a toast; otherwise it hands the text to the presenter. A tap on the image view opens the Matisse
 * picker with request code 0. onActivityResult puts the chosen paths into picList and shows them
 * through a horizontal SunPicAdapter. The contract callback feedback() shows a success popup and
 * empties the fields and the shown list.
 */
package com.valsanor.module.user.ui.advice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.adapter.SunPicAdapter;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.GifSizeFilter;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.dialog.AdviceDialog;
import com.valsanor.module.user.mvp.AdvicePresenter;
import com.valsanor.module.user.mvp.contract.AdviceContract;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * 意见反馈页
 */
public class AdviceActivity extends BaseActionBarActivity<AdvicePresenter> implements AdviceContract.View {
    /**
     * Bound by AdviceActivity_ViewBinding; holds the feedback text, which must be non-empty after
     * trimming before anything is sent.
     */
    @BindView(R2.id.et_input)
    EditText mEtInput;
    @BindView(R2.id.iv_pic)
    ImageView mIvPic;
    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.btn_submit)
    QMUIRoundButton mBtnSubmit;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    /**
     * Paths from the last successful pick. Null until the first pick, and replaced rather than
     * appended on each later pick.
     */
    private List<String> picList;
    /**
     * Adapter over picList. It is created in the same block that sets picList, so it is non-null
     * whenever picList is.
     */
    private SunPicAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initView() {
        setCenterText("意见反馈");
    }

    @Override
    protected AdvicePresenter createPresenter() {
        return new AdvicePresenter();
    }

    /**
     * One handler for both views; it branches on view id. The binding class attaches it to
     * R.id.btn_submit and R.id.iv_pic, so the id checks below match those views.
     */
    @OnClick({R2.id.btn_submit, R2.id.iv_pic})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_submit) {
            // Trimming first means input made only of spaces counts as empty; for example "   "
            // becomes "" and triggers the toast below.
            String input = mEtInput.getText().toString().trim();
            String phone = mEtPhone.getText().toString().trim();
            String name = mEtName.getText().toString().trim();
            // Checks run in the order content, phone, name. Only the first missing field is
            // reported, and no request is sent.
            if (TextUtils.isEmpty(input)) {
                ToastUtils.show("请填写你的反馈意见内容");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入联系人电话");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入联系人姓名");
                return;
            }

            // Only the trimmed content and phone go to the presenter. The form stays filled until
            // feedback() clears it.
            getPresenter().saveFeedback(input, phone);

        } else if (id == R.id.iv_pic) {
            // Opens the picker for images only: up to 3 selections, portrait only, with camera
            // capture. The result returns to onActivityResult with the request code 0 given to
            // forResult.
            Matisse.from(AdviceActivity.this)
                    .choose(MimeType.ofImage())//图片类型
                    .theme(R.style.Matisse_Dracula)//主题  暗色主题 R.style.Matisse_Dracula
                    .countable(true)//true:选中后显示数字;false:选中后显示对号
                    .capture(true)//是否拍照
                    .captureStrategy(new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider", "test"))//存储到哪里
                    .maxSelectable(3)//最大选择数量为3
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片显示表格的大小
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//方向
                    .thumbnailScale(0.85f)//缩放比例
                    .imageEngine(new GlideEngine())//图片加载方式
                    .setOnSelectedListener((uriList, pathList) -> {
                        // These listeners only log; the paths are read once the picker returns.
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    })
                    .showSingleMediaType(true)//是否单独选择图片或视频
                    .originalEnable(true)//是否包含原始图像
                    .maxOriginalSize(10)//原始图像选择的最大大小(10兆)
                    .autoHideToolbarOnSingleTap(true)//点击
                    .setOnCheckedListener(isChecked -> {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    })
                    .forResult(0);//接收参数requestCode
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the code passed to forResult, is handled. A cancelled pick
        // (resultCode not RESULT_OK) leaves any earlier list as it was.
        if (requestCode == 0) {//选图返回

            if (resultCode == Activity.RESULT_OK) {
                // Each successful pick builds a new adapter and layout manager, so only the latest
                // pick is shown; picking 2 images and then 3 shows 3.
                picList = Matisse.obtainPathResult(data);
                // Item clicks do nothing.
                adapter = new SunPicAdapter(this, picList, new OnListItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item, int position) {

                    }
                });
                //创建一个线性布局管理器
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                //设置为水平方向
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                mRvList.setLayoutManager(layoutManager);
                mRvList.setAdapter(adapter);

            }
        }
    }

    /**
     * Shows the success popup, which closes on a touch outside it. Then the three inputs are
     * cleared so the form can be filled again.
     */
    @Override
    public void feedback() {
        //意见反馈成功-提示框
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(new AdviceDialog(this))
                .show();

        mEtInput.setText("");
        mEtName.setText("");
        mEtPhone.setText("");
        // Runs only after a successful pick that returned paths and while the adapter still holds
        // items; picList and the adapter's data are then emptied.
        if (picList != null && picList.size() > 0) {
            if (adapter.getData().size() > 0) {
                picList.clear();
                adapter.removeAll(picList);
                adapter.getData().clear();
            }
        }


    }
}
