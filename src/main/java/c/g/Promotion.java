/*
 * Filled by GameData; a null bitmap marks a picture that did not load, and getPromotion skips such
 * a promotion.
 */
package c.g;

import android.graphics.Bitmap;

/** A game promoted in the more-game views: its picture, and its package name, which its store page is opened with. */
public class Promotion {
	public Bitmap bitmap = null;
	public String downloadUrl = "";
}
