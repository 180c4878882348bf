/*
 * Supplies the profile from app resources: each call reads the service base URL again from a
 * string resource, and isSecret always reports false.
 */
package com.valsanor.common.profile;

import com.valsanor.common.base.BaseApplication;
import com.valsanor.common.base.R;

/**
 * 服务器地址取自设置 R.string.service_base（res/values/settings.xml），不加密
 */
public class SettingsProfile implements IProfile {
    @Override
    public String getServiceBase() {
        return BaseApplication.getInstance().getString(R.string.service_base);
    }

    @Override
    public String getAesSecretKey() {
        return "";
    }

    @Override
    public boolean isSecret() {
        return false;
    }
}
