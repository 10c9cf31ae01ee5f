// Stand-in for AndEngine's Font: a typeface and size that measures text with an android.graphics.Paint; no glyphs are rendered.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final float mSize;
	private final Paint mPaint = new Paint();
	private boolean mLoaded;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
	}

	public void load() {
		this.mLoaded = true;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText.toString());
	}

	/**
	 * Just the size; AndEngine's Font measures ascent plus descent.
	 */
	public float getLineHeight() {
		return this.mSize;
	}
}
