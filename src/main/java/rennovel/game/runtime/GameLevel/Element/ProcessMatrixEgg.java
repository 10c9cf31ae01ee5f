/*
 * Walks a hex grid of eggs stored row by row, where a cell in an odd row touches columns col-1 and
 * col of the rows above and below, and a cell in an even row touches columns col and col+1.
 * checkEating and propagableDinosaurEgg are recursive flood fills over the MatrixEgg passed in.
 * They set isCheck or isPropagable, and each flag serves as both the result and the visited mark.
 * findMinDistance scores a cell's six neighbours by squared distance to a point and uses
 * findIndexMin to return the grid indices of the nearest one.
 */
package rennovel.game.runtime.GameLevel.Element;

import com.badlogic.gdx.math.Vector2;

public class ProcessMatrixEgg {
	public static final float OFFSETX = 1f;
	public static final float OFFSETY = 0.87f;

	// Flood-fills isCheck over active neighbours of the same color; odd and even rows are offset in the hex grid.
	public void checkEating(MatrixEgg matrixEgg, int row, int col, int lengthRow,int lengthCol) {
		
		// Row 0 is never visited, and the lower edge comes from matrixEgg.lengthRow, not the
		// lengthRow argument. lengthCol is the full width used by odd rows. The recursion can go
		// one stack frame deep for each cell of a connected region.
		if (row < 1 || row >= matrixEgg.lengthRow ||col < 0 || col >= lengthCol) {
			return;
		}

		// Odd row: for example, (3, 2) looks at (2, 1), (2, 2), (3, 1), (3, 3), (4, 1) and (4, 2).
		if (row % 2 == 1) {
			// The cell is marked before any neighbour is followed, and each neighbour is marked
			// before its recursive call, so no cell is entered twice even though neighbours point
			// back at each other.
			matrixEgg.matrixEgg[row][col].isCheck = true;
			// Upper neighbours need row >= 2 because row 0 is outside the walk. A neighbour joins
			// only if it is active, not yet marked, and holds exactly the same matrixColor value
			// as this cell.
			if (row >= 2 && col >= 1
					&& matrixEgg.matrixEgg[row - 1][col - 1].isActive()
					&& !matrixEgg.matrixEgg[row - 1][col - 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row - 1][col - 1]) {
				matrixEgg.matrixEgg[row-1][col-1].isCheck = true;
				checkEating(matrixEgg, row-1,col-1,lengthRow,lengthCol);
			}
			// col < lengthCol - 1 keeps the index inside the even row above, since even rows are
			// only walked up to column lengthCol - 2.
			if (row >= 2 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row - 1][col].isActive()
					&& !matrixEgg.matrixEgg[row - 1][col].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row - 1][col]) {
				matrixEgg.matrixEgg[row-1][col].isCheck = true;
				checkEating(matrixEgg, row-1,col,lengthRow,lengthCol);
			}
			if (row >= 1 && col >= 1 
					&& matrixEgg.matrixEgg[row][col - 1].isActive()
					&& !matrixEgg.matrixEgg[row][col - 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row][col - 1]) {
				matrixEgg.matrixEgg[row][col-1].isCheck = true;
				checkEating(matrixEgg, row,col-1,lengthRow,lengthCol);
			}
			// Same-row steps in an odd row may reach column lengthCol - 1, the full width.
			if (row >= 1 && col < lengthCol - 1 
					&& matrixEgg.matrixEgg[row][col + 1].isActive()
					&& !matrixEgg.matrixEgg[row][col + 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row][col + 1]) {
				matrixEgg.matrixEgg[row][col+1].isCheck = true;
				checkEating(matrixEgg, row,col+1,lengthRow,lengthCol);
			}
			// Downward steps are also limited by matrixEgg.lengthRow, so the last row of the array
			// is reachable but nothing past it.
			if (row < matrixEgg.lengthRow - 1 && col >= 1
					&& matrixEgg.matrixEgg[row + 1][col - 1].isActive()
					&& !matrixEgg.matrixEgg[row + 1][col - 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row + 1][col - 1]) {
				matrixEgg.matrixEgg[row+1][col-1].isCheck = true;
				checkEating(matrixEgg, row+1,col-1,lengthRow,lengthCol);
			}
			if (row < matrixEgg.lengthRow -1 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row + 1][col].isActive()
					&& !matrixEgg.matrixEgg[row + 1][col].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row + 1][col]) {
				matrixEgg.matrixEgg[row+1][col].isCheck = true;
				checkEating(matrixEgg, row+1,col,lengthRow,lengthCol);
			}


		}
		
		
		
		else if (row % 2 == 0 && col < lengthCol - 1) {
			
			// Even row, entered only for col <= lengthCol - 2. For example, (4, 2) looks at (3,
			// 2), (3, 3), (4, 1), (4, 3), (5, 2) and (5, 3), which are the reverse of the odd-row
			// links, so adjacency is symmetric.
			matrixEgg.matrixEgg[row][col].isCheck = true;
			if (row >= 2 && col >= 0
					&& matrixEgg.matrixEgg[row - 1][col].isActive()
					&& !matrixEgg.matrixEgg[row - 1][col].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row - 1][col]) {
				matrixEgg.matrixEgg[row-1][col].isCheck = true;
				checkEating(matrixEgg, row-1,col,lengthRow,lengthCol);
			}
			if (row >= 2 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row - 1][col + 1].isActive()
					&& !matrixEgg.matrixEgg[row - 1][col + 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row - 1][col + 1]) {
				matrixEgg.matrixEgg[row-1][col+1].isCheck = true;
				checkEating(matrixEgg, row-1,col+1,lengthRow,lengthCol);
			}
			if (row >= 1 && col >= 1 
					&& matrixEgg.matrixEgg[row][col - 1].isActive()
					&& !matrixEgg.matrixEgg[row][col - 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row][col - 1]) {
				matrixEgg.matrixEgg[row][col-1].isCheck = true;
				checkEating(matrixEgg, row,col-1,lengthRow,lengthCol);
			}
			// The right-hand neighbour needs col < lengthCol - 2 so that col+1 stays within the
			// even row's columns 0 to lengthCol-2.
			if (row >= 1 && col < lengthCol - 2 
					&& matrixEgg.matrixEgg[row][col + 1].isActive()
					&& !matrixEgg.matrixEgg[row][col + 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row][col + 1]) {
				matrixEgg.matrixEgg[row][col+1].isCheck = true;
				checkEating(matrixEgg, row,col+1,lengthRow,lengthCol);
			}
			if (row < matrixEgg.lengthRow - 1 && col >= 0
					&& matrixEgg.matrixEgg[row + 1][col].isActive()
					&& !matrixEgg.matrixEgg[row + 1][col].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row + 1][col]) {
				matrixEgg.matrixEgg[row+1][col].isCheck = true;
				checkEating(matrixEgg, row+1,col,lengthRow,lengthCol);
			}
			if (row < matrixEgg.lengthRow -1 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row + 1][col + 1].isActive()
					&& !matrixEgg.matrixEgg[row + 1][col + 1].isCheck
					&& matrixEgg.matrixColor[row][col] == matrixEgg.matrixColor[row + 1][col + 1]) {
				matrixEgg.matrixEgg[row+1][col+1].isCheck = true;
				checkEating(matrixEgg, row+1,col+1,lengthRow,lengthCol);
			}
			
		}
		
		// Flags are only ever set here, never cleared, so a later call on the same grid treats
		// cells left marked as already visited.
		return;
	}

	// Marks every egg connected to (row, col) through active, non-empty cells as propagable.
	public void propagableDinosaurEgg(MatrixEgg matrixEgg, int row, int col,int lengthRow, int lengthCol) {
		
		// Unlike checkEating, the lower edge is the lengthRow argument. A start cell whose
		// matrixColor is -1 stops the walk at once.
		if (row < 1 || row >= lengthRow ||col < 0 || col >= lengthCol
				|| matrixEgg.matrixColor[row][col] == -1) {
			return;
		}

		// Uses the same neighbour pattern as checkEating, but a neighbour joins when its bodyEgg
		// is active and its color is not -1, whatever that color is. The flag therefore spreads
		// over every connected non-empty cell.
		if (row % 2 == 1) {
			// As in checkEating, marking before recursing keeps each cell from being entered
			// twice.
			matrixEgg.matrixEgg[row][col].isPropagable = true;
			if (row >= 2 && col >= 1
					&& matrixEgg.matrixEgg[row - 1][col - 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row - 1][col - 1].isPropagable
					&& matrixEgg.matrixColor[row - 1][col - 1] != -1) {
				matrixEgg.matrixEgg[row-1][col-1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row-1,col-1,lengthRow,lengthCol);
			}
			if (row >= 2 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row - 1][col].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row - 1][col].isPropagable
					&& matrixEgg.matrixColor[row - 1][col] != -1){
				matrixEgg.matrixEgg[row-1][col].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row-1,col,lengthRow,lengthCol);
			}
			if (row >= 1 && col >= 1 
					&& matrixEgg.matrixEgg[row][col - 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row][col - 1].isPropagable
					&& matrixEgg.matrixColor[row][col - 1] != -1) {
				matrixEgg.matrixEgg[row][col-1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row,col-1,lengthRow,lengthCol);
			}
			if (row >= 1 && col < lengthCol - 1 
					&& matrixEgg.matrixEgg[row][col + 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row][col + 1].isPropagable
					&& matrixEgg.matrixColor[row][col + 1] != -1){
				matrixEgg.matrixEgg[row][col+1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row,col+1,lengthRow,lengthCol);
			}
			if (row < lengthRow - 1 && col >= 1
					&& matrixEgg.matrixEgg[row + 1][col - 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row + 1][col - 1].isPropagable
					&& matrixEgg.matrixColor[row + 1][col - 1] != -1) {
				matrixEgg.matrixEgg[row+1][col-1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row+1,col-1,lengthRow,lengthCol);
			}
			if (row < lengthRow -1 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row + 1][col].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row + 1][col].isPropagable
					&& matrixEgg.matrixColor[row + 1][col] != -1) {
				matrixEgg.matrixEgg[row+1][col].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row+1,col,lengthRow,lengthCol);
			}


		}
		
		else if (row % 2 == 0 && col < lengthCol - 1) {
			
			matrixEgg.matrixEgg[row][col].isPropagable = true;
			if (row >= 2 && col >= 0
					&& matrixEgg.matrixEgg[row - 1][col].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row - 1][col].isPropagable
					&& matrixEgg.matrixColor[row - 1][col] != -1){
				matrixEgg.matrixEgg[row-1][col].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row-1,col,lengthRow,lengthCol);
			}
			if (row >= 2 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row - 1][col + 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row - 1][col + 1].isPropagable
					&& matrixEgg.matrixColor[row - 1][col + 1] != -1) {
				matrixEgg.matrixEgg[row-1][col+1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row-1,col+1,lengthRow,lengthCol);
			}
			if (row >= 1 && col >= 1 
					&& matrixEgg.matrixEgg[row][col - 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row][col - 1].isPropagable
					&& matrixEgg.matrixColor[row][col - 1] != -1) {
				matrixEgg.matrixEgg[row][col-1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row,col-1,lengthRow,lengthCol);
			}
			// As in checkEating, col < lengthCol - 2 keeps col+1 inside the even row.
			if (row >= 1 && col < lengthCol - 2 
					&& matrixEgg.matrixEgg[row][col + 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row][col + 1].isPropagable
					&& matrixEgg.matrixColor[row][col + 1] != -1) {
				matrixEgg.matrixEgg[row][col+1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row,col+1,lengthRow,lengthCol);
			}
			if (row < lengthRow - 1 && col >= 0
					&& matrixEgg.matrixEgg[row + 1][col].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row + 1][col].isPropagable
					&& matrixEgg.matrixColor[row + 1][col] != -1) {
				matrixEgg.matrixEgg[row+1][col].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row+1,col,lengthRow,lengthCol);
			}
			if (row < lengthRow -1 && col < lengthCol - 1
					&& matrixEgg.matrixEgg[row + 1][col + 1].bodyEgg.isActive()
					&& !matrixEgg.matrixEgg[row + 1][col + 1].isPropagable
					&& matrixEgg.matrixColor[row + 1][col + 1] != -1) {
				matrixEgg.matrixEgg[row+1][col+1].isPropagable = true;
				propagableDinosaurEgg(matrixEgg, row+1,col+1,lengthRow,lengthCol);
			}
			
		}
		
		
		
		
		// Cells reached end with isPropagable set; cells not connected to the start keep the value
		// they already had.
		return;
	}
	
	
	/**
	 * The first pass finds the smallest value and the second returns the first index holding it,
	 * so ties go to the lowest index; for {5, 2, 2} the result is 1. An empty array throws on
	 * distance[0].
	 */
	public int findIndexMin(float[] distance) {
		float min = distance[0];
		int result =0;
		for (int i = 0; i < distance.length; i++) {
			if (min > distance[i]) {
				min = distance[i];
			}
		}
		for (int i = 0; i < distance.length; i++) {
			if (min == distance[i]) {
				result = i;
				break;
			}
		}
		return result;
	}
	
	
	
	// Returns the neighbouring cell nearest to (posX, posY): x holds the row, y the column.
	public Vector2 findMinDistance(MatrixEgg matrixEgg, int row, int col, float posX,float posY,int lengthRow,int lengthCol){
		Vector2 result = new Vector2();
		// Slot i holds the squared distance to neighbour i, in the order the switches below
		// decode. The value 100000 marks a slot with no neighbour, so any real neighbour closer
		// than that wins.
		float listDistance[] = new float[6];
		for(int i= 0;i < listDistance.length; i++){
			listDistance[i] = 100000;
		}
		
		// For an out-of-range cell no slot is filled and every entry stays 100000. findIndexMin
		// then returns 0, and the result is the index-0 offset from (row, col).
		if (row < 0 || row >= lengthRow ||col < 0 || col >= lengthCol ) {
			
			
		}
		else if (row % 2 ==1) {
			// Squared distances keep the same order as true distances, so no square root is taken.
			// Activity and color are not checked, so a neighbour counts whether or not it is
			// active.
			if (row >= 2 && col >= 1) {
				float pX =  matrixEgg.matrixEgg[row-1][col-1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row-1][col-1].getPosition().y;
				listDistance[0] = (posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row >= 2 && col < lengthCol - 1) {
				float pX =  matrixEgg.matrixEgg[row-1][col].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row-1][col].getPosition().y;
				listDistance[1] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row >= 1 && col >= 1 ) {
				float pX =  matrixEgg.matrixEgg[row][col-1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row][col-1].getPosition().y;
				listDistance[2] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row >= 1 && col < lengthCol - 1) {
				float pX =  matrixEgg.matrixEgg[row][col+1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row][col+1].getPosition().y;
				listDistance[3] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row < lengthRow - 1 && col >= 1) {
				float pX =  matrixEgg.matrixEgg[row+1][col-1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row+1][col-1].getPosition().y;
				listDistance[4] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row < lengthRow -1 && col < lengthCol - 1) {
				float pX =  matrixEgg.matrixEgg[row+1][col].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row+1][col].getPosition().y;
				listDistance[5] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}


		}
		
		
		
		else if (row % 2 == 0 ) {
			
			// Even rows take columns col and col+1 of the rows above and below. Row 0 gets only
			// its two lower neighbours, because the upper checks need row >= 2 and the same-row
			// checks need row >= 1.
			if (row >= 2 && col >= 0) {
				float pX =  matrixEgg.matrixEgg[row-1][col].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row-1][col].getPosition().y;
				listDistance[0] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row >= 2 && col < lengthCol - 1) {
				float pX =  matrixEgg.matrixEgg[row-1][col+1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row-1][col+1].getPosition().y;
				listDistance[1] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row >= 1 && col >= 1 ) {
				float pX =  matrixEgg.matrixEgg[row][col-1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row][col-1].getPosition().y;
				listDistance[2] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			// As in the flood fills, the right-hand neighbour of an even row needs col < lengthCol
			// - 2.
			if (row >= 1 && col < lengthCol - 2) {
				float pX =  matrixEgg.matrixEgg[row][col+1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row][col+1].getPosition().y;
				listDistance[3] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row < lengthRow - 1 && col >= 0) {
				float pX =  matrixEgg.matrixEgg[row+1][col].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row+1][col].getPosition().y;
				listDistance[4] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			if (row < lengthRow -1 && col < lengthCol - 1) {
				float pX =  matrixEgg.matrixEgg[row+1][col+1].getPosition().x;
				float pY =  matrixEgg.matrixEgg[row+1][col+1].getPosition().y;
				listDistance[5] =(posX-pX)*(posX-pX)+(posY-pY)*(posY-pY);
			}
			
		}
		
		
		// Example: odd row 3, col 2 with slot 4 smallest gives (4, 1); even row 4, col 2 with slot
		// 4 smallest gives (5, 2).
		int indexMin = findIndexMin(listDistance);
		
		// This parity test must match the one used to fill listDistance, because each slot index
		// means a different offset in odd and even rows.
		if (row % 2 == 1) {
			
			switch (indexMin) {
			
			
			
			case 0:
				result.x = row-1;
				result.y = col-1;
				break;
				

			case 1:
				result.x = row-1;
				result.y = col;
				break;

			case 2:
				result.x = row;
				result.y = col-1;
				break;

			case 3:
				result.x = row;
				result.y = col+1;
				break;

			case 4:
				result.x = row+1;
				result.y = col-1;
				break;

				
			case 5:
				result.x = row+1;
				result.y = col;
				break;

			}
			
		
		}
		
		else{
			

			switch (indexMin) {
			
			
			
			case 0:
				result.x = row-1;
				result.y = col;
				break;
				

			case 1:
				result.x = row-1;
				result.y = col+1;
				break;

			case 2:
				result.x = row;
				result.y = col-1;
				break;

			case 3:
				result.x = row;
				result.y = col+1;
				break;

			case 4:
				result.x = row+1;
				result.y = col;
				break;

				
			case 5:
				result.x = row+1;
				result.y = col+1;
				break;

			}
			
			
		}
		
		
		
		
		// x carries the row and y the column, both as floats, so they need converting back to int
		// indices.
		return result;
		
	}

	
	
	

}
