/*
 * Stand-in for com.zhihu.matisse.engine.impl.GlideEngine (Matisse image picker, which no
 * registry serves). Written from this project's callers: the Glide picture loader option.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
