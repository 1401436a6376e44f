/*
 * Identical to StickerCategoryFragment0, as a distinct class for another drawer position.
 */
package com.velvoro.pipcamera.pro.fragments;

public class StickerCategoryFragment2 extends StickerCategoryFragment0 {
}
