/*
 * Lets the user write a review for a won lottery item, attach up to three pictures, and hand both
 * to InputSunPresenter. The record being reviewed arrives as the Serializable "bean" extra, which
 * initView reads. The picture picker's result returns to onActivityResult, which builds the
 * adapter whose data submit later sends. Both clickable views share the submit handler, which
 * branches on the view id.
 */
package com.valsanor.module.main.ui.main.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.adapter.SunPicAdapter;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.utils.GifSizeFilter;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.main.R;
import com.valsanor.module.main.bean.LotteryRecord;
import com.valsanor.module.main.ui.main.mvp.InputSunPresenter;
import com.valsanor.module.main.ui.main.mvp.contract.InputSunContract;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * <p>文件描述：提交晒单<p>
 */
public class InputSunActivity extends BaseActionBarActivity<InputSunPresenter> implements InputSunContract.View {
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @BindView(R.id.btn_submit)
    QMUIRoundButton mBtnSubmit;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private SunPicAdapter adapter;
    /**
     * Null when the intent carries no "bean" extra. In that case submit sends nothing, even after
     * the text check passes.
     */
    private LotteryRecord lotteryRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_sun;
    }

    @Override
    protected void initView() {
        setCenterText("我要晒单");
        setRightText("历史", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityToActivity.toActivity(context, HistoryActivity.class);
            }
        });

        lotteryRecord = (LotteryRecord) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.btn_submit, R.id.iv_add_pic})
    public void submit(View view) {
        if (view.getId() == R.id.btn_submit) { // 提交晒单
            String edtValue = mEdtInput.getText().toString();
            // An empty review stops submission with a toast before the record or the pictures are
            // looked at.
            if (TextUtils.isEmpty(edtValue)) {
                ToastUtils.show("请输入商品评价");
                return;
            }
            // Without a record, nothing is sent and no message is shown.
            if (lotteryRecord != null) {
                // adapter exists only after a successful picture pick. Without one, the picture
                // list passed to the presenter is null.
                if (adapter != null) {
                    getPresenter().saveDryingSheet(lotteryRecord.getQishu(), lotteryRecord.getWinnerCode(),
                            lotteryRecord.getSkuid(), edtValue, adapter.getData());
                } else {
                    getPresenter().saveDryingSheet(lotteryRecord.getQishu(), lotteryRecord.getWinnerCode(),
                            lotteryRecord.getSkuid(), edtValue, null);
                }
            }
        } else if (view.getId() == R.id.iv_add_pic) { // 图片添加
            // Opens the picker with request code 0, which onActivityResult matches. Selection is
            // capped at three images and the picker is locked to portrait.
            Matisse.from(this)
                    .choose(MimeType.ofImage())//照片还是视频
                    .theme(R.style.Matisse_Dracula)//主题
                    .countable(true)
                    .capture(true)//拍照
                    .captureStrategy(new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider", "test"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2为FileProvider的authority
                    .maxSelectable(3)//指最大可选图片
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())  // for glide-V3
                    .setOnSelectedListener((uriList, pathList) -> {
                        // These listeners only log the selection and the original-size toggle. The
                        // paths that get used are read from the result intent.
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    })
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .autoHideToolbarOnSingleTap(true)
                    .setOnCheckedListener(isChecked -> {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    })
                    .forResult(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 0, the picker's request, is handled. A cancelled pick leaves any earlier
        // adapter and its pictures in place.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Each successful pick builds a new adapter from just these paths, replacing the
                // earlier pictures instead of adding to them. For example, picking two pictures
                // and then one leaves one picture to submit.
                List<String> mSelected = Matisse.obtainPathResult(data);
                adapter = new SunPicAdapter(this, mSelected, new OnListItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item, int position) {

                    }
                });
                // The pictures are laid out in a single horizontal row.
                mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                mRvList.setAdapter(adapter);
            }
        }
    }

    @Override
    protected InputSunPresenter createPresenter() {
        return new InputSunPresenter();
    }
}
