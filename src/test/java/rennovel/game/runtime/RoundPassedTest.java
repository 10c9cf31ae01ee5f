/*
 * Plays round play to the pass of round 9: clearing the grid plays the win sound, stores the score
 * as the level high score and shows a congratulations text. Between 5.1 and 6.6 s after the clear
 * the text goes, one interstitial is shown and the pass panel lists round, score and high score.
 * Tapping the panel's first child moves to round 10, whose layout, grid height and score text are
 * then checked.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rennovel.game.runtime.GameLevel.Element.MatrixLevel;
import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Layers.PassLevelLayer;
import rennovel.game.runtime.Managers.SFXManager;
import rennovel.game.runtime.Managers.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class RoundPassedTest
{
	@Test
	public void clearedGridPassesTheRoundAndNextLoadsTheNextOne()
	{
		final Driver driver = new Driver();
		driver.choose(290, 290);
		driver.waitSeconds(11);
		final GameScene game = driver.game();
		assertEquals(1, game.level);
		// on to round 9, whose pass takes easy on to ROUND 10
		game.level = 9;
		// Win plays and interstitial shows are counted for the whole run, so both are kept as
		// baselines and only the increase is checked.
		final int wins = SFXManager.mWin.getPlayCount();
		final int ads = driver.mActivity.getInterstitialAd().getShowCount();

		// the last eggs are gone and the game has earned a six-digit score
		game.totalScore = 123456;
		Driver.clearEggs(game);
		driver.waitSeconds(0.1f);
		assertEquals(wins + 1, SFXManager.mWin.getPlayCount());
		assertEquals(123456, UserData.getInstance().getMaxHighScoreLevel());
		assertSame(game.effectPassLevel, game.effectPassLevel.mainText.getParent());
		assertEquals("Congratulations !", game.effectPassLevel.mainText.getText());
		assertNull(SceneManager.getInstance().currentLayer);

		// Five seconds on there is still no layer and no extra ad; the panel and the ad come only
		// after the further 1.5 s.
		driver.waitSeconds(5);
		assertNull(SceneManager.getInstance().currentLayer);
		assertEquals(ads, driver.mActivity.getInterstitialAd().getShowCount());
		driver.waitSeconds(1.5f);
		final PassLevelLayer layer = PassLevelLayer.getInstance();
		assertSame(layer, SceneManager.getInstance().currentLayer);
		assertSame(layer, game.getChildScene());
		assertEquals(ads + 1, driver.mActivity.getInterstitialAd().getShowCount());
		assertFalse(game.effectPassLevel.mainText.hasParent());
		// 240 is the vertical centre the panel settles on.
		assertEquals(240, layer.tablenotify.getY(), 0.01f);
		assertEquals("ROUND 9 SUCCESS!", ((Text) layer.tablenotify.getChildByIndex(1)).getText());
		assertEquals("SCORE : 123456", ((Text) layer.tablenotify.getChildByIndex(2)).getText());
		assertEquals("HIGHSCORE : 123456", ((Text) layer.tablenotify.getChildByIndex(3)).getText());

		// Child 0 of the panel is taken as the next button and tapped at its scene centre.
		final float[] next = layer.tablenotify.getChildByIndex(0).getSceneCenterCoordinates();
		driver.tap(next[0], next[1]);
		driver.waitSeconds(0.5f);
		assertNull(SceneManager.getInstance().currentLayer);
		assertEquals(10, game.level);
		assertEquals("ROUND 10", game.initTextLevel.getText());
		driver.waitSeconds(4.5f);
		// After 4.5 s more the new layout is loaded, so every row below the ceiling row 0 must
		// match listMatrixLevel[10].
		assertFalse(game.isLoadMatrixEggLevel);
		final int[][] layout = new MatrixLevel().listMatrixLevel[10];
		for (int i = 1; i < game.matEgg.lengthRow; i++)
			assertArrayEquals(layout[i], game.matEgg.matrixColor[i]);
		assertTrue(game.matEgg.matrixEgg[1][0].isVisible());
		// the grid's place, read on row 6's empty cell: an egg may be the one chosen to vibrate
		assertEquals(13.45f - 0.87f * 6, game.matEgg.matrixEgg[6][0].getPosition().y, 0.01f);
		// The score carries into the new round instead of resetting.
		assertEquals("123456", game.textScore.getText());
	}
}
