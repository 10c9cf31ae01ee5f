/*
 * In an easy endless game, the test loses with 500 and loses again with 300. After each loss it
 * builds a fresh UserData on the same preferences, which stands for a restart. The endless high
 * score stays 500 and the stomped one stays 0. Between the two games the singleton is swapped for
 * the fresh instance, so the second game reads the stored value rather than the value in memory.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Layers.GameoverLayer;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest
{
	@Test
	public void endlessHighScoreSurvivesARestartApartFromStomped() throws Exception
	{
		final Driver driver = new Driver();
		// Endless and easy; 10 s covers loading and the drop, and endless runs at level 0.
		driver.choose(200, 290);
		driver.waitSeconds(10);
		final GameScene game = driver.game();
		assertEquals(0, game.level);

		lose(driver, game, 500);
		assertEquals("HIGHSCORE : 500", highScoreText());

		// a restart reads what was stored, endless and stomped apart
		UserData restarted = driver.restartedUserData();
		assertEquals(500, restarted.getMaxHighScoreEndless());
		assertEquals(0, restarted.getMaxHighScoreLevel());
		// Replaces the UserData singleton through reflection, so the rest of the game uses the
		// restarted instance.
		final Field instance = UserData.class.getDeclaredField("INSTANCE");
		instance.setAccessible(true);
		instance.set(null, restarted);

		final float[] replay = GameoverLayer.getInstance().tablenotify.getChildByIndex(0).getSceneCenterCoordinates();
		driver.tap(replay[0], replay[1]);
		// The 4 s wait lets the new board drop in before the second loss.
		driver.waitSeconds(4);
		lose(driver, game, 300);
		assertEquals("SCORE : 300", ((Text) GameoverLayer.getInstance().tablenotify.getChildByIndex(2)).getText());
		assertEquals("HIGHSCORE : 500", highScoreText());
		restarted = driver.restartedUserData();
		assertEquals(500, restarted.getMaxHighScoreEndless());
		assertEquals(0, restarted.getMaxHighScoreLevel());
	}

	/** An egg of the board ends up near the bow with pScore earned; waits for the game-over layer. */
	private static void lose(final Driver pDriver, final GameScene pGame, final int pScore)
	{
		pGame.totalScore = pScore;
		// Colour 0 at row 15, column 0 puts an egg near the bow; 5.5 s covers the end and the
		// layer sliding in.
		pGame.matEgg.matrixColor[15][0] = 0;
		pDriver.waitSeconds(5.5f);
		assertSame(GameoverLayer.getInstance(), pGame.getChildScene());
	}

	private static String highScoreText()
	{
		// Child 3 of the game-over table is the high score text; child 2 is the score.
		return ((Text) GameoverLayer.getInstance().tablenotify.getChildByIndex(3)).getText().toString();
	}
}
