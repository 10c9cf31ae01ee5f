/*
 * Starts round play, fires an egg and pauses: the pause panel slides down to the middle while the
 * flying egg holds still with its body still dynamic. Resuming slides the panel away, removes the
 * child scene, and lets the egg fly on into the grid, where its body becomes static.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import rennovel.game.runtime.Layers.PausedLayer;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest
{
	@Test
	public void pauseFreezesTheGameAndResumeGoesOn()
	{
		final Driver driver = new Driver();
		driver.choose(290, 290);
		driver.waitSeconds(10.5f);
		final GameScene game = driver.game();
		final IEntity egg = game.mCenterEggDynamic.egg;

		// An egg in flight, then the pause button
		driver.tap(160, 300);
		driver.tap(300, 15);
		final PausedLayer layer = PausedLayer.getInstance();
		assertSame(layer, game.getChildScene());
		// Just after the tap the panel is still above the centre at 240, so it is animated in, not
		// placed.
		assertTrue(layer.tablenotify.getY() > 240);
		final float x = egg.getX();
		final float y = egg.getY();
		driver.waitSeconds(1);
		assertEquals(240, layer.tablenotify.getY(), 0.01f);
		assertEquals(BodyType.DynamicBody, game.mCenterEggDynamic.bodyEgg.getType());
		// The same position after a whole second shows the flight is stopped, not just slowed.
		assertEquals(x, egg.getX(), 0.001f);
		assertEquals(y, egg.getY(), 0.001f);

		// Resume, tapped where it is shown on the panel
		final float[] resume = layer.tablenotify.getChildByIndex(1).getSceneCenterCoordinates();
		driver.tap(resume[0], resume[1]);
		assertTrue(layer.tablenotify.getY() > 240);
		driver.waitSeconds(0.5f);
		assertNull(game.getChildScene());
		assertTrue(layer.tablenotify.getY() > 480);
		assertEquals(BodyType.StaticBody, game.mCenterEggDynamic.bodyEgg.getType());
		// Rising more than 100 units above the paused spot shows the flight really went on.
		assertTrue("the egg flew on into the grid: " + egg.getY(), egg.getY() > y + 100);
	}
}
