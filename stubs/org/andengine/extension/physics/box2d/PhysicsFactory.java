// Stand-in for AndEngine's Box2D extension PhysicsFactory: fixture definitions and circle/box bodies from pixel (or entity) sizes, 32 px per metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsFactory {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRadius, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return PhysicsFactory.createBody(pPhysicsWorld, pCenterX, pCenterY, 0, pBodyType, pFixtureDef, PhysicsFactory.createCircleShape(pRadius));
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] sceneCenterCoordinates = pEntity.getSceneCenterCoordinates();
		final Shape circleShape = PhysicsFactory.createCircleShape(pEntity.getWidthScaled() * 0.5f);
		return PhysicsFactory.createBody(pPhysicsWorld, sceneCenterCoordinates[0], sceneCenterCoordinates[1], -pEntity.getRotation(), pBodyType, pFixtureDef, circleShape);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] sceneCenterCoordinates = pEntity.getSceneCenterCoordinates();
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(pEntity.getWidthScaled() * 0.5f / RATIO, pEntity.getHeightScaled() * 0.5f / RATIO);
		return PhysicsFactory.createBody(pPhysicsWorld, sceneCenterCoordinates[0], sceneCenterCoordinates[1], -pEntity.getRotation(), pBodyType, pFixtureDef, boxShape);
	}

	private static Shape createCircleShape(final float pRadius) {
		final CircleShape circleShape = new CircleShape();
		circleShape.setRadius(pRadius / RATIO);
		return circleShape;
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRotation, final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pCenterX / RATIO, pCenterY / RATIO);
		bodyDef.angle = MathUtils.degreesToRadians * pRotation;
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		pShape.dispose();
		return body;
	}
}
