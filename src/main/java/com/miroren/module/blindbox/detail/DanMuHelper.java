package com.miroren.module.blindbox.detail;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.miroren.module.blindbox.detail.model.DanmakuEntity;

import java.util.ArrayList;
import java.util.List;

import me.blankm.danmuku.DanMuView;
import me.blankm.danmuku.model.DanMuModel;
import me.blankm.danmuku.view.OnDanMuTouchCallBackListener;

/**
 * Turns barrage entries into items of the barrage views added to it: the level icon, then the
 * text. An entry of the user himself is drawn in the accent colour.
 */
public class DanMuHelper {

    private final Context mContext;
    private final List<DanMuView> mDanMuViews = new ArrayList<>();

    public DanMuHelper(Context context) {
        this.mContext = context;
    }

    public void add(DanMuView danMuView) {
        mDanMuViews.add(danMuView);
    }

    public void addDanMu(DanmakuEntity entity, boolean isSelf, OnDanMuTouchCallBackListener listener) {
        if (mDanMuViews.isEmpty()) {
            return;
        }
        DanMuModel model = new DanMuModel();
        model.setIcon(BitmapFactory.decodeResource(mContext.getResources(), LiveUtils.getLevelRes("" + entity.getLevel())));
        model.setText(entity.getText());
        model.setTextColor(isSelf ? Color.parseColor("#FFD54F") : Color.WHITE);
        model.setOnTouchCallBackListener(listener);
        mDanMuViews.get(0).add(model);
    }
}
