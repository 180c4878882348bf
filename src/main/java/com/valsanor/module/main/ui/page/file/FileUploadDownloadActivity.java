package com.valsanor.module.main.ui.page.file;

import android.view.View;
import android.widget.ImageView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.main.R;

public class FileUploadDownloadActivity extends BaseActionBarActivity {
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_file_upload_download;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void onViewClicked(View view) {

    }
}
