/*
 * Shows one blind box and sells single or five-draw purchases of it. initView reads the box id and
 * price, sets up the grids and asks the presenter for page 1; setData then fills the grids,
 * banner, unboxing danmaku and odds labels. A bottom button asks the presenter for one order
 * number or five. The reply opens a payment dialog, and onPay asks the presenter for Alipay order
 * info, which setAlipay pays on a worker thread. The handler then routes to a success or fail
 * screen, and a fail result of 10000 retries. orderNum, isFive, realPayMoney, yue and orderList
 * carry one purchase through these callbacks.
 */
package com.miroren.module.blindbox.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.valsanor.common.activity.BoxRuleActivity;
import com.valsanor.common.activity.PlayActivity;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.bean.PayResult;
import com.valsanor.common.bean.PaymentBean;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.utils.DateUtils;
import com.valsanor.common.utils.MobclickAgentUtils;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.common.widget.dialog.PaymentDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.R2;
import com.miroren.module.blindbox.detail.adapter.BlindBoxGoodsAdapter;
import com.miroren.module.blindbox.detail.adapter.BoxItemAdapter;
import com.miroren.module.blindbox.detail.adapter.BoxTopItemAdapter;
import com.miroren.module.blindbox.detail.model.DanmakuEntity;
import com.miroren.module.blindbox.detail.mvp.BlindBoxMainPresenter;
import com.miroren.module.blindbox.detail.mvp.contract.BlindBoxMainContract;
import com.miroren.module.blindbox.home.bean.BlindBoxDetailBean;
import com.miroren.module.blindbox.home.bean.LatestUnboxBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.blankm.danmuku.DanMuView;
import me.blankm.danmuku.model.DanMuModel;
import me.blankm.danmuku.view.OnDanMuTouchCallBackListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The detail tap listener in initView builds this same route, so choosing a recommended box stacks
 * a new detail screen on top of this one.
 */
@Route(path = "/blindbox_home/BlindBoxDetailActivity")
public class BlindBoxDetailActivity extends BaseActionBarActivity<BlindBoxMainPresenter> implements BlindBoxMainContract.View, PaymentDialog.OnPayListener {


    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.blindbox_detail_more_iv)
    ImageView blindbox_detail_more_iv;
    @BindView(R2.id.tv_rule)
    TextView mTvRule;
    @BindView(R2.id.blind_box_detail_ll)
    LinearLayout blind_box_detail_ll;
    @BindView(R2.id.blind_box_detail_bottom_left_tv)
    TextView mBlindBoxDetailBottomLeftTv;
    @BindView(R2.id.blind_box_detail_bottom_right_tv)
    TextView mBlindBoxDetailBottomRightTv;
    @BindView(R2.id.blind_box_select_ll)
    LinearLayout blind_box_select_ll;
    @BindView(R2.id.recyclerView_select)
    RecyclerView recyclerView_select;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.recycle_view2)
    RecyclerView recycleView2;

    @BindView(R2.id.gailv_yincang_tv)
    TextView gailv_yincang_tv;
    @BindView(R2.id.gailv_zhizun_tv)
    TextView gailv_zhizun_tv;
    @BindView(R2.id.gailv_xiyou_tv)
    TextView gailv_xiyou_tv;
    @BindView(R2.id.gailv_putong_tv)
    TextView gailv_putong_tv;

    private BlindBoxGoodsAdapter mAdapter;
    private String boxId;
    private String price;
    /**
     * Next page to request from the presenter; it starts at 1 and only the more button advances
     * it.
     */
    int page = 1; // 当前页码
    /**
     * Latest response from setData or setLoadMoreData; the hasNextPage check on the more button
     * reads this, so it reflects the last loaded page.
     */
    private BlindBoxDetailBean mData;
    /**
     * Commodities from every loaded page, appended in order and shared with mBoxAdapter, which is
     * notified after each append.
     */
    private List<BlindBoxDetailBean.CommodityListBean.ListBean> mListData;
    private BoxItemAdapter mBoxAdapter;
    /**
     * Five-draw total, set once in initView as five times price; for price "10" it is 50.0 and the
     * button reads "五连绝世 ¥50.0".
     */
    private float right;
    /**
     * Wallet balance from setAvailableMoney, refreshed on each onResume; it stays null until the
     * first reply and becomes 0 when the reply is not valid.
     */
    private Float yue;
    /**
     * Amount sent to the presenter's alipay call, set in onPay and reused when a failed payment is
     * retried.
     */
    private String realPayMoney;
    /**
     * Order being paid; in five-draw mode it is the first number of orderList.
     */
    private String orderNum;
    private String orderInfo;
    private String accountPayMoney;
    /**
     * Reset to false for a single order and set to true for five, then passed on to the result
     * screens.
     */
    private boolean isFive = false;
    /**
     * Order numbers of the last five-draw request, cleared at the start of each one and passed to
     * both result screens.
     */
    private final ArrayList<String> orderList = new ArrayList();

    private DanMuView mDanMuContainerRoom;
    DanMuHelper mDanMuHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BlindBoxMainPresenter createPresenter() {
        return new BlindBoxMainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blindbox_detail;
    }

    @Override
    protected void initView() {
        setCenterText("盲盒");
        blindbox_detail_more_iv.setVisibility(View.GONE);
        boxId = getIntent().getExtras().getString("boxId");
        price = getIntent().getExtras().getString("price");
        // A missing or invalid price becomes "0", so both buttons and the payment dialog show zero
        // instead of failing to parse.
        if (!ValidUtils.isValid(price)) {
            price = "0";
            right = 0;
        } else {
            right = 5 * Float.parseFloat(price);
        }
        mBlindBoxDetailBottomLeftTv.setText("一发入魂 ¥" + price);
        mBlindBoxDetailBottomRightTv.setText("五连绝世 ¥" + right);
        // Registered here and unregistered in onDestroy; EventBus needs the @Subscribe method at
        // the end of the class for this call to accept the activity.
        EventBus.getDefault().register(this);
        mListData = new ArrayList<>();
        mAdapter = new BlindBoxGoodsAdapter(new com.miroren.module.blindbox.home.adapter.BlindBoxGoodsAdapter.OnClickItemListenr() {
            @Override
            public void OnClickItemListenr(String id, Float price) {
                Bundle bundle = new Bundle();
                bundle.putString("boxId", id);
                bundle.putString("price", "" + price);
                ARouter.getInstance().build("/blindbox_home/BlindBoxDetailActivity").with(bundle).navigation();
            }
        });
        recycleView.setLayoutManager(new GridLayoutManager(context, 2));
        recycleView.setAdapter(mAdapter);
        // Tapping a commodity opens the warehouse screen with that item's sku, name, image, price
        // and box id, plus this screen's box price.
        mBoxAdapter = new BoxItemAdapter(context, mListData, ((item, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("sku_id", mListData.get(position).getSkuid());
            bundle.putString("name", mListData.get(position).getCommodityName());
            bundle.putString("image", mListData.get(position).getPic());
            bundle.putString("price", "" + mListData.get(position).getPrice());
            bundle.putString("box_price", price);
            bundle.putString("boxId", "" + mListData.get(position).getBoxId());
            ARouter.getInstance().build("/unbox/BlindBoxWarehouseActivity").with(bundle).navigation();
        }));
        recycleView2.setLayoutManager(new GridLayoutManager(context, 3));
        recycleView2.setAdapter(mBoxAdapter);
        // Box id and page 1 go to the presenter, which replies through setData.
        getPresenter().start(boxId, page);
    }

    @Override
    public void setAvailableMoney(String money) {
        if (ValidUtils.isValid(money)) {
            yue = Float.valueOf(money);
        } else {
            yue = 0f;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a payment screen, so the dialog shows a
        // fresh balance.
        getPresenter().getAvailableMoney();
    }

    @Override
    public void setData(BlindBoxDetailBean data) {
        mData = data;
        // Recommended boxes are replaced, but commodities are appended to what is already listed.
        // The banner, danmaku and odds are rebuilt from this response.
        mAdapter.setList(data.getTuijianBoxList().getList());
        mAdapter.notifyDataSetChanged();
        mListData.addAll(data.getCommodityList().getList());
        mBoxAdapter.notifyDataSetChanged();
        useBanner();
        initDanMu();
        setGaiLv();
    }

    @Override
    public void setLoadMoreData(BlindBoxDetailBean data) {
        mData = data;
        // Only the commodity grid grows here; banner, danmaku, odds and recommendations keep their
        // first-page state.
        mListData.addAll(data.getCommodityList().getList());
        mBoxAdapter.notifyDataSetChanged();
    }

    private void setGaiLv() {
        // Each entry is matched by its style label to one of four TextViews, which shows the value
        // followed by "%", for example 5 becomes "5%". Entries with any other label are skipped.
        for (BlindBoxDetailBean.GailvBean gailvBean : mData.getStyleGailv()) {
            if ("隐藏款".equals(gailvBean.getCommodityStyle())) {
                gailv_yincang_tv.setText(gailvBean.getGailv() + "%");
            } else if ("至尊款".equals(gailvBean.getCommodityStyle())) {
                gailv_zhizun_tv.setText(gailvBean.getGailv() + "%");
            } else if ("稀有款".equals(gailvBean.getCommodityStyle())) {
                gailv_xiyou_tv.setText(gailvBean.getGailv() + "%");
            } else if ("普通款".equals(gailvBean.getCommodityStyle())) {
                gailv_putong_tv.setText(gailvBean.getGailv() + "%");
            }

        }

    }

    @Override
    public void setGenerateOrderNumber(String orderNum) {
        // The single-draw dialog receives the balance and the single price. Its onPay callback
        // continues the purchase with this order number.
        this.orderNum = orderNum;
        isFive = false;
        new XPopup.Builder(this).asCustom(new PaymentDialog(this, yue + "", price, this)).show();
    }

    @Override
    public void setAlipay(String orderInfo) {
        this.orderInfo = orderInfo;
        // The pay call blocks until the user leaves the Alipay flow, so it runs off the UI thread
        // and posts its result back through mHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void setGenerateOrderNumberFive(String strOrderNums) {
        orderList.clear();
        if (strOrderNums != null) {
            try {
                // The reply is read as a JSON array of order-number strings. A parse error is only
                // printed, and any numbers read before it stay in orderList.
                JSONArray jsonArray = new JSONArray(strOrderNums);
                for (int i = 0; i < jsonArray.length(); i++) {
                    orderList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A null, empty or unparsable reply adds nothing to orderList, so no dialog appears.
        // Otherwise the first order is paid for at the five-draw total.
        if (orderList != null && orderList.size() > 0) {
            orderNum = orderList.get(0);
            isFive = true;
            new XPopup.Builder(this).asCustom(new PaymentDialog(this, yue + "", right + "", this)).show();
        }
    }


    @Override
    public void onEmpty(Object data) {
        super.onEmpty(data);

    }

    public void useBanner() {
        // The banner pages through the commodities of the response last passed to setData, one
        // page per item.
        BoxTopItemAdapter bannerImageAdapter = new BoxTopItemAdapter(mData.getCommodityList().getList());
        banner.addBannerLifecycleObserver(this).setAdapter(bannerImageAdapter).setIndicator(new CircleIndicator(this), false);
    }

    private void initDanMu() {
        // A new helper and a prepared DanMuView are built on each setData call. Each latest-unbox
        // record then queues one congratulation entry with type 1, level 5, the user's nickname
        // and avatar.
        mDanMuHelper = new DanMuHelper(this);
        mDanMuContainerRoom = (DanMuView) findViewById(R.id.danmaku_container_room);
        mDanMuContainerRoom.prepare();
        mDanMuHelper.add(mDanMuContainerRoom);

        for (LatestUnboxBean bean : mData.getLatestUnbox()){

            DanmakuEntity danmakuEntity = new DanmakuEntity();
            danmakuEntity.setType(1);
            danmakuEntity.setName(bean.getNickname());
            danmakuEntity.setAvatar(bean.getWechatTouxiang());
            danmakuEntity.setLevel(5);
            danmakuEntity.setText("恭喜 " + bean.getNickname()+"获得了"+bean.getCommodityName());
            addRoomDanmaku(danmakuEntity);

        }

    }

    private void addDanmaku(DanmakuEntity danmakuEntity) {
        if (mDanMuHelper!=null){
            mDanMuHelper.addDanMu(danmakuEntity, true, new OnDanMuTouchCallBackListener() {
                @Override
                public void callBack(DanMuModel danMuModel) {

                }
            });
        }
    }

    /**
     * Queues an entry when the helper exists; the touch callback is empty, so tapping an entry
     * does nothing.
     */
    private void addRoomDanmaku(DanmakuEntity danmakuEntity) {
        if (mDanMuHelper!=null){
            mDanMuHelper.addDanMu(danmakuEntity, false, new OnDanMuTouchCallBackListener() {
                @Override
                public void callBack(DanMuModel danMuModel) {

                }
            });
        }
    }
    /**
     * One handler serves six views: the two rule screens, the single and five-draw order requests,
     * closing the select panel, and the more button.
     */
    @OnClick({R2.id.blindbox_detail_guize_tv, R2.id.blind_box_detail_bottom_left_tv,
            R2.id.blind_box_detail_bottom_right_tv, R2.id.blind_box_select_tv1, R2.id.blindbox_detail_more_iv, R2.id.tv_rule})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.blindbox_detail_guize_tv) {
            ActivityToActivity.toActivity(this, PlayActivity.class);

        } else if (viewId == R.id.blind_box_detail_bottom_left_tv) {
            getPresenter().generateOrderNumber();
        } else if (viewId == R.id.blind_box_detail_bottom_right_tv) {
            getPresenter().generateOrderNumberFive();
        } else if (viewId == R.id.blind_box_select_tv1) {
            blind_box_select_ll.setVisibility(View.GONE);
        } else if (viewId == R.id.blindbox_detail_more_iv) {
            // The more button loads the next page when the last response reports one; otherwise it
            // hides itself.
            if (mData.getCommodityList().getHasNextPage()) {
                page++;
                getPresenter().loadMore(boxId, page);
            } else {
                blindbox_detail_more_iv.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.tv_rule) {
            ActivityToActivity.toActivity(this, BoxRuleActivity.class);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tags the message posted by payRunnable; the handler does not check it.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 支付宝支付
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // Reads orderInfo, so setAlipay must store it before starting this thread.
            PayTask alipay = new PayTask(BlindBoxDetailActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };


    /**
     * Built with the no-argument Handler while the activity is constructed, so it uses that
     * thread's looper, and handleMessage runs there instead of on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // Status "9000" opens the success screen with the order, paid amount, balance, box id,
            // mode and order list. Any other status opens the fail screen for a result, using
            // request code 10000 and adding the current time.
            if (TextUtils.equals(resultStatus, "9000")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);
                bundle.putString("realPayMoney", realPayMoney);
                bundle.putString("accountPayMoney", "" + yue);
                bundle.putString("boxId", boxId);
                bundle.putBoolean("isFive", isFive);
                bundle.putStringArrayList("orders", orderList);
                ARouter.getInstance().build
                        ("/user/PaySuccessActivity")
                        .with(bundle).navigation();
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);
                bundle.putString("time", DateUtils.getCurrentDateStr());
                bundle.putString("realPayMoney", realPayMoney);
                bundle.putString("accountPayMoney", "" + yue);
                bundle.putString("boxId", boxId);
                bundle.putBoolean("isFive", isFive);
                bundle.putStringArrayList("orders", orderList);
                ARouter.getInstance().build("/user/PayFailActivity").with(bundle).navigation(BlindBoxDetailActivity.this, 10000);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code, not the request code. A 10000 result retries Alipay
        // with the same order and amount, which comes back through setAlipay and payRunnable.
        if (resultCode == 10000) {

            getPresenter().alipay(orderNum, realPayMoney);

            //支付点击-日志
            MobclickAgentUtils.payClick(BlindBoxDetailActivity.this, "" + DateUtils.getCurrentDate(), orderNum, "" + realPayMoney);
        }
    }

    @Override
    public void onPay(PaymentBean bean) {
        // The last character of the dialog's real-pay string is dropped, so a five-character value
        // becomes its first four. An empty string would throw here.
        realPayMoney = bean.getRealPayMoney().substring(0, bean.getRealPayMoney().length() - 1);
        getPresenter().alipay(orderNum, realPayMoney);

        //支付点击-日志
        MobclickAgentUtils.payClick(BlindBoxDetailActivity.this, "" + DateUtils.getCurrentDate(), orderNum, "" + realPayMoney);
    }

    /**
     * Empty subscriber; it is the method that lets the register call in initView succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(PaymentBean event) {
    }


}
