// Stand-in for AndEngine's IEntity: a node of the scene tree with a place, a size, children and a per-frame update.
package org.andengine.entity;

import org.andengine.entity.scene.ITouchArea;

public interface IEntity extends ITouchArea {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	void setScale(float pScale);

	float getAlpha();

	void setAlpha(float pAlpha);

	float getWidth();

	float getHeight();

	float getWidthScaled();

	float getHeightScaled();

	boolean isVisible();

	IEntity getParent();

	void setParent(IEntity pEntity);

	boolean hasParent();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	/** @return a new float[] { sceneX, sceneY } for the local point (pX, pY); local (0, 0) is the bottom-left corner. */
	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);

	/** @return a new float[2]: the centre of this entity in scene coordinates. */
	float[] getSceneCenterCoordinates();

	void onUpdate(float pSecondsElapsed);

	void reset();
}
