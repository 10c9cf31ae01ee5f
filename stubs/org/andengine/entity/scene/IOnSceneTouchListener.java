// Stand-in for AndEngine's IOnSceneTouchListener: gets the touches no touch area or child scene took.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
