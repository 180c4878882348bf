/*
 * Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse image picker, which no registry
 * serves). Written from this project's callers: the picture loader handed to the picker. The
 * stand-in's picker is the system chooser, which draws its own thumbnails.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
