/*
 * Integer codes for dialog layout kinds, plus a source-only annotation type for marking them.
 */
package com.valsanor.common.widget.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DialogType {
    int DEFAULT   = 0;
    int NO_TITLE  = 1;
    int INPUT     = 2;
    int BOTTOM_IN = 3;
    int REPLACE_ALL = 4;
    int REPLACE_CONTENT = 5;
    int REPLACE_BOTTOM = 6;

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
