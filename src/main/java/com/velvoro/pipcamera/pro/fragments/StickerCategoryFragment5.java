/*
 * Empty subclass of StickerCategoryFragment0; its arguments alone choose the category shown.
 */
package com.velvoro.pipcamera.pro.fragments;

public class StickerCategoryFragment5 extends StickerCategoryFragment0 {
}
