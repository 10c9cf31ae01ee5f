package rennovel.game.runtime;

/*
 * this class is used to store what kind of game user are playing 
 * at the time
 * 
 * int KIND_OF_ENDLESS is endless
 * 
 * int KIND_OF_LEVEL is user are playing orgin game
 * 
 */
public class KindOfGame 
{
	/**
	 * Kind values (1, 2) and difficulty values (3 to 5) do not overlap, so a kind can never be
	 * mistaken for a difficulty.
	 */
	public static final int KIND_OF_ENDLESS = 1;
	public static final int KIND_OF_LEVEL = 2;
	
	public static final int EASY = 3;
	public static final int NORMAL = 4;
	public static final int HARD = 5;
	
	public int kindOfGame = KIND_OF_ENDLESS;
	public int levelOfPlay = EASY;
	/**
	 * Starting egg count for endless play; the menu sets 3, 4 or 5 for easy, normal and hard.
	 */
	public int initNumEggEndless = 3;
	
	/* singleton instance */
	private static final KindOfGame INSTANCE = new KindOfGame();

    public static KindOfGame getInstance()
    {
        return INSTANCE;
    }
}
