/*
 * Runs one egg-break effect: thirteen pieces (four shells, a Scrambleggs sprite and eight PieceEgg
 * sprites) plus a firecracker sprite, all children of this entity, driven from update with the
 * elapsed time. While isFall is set, each call applies color to the shells and advances every
 * piece by move. The fall ends once isVisible reports every piece past its bound, and isRePosition
 * is then set. While not falling, the first call resets every piece through rePosition, later
 * calls skip the reset, and all pieces stop updating. The firework runs on its own: setting
 * isFirework starts a single non-looping animation that clears the flag when it finishes.
 */
package rennovel.game.runtime.GameLevel.Element;

import rennovel.game.runtime.Managers.ResourceManager;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BrokenEggFall extends Entity {
	
	public static final int HEIGHT = 480;
	public BrokenEggLU brokenEggLU;
	public BrokenEggRU brokenEggRU;
	public Scrambleggs scrambleggs;
	public BrokenEggLD brokenEggLD;
	public BrokenEggRD brokenEggRD;
	public PieceEggLD pieceEggLD1 ;
	public PieceEggLU pieceEggLU1;
	public PieceEggRD pieceEggRD1;
	public PieceEggRU pieceEggRU1 ;
	public PieceEggLD pieceEggLD2 ;
	public PieceEggLU pieceEggLU2;
	public PieceEggRD pieceEggRD2;
	public PieceEggRU pieceEggRU2 ;
	
	public Firecrackers  firecrackers;
	
	/**
	 * Capacity of pieceEggGroup; matches the eight PieceEgg sprites attached to it in the
	 * constructor.
	 */
	public static final int NUMBER_PIECE_EGG = 8;
	/**
	 * Draws the eight pieces as one batch with the pieceEggTAtlas texture.
	 */
	public SpriteGroup pieceEggGroup;
	
	/**
	 * Set from outside to start a fall; update clears it once every piece has passed the isVisible
	 * bound.
	 */
	public boolean isFall = false;
	/**
	 * Starts true so the first idle update resets the pieces; set again when a fall ends so the
	 * next idle update resets them once.
	 */
	public boolean isRePosition = true;
	/**
	 * Tile index given to the four shells on every falling update.
	 */
	public int color;
	/**
	 * While true, update keeps the firecracker animation going; the animation's finish listener
	 * clears it.
	 */
	public boolean isFirework = false;
	
	public Random random = new Random();
	
	public BrokenEggFall( VertexBufferObjectManager pVertexBufferObjectManager) {
		brokenEggLU = new BrokenEggLU(0, 0, ResourceManager.getInstance().brokenEggsTRegion, pVertexBufferObjectManager);
		brokenEggRU = new BrokenEggRU(0, 0, ResourceManager.getInstance().brokenEggsTRegion, pVertexBufferObjectManager);
		scrambleggs = new Scrambleggs(0, 0, ResourceManager.getInstance().scrambleEggTRegion, pVertexBufferObjectManager);
		brokenEggLD = new BrokenEggLD(0, 0, ResourceManager.getInstance().brokenEggsTRegion, pVertexBufferObjectManager);
		brokenEggRD = new BrokenEggRD(0, 0, ResourceManager.getInstance().brokenEggsTRegion, pVertexBufferObjectManager);
		
		
		pieceEggLD1 = new PieceEggLD(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		pieceEggLU1 = new PieceEggLU(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		pieceEggRD1 = new PieceEggRD(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		pieceEggRU1 = new PieceEggRU(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		pieceEggLD2 = new PieceEggLD(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		pieceEggLU2 = new PieceEggLU(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		pieceEggRD2 = new PieceEggRD(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		pieceEggRU2 = new PieceEggRU(0, 0, ResourceManager.getInstance().pieceTRegion, pVertexBufferObjectManager);
		
		firecrackers = new Firecrackers(0, 0, ResourceManager.getInstance().firecrackerTRegion, pVertexBufferObjectManager);
		firecrackers.setCullingEnabled(true);
		
		// Attach order sets draw order: the piece batch first, then the firecrackers, then the
		// shells, and scrambleggs last, on top.
		pieceEggGroup = new SpriteGroup(0, 0, ResourceManager.getInstance().pieceEggTAtlas,NUMBER_PIECE_EGG, pVertexBufferObjectManager);
		attachChild(pieceEggGroup);
		attachChild(firecrackers);
		
		// The second set of pieces enters the batch ahead of the first set, so the first set draws
		// over it.
		pieceEggGroup.attachChild(pieceEggLD2);
		
		pieceEggGroup.attachChild(pieceEggLU2);
		pieceEggGroup.attachChild(pieceEggRD2);
		pieceEggGroup.attachChild(pieceEggRU2);
		
		attachChild(brokenEggRU);
		attachChild(brokenEggLU);
		attachChild(brokenEggLD);
		attachChild(brokenEggRD);
		
		pieceEggGroup.attachChild(pieceEggLD1);
		pieceEggGroup.attachChild(pieceEggLU1);
		pieceEggGroup.attachChild(pieceEggRD1);
		pieceEggGroup.attachChild(pieceEggRU1);
		attachChild(scrambleggs);
		
		scrambleggs.setCullingEnabled(true);
		pieceEggGroup.setCullingEnabled(true);
		brokenEggLD.setCullingEnabled(true);
		brokenEggLU.setCullingEnabled(true);
		brokenEggRD.setCullingEnabled(true);
		brokenEggRU.setCullingEnabled(true);
		
	}

	/**
	 * The firework branch and the fall branch are independent, so one call can run both.
	 */
	public void update(float pEslapsed) {
		
		if (isFirework) {
			firecrackers.setIgnoreUpdate(false);
			// Starts the animation only when none is running, so repeated calls while isFirework
			// holds do not restart it.
			if (!firecrackers.isAnimationRunning()) {
				// Frame duration is 50, 60 or 70 ms, picked at random, and the animation plays
				// once without looping.
				firecrackers.animate(random.nextInt(3)*10+50, false, new AnimatedSprite.IAnimationListener() {
					
					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
						
					}
					
					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
							int pInitialLoopCount) {
						
					}
					
					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
							int pNewFrameIndex) {
						
					}
					
					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
						// Hides the sprite, clears the flag and parks its updates, so later calls
						// take the else branch and keep it hidden.
						firecrackers.setVisible(false);
						isFirework = false;
						firecrackers.stopAnimation();
						firecrackers.setIgnoreUpdate(true);
					}
				});
			}
			
		} else {
			firecrackers.setVisible(false);
		}
		
		if (isFall) {
			// Re-enables updates on the thirteen pieces only; the override below leaves out the
			// firecrackers.
			this.setIgnoreUpdate(false);
			setColor();
			// Move runs before the bound check, so the final frame of a fall still advances the
			// pieces.
			move(pEslapsed);
			if (this.isVisible()) {
				// Ending the fall here leaves the reset to the next update call, which takes the
				// else branch.
				isFall = false;
				isRePosition = true;
			}
		} else {
			// Runs on every idle call but does work only on the first one after isRePosition was
			// set.
			rePosition();
			this.setIgnoreUpdate(true);
		}
	}
	
	
	
	/**
	 * Only the four shells take the colour; Scrambleggs and the pieces keep their tiles.
	 */
	public void setColor() {
		brokenEggLD.setTileIndex(color);
		brokenEggLU.setTileIndex(color);
		brokenEggRU.setTileIndex(color);
		brokenEggRD.setTileIndex(color);
	}
	
	public void move (float pEplased) {
		brokenEggLD.move(pEplased);
		brokenEggRD.move(pEplased);
		brokenEggLU.move(pEplased);
		brokenEggRU.move(pEplased);
		scrambleggs.move(pEplased);
		pieceEggLD1.move(pEplased);
		pieceEggLU1.move(pEplased);
		pieceEggRD1.move(pEplased);
		pieceEggRU1.move(pEplased);
		pieceEggLD2.move(pEplased);
		pieceEggLU2.move(pEplased);
		pieceEggRD2.move(pEplased);
		pieceEggRU2.move(pEplased);
	}
	
	/**
	 * Clearing the flag first makes this a one-shot reset until a finished fall sets it again.
	 */
	public void rePosition() {
		if (isRePosition) {
			isRePosition = false;
			brokenEggLD.rePosition();
			brokenEggRD.rePosition();
			brokenEggLU.rePosition();
			brokenEggRU.rePosition();
			scrambleggs.rePosition();
			pieceEggLD1.rePosition();
			pieceEggLU1.rePosition();
			pieceEggRD1.rePosition();
			pieceEggRU1.rePosition();
			pieceEggLD2.rePosition();
			pieceEggLU2.rePosition();
			pieceEggRD2.rePosition();
			pieceEggRU2.rePosition();
		}
	}
	
	/**
	 * Despite the name, this returns true when all pieces are below -getY() - 15. With this entity
	 * at y = 300 the bound is -315, so a fall ends only once every piece's y is below -315.
	 */
	public boolean isVisible(){
		if (scrambleggs.getY() < -this.getY() - 15 && brokenEggLD.getY() < -this.getY() - 15 &&
				brokenEggLU.getY() < -this.getY() - 15 && brokenEggRD.getY() < -this.getY() - 15 && brokenEggRU.getY() < -this.getY() - 15 &&
				pieceEggRU1.getY() < -this.getY() - 15 && pieceEggRU2.getY() < -this.getY() - 15 && pieceEggLU1.getY() < -this.getY() - 15 && pieceEggLU2.getY() < -this.getY() - 15 &&
				pieceEggRD1.getY() < -this.getY() - 15 && pieceEggRD2.getY() < -this.getY() - 15 && pieceEggLD1.getY() < -this.getY() - 15 && pieceEggLD2.getY() < -this.getY() - 15) {
			return true;
		}
		return false;
	}

	/**
	 * Forwards the flag to the thirteen pieces only, without calling the Entity version; update
	 * handles firecrackers separately.
	 */
	@Override
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		brokenEggLD.setIgnoreUpdate(pIgnoreUpdate);
		brokenEggRD.setIgnoreUpdate(pIgnoreUpdate);
		brokenEggLU.setIgnoreUpdate(pIgnoreUpdate);
		brokenEggRU.setIgnoreUpdate(pIgnoreUpdate);
		scrambleggs.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggLD1.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggLU1.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggRD1.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggRU1.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggLD2.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggLU2.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggRD2.setIgnoreUpdate(pIgnoreUpdate);
		pieceEggRU2.setIgnoreUpdate(pIgnoreUpdate);
	}
	
	
}
