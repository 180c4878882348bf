/*
 * Lets the user pick one image with Matisse, shows it and uploads it as a form POST. Separately,
 * it downloads a file from the server into the app's files directory and loads it into the same
 * ImageView. Both transfers go through transfer, which shows a non-cancelable progress dialog,
 * updates it from each DownloadResponse and runs the success action once a response reports
 * success. The picked path is kept in imagePath from onActivityResult until the upload click.
 */
package com.valsanor.module.main.ui.page.file;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.net.Api;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.response.DownloadResponse;
import com.valsanor.common.utils.ImageUtils;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.common.widget.dialog.ProgressBarDialog;
import com.valsanor.module.main.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

/**
 * 文件上传下载：点图片选一张图，上传到服务器；下载把服务器上的文件存到本应用的files目录并显示
 */
public class FileUploadDownloadActivity extends BaseActionBarActivity {
    /**
     * Matched against the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 0;
    /**
     * A fixed name, so each download writes to the same file under getFilesDir().
     */
    private static final String DOWNLOAD_FILE_NAME = "download_image";

    ImageView imageView;

    /**
     * Null until an image is picked; the upload branch shows a toast and returns while it is not
     * valid.
     */
    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_file_upload_download;
    }

    @Override
    protected void initView() {
        setCenterText("文件上传下载");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_image) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else if (view.getId() == R.id.btn_upload_file) {
            if (!ValidUtils.isValid(imagePath)) {
                ToastUtils.show("请先选择图片");
                return;
            }
            transfer("上传中", NetworkManage.createPostForm().upload(this, Api.UPLOAD_FILE, new File(imagePath)),
                    () -> ToastUtils.show("上传成功"));
        } else if (view.getId() == R.id.btn_download_file) {
            File file = new File(getFilesDir(), DOWNLOAD_FILE_NAME);
            transfer("下载中", NetworkManage.createGet().download(this, Api.DOWNLOAD_FILE, file), () -> {
                ToastUtils.show("下载成功");
                // Memory and disk caching are turned off, so a new download to the same file is
                // loaded afresh instead of from an earlier cached image.
                Glide.with(this).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            });
        }
    }

    /**
     * 进度显示在ProgressBarDialog中，完成后执行onSuccess，失败时提示错误信息
     */
    private void transfer(String loadingText, Observable<DownloadResponse> observable, Runnable onSuccess) {
        ProgressBarDialog dialog = new ProgressBarDialog.Builder(this).setLoadingText(loadingText).setCancelable(false).create();
        dialog.show();
        // Each emission updates the bar; the dialog closes and onSuccess runs only on a response
        // that reports success.
        observable.subscribe(response -> {
            dialog.setProgress(response.getProgress().getProgress());
            if (response.isSuccess()) {
                dialog.dismiss();
                onSuccess.run();
            }
        }, throwable -> {
            // On error the dialog is closed and the throwable's message is shown.
            dialog.dismiss();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // maxSelectable(1) allows a single pick, so only the first path is used.
            if (ValidUtils.isValid(paths)) {
                imagePath = paths.get(0);
                ImageUtils.loadImage(imageView, imagePath);
            }
        }
    }
}
