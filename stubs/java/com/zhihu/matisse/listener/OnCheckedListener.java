/*
 * Stand-in for com.zhihu.matisse.listener.OnCheckedListener (Matisse image picker, which no
 * registry serves). Written from this project's callers: told when the "original size" switch
 * of Matisse's own picker screen changes; the system chooser has no such switch.
 */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
