/*
 * Shows one goods item from its Intent extras, pages its blind boxes into a two-column grid
 * alongside a recommended grid, and sells a single or five-draw box through Alipay. Both pay
 * buttons need the balance from showYUE and a boxId. Choosing a payment stores the PaymentBean and
 * asks the presenter for order numbers. The order callbacks then derive realPayMoney from the
 * stored bean and call alipay. showAliPayBack runs the Alipay SDK off the main thread and posts
 * the result to mHandler, which opens the success or failure screen with the order data; a return
 * with result code 10000 pays the same order again.
 */
package com.miroren.module.unboxing.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valsanor.common.base.BaseMvpActivity;
import com.valsanor.common.bean.PayResult;
import com.valsanor.common.bean.PaymentBean;
import com.valsanor.common.utils.DateUtils;
import com.valsanor.common.widget.dialog.PaymentDialog;
import com.miroren.module.unboxing.R;
import com.miroren.module.unboxing.R2;
import com.miroren.module.unboxing.adapter.AdapterBlindBoxGoods;
import com.miroren.module.unboxing.bean.BlindBoxBean;
import com.miroren.module.unboxing.ui.mvp.BlindBoxUIPresenter;
import com.miroren.module.unboxing.ui.mvp.contract.BlindBoxUIContract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

@Route(path = "/unbox/BlindBoxWarehouseActivity")
public class BlindBoxWarehouseActivity extends BaseMvpActivity<BlindBoxUIPresenter>
        implements BlindBoxUIContract.View {
    /**
     * adapter holds the paged main box list; adapterTuijian holds only the recommended list, which
     * is set on page 1 and never appended to.
     */
    private AdapterBlindBoxGoods adapter;
    private AdapterBlindBoxGoods adapterTuijian;
    @BindView(R2.id.rv_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_box)
    RecyclerView rvBox;
    @BindView(R2.id.rv_box_tuijian)
    RecyclerView rvBoxTuijian;
    @BindView(R2.id.tv_no_more)
    TextView tvNoMore;
    /**
     * Page last requested from getBox; it starts at 1 and only grows through load-more, and onShow
     * treats page 1 as a replace rather than an append.
     */
    private int page = 1;
    /**
     * Balance string from showYUE; it is null until that arrives, and both pay buttons refuse to
     * open the dialog while it is empty.
     */
    private String yue;
    /**
     * Five-draw total set in initView as box_price times five, e.g. "9.9" gives 49.5; it stays 0.0
     * when box_price is missing.
     */
    private double right;
    /**
     * Payment choice from the latest PaymentDialog; its real pay money is read when order numbers
     * arrive.
     */
    private PaymentBean bean;

    /**
     * Order being paid, set by showOrderNumber or to the first five-draw order, and reused for the
     * retry in onActivityResult.
     */
    private String orderNum;
    /**
     * Amount passed to alipay: getRealPayMoney() with its final character cut off; it is also sent
     * to both result screens.
     */
    private String realPayMoney;

    @Override
    protected BlindBoxUIPresenter createPresenter() {
        return new BlindBoxUIPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_box_warehouse;
    }

    private String skuId;
    private String boxId;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // With no extras nothing is filled in, and getBox is still called with a null skuId.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            skuId = extras.getString("sku_id");
            String name = extras.getString("name");
            boxId = extras.getString("boxId");
            String image = extras.getString("image");
            price = extras.getString("price");
            box_price = extras.getString("box_price");
            // String.valueOf turns a missing name or image into the text "null" instead of passing
            // null on.
            tvGoodsName.setText(String.valueOf(name));
            tvPrice.setText("￥" + price);
            Glide.with(this).load(String.valueOf(image)).into(imageGoods);
            if (!TextUtils.isEmpty(box_price)) {
                // The product is computed in BigDecimal before it becomes a double, e.g. "9.9"
                // gives 49.5; a box_price that is not a number throws NumberFormatException here.
                right = new BigDecimal(box_price).multiply(BigDecimal.valueOf(5)).doubleValue();
                mBlindBoxDetailBottomLeftTv.setText("一发入魂 ¥" + box_price);
                mBlindBoxDetailBottomRightTv.setText("五连绝世 ¥" + right);
            }
            // Without a box id the pay bar is hidden. The click handlers also reject an empty
            // boxId. Without box_price (e.g. from FragmentShoppingMallFragment) there is no price to pay.
            if (TextUtils.isEmpty(boxId) || TextUtils.isEmpty(box_price)) {
                payRoot.setVisibility(View.GONE);

            }
        }
        // Refresh is disabled, so load-more is the only gesture; each load-more bumps page and
        // asks for the next page of skuId.
        rvBox.setLayoutManager(new GridLayoutManager(this, 2));
        rvBoxTuijian.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AdapterBlindBoxGoods();
        adapterTuijian = new AdapterBlindBoxGoods();
        rvBox.setAdapter(adapter);
        rvBoxTuijian.setAdapter(adapterTuijian);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPresenter().getBox(skuId, page);
                showLoading();
            }
        });

        // Balance and page 1 are requested at once; a pay button tapped before the balance arrives
        // requests it again and shows a toast.
        getPresenter().getYUE();
        getPresenter().getBox(skuId, page);

        // Five-draw button: after the same balance and boxId checks as the single draw, it charges
        // right and requests the orders through notifyOderFiveNumber.
        mBlindBoxDetailBottomRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(yue)) {
                    getPresenter().getYUE();
                    Toast.makeText(getContext(), "获取可以余额失败，请稍等重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(boxId)) {
                    Toast.makeText(getContext(), "盲盒ID为空", Toast.LENGTH_SHORT).show();
                    return;
                }
              // The dialog gets the balance and the five-draw total as a string, e.g. "49.5".
              new XPopup.Builder(getContext())
                        .asCustom(new PaymentDialog(getContext(), yue, String.valueOf(right), new PaymentDialog.OnPayListener() {
                            @Override
                            public void onPay(PaymentBean bean) {
                                // Stored before the order request so that showOrderNumber and
                                // setGenerateOrderNumberFive can read the amount from it.
                                BlindBoxWarehouseActivity.this.bean = null;
                                BlindBoxWarehouseActivity.this.bean = bean;
                                //支付 创建订单号
                                getPresenter().notifyOderFiveNumber();
                                showLoading();

                            }
                        }))
                        .show();
            }
        });

        // Single-draw button: charges box_price once and requests one order number through
        // notifyOderNumber.
        mBlindBoxDetailBottomLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(yue)) {
                    getPresenter().getYUE();
                    Toast.makeText(getContext(), "获取可以余额失败，请稍等重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(boxId)) {
                    Toast.makeText(getContext(), "盲盒ID为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                PaymentDialog dialog = new PaymentDialog(getContext(), yue, String.valueOf(box_price), new PaymentDialog.OnPayListener() {
                    @Override
                    public void onPay(PaymentBean bean) {
                        //支付 创建订单号
                        BlindBoxWarehouseActivity.this.bean=null;
                        BlindBoxWarehouseActivity.this.bean=bean;
                        getPresenter().notifyOderNumber();
                        showLoading();


                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    @OnClick({R2.id.im_back})
    void onClickBack() {
        finish();
    }

    @BindView(R2.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.im_goods)
    ImageView imageGoods;
    @BindView(R2.id.empty_null)
    View emptyData;
    @BindView(R2.id.layout_goods)
    View rootGoods;

    /**
     * Fills the grids from one getBox response. A page with no list or with fewer than 10 boxes
     * ends paging: e.g. a second page of 7 boxes appends them, disables load-more and shows the
     * no-more text. On page 1 an empty main list shows the empty view and hides that text.
     */
    @Override
    public void onShow(BlindBoxBean bean) {
        dismissLoading();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            adapter.setList(bean.boxList.list);
            adapterTuijian.setList(bean.tuijianBoxList.list);
        } else {
            adapter.addList(bean.boxList.list);
        }
        if (bean.boxList.list == null || bean.boxList.list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
            tvNoMore.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            if (adapter.getItemCount() == 0) {
                emptyData.setVisibility(View.VISIBLE);
                tvNoMore.setVisibility(View.GONE);
            } else {
                emptyData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showYUE(String yue) {
        this.yue = yue;
    }


    @Override
    public void showAliPayBack(final String info) {
        dismissLoading();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BlindBoxWarehouseActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    @Override
    public void showOrderNumber(String orderNum) {
        this.orderNum = orderNum;
        isFive = false;
        if (TextUtils.isEmpty(orderNum)) {
            dismissLoading();
            Toast.makeText(getContext(), "订单号创建失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        realPayMoney = bean.getRealPayMoney().substring(0, bean.getRealPayMoney().length() - 1);
        getPresenter().alipay(orderNum, realPayMoney);
    }

    private String price;
    private String box_price;

    /**
     * True only while the first five-draw order is being paid; passed to both result screens.
     */
    private boolean isFive = false;


    /**
     * Filled by setGenerateOrderNumberFive from the JSON array of order numbers and sent to both
     * result screens.
     */
    private final ArrayList<String> orderList = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so handleMessage runs there; msg.obj is the
     * map returned by payV2.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // Status "9000" opens the success screen; any other status opens the failure screen,
            // which also gets the current time.
            if (TextUtils.equals(resultStatus, "9000")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);
                bundle.putString("realPayMoney", realPayMoney);
                bundle.putString("accountPayMoney", yue + "");
                bundle.putString("boxId", boxId);
                bundle.putBoolean("isFive", isFive);
                bundle.putStringArrayList("orders", orderList);
                ARouter.getInstance().build("/user/PaySuccessActivity").with(bundle).navigation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);
                bundle.putString("time", DateUtils.getCurrentDateStr());
                bundle.putString("realPayMoney", realPayMoney);
                bundle.putString("accountPayMoney", yue + "");
                bundle.putString("boxId", boxId);
                bundle.putBoolean("isFive", isFive);
                bundle.putStringArrayList("orders", orderList);
                // Started for a result with request code 10000; onActivityResult checks the result
                // code it returns.
                ARouter.getInstance().build("/user/PayFailActivity").with(bundle).navigation(BlindBoxWarehouseActivity.this, 10000);
            }
        }
    };

    @Override
    public void setGenerateOrderNumberFive(String orders) {

        if (orders != null) {
            // Cleared first so that orders from an earlier five-draw are not mixed in.
            orderList.clear();
            try {
                JSONArray array = new JSONArray(orders);
                for (int i = 0; i < array.length(); i++) {
                    orderList.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (orderList != null && orderList.size() > 0) {
            orderNum = orderList.get(0);
            isFive = true;
            // The whole amount from the PaymentBean is paid under the first order number, e.g.
            // ["A","B","C","D","E"] pays under "A".
            realPayMoney = bean.getRealPayMoney().substring(0, bean.getRealPayMoney().length() - 1);
            getPresenter().alipay(orderNum, realPayMoney);
        }
    }

    @BindView(R2.id.blind_box_detail_bottom_left_tv)
    TextView mBlindBoxDetailBottomLeftTv;
    @BindView(R2.id.blind_box_detail_bottom_right_tv)
    TextView mBlindBoxDetailBottomRightTv;
    @BindView(R2.id.layout_pay)
    View payRoot;

    @Override
    public void onError(Object tag, String msg) {
        super.onError(tag, msg);
        // String.valueOf shows "null" as the toast text when msg is null.
        Toast.makeText(getContext(), String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10000) {
            getPresenter().alipay(orderNum, realPayMoney);
        }
    }
}
