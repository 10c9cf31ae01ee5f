/*
 * A culled sprite pinned at x = 0 whose y comes from posY. move lowers posY by a step that grows
 * on each call, and rePosition resets posY to 0 with a small negative acceleration.
 */
package rennovel.game.runtime.GameLevel.Element;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Scrambleggs extends Sprite {

	
	public static final float P_SECOND_ESLAPSED = 0.025f;
	public static final int DISTANCE_UPDATE_POSITION = 10;
	
	public int acceleration;
	public float posX;
	public float posY;
	public Random random = new Random();
	
	
	public Scrambleggs(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.setCullingEnabled(true);
	}
	
	public void move(float pEplased){
		
		// The sprite is placed at posY from before this call's update, so the drawn position
		// trails posY by one call.
		this.setPosition(0, posY);
		acceleration ++;
		// With pEplased 0.025 and acceleration 1 after the increment, posY drops by 11. Right
		// after rePosition sets -4, the first move drops it by 7.
		posY = posY - (acceleration+DISTANCE_UPDATE_POSITION) * pEplased / P_SECOND_ESLAPSED ;
		
		
	}
	
	public void rePosition(){
		posY = 0;
		// nextInt(3) gives 0 to 2, so acceleration starts at -2, -3 or -4.
		acceleration = -(2+random.nextInt(3));
	}
  

	
	
	
}
