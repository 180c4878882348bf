/*
 * Shows the shipment tracking screen for one order. initView reads the order number, goods name,
 * image, price and count from the launching Intent, fills the header views, and asks the presenter
 * for tracking data when an order number is present. The presenter answers through
 * onShowLogistics, which fills the list adapter and stores the waybill code that the copy button
 * later puts on the clipboard. A comma-separated image value is merged into one bitmap before
 * display, while a single value is loaded directly. The waybillCode field is the only state shared
 * between the tracking callback and the click handler.
 */
package com.valsanor.module.user.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.utils.PictureMosaicBitmapTool;
import com.valsanor.module.user.R;
import com.valsanor.module.user.adapter.LogisticsAdapter;
import com.valsanor.module.user.bean.LogisticsBean;
import com.valsanor.module.user.mvp.LogisticsInfoPresenter;
import com.valsanor.module.user.mvp.contract.LogisticsInfoContract;

import java.util.ArrayList;
import java.util.Collections;

public class LogisticsInfoActivity extends BaseActionBarActivity<LogisticsInfoPresenter> implements LogisticsInfoContract.View {
    private int count;
    private double price;
    private String orderNum, goodsName, image;
    @BindView(5429)
    RecyclerView rv;
    @BindView(5199)
    ImageView imageGoods;
    @BindView(5580)
    TextView tvPrice;
    @BindView(5621)
    TextView tvGoods;
    @BindView(5588)
    TextView tvLogisticsName;
    @BindView(5628)
    TextView tvLogisticsOrder;
    /**
     * Null until onShowLogistics runs, and empty when the placeholder list is used; in both cases
     * the copy click shows a toast instead of copying.
     */
    private String waybillCode;
    private LogisticsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initView() {

        setCenterText("物流信息");
        adapter = new LogisticsAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        tvLogisticsName.setText("京东物流");
        // Missing extras leave orderNum, goodsName and image null, and leave price and count at
        // zero.
        if (getIntent() != null) {
            orderNum = getIntent().getStringExtra("orderNum");
            goodsName = getIntent().getStringExtra("goodsName");
            image = getIntent().getStringExtra("image");
            price = getIntent().getDoubleExtra("price", 0);
            count = getIntent().getIntExtra("count", 0);
        }
        if (!TextUtils.isEmpty(image)) {
            // Several comma-separated images are merged into one bitmap
            if (image.contains(",")) {
                // For example "a.jpg,b.jpg" yields two entries, which are passed together to the
                // mosaic helper.
                String[] images = image.split(",");
                PictureMosaicBitmapTool.asyMixedImage(context, new PictureMosaicBitmapTool.OnLoaderBitmap() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        // The bitmap callback is posted to the UI thread, so Glide touches
                        // imageGoods there whichever thread delivers the bitmap.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(context).load(bitmap).into(imageGoods);
                            }
                        });
                    }
                }, images);
            } else {
                Glide.with(this).load(image).into(imageGoods);
            }
        }

        // With price 12.5 and count 2 this shows "￥12.5  x2"; missing extras show "￥0.0  x0".
        tvPrice.setText("￥" + price + "  x" + count);
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // passing null to setText.
        tvGoods.setText(goodsName + "");
        // Without an order number no request is made, so the list stays empty and waybillCode
        // stays null.
        if (!TextUtils.isEmpty(orderNum)) {
            getPresenter().getLogistics(orderNum);
        }

    }


    @Override
    protected LogisticsInfoPresenter createPresenter() {
        return new LogisticsInfoPresenter();
    }


    @OnClick(5591)
    void onClick() {
        if (!TextUtils.isEmpty(waybillCode)) {
            copy(waybillCode);
        } else {
            Toast.makeText(this, "没有可复制的单号", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShowLogistics(LogisticsBean logisticsBean) {
        // A null bean, a null list or an empty list is replaced by a one-entry placeholder stamped
        // with the current time and an empty waybill code, so the list always has at least one
        // row.
        if (logisticsBean == null || logisticsBean.operatorNodeList == null || logisticsBean.operatorNodeList.size() == 0) {
            logisticsBean = new LogisticsBean();
            logisticsBean.operatorNodeList = new ArrayList<>();
            LogisticsBean.LogisticsInfo info = new LogisticsBean.LogisticsInfo();
            info.groupState = "已下单";
            info.content = "暂无物流信息";
            info.msgTime = System.currentTimeMillis();
            logisticsBean.operatorNodeList.add(info);
            logisticsBean.waybillCode = "";
        }
        // Reverses the presenter's list in place before it goes to the adapter: nodes A, B, C
        // display as C, B, A. The one-entry placeholder is unaffected.
        Collections.reverse(logisticsBean.operatorNodeList);
        adapter.setList(logisticsBean.operatorNodeList);
        // Stored for onClick. The label shows the code even when it is empty.
        waybillCode = logisticsBean.waybillCode;
        tvLogisticsOrder.setText("快递单号：" + logisticsBean.waybillCode);
    }

    @Override
    public void onError(Object error, String msg) {
        super.onError(error, msg);
    }

    /**
     * Puts the code on the system clipboard as plain text and confirms with a toast. It is reached
     * only with a non-empty string.
     */
    private void copy(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Name", content);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();

    }
}
