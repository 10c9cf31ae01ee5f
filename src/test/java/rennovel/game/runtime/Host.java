package rennovel.game.runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric and plays the steps of -Dsteps ("tap X Y", "wait S",
 * "back", separated by ';'), printing the screen after the launch and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Host
{
	@Test
	public void play()
	{
		final Driver driver = new Driver();
		System.out.println("== start\n" + driver.screen());
		// With no property the steps are empty, blank steps are skipped, and only the start is
		// printed.
		final String steps = System.getProperty("steps", "");
		for (final String step : steps.split(";"))
		{
			if (step.isBlank())
				continue;
			// An unknown step throws and fails the run after the earlier screens are printed.
			driver.step(step);
			System.out.println("== " + step.trim() + "\n" + driver.screen());
		}
	}
}
