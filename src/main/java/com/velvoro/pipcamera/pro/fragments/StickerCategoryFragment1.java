/*
 * Inherits all behavior from StickerCategoryFragment0; only the class name differs.
 */
package com.velvoro.pipcamera.pro.fragments;

public class StickerCategoryFragment1 extends StickerCategoryFragment0 {
}
