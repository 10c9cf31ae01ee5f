/*
 * Fires ten non-matching shots and checks the pressure rule: after each of the first nine the shot
 * counter equals the shot number and five bars per shot are lit. The tenth resets both to zero,
 * raises the offset to 1, moves the grid down one unit and lowers the ten wood and rope sprites by
 * 32 pixels, without ending the game.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StompedPressureTest
{
	@Test
	public void tenthShotLowersGridWoodAndRopes()
	{
		final Driver driver = new Driver();
		driver.choose(290, 290);
		driver.waitSeconds(10.5f);
		final GameScene game = driver.game();
		final List<Sprite> hanging = sprites(game, "gfx/wood.png");
		hanging.addAll(sprites(game, "gfx/rope.png"));
		hanging.addAll(sprites(game, "gfx/ropefirst.png"));
		// Ten sprites in all, collected from the scene's direct children by texture path.
		assertEquals(10, hanging.size());
		final float[] before = new float[hanging.size()];
		for (int i = 0; i < before.length; i++)
			before[i] = hanging.get(i).getY();
		// an empty cell's place moves with the grid but never vibrates
		final float cell = game.matEgg.matrixEgg[17][0].getPosition().y;

		for (int shot = 1; shot <= 10; shot++)
		{
			// colour 7 never matches, so nothing breaks and every shot stays in the grid
			for (int i = 0; i < GameScene.NUMBER_CENTER_EGG; i++)
				game.mCenterEgg[i].color = 7;
			// Aims at x 50, 80, ... 320, a different column of the screen for each shot.
			driver.tap(20 + 30 * shot, 300);
			driver.waitSeconds(1.5f);
			if (shot < 10)
			{
				assertEquals(shot, game.countEgg);
				// After shot 9 the counter is 9 and 45 bars are lit; the tenth check comes after
				// the loop.
				assertEquals(5 * shot, bars(game));
			}
		}
		assertEquals(0, game.countEgg);
		assertEquals(0, bars(game));
		assertEquals(1f, game.currentOffset, 0f);
		// One grid unit down for the cell, 32 pixels for the sprites, the same 32 pixels per unit
		// used in the start test.
		assertEquals(cell - 1, game.matEgg.matrixEgg[17][0].getPosition().y, 0.01f);
		for (int i = 0; i < before.length; i++)
			assertEquals(before[i] - 32, hanging.get(i).getY(), 0.01f);
		assertFalse(game.isEndgame);
	}

	private static int bars(final GameScene pGame)
	{
		int lit = 0;
		for (final Sprite bar : pGame.colorSprite)
			if (bar.isVisible())
				lit++;
		return lit;
	}

	private static List<Sprite> sprites(final IEntity pParent, final String pAsset)
	{
		final List<Sprite> found = new ArrayList<Sprite>();
		// Only direct children are searched; sprites nested inside other entities are not found.
		for (int i = 0; i < pParent.getChildCount(); i++)
			if (pParent.getChildByIndex(i) instanceof Sprite && ((Sprite) pParent.getChildByIndex(i)).getTextureRegion().getAssetPath().equals(pAsset))
				found.add((Sprite) pParent.getChildByIndex(i));
		return found;
	}
}
