/*
 * Adds no members and behaves exactly as StickerCategoryFragment0 with its arguments.
 */
package com.velvoro.pipcamera.pro.fragments;

public class StickerCategoryFragment4 extends StickerCategoryFragment0 {
}
