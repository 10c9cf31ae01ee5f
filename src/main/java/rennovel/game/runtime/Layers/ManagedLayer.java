package rennovel.game.runtime.Layers;

import org.andengine.entity.scene.Scene;

/**
 * Base of the overlay layers that SceneManager shows as a child scene. A layer builds its content
 * once, on the first show.
 */
public abstract class ManagedLayer extends Scene
{
	private boolean mHasLoaded = false;

	public void onShowManagedLayer()
	{
		// The flag is set before onLoadLayer, so a load that throws is never retried; onShowLayer
		// runs on every show.
		if (!mHasLoaded)
		{
			mHasLoaded = true;
			onLoadLayer();
		}
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
