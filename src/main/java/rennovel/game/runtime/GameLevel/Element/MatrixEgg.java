/*
 * Builds a fixed grid of 18 rows by 9 columns. Each cell gets a deactivated Egg, a matching
 * EggFall and a colour slot. It also keeps a per-level table of how many columns are in use.
 * lengthRow and lengthColMax mirror the grid size.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MatrixEgg  {
	public static final int NUMBER_OF_ROW = 18;
	public static final int NUMBER_OF_COLUMN = 9;
	public Egg[][] matrixEgg;
	public EggFall[][] matrixEggFall;
	/**
	 * Allocated with zeros and not filled in here.
	 */
	public int[][] matrixColor;
	public int[] lengthCol;
	public int lengthRow;
	public int lengthColMax;
	
	public MatrixEgg(final float pX, final float pY, ITiledTextureRegion pTiledTextureRegion, ITiledTextureRegion itemMutilTRegion, ITiledTextureRegion fwTRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld pPhysicsWorld) {
		matrixEgg=new Egg[NUMBER_OF_ROW][NUMBER_OF_COLUMN];
		lengthRow = NUMBER_OF_ROW;
		lengthColMax = NUMBER_OF_COLUMN;
		// The array has 29 slots; any slot not assigned below keeps Java's default 0.
		lengthCol = new int[29];
		matrixColor = new int[NUMBER_OF_ROW][NUMBER_OF_COLUMN];
		matrixEggFall = new EggFall[NUMBER_OF_ROW][NUMBER_OF_COLUMN];
		for (int i=0; i< NUMBER_OF_ROW;i++)
		{
			for (int j=0;j< NUMBER_OF_COLUMN;j++)
			{
				// Every egg is built at the same point (pX, pY) with the same textures, so all 162
				// eggs start out stacked.
				matrixEgg[i][j] = new Egg(pX, pY, pTiledTextureRegion,itemMutilTRegion,fwTRegion, pVertexBufferObjectManager, pPhysicsWorld);
				// Inactive bodies do not collide, so the 162 stacked bodies do not interact until
				// something reactivates them.
				matrixEgg[i][j].setActive(false);
				matrixEggFall[i][j] = new EggFall(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
			}
		}
		lengthRow = NUMBER_OF_ROW;
		lengthColMax = NUMBER_OF_COLUMN;
		// Column counts per level: most levels use the full 9 columns, some use 8, level 15 uses
		// 6 and level 25 uses 4.
		lengthCol[0] = NUMBER_OF_COLUMN;
		lengthCol[1] = NUMBER_OF_COLUMN;
		lengthCol[2] = NUMBER_OF_COLUMN;
		lengthCol[3] = NUMBER_OF_COLUMN;
		lengthCol[4] = NUMBER_OF_COLUMN;
		// Levels 5, 7, 13 and 21 each get 9 - 1 = 8 columns.
		lengthCol[5] = NUMBER_OF_COLUMN-1;
		lengthCol[6] = NUMBER_OF_COLUMN;
		
		lengthCol[7] = NUMBER_OF_COLUMN-1;
		lengthCol[8] = NUMBER_OF_COLUMN;
		lengthCol[9] = NUMBER_OF_COLUMN;
		lengthCol[10] = NUMBER_OF_COLUMN;
		lengthCol[11] = NUMBER_OF_COLUMN;
		lengthCol[12] = NUMBER_OF_COLUMN;
		lengthCol[13] = NUMBER_OF_COLUMN-1;
		lengthCol[14] = NUMBER_OF_COLUMN;
		
		lengthCol[15] = NUMBER_OF_COLUMN-3;
		lengthCol[16] = NUMBER_OF_COLUMN;
		lengthCol[17] = NUMBER_OF_COLUMN;
		lengthCol[18] = NUMBER_OF_COLUMN;
		lengthCol[19] = NUMBER_OF_COLUMN;
		lengthCol[20] = NUMBER_OF_COLUMN;
		lengthCol[21] = NUMBER_OF_COLUMN-1;
		lengthCol[22] = NUMBER_OF_COLUMN;
		
		lengthCol[23] = NUMBER_OF_COLUMN;
		lengthCol[24] = NUMBER_OF_COLUMN;
		lengthCol[25] = NUMBER_OF_COLUMN-5;
		lengthCol[26] = NUMBER_OF_COLUMN;
		lengthCol[27] = NUMBER_OF_COLUMN;
	}
	
}
