/*
 * Holds the table of level image resources that LiveUtils.getLevelRes indexes. The table has ten
 * slots, indices 0 to 9, and every slot currently points to the same mipmap.
 */
package com.miroren.module.blindbox.detail;

import com.miroren.module.blindbox.R;

public class MipmapRes {

    //等级图片
    public static int[] LevelImg = new int[]{
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv,
            R.mipmap.goods_item_gaogailv
    };
}
