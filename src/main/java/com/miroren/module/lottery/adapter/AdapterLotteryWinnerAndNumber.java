/*
 * Shows lottery goods as rows, each with its name, price, picture, a status badge, the user's own
 * codes and a button that opens the goods page for that row's skuid. setData copies the caller's
 * list into the adapter's own list and refreshes all rows. setLotteryCode stores a code that
 * getSSBBuild highlights inside each row's codes. A type_code of zero or more, given to the
 * constructor, hides the badge on every row. setLotteryCode triggers no refresh, so call it before
 * setData or before rows are rebound.
 */
package com.miroren.module.lottery.adapter;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.valsanor.common.utils.SSBTools;
import com.miroren.module.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterLotteryWinnerAndNumber extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the rows. setData clears it before filling, so a null argument
     * leaves it empty and the list shows no rows.
     */
    List<LotteryGoodsBean> list = new ArrayList<>();
    private String lotteryCode = "";
    /**
     * Stays -1 with the no-argument constructor. Only a negative value keeps the badge visible in
     * onBindViewHolder.
     */
    private int type_code = -1;

    public AdapterLotteryWinnerAndNumber() {
    }

    public AdapterLotteryWinnerAndNumber(int type_code) {
        this.type_code = type_code;
    }

    /**
     * Only stores the code. Rows that are already bound keep their old highlighting until they are
     * bound again.
     */
    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public void setData(List<LotteryGoodsBean> list) {
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_goods_number_list_layout, parent, false);
        return new VHWinner(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWinner) {
            VHWinner vhWinner = (VHWinner) holder;
            // The position comes from RecyclerView and stays below getItemCount, which is
            // list.size().
            LotteryGoodsBean bean = list.get(position);
            vhWinner.txtName.setText(bean.commodityName);
            // Codes are rendered only when the bean has at least one. Otherwise the text is cleared,
            // so a recycled row does not keep another good's codes.
            if (null != bean.ownLotteryCode && bean.ownLotteryCode.size() > 0)
                vhWinner.txtNumber.setText(getSSBBuild(bean.ownLotteryCode));
            else
                vhWinner.txtNumber.setText("");
            vhWinner.txtPrice.setText("￥" + bean.price);
            Glide.with(holder.itemView).load(bean.pic).into(vhWinner.imGoods);
            // The resource id comes from getImage. Status "1" gives 0, which the existing comment
            // there calls no badge.
            Glide.with(holder.itemView).load(getImage(bean.lotteryStatus)).into(vhWinner.imBadge);
            // For example, the default constructor leaves type_code at -1, so the badge shows. new
            // AdapterLotteryWinnerAndNumber(0) hides it on every row.
            vhWinner.imBadge.setVisibility(type_code >= 0 ? View.GONE : View.VISIBLE);
            vhWinner.tvBtn.setText("继续抽奖");
            // The lambda captures the bean from this bind. A recycled row gets a new listener with
            // its new bean each time it is bound.
            vhWinner.tvBtn.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("skuid", bean.skuid);
                ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
            });
            // Hides the divider under the last row only. INVISIBLE keeps its space. With 3 rows,
            // position 2 hides it, and positions 0 and 1 show it.
            vhWinner.vLine.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static class VHWinner extends RecyclerView.ViewHolder {
        private ImageView imGoods;
        private ImageView imBadge;
        private TextView txtName;
        private TextView txtPrice;
        private TextView txtNumber;
        private View vLine;
        private TextView tvBtn;

        public VHWinner(@NonNull View itemView) {
            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods);
            imBadge = itemView.findViewById(R.id.im_badge);
            txtName = itemView.findViewById(R.id.txt_goods_name);
            txtPrice = itemView.findViewById(R.id.tv_price);
            txtNumber = itemView.findViewById(R.id.tv_my_number);
            tvBtn = itemView.findViewById(R.id.tv_btn);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }


    /**
     * Lays the codes out with full-width commas, three on the first line and the rest on the
     * second. For a, b, c, d, e: i=0 gives "a", i=1 adds "，b", i=2 adds "，c\n", i=3 adds "d" with
     * no comma because the line has just broken, and i=4 adds "，e". The result is "a，b，c\nd，e".
     * The bind only calls it with at least one code.
     */
    private SpannableStringBuilder getSSBBuild(List<String> list) {
        //第一步组装内容数字
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                sb1.append(list.get(i));
            else if (i == 2) {
                sb1.append("，");
                sb1.append(list.get(i));
                sb1.append("\n");
            } else if (i == 3)
                sb1.append(list.get(i));
            else {
                sb1.append("，");
                sb1.append(list.get(i));
            }
        }

        //第二步组装换行的抽奖码
        StringBuilder sb2 = new StringBuilder();
        // Has the same shape as sb1, but every slot holds lotteryCode and the separator is ".".
        // With five codes this gives "L.L.L\nL.L". Before the draw lotteryCode is "": there is
        // nothing to highlight, and the codes are shown as they are.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                sb2.append(lotteryCode);
            else if (i == 2) {
                sb2.append(".");
                sb2.append(lotteryCode);
                sb2.append("\n");
            } else if (i == 3)
                sb2.append(lotteryCode);
            else {
                sb2.append(".");
                sb2.append(lotteryCode);
            }
        }

        // When a lotteryCode is set, the pattern string sb2, the code text sb1 and the colour
        // #EC5530 go to SSBTools.buildSsb in that order.
        return TextUtils.isEmpty(lotteryCode) ? new SpannableStringBuilder(sb1) : SSBTools.buildSsb(sb2.toString(), sb1.toString(), "#EC5530");
    }

    // 按抽奖状态取角标图片，返回 0 表示无角标
    private int getImage(String lotteryStatus) {
        // A null or unknown status fails every equals check and falls to the last branch.
        // AdapterRecommend.getImage gives "2" and that last branch the opposite two images.
        if ("0".equals(lotteryStatus))
            return R.mipmap.ic_lottery_wei_zhong_jiang;
        else if ("1".equals(lotteryStatus))
            return 0;
        else if ("2".equals(lotteryStatus))
            return R.mipmap.goods_item_yicanyu;
        else
            return R.mipmap.goods_item_gaogailv;
    }
}
