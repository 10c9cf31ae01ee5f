/*
 * A single shared holder for a pending multiplier or bonus. generateStateMulti draws a random
 * state, and the hasMulti flag marks it as pending until an egg claims it. INSTANCE is created
 * above the constant declarations, yet it still starts with stateMulti 10, because these are
 * compile-time constants.
 */
package rennovel.game.runtime.GameLevel.Element;

import java.util.Random;

public class ItemMulti {
	public int stateMulti = NON_MULTI;
	public boolean hasMulti = false;
	public Random random = new Random();

	private static final ItemMulti INSTANCE = new ItemMulti();

	public static final int NON_MULTI = 10;
	public static final int MULTI_TWO = 11;
	public static final int MULTI_THREE = 12;
	public static final int MULTI_FOUR = 13;
	public static final int MULTI_FIVE = 14;
	public static final int PLUS_TEN = 15;
	public static final int PLUS_TWENTY = 16;
	public static final int PLUS_THRITY = 17;

	public static ItemMulti getInstance() {
		return INSTANCE;
	}

	public void generateStateMulti() {
		// nextInt(7) returns 0..6, each mapped to a state 11..17 with equal chance. NON_MULTI is
		// never drawn.
		int state = this.random.nextInt(7);

		switch (state) {
		case 0:
			this.stateMulti = MULTI_TWO;
			break;

		case 1:
			this.stateMulti = MULTI_THREE;
			break;

		case 2:
			this.stateMulti = MULTI_FOUR;
			break;

		case 3:
			this.stateMulti = MULTI_FIVE;
			break;
		case 4:
			this.stateMulti = PLUS_TEN;
			break;

		case 5:
			this.stateMulti = PLUS_TWENTY;
			break;

		case 6:
			this.stateMulti = PLUS_THRITY;
			break;
		}
	}
}
