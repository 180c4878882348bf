/*
 * Shows the result of opening blind boxes. A single result from the Serializable "data" extra
 * shows its picture and name. A list from the "datas" extra has its picture URLs passed to
 * PictureMosaicBitmapTool.asyMixedImageFive, and the bitmap from the callback goes into the
 * background image. If both extras are present, both branches run. The again button only finishes
 * the page.
 */
package com.valsanor.module.user.ui.blind;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.PictureMosaicBitmapTool;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.bean.UnboxBean;

import java.util.ArrayList;

/**
 * 开盲盒成功页
 */
public class BlindSuccessActivity extends BaseActionBarActivity {
    @BindView(R2.id.tv_product)
    TextView mTvProduct;
    @BindView(R2.id.iv_pic)
    ImageView mIvPic;
    /**
     * Set from the "data" extra; null when the page is opened with "datas" only.
     */
    private UnboxBean unBoxBean;
    private ArrayList<UnboxBean> datas;
    @BindView(R2.id.iv_bg_product)
    ImageView iv_bg_product;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_success;
    }

    @Override
    protected void initView() {
        setCenterText("开盲盒");

        // A missing extra gives null, and the matching branch below is skipped.
        if (getIntent() != null) {
            this.unBoxBean = (UnboxBean) getIntent().getSerializableExtra("data");
            this.datas = (ArrayList<UnboxBean>) getIntent().getSerializableExtra("datas");
        }
        if (unBoxBean != null) {
            Glide.with(context).load(unBoxBean.getPic()).into(mIvPic);
            mTvProduct.setText(unBoxBean.getCommodityName());
        }

        if (datas != null) {
            // Picture URLs are copied in list order into an array of the same length; for example,
            // 5 results fill pics[0] to pics[4].
            String[] pics = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                pics[i] = datas.get(i).getPic();
            }
            PictureMosaicBitmapTool.asyMixedImageFive(this, new PictureMosaicBitmapTool.OnLoaderBitmap() {
                @Override
                public void onBitmap(final Bitmap bitmap) {
                    // The view update is posted with runOnUiThread, which runs it at once when the
                    // callback is already on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // INVISIBLE rather than GONE keeps the single-picture view's space in
                            // the layout while the bitmap shows in iv_bg_product.
                            mIvPic.setVisibility(View.INVISIBLE);
                            Glide.with(context).load(bitmap).into(iv_bg_product);
                        }
                    });

                }
            }, pics);


        }
    }

    /**
     * No presenter; this page sends no requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R2.id.btn_again)
    public void onViewClicked(View view) {
        finish();
    }


}
