/*
 * Application entry for this module; it adds nothing to what BaseApplication provides.
 */
package com.valsanor.module.main.common;

import com.valsanor.common.base.BaseApplication;

public class MainApplication extends BaseApplication {
}
