// Stand-in for AndEngine's BaseGameActivity: builds engine, view, resources and scene in onCreate and ticks the engine 60 times a second on the main looper while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {
	private static final int UPDATES_PER_SECOND = 60;

	protected Engine mEngine;
	protected View mRenderView;
	protected FrameLayout mLayout;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mTicking;
	private long mTickStart;
	private long mTickCount;
	private final Runnable mTickRunnable = new Runnable() {
		@Override
		public void run() {
			if (BaseGameActivity.this.mTicking) {
				BaseGameActivity.this.scheduleTick();
				// Always passes a fixed 1/60 s, unlike AndEngine, which passes the time measured
				// since the last update.
				BaseGameActivity.this.mEngine.onUpdate(1f / UPDATES_PER_SECOND);
			}
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources();

	public abstract Scene onCreateScene();

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Resources and scene are made at once in onCreate here, while AndEngine waits until its
		// GL surface is created.
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		this.onSetContentView();
		this.onCreateResources();
		final Scene scene = this.onCreateScene();
		if (scene != null && this.mEngine.getScene() == null) {
			this.mEngine.setScene(scene);
		}
	}

	protected void onSetContentView() {
		// A plain View that draws nothing, where AndEngine uses a GL render surface view.
		this.mRenderView = new View(this);
		this.mRenderView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
				final Camera camera = BaseGameActivity.this.mEngine.getCamera();
				final float cameraWidth = camera.getWidth();
				final float cameraHeight = camera.getHeight();
				final float viewWidth = pView.getWidth() == 0 ? cameraWidth : pView.getWidth();
				final float viewHeight = pView.getHeight() == 0 ? cameraHeight : pView.getHeight();
				final float x = pMotionEvent.getX() * cameraWidth / viewWidth;
				final float y = cameraHeight - pMotionEvent.getY() * cameraHeight / viewHeight;
				BaseGameActivity.this.mEngine.onTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
				return true;
			}
		});
		this.mLayout = new FrameLayout(this);
		this.mLayout.addView(this.mRenderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.setContentView(this.mLayout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mTicking) {
			this.mTicking = true;
			this.mTickStart = SystemClock.uptimeMillis();
			this.mTickCount = 0;
			this.scheduleTick();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mTicking = false;
		this.mHandler.removeCallbacks(this.mTickRunnable);
	}

	private void scheduleTick() {
		this.mTickCount++;
		this.mHandler.postAtTime(this.mTickRunnable, this.mTickStart + Math.round(this.mTickCount * 1000 / (double) UPDATES_PER_SECOND));
	}

	public View getRenderView() {
		return this.mRenderView;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
