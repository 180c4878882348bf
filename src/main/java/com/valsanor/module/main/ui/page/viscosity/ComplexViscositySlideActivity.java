/*
 * Demo page with an auto-turning top banner, a middle image, a PagerSlidingTabStrip and a
 * ViewPagerForScrollView whose pages are built in code, all inside a pull-to-refresh layout. The
 * pager adapter makes one page per entry in TITLES, each a vertical list of ROWS text rows. The
 * tab strip takes its titles from that adapter, so it is attached only after the adapter is set.
 */
package com.valsanor.module.main.ui.page.viscosity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.widget.PagerSlidingTabStrip;
import com.valsanor.common.widget.ViewPagerForScrollView;
import com.valsanor.module.main.R;

import java.util.Arrays;

/**
 * 复杂粘性滑动：顶部轮播图、中部横幅，标签栏下是各标签的列表页，整页可下拉刷新
 */
public class ComplexViscositySlideActivity extends BaseActionBarActivity {
    /**
     * Both the page count and the tab titles come from this array.
     */
    private static final String[] TITLES = {"推荐", "热门", "最新"};
    private static final int ROWS = 15;

    ConvenientBanner topBanners;
    PagerSlidingTabStrip pstTab;
    ImageView middleBanner;
    ViewPagerForScrollView viewPager;
    SmartRefreshLayout pullToRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_complex_viscosity_slide;
    }

    @Override
    protected void initView() {
        setCenterText("复杂粘性滑动");
        // Two local drawables, turning every 3000 ms; LocalImageHolderView::new supplies the
        // holders that show them.
        topBanners.setPages(LocalImageHolderView::new, Arrays.asList(R.drawable.home_banner, R.drawable.home_blindbox_banner))
                .startTurning(3000);
        middleBanner.setImageResource(R.drawable.home_blindbox_banner);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LinearLayout page = new LinearLayout(container.getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                for (int i = 1; i <= ROWS; i++) {
                    // Inflated with the page as parent but not attached, so the row gets
                    // LinearLayout params; addView then attaches it.
                    TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, page, false);
                    row.setText(TITLES[position] + " 第" + i + "条");
                    page.addView(row);
                }
                container.addView(page);
                // The page view serves as its own key; isViewFromObject checks it by identity, and
                // destroyItem removes it.
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pstTab.setViewPager(viewPager);
        // Refreshing loads nothing here; the listener just hands the layout to stopRefresh.
        pullToRefreshLayout.setOnRefreshListener(layout -> stopRefresh(pullToRefreshLayout));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 轮播图的一页：本地图片
     */
    private static class LocalImageHolderView implements Holder<Integer> {
        /**
         * Set in createView and used by UpdateUI, so each holder updates the view it created.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // data is a drawable resource id from the list given to setPages.
            imageView.setImageResource(data);
        }
    }
}
