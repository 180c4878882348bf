/*
 * Gives the user module its own Application class; all of its behaviour comes from
 * BaseApplication, because nothing is added here.
 */
package com.valsanor.module.user.common;

import com.valsanor.common.base.BaseApplication;

public class UserApplication extends BaseApplication {
}
