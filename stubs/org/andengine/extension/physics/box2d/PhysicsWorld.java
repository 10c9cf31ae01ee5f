// Stand-in for AndEngine's Box2D extension PhysicsWorld: a real libGDX World stepped by the elapsed time, then its connectors move their entities.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	public static final int POSITION_ITERATIONS_DEFAULT = 8;

	private static boolean sNativesLoaded;

	protected final World mWorld;
	protected final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		PhysicsWorld.loadNatives();
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	private static synchronized void loadNatives() {
		if (!PhysicsWorld.sNativesLoaded) {
			Box2D.init();
			PhysicsWorld.sNativesLoaded = true;
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
		this.updatePhysicsConnectors(pSecondsElapsed);
	}

	protected void updatePhysicsConnectors(final float pSecondsElapsed) {
		for (final PhysicsConnector physicsConnector : this.mPhysicsConnectors.toArray(new PhysicsConnector[0])) {
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mWorld.setContactListener(pContactListener);
	}

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}
}
