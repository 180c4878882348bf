package com.valsanor.common.utils;

import java.util.Collection;
import java.util.Map;

public class ValidUtils {

    /**
     * null is invalid; a String, Collection or Map must also be non-empty; anything else is valid.
     */
    public static boolean isValid(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        return true;
    }
}
