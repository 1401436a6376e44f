/*
 * Same grid as StickerCategoryFragment0; the test expects it for drawer row 3.
 */
package com.velvoro.pipcamera.pro.fragments;

public class StickerCategoryFragment3 extends StickerCategoryFragment0 {
}
