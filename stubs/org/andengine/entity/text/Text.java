// Stand-in for AndEngine's Text: an entity holding a string, sized by its font's measurements; it holds at most the
// characters it was made for (the first string's length unless given), and setText throws past that, as the engine does.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > this.mCharactersMaximum) {
			throw new IllegalStateException("Characters: maximum " + this.mCharactersMaximum + ", required " + pText.length() + ": " + pText);
		}
		this.mText = pText;
	}

	@Override
	public float getWidth() {
		return this.mFont.measureText(this.mText);
	}

	/**
	 * One line only; AndEngine's Text height grows with the number of lines.
	 */
	@Override
	public float getHeight() {
		return this.mFont.getLineHeight();
	}
}
