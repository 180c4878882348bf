/*
 * Keeps a static registry of activities so they can be closed together: addUI registers each
 * activity once and ignores null or duplicates, removeUI unregisters one, and cleanUI finishes
 * every registered activity not yet destroyed.
 */
package com.miroren.module.lottery.utils;

import com.valsanor.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * UI管理类
 */
public class LotteryUITools {

    // 已登记的activity，由cleanUI统一关闭
    private static final List<BaseActivity> uis = new ArrayList<>();

    public static void addUI(BaseActivity ui){
        if(ui == null || uis.contains(ui)){
            return;
        }
        uis.add(ui);
    }

    public static boolean removeUI(BaseActivity ui){
        if(ui != null){
            return uis.remove(ui);
        }
        return false;
    }

    public static void cleanUI(){
        for (int i = 0; i < uis.size(); i++) {
            if(uis.get(i) != null && !uis.get(i).isDestroyed()){
                uis.get(i).finish();
            }
        }
    }
}
