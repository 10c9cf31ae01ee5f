/*
 * An AndEngine activity with a 320 x 480 camera, plus an ad banner and an interstitial.
 * onCreateResources prepares the resource manager before the stored user data is read.
 * onCreateScene builds the menu scene and hands it to the engine. The back key goes to whatever
 * scene is current. The ad methods post their view work to the UI thread, so they can be called
 * from any thread; the getters let tests read the banner and the interstitial.
 */
package rennovel.game.runtime;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The activity the host launches: a 320 x 480 camera, the game managers, the menu scene, an ad
 * banner over the game view and an interstitial between rounds.
 */
public class ShootingEggActivity extends BaseGameActivity
{
	/**
	 * The size of the scene in its own units; Driver uses these numbers to turn scene points into
	 * view pixels.
	 */
	public static final int CAMERA_WIDTH = 320;
	public static final int CAMERA_HEIGHT = 480;

	private Camera mCamera;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(mCamera);
	}

	@Override
	protected void onSetContentView()
	{
		// Runs after super, so the banner is added to the layout last and is drawn over the game
		// view.
		super.onSetContentView();
		mAdView = new AdView(this);
		// The banner is full width, only as tall as its content, and sits at the bottom centre.
		mLayout.addView(mAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		mAdView.loadAd(new AdRequest.Builder().build());
		// The interstitial is loaded here, ahead of time, so showInterstitial only has to display
		// it.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onCreateResources()
	{
		// Runs first because sprites such as GrowButton take their vertex buffer manager from
		// ResourceManager.
		ResourceManager.getInstance().prepairManager(mEngine, this, mCamera, getVertexBufferObjectManager());
		// SFXManager reads the muted flag once, so the stored settings must be in first.
		UserData.getInstance().init(this);
	}

	@Override
	public Scene onCreateScene()
	{
		// createMenuScene has to leave the menu as the current scene, because that is what the
		// engine gets back.
		SceneManager.getInstance().createMenuScene();
		return SceneManager.getInstance().getCurrentScene();
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		// Returning true consumes the key, so the activity never runs the default back action and
		// does not finish; BackKeyTest checks this.
		if (pKeyCode == KeyEvent.KEYCODE_BACK)
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	public void enableAdBanner()
	{
		setAdBannerVisibility(View.VISIBLE);
	}

	public void disableAdBanner()
	{
		setAdBannerVisibility(View.GONE);
	}

	private void setAdBannerVisibility(final int pVisibility)
	{
		// View changes have to run on the UI thread; posting them lets any thread call these
		// methods.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mAdView.setVisibility(pVisibility);
			}
		});
	}

	public void showInterstitial()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mInterstitialAd.show();
			}
		});
	}

	public AdView getAdView()
	{
		return mAdView;
	}

	public InterstitialAd getInterstitialAd()
	{
		return mInterstitialAd;
	}
}
