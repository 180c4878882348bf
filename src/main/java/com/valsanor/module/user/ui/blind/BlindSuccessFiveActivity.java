/*
 * Shows one item per opened box from the "datas" extra, laid out in two rows. Items 0 to 2 go to
 * the top row and the rest to the bottom row. Each item's picture is loaded with Glide and its
 * name is set as the title. The rows are looked up with findViewById, and the again button only
 * finishes the page.
 */
package com.valsanor.module.user.ui.blind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.bean.UnboxBean;

import java.util.ArrayList;

/**
 * 开盲盒成功页
 */
public class BlindSuccessFiveActivity extends BaseActionBarActivity {

    private ArrayList<UnboxBean> datas;
    private LinearLayout rootTop;
    private LinearLayout rootBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_success_five;
    }

    @OnClick(R2.id.btn_again)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initView() {
        // Looked up here because the binding class binds only the again button.
        rootTop = findViewById(R.id.root_1);
        rootBottom = findViewById(R.id.root_2);

        setCenterText("开盲盒");

        if (getIntent() != null) {
            this.datas = (ArrayList<UnboxBean>) getIntent().getSerializableExtra("datas");
        }

        // A null extra leaves both rows empty.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                UnboxBean unBoxBean = datas.get(i);
                // With five results, indices 0, 1 and 2 fill the top row and 3 and 4 the bottom
                // row; any further items also go to the bottom row.
                if (i > 2) {
                    // Inflated with the row as parent but not attached, so the row's layout params
                    // apply; the item is then added explicitly.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_bind_goods_image_title_layout, rootBottom, false);
                    rootBottom.addView(itemView);
                    ImageView ic = itemView.findViewById(R.id.ic);
                    TextView title = itemView.findViewById(R.id.title);
                    Glide.with(context).load(unBoxBean.getPic()).into(ic);
                    // String.valueOf shows a null name as the text "null".
                    title.setText(String.valueOf(unBoxBean.getCommodityName()));
                } else {
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_bind_goods_image_title_layout, rootTop, false);
                    rootTop.addView(itemView);
                    ImageView ic = itemView.findViewById(R.id.ic);
                    TextView title = itemView.findViewById(R.id.title);
                    Glide.with(context).load(unBoxBean.getPic()).into(ic);
                    title.setText(String.valueOf(unBoxBean.getCommodityName()));
                }
            }
        }
    }

    /**
     * No presenter; this page sends no requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
