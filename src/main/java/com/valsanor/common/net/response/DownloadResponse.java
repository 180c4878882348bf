/*
 * Carries one download update: the library's Progress snapshot plus a success flag, which stay
 * null and false until their setters run.
 */
package com.valsanor.common.net.response;

import com.valsanor.common.base.bean.BaseBean;

import rxhttp.wrapper.entity.Progress;

public class DownloadResponse extends BaseBean {

    private boolean success;
    private Progress progress;

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Progress getProgress() {
        return progress;
    }

    public boolean isSuccess() {
        return success;
    }

}
