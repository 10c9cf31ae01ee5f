// Stand-in for AndEngine's Scene: the root entity; routes touches (bound area, child scene, touch areas, listener) and may hold a modal child scene.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private ITouchArea mBoundTouchArea;

	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	// Touch areas and listener

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
		this.mBoundTouchArea = null;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pTouchAreaBindingOnActionDownEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pTouchAreaBindingOnActionMoveEnabled) {
		this.mTouchAreaBindingOnActionMoveEnabled = pTouchAreaBindingOnActionMoveEnabled;
	}

	/**
	 * The flag is ignored in this stub, while AndEngine's Scene stores it to decide whether its
	 * background is drawn.
	 */
	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
	}

	// Child scene

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// pModalDraw is dropped here because nothing is drawn, while in AndEngine it keeps the
		// parent scene's own content from drawing beneath the child scene.
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	public boolean hasChildScene() {
		return this.mChildScene != null;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	// Update and touch

	/** The scene's own content is skipped under a child scene set with pModalUpdate; the child scene is always updated, after it. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** The engine hands every touch here, in scene coordinates. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ITouchArea boundTouchArea = this.mBoundTouchArea;
		if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				this.mBoundTouchArea = null;
			}
			if (Scene.onAreaTouchEvent(boundTouchArea, pSceneTouchEvent, x, y)) {
				return true;
			}
		}
		final Scene childScene = this.mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch)) {
			return true;
		}
		final ITouchArea[] touchAreas = this.mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = touchAreas.length - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas[i];
			if (this.mTouchAreas.contains(touchArea) && touchArea.contains(x, y) && Scene.onAreaTouchEvent(touchArea, pSceneTouchEvent, x, y)) {
				if (pSceneTouchEvent.isActionDown() && this.mTouchAreaBindingOnActionDownEnabled
						|| pSceneTouchEvent.isActionMove() && this.mTouchAreaBindingOnActionMoveEnabled) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pX, final float pY) {
		final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
