/*
 * Draws a score from ten child sprites that all share one tiled texture region. From how the tiles
 * are used, tile 0 is the plus sign, tile 1 is the time marker and digit d is tile d+2. Three
 * layouts exist, each driven by the fields score, time, plus, px and py: drawScore runs when time
 * is 1, drawTimeScore when time is not 1, and drawPlusScore when plus is not 0. Every layout steps
 * 15 pixels between glyphs around px. Hiding moves all sprites to (-100,-100) rather than changing
 * their visibility.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DrawingScore extends Entity {
	public AnimatedSprite timeCharacter;
	public AnimatedSprite timeNumber;
	public AnimatedSprite plusBonus;
	public AnimatedSprite plusCharacter;
	public AnimatedSprite digitThousand;
	public AnimatedSprite digitHundred;
	public AnimatedSprite digitTen;
	public AnimatedSprite digitUnit;
	public AnimatedSprite zeroDigit;
	public AnimatedSprite plusNumber;
	public int score;
	/**
	 * The anchor starts at (-100,-100), which keeps any drawn glyphs off-screen until a caller
	 * sets px and py.
	 */
	public float px = -100;
	public float py = -100;
	/**
	 * A value of 1 selects the plain layout in drawScore; any other value, including the default
	 * 0, selects drawTimeScore.
	 */
	public int time = 0;
	public int plus = 0;

	/**
	 * pX and pY only set the first position of each sprite, because every draw method repositions
	 * the sprites it uses.
	 */
	public DrawingScore(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.timeCharacter = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.timeNumber = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.plusBonus = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.plusCharacter = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.digitThousand = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.digitHundred = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.digitTen = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.digitUnit = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.zeroDigit = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.plusNumber = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.attachChild(timeCharacter);
		this.attachChild(timeNumber);
		this.attachChild(plusCharacter);
		this.attachChild(plusBonus);
		this.attachChild(digitThousand);
		this.attachChild(digitHundred);
		this.attachChild(digitTen);
		this.attachChild(digitUnit);
		this.attachChild(zeroDigit);
		this.attachChild(plusNumber);
	}

	/**
	 * Every one of the ten sprites is moved off-screen. This matters because each draw method
	 * moves only the sprites its layout needs, and the others stay wherever they were last placed.
	 */
	public void setTimeScoreInvisible() {
		this.timeCharacter.setPosition(-100, -100);
		this.timeNumber.setPosition(-100, -100);
		this.plusCharacter.setPosition(-100, -100);
		this.digitThousand.setPosition(-100, -100);
		this.digitHundred.setPosition(-100, -100);
		this.digitTen.setPosition(-100, -100);
		this.digitUnit.setPosition(-100, -100);
		this.plusBonus.setPosition(-100, -100);
		this.zeroDigit.setPosition(-100, -100);
		this.plusNumber.setPosition(-100, -100);
	}

	/**
	 * plusBonus, zeroDigit and plusNumber are left out here, so their visibility does not change.
	 */
	public void setTimeScoreVisible() {
		this.timeCharacter.setVisible(true);
		this.timeNumber.setVisible(true);
		this.plusCharacter.setVisible(true);
		this.digitThousand.setVisible(true);
		this.digitHundred.setVisible(true);
		this.digitTen.setVisible(true);
		this.digitUnit.setVisible(true);
	}

	public void setScoreVisible() {
		this.plusCharacter.setVisible(true);
		this.digitThousand.setVisible(true);
		this.digitHundred.setVisible(true);
		this.digitTen.setVisible(true);
		this.digitUnit.setVisible(true);
	}

	/**
	 * The four digits are split by subtracting the higher places. For example, 1234 gives 1, 2, 3
	 * and 4, while 57 gives 0, 0, 5 and 7. Leading zeros in the thousands and hundreds are dropped
	 * by choosing a narrower layout, but the tens digit is always drawn, so 7 shows as "+07".
	 */
	public void drawScore() {
		if (time == 1) {
			int digitOfThousand;
			int digitOfHundred;
			int digitOfTen;
			int digitOfUnit;
			digitOfThousand = score / 1000;
			digitOfHundred = (score - digitOfThousand * 1000) / 100;
			digitOfTen = (score - digitOfThousand * 1000 - digitOfHundred * 100) / 10;
			digitOfUnit = score - digitOfThousand * 1000 - digitOfHundred * 100 - digitOfTen * 10;
			// Four digits span px-30 to px+30, with the plus sign at the far left.
			if (digitOfThousand != 0) {
				this.plusCharacter.setPosition(px - 30, py);
				this.plusCharacter.setCurrentTileIndex(0);
				this.digitThousand.setPosition(px - 15, py);
				this.digitThousand.setCurrentTileIndex(digitOfThousand + 2);
				this.digitHundred.setPosition(px, py);
				this.digitHundred.setCurrentTileIndex(digitOfHundred + 2);
				this.digitTen.setPosition(px + 15, py);
				this.digitTen.setCurrentTileIndex(digitOfTen + 2);
				this.digitUnit.setPosition(px + 30, py);
				this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
			} else {
				if (digitOfHundred != 0) {
					this.plusCharacter.setPosition(px - 20, py);
					this.plusCharacter.setCurrentTileIndex(0);
					this.digitHundred.setPosition(px - 5, py);
					this.digitHundred.setCurrentTileIndex(digitOfHundred + 2);
					this.digitTen.setPosition(px + 10, py);
					this.digitTen.setCurrentTileIndex(digitOfTen + 2);
					this.digitUnit.setPosition(px + 25, py);
					this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
				} else {
					this.plusCharacter.setPosition(px - 15, py);
					this.plusCharacter.setCurrentTileIndex(0);
					this.digitTen.setPosition(px, py);
					this.digitTen.setCurrentTileIndex(digitOfTen + 2);
					this.digitUnit.setPosition(px + 15, py);
					this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
				}
			}
		}

	}

	/**
	 * The layout is the plus sign, the time value, the time marker (tile 1), then the score
	 * digits. The time value is a single tile, time+2, so only times 0 to 9 have a matching digit.
	 * For example, with time=3 and score=250: the plus sign is at px-40, tile 5 at px-25, the
	 * marker at px-10, then tiles 4, 7 and 2 at px+5, px+20 and px+35.
	 */
	public void drawTimeScore() {
		if (time != 1) {
			int digitOfThousand;
			int digitOfHundred;
			int digitOfTen;
			int digitOfUnit;
			digitOfThousand = score / 1000;
			digitOfHundred = (score - digitOfThousand * 1000) / 100;
			digitOfTen = (score - digitOfThousand * 1000 - digitOfHundred * 100) / 10;
			digitOfUnit = score - digitOfThousand * 1000 - digitOfHundred * 100 - digitOfTen * 10;
			if (digitOfThousand != 0) {
				this.plusCharacter.setPosition(px - 45, py);
				this.plusCharacter.setCurrentTileIndex(0);
				this.timeNumber.setPosition(px - 30, py);
				this.timeNumber.setCurrentTileIndex(time + 2);
				this.timeCharacter.setPosition(px - 15, py);
				this.timeCharacter.setCurrentTileIndex(1);
				this.digitThousand.setPosition(px, py);
				this.digitThousand.setCurrentTileIndex(digitOfThousand + 2);
				this.digitHundred.setPosition(px + 15, py);
				this.digitHundred.setCurrentTileIndex(digitOfHundred + 2);
				this.digitTen.setPosition(px + 30, py);
				this.digitTen.setCurrentTileIndex(digitOfTen + 2);
				this.digitUnit.setPosition(px + 45, py);
				this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
			} else {
				if (digitOfHundred != 0) {
					this.plusCharacter.setPosition(px - 40, py);
					this.plusCharacter.setCurrentTileIndex(0);
					this.timeNumber.setPosition(px - 25, py);
					this.timeNumber.setCurrentTileIndex(time + 2);
					this.timeCharacter.setPosition(px - 10, py);
					this.timeCharacter.setCurrentTileIndex(1);
					this.digitHundred.setPosition(px + 5, py);
					this.digitHundred.setCurrentTileIndex(digitOfHundred + 2);
					this.digitTen.setPosition(px + 20, py);
					this.digitTen.setCurrentTileIndex(digitOfTen + 2);
					this.digitUnit.setPosition(px + 35, py);
					this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
				} else {
					this.plusCharacter.setPosition(px - 30, py);
					this.plusCharacter.setCurrentTileIndex(0);
					this.timeNumber.setPosition(px - 15, py);
					this.timeNumber.setCurrentTileIndex(time + 2);
					this.timeCharacter.setPosition(px, py);
					this.timeCharacter.setCurrentTileIndex(1);
					this.digitTen.setPosition(px + 15, py);
					this.digitTen.setCurrentTileIndex(digitOfTen + 2);
					this.digitUnit.setPosition(px + 30, py);
					this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
				}
			}
		}
	}

	/**
	 * The layout is the plus sign, the tens of plus, a fixed zero (tile 2), a second plus sign
	 * (plusBonus, tile 0), then the score digits. Only plus/10 is drawn before the fixed zero, so
	 * plus=25 still shows as 20. With plus=30 and score=1500, the tiles run from px-45 to px+60:
	 * 0, 5, 2, 0, 3, 7, 2, 2.
	 */
	public void drawPlusScore() {
		if (plus != 0) {
			int digitOfThousand;
			int digitOfHundred;
			int digitOfTen;
			int digitOfUnit;
			digitOfThousand = score / 1000;
			digitOfHundred = (score - digitOfThousand * 1000) / 100;
			digitOfTen = (score - digitOfThousand * 1000 - digitOfHundred * 100) / 10;
			digitOfUnit = score - digitOfThousand * 1000 - digitOfHundred * 100 - digitOfTen * 10;
			if (digitOfThousand != 0) {
				this.plusCharacter.setPosition(px - 45, py);
				this.plusCharacter.setCurrentTileIndex(0);
				this.plusNumber.setPosition(px - 30, py);
				this.plusNumber.setCurrentTileIndex(plus / 10 + 2);
				this.zeroDigit.setPosition(px - 15, py);
				this.zeroDigit.setCurrentTileIndex(2);
				this.plusBonus.setPosition(px, py);
				this.plusBonus.setCurrentTileIndex(0);
				this.digitThousand.setPosition(px + 15, py);
				this.digitThousand.setCurrentTileIndex(digitOfThousand + 2);
				this.digitHundred.setPosition(px + 30, py);
				this.digitHundred.setCurrentTileIndex(digitOfHundred + 2);
				this.digitTen.setPosition(px + 45, py);
				this.digitTen.setCurrentTileIndex(digitOfTen + 2);
				this.digitUnit.setPosition(px + 60, py);
				this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
			} else {
				if (digitOfHundred != 0) {
					this.plusCharacter.setPosition(px - 40, py);
					this.plusCharacter.setCurrentTileIndex(0);
					this.plusNumber.setPosition(px - 25, py);
					this.plusNumber.setCurrentTileIndex(plus / 10 + 2);
					this.zeroDigit.setPosition(px - 10, py);
					this.zeroDigit.setCurrentTileIndex(2);
					this.plusBonus.setPosition(px + 5, py);
					this.plusBonus.setCurrentTileIndex(0);
					this.digitHundred.setPosition(px + 20, py);
					this.digitHundred.setCurrentTileIndex(digitOfHundred + 2);
					this.digitTen.setPosition(px + 35, py);
					this.digitTen.setCurrentTileIndex(digitOfTen + 2);
					this.digitUnit.setPosition(px + 50, py);
					this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
				} else {
					this.plusCharacter.setPosition(px - 30, py);
					this.plusCharacter.setCurrentTileIndex(0);
					this.plusNumber.setPosition(px - 15, py);
					this.plusNumber.setCurrentTileIndex(plus / 10 + 2);
					this.zeroDigit.setPosition(px, py);
					this.zeroDigit.setCurrentTileIndex(2);
					this.plusBonus.setPosition(px + 15, py);
					this.plusBonus.setCurrentTileIndex(0);
					this.digitTen.setPosition(px + 30, py);
					this.digitTen.setCurrentTileIndex(digitOfTen + 2);
					this.digitUnit.setPosition(px + 45, py);
					this.digitUnit.setCurrentTileIndex(digitOfUnit + 2);
				}
			}
		}
	}
}
