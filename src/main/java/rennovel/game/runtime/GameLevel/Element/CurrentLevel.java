/*
 * A single instance, created when the class loads and reached through getInstance, holds shared
 * mutable game state: level, score and the pending multiplier state. The constants are multiplier
 * and bonus codes that CenterEggDynamic.setMulti turns into badge tiles. random is not set here.
 */
package rennovel.game.runtime.GameLevel.Element;

import java.util.Random;

public class CurrentLevel {
	public static final int MULTI_TWO = 11;
	public static final int MULTI_THREE = 12;
	public static final int MULTI_FOUR = 13;
	public static final int MULTI_FIVE = 14;
	public static final int NON_MULTI =10;
	public static final int PLUS_TEN =15;
	public static final int PLUS_TWENTY = 16;
	public static final int PLUS_THRITY = 17;
	private static final CurrentLevel INSTANCE;
	static {
		INSTANCE = new CurrentLevel();
	}
	public int level;
	public int stateMulti=NON_MULTI;
	public boolean hasMulti=false;
	public int score;
	public Random random;
	public static CurrentLevel getInstance(){
		return INSTANCE;
	}
}
