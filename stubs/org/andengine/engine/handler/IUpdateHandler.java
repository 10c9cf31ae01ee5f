// Stand-in for AndEngine's IUpdateHandler: something ticked once per frame by the engine or an entity.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
