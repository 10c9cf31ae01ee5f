// Stand-in for AndEngine's Entity: the scene-tree node (AnchorCenter coordinates, y up) with modifiers, update handlers and children.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	private float mX;
	private float mY;
	private float mRotation;
	private float mRotationCenterX = 0.5f;
	private float mRotationCenterY = 0.5f;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX = 0.5f;
	private float mScaleCenterY = 0.5f;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;

	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;

	private boolean mVisible = true;
	private boolean mIgnoreUpdate;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Tree

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent: " + pEntity);
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public void dispose() {
	}

	// Update handlers and modifiers

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void resetEntityModifiers() {
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Modifiers, then update handlers (last registered first), then children; each over a snapshot so callbacks may change the lists. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!this.mEntityModifiers.isEmpty()) {
			for (final IEntityModifier entityModifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if (entityModifier.isFinished() && entityModifier.isAutoUnregisterWhenFinished()) {
					this.mEntityModifiers.remove(entityModifier);
				}
			}
		}
		if (!this.mUpdateHandlers.isEmpty()) {
			final IUpdateHandler[] updateHandlers = this.mUpdateHandlers.toArray(new IUpdateHandler[0]);
			for (int i = updateHandlers.length - 1; i >= 0; i--) {
				if (this.mUpdateHandlers.contains(updateHandlers[i])) {
					updateHandlers[i].onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!this.mChildren.isEmpty()) {
			for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	/** Back to the defaults except position and anchor; rewinds the modifiers and resets the children. */
	@Override
	public void reset() {
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mRotation = 0;
		this.mRotationCenterX = this.mRotationCenterY = 0.5f;
		this.mScaleX = this.mScaleY = 1;
		this.mScaleCenterX = this.mScaleCenterY = 0.5f;
		this.mRed = this.mGreen = this.mBlue = this.mAlpha = 1;
		this.resetEntityModifiers();
		for (final IEntity child : this.mChildren) {
			child.reset();
		}
	}

	// Flags

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	/**
	 * The flag is dropped here, while AndEngine keeps it so that drawing can skip an entity lying
	 * outside the camera; nothing is drawn in this stub.
	 */
	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	// Position, rotation, scale, anchor

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	/** Degrees, clockwise on screen. */
	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/** Relative to the size (0..1); other values are stored as given. */
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public void setRotationCenterY(final float pRotationCenterY) {
		this.mRotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = this.mScaleY = pScale;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public void setAnchorCenterX(final float pAnchorCenterX) {
		this.mAnchorCenterX = pAnchorCenterX;
	}

	// Colour

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setColor(final Color pColor) {
		this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	// Size and coordinates

	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	public float getHeight() {
		return 0;
	}

	@Override
	public float getWidthScaled() {
		return this.getWidth() * this.mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return this.getHeight() * this.mScaleY;
	}

	@Override
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float[] point = { pX, pY };
		this.convertLocalToParent(point);
		return this.mParent == null ? point : this.mParent.convertLocalCoordinatesToSceneCoordinates(point[0], point[1]);
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] point = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		this.convertParentToLocal(point);
		return point;
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalCoordinatesToSceneCoordinates(this.getWidth() / 2, this.getHeight() / 2);
	}

	/** The scene point lies inside this entity's (scaled, rotated) box. */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.getWidth() && local[1] >= 0 && local[1] <= this.getHeight();
	}

	/** The scene-space bounding boxes of the two entities overlap. */
	public boolean collidesWith(final IEntity pOtherEntity) {
		// AndEngine's rectangular shapes test the turned outlines themselves, but this stub
		// compares only axis-aligned boxes around the four scene corners, so two rotated boxes
		// that do not touch can still count as colliding.
		final float[] bounds = Entity.getSceneBounds(this);
		final float[] otherBounds = Entity.getSceneBounds(pOtherEntity);
		return bounds[0] <= otherBounds[2] && otherBounds[0] <= bounds[2] && bounds[1] <= otherBounds[3] && otherBounds[1] <= bounds[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Local point (origin at the bottom-left corner) to the parent's local point: scale, then rotate, then place the anchor at (x, y). */
	private void convertLocalToParent(final float[] pPoint) {
		final float width = this.getWidth();
		final float height = this.getHeight();
		float x = pPoint[0];
		float y = pPoint[1];
		if (this.mScaleX != 1 || this.mScaleY != 1) {
			final float centerX = this.mScaleCenterX * width;
			final float centerY = this.mScaleCenterY * height;
			x = centerX + (x - centerX) * this.mScaleX;
			y = centerY + (y - centerY) * this.mScaleY;
		}
		if (this.mRotation != 0) {
			final float centerX = this.mRotationCenterX * width;
			final float centerY = this.mRotationCenterY * height;
			final double radians = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dX = x - centerX;
			final float dY = y - centerY;
			x = centerX + dX * cos + dY * sin;
			y = centerY - dX * sin + dY * cos;
		}
		pPoint[0] = x + this.mX - this.mAnchorCenterX * width;
		pPoint[1] = y + this.mY - this.mAnchorCenterY * height;
	}

	private void convertParentToLocal(final float[] pPoint) {
		final float width = this.getWidth();
		final float height = this.getHeight();
		float x = pPoint[0] - this.mX + this.mAnchorCenterX * width;
		float y = pPoint[1] - this.mY + this.mAnchorCenterY * height;
		if (this.mRotation != 0) {
			final float centerX = this.mRotationCenterX * width;
			final float centerY = this.mRotationCenterY * height;
			final double radians = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dX = x - centerX;
			final float dY = y - centerY;
			x = centerX + dX * cos - dY * sin;
			y = centerY + dX * sin + dY * cos;
		}
		if (this.mScaleX != 1 || this.mScaleY != 1) {
			final float centerX = this.mScaleCenterX * width;
			final float centerY = this.mScaleCenterY * height;
			x = centerX + (x - centerX) / this.mScaleX;
			y = centerY + (y - centerY) / this.mScaleY;
		}
		pPoint[0] = x;
		pPoint[1] = y;
	}

	/** @return { minX, minY, maxX, maxY } of the entity's four corners in scene coordinates. */
	private static float[] getSceneBounds(final IEntity pEntity) {
		final float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			final float[] point = pEntity.convertLocalCoordinatesToSceneCoordinates((corner & 1) * pEntity.getWidth(), (corner >> 1) * pEntity.getHeight());
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.min(bounds[1], point[1]);
			bounds[2] = Math.max(bounds[2], point[0]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}
}
