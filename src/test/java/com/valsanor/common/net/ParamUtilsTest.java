/*
 * Checks the signed parameter map that ParamUtils builds for a box-detail request. It first stores
 * a token and user id in SharedPrefHelper, then asserts the exact key order, the common values and
 * that sign equals CryptoUtils.sign over every key that precedes it.
 */
package com.valsanor.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valsanor.common.spfs.SharedPrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamUtilsTest {

    /** The signature over every key before "sign", recomputed with CryptoUtils. */
    private static String signOfKeysBeforeSign(Map<String, Object> params) {
        // LinkedHashMap keeps the map's key order, so the recomputed signature sees the keys in
        // the same sequence as the builder did.
        Map<String, Object> before = new LinkedHashMap<>(params);
        before.remove("sign");
        return CryptoUtils.sign(before);
    }

    @Test
    public void signedBuilderSendsCommonKeysWithTokenAndSignsAllKeysBeforeSign() {
        // Token and user id must be stored before building, because the builder reads them from
        // SharedPrefHelper.
        SharedPrefHelper.getInstance().setAccessToken("tk1");
        SharedPrefHelper.getInstance().setUserId("7");

        Map<String, Object> p = ParamUtils.getBoxDetailId("3", 2).getParameter();

        // Order matters: common keys first, then token and userId, then the request's own keys,
        // with sign last.
        assertEquals(Arrays.asList("model", "appName", "osType", "uniqueId", "appVersion", "osVersion", "token",
                "userId", "boxId", "page", "pageSize", "sign"), new ArrayList<>(p.keySet()));
        // the device id made once at first start, not the fallback
        String uniqueId = SharedPrefHelper.getInstance().getUniqureId();
        assertFalse(uniqueId.isEmpty());
        assertEquals(uniqueId, p.get("uniqueId"));
        assertEquals("tk1", p.get("token"));
        assertEquals("7", p.get("userId"));
        // page was given as the int 2 and is stored as the string "2".
        assertEquals("2", p.get("page"));
        assertEquals(signOfKeysBeforeSign(p), p.get("sign"));
    }
}
