/*
 * Loads and frees the textures and fonts for the menu, loading screen and game scene through
 * AndEngine, and keeps them in public fields that scenes read directly. One lazily created
 * instance is shared by all callers, and prepairManager must run before any texture or font
 * loader, since those read mEngine or mActivity. Each texture group is packed into its own
 * BuildableBitmapTextureAtlas by a BlackPawn builder and then loaded into GPU memory. The unload
 * methods release those atlases, and most of them also null the matching region fields. getFont
 * sizes a font atlas from the measured bounds of a character string, using scratch fields shared
 * between calls.
 */
package rennovel.game.runtime.Managers;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import rennovel.game.runtime.ShootingEggActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {
	/**
	 * Shared instance, created on the first getInstance call and then returned for every later
	 * call.
	 */
	private static ResourceManager INSTANCE;
	/**
	 * These four fields stay null until prepairManager assigns them, and the texture and font
	 * loaders dereference them.
	 */
	public Engine mEngine;
	public ShootingEggActivity mActivity;
	public Camera mCamera;
	public VertexBufferObjectManager mVBOM;
	
	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private ResourceManager() {
	}
	
	//get Instance
	public static ResourceManager getInstance() {
		// Lazy creation: the first call builds the instance, and later calls skip this branch and
		// return the same object.
		if(INSTANCE == null) {
			INSTANCE = new ResourceManager();
		}
		
		return INSTANCE;
	}
	
	/**
	 * Writes through getInstance(), so the values land on the shared instance whatever receiver is
	 * used. It must be called before the load methods, which use mEngine's texture manager and
	 * mActivity as the asset context.
	 */
	public void prepairManager(Engine pEngine, ShootingEggActivity activity, Camera camera, VertexBufferObjectManager pVBOM) {
		getInstance().mEngine = pEngine;
		getInstance().mCamera = camera;
		getInstance().mActivity = activity;
		getInstance().mVBOM = pVBOM;
	}
	
	//Splash
	public void loadSplashScene() {
		
	}
	
	/**
	 * Empty, matching the empty loadSplashScene, so a splash scene has nothing to free.
	 */
	public void unloadSplashScene() {
		
	}
	
	//Menu
	//resource
	public void loadMenuResource() {
		
		// Fonts are loaded first. loadMenuFonts sets FontFactory's asset base path, which is
		// separate from the bitmap factory path set on the next line.
		loadMenuFonts();
		// The factory's asset base path is static, global state. Each loader resets it because
		// loadingTexture and loadGameTexture switch it to "gfx/", and every createFromAsset call
		// resolves against whichever path was set last.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		
		// Holds the two menu background images, packed side by side or stacked by the builder into
		// 1024x512.
		bGMEngTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		bGMEngTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bGMEngTAtlas, mActivity, "backgroundfirst.png");
 		bGMEngTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bGMEngTAtlas, mActivity, "backgroundsecond.png");
		try {
			// The builder arguments are border spacing 0, spacing 1 and padding 1 pixel around
			// each source. If the sources don't fit, build throws, the exception is logged, and
			// load() on the next line is skipped, leaving the regions pointing into an unloaded
			// atlas.
			bGMEngTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			bGMEngTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		menuEngTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		
 		// createTiledFromAsset takes columns then rows, so choosekind.png is cut into 1 column by
 		// 2 rows (two stacked frames) and level.png into 1 by 3 (three frames).
 		kindMETR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuEngTAtlas, mActivity, "choosekind.png", 1, 2);
 		levelMETR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuEngTAtlas, mActivity, "level.png", 1, 3);
 		
 		playTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuEngTAtlas, mActivity, "play.png");
 		moreGameTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuEngTAtlas, mActivity, "moregame.png");
 		
		try {
			menuEngTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			menuEngTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}	
	}
	
	/**
	 * Frees only the menu textures. The fonts created in loadMenuFonts stay loaded.
	 */
	public void unloadMenuResource() {
		unloadMenuTexture();
	}
	
	//loading texture
	public void loadingTexture() {
		// Switches the bitmap asset path to "gfx/" so the egg and firework images resolve from the
		// same folder loadGameTexture uses.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

 		// Builds separate copies of the egg and firework atlases in the *Loading fields. These are
 		// independent of the game-scene atlases, so unloadGameResource does not touch them.
 		eggsTAtlasLoading = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
 		// 7 columns by 2 rows gives 14 frames.
 		eggsTRegionLoading = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eggsTAtlasLoading, mActivity, "eggs.png", 7, 2);
		try {
			eggsTAtlasLoading.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			eggsTAtlasLoading.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		fireworkTAtlasLoading = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 256, 64, TextureOptions.BILINEAR);
		// 5 columns by 1 row gives 5 frames.
		fireworkTRegionLoading = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fireworkTAtlasLoading, mActivity, "firework.png", 5, 1);
		
		try {
		    this.fireworkTAtlasLoading.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
		    this.fireworkTAtlasLoading.load();
		} catch (final TextureAtlasBuilderException e) {
		    Debug.e(e);
		}	
	}
	
	/**
	 * Unloads only the two loading-screen atlases. The eggsTRegionLoading and
	 * fireworkTRegionLoading fields keep their references.
	 */
	public void unloadingTexture() {
		eggsTAtlasLoading.unload();
		
		fireworkTAtlasLoading.unload();
	}
	
	public ITextureRegion bGMEngTR1, bGMEngTR2;
	public BuildableBitmapTextureAtlas bGMEngTAtlas;
	public ITiledTextureRegion kindMETR, levelMETR;
	public BuildableBitmapTextureAtlas menuEngTAtlas;
	
	public ITextureRegion playTRegion, moreGameTRegion;
	
	//fonts menu
	public Font font, fontDefault;
	/**
	 * Each call creates and loads a new stroke font with its own 512x512 texture and replaces the
	 * font field. fontDefault is built only on the first call.
	 */
	public void loadMenuFonts() {			
		FontFactory.setAssetBasePath("font/");
		// Uses premultiplied-alpha bilinear filtering for the stroke font's texture.
		final ITexture mainFontTexture = new BitmapTextureAtlas(mActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The arguments set size 35, anti-aliasing on, yellow fill, a stroke width of 2 and a
		// yellow stroke.
		font = FontFactory.createStrokeFromAsset(mActivity.getFontManager(), mainFontTexture, mActivity.getAssets(), "font.ttf", 35, true, Color.YELLOW, 2, Color.YELLOW);
		font.load();
	
		// The null check keeps fontDefault from being rebuilt on later menu loads. Once created,
		// it is reused across every loadMenuFonts call.
		if(fontDefault == null) {
			// Size 48 and anti-aliased. The atlas for this font is sized by getFont from
			// DEFAULT_CHARS.
			fontDefault = getFont(Typeface.createFromAsset(mActivity.getAssets(), "font/fontABC.TTF"), 48, true);
			fontDefault.load();
		}
	}
	
	/**
	 * Convenience overload that sizes the atlas from DEFAULT_CHARS.
	 */
	public Font getFont(Typeface pTypeface, final float pSize, final boolean pAntiAlias){
		return getFont(pTypeface, pSize, pAntiAlias, DEFAULT_CHARS);
	}
	/**
	 * Used only to measure text bounds for atlas sizing. The Font built from it is not limited to
	 * these characters by this code.
	 */
	private static String DEFAULT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890~`!@#$%^&*()-_=+[] {};:'\",<.>?/\\"; 
	/**
	 * Adds 4% to both atlas dimensions after the row split, leaving spare room beyond the measured
	 * strip.
	 */
	private static float FONT_TEXTURE_PADDING_RATIO = 1.04f;	
		
	/**
	 * Scratch values overwritten by each getFont call. Only the latest call's numbers survive
	 * here.
	 */
	private float FontTextureWidth = 0f, FontTextureHeight = 0f;
	private int FontTextureRows;
	
	@SuppressLint("FloatMath")
	public Font getFont(Typeface pTypeface, final float pSize, final boolean pAntiAlias, String pCharsToUse) {
		
		// Fills mTextBounds with the box around the whole string laid out on one line. The top is
		// normally negative because glyphs rise above the baseline.
		updateTextBounds(pTypeface, pSize, pAntiAlias, pCharsToUse);
		// Subtracting left and top widens the measured box to include any offset from the origin.
		// Example: left 2, right 1202, top -34, bottom 6 gives a width of 1200 - 2 = 1198 and a
		// height of 40 - (-34) = 74.
		FontTextureWidth = mTextBounds.width() - mTextBounds.left;
		FontTextureHeight = mTextBounds.height() - mTextBounds.top;
				
		// The row count is the square root of the strip's aspect ratio, so cutting the one-line
		// strip into that many rows gives a roughly square area. With 1198 / 74 = 16.19, the
		// square root is 4.02, which rounds to 4 rows.
		FontTextureRows = Math.round((float) Math.sqrt(FontTextureWidth / FontTextureHeight));

		// Divides the width and multiplies the height by the row count, then pads both. In the
		// example, 1198 / 4 * 1.04 = 311.48 and 74 * 4 * 1.04 = 307.84, which become a 311x307
		// atlas after the int casts.
		FontTextureWidth = (FontTextureWidth / FontTextureRows) * FONT_TEXTURE_PADDING_RATIO;
		FontTextureHeight = FontTextureHeight * FontTextureRows * FONT_TEXTURE_PADDING_RATIO;
		
		// The new font uses an RGBA_8888 atlas with default texture options and white glyphs. It
		// is returned unloaded, so the caller must call load(), as loadMenuFonts does.
		return new Font(mEngine.getFontManager(), 
						new BitmapTextureAtlas(mEngine.getTextureManager(), 
								(int)FontTextureWidth, (int)FontTextureHeight, BitmapTextureFormat.RGBA_8888, TextureOptions.DEFAULT),
						pTypeface, pSize, pAntiAlias, Color.WHITE);
	}
	
	/**
	 * Replaced by a fresh Paint on every updateTextBounds call.
	 */
	private Paint mPaint;
	/**
	 * Single shared Rect that updateTextBounds writes and getFont reads right after.
	 */
	private Rect mTextBounds = new Rect();
	
	/**
	 * Configures a Paint with the requested typeface, size and anti-aliasing, then measures the
	 * full string into mTextBounds. An empty string leaves the bounds as Android reports them for
	 * no characters.
	 */
	private void updateTextBounds(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final String pCharacterAsString) {
		mPaint = new Paint();
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);

		mPaint.getTextBounds(pCharacterAsString, 0, pCharacterAsString.length(), mTextBounds);
	}
	
	/**
	 * Unloads both menu atlases and nulls every menu region, so stale regions cannot be handed to
	 * new sprites. It must follow loadMenuResource, or the atlas fields are null.
	 */
	public void unloadMenuTexture() {
		bGMEngTAtlas.unload();
		menuEngTAtlas.unload();
		
		bGMEngTR1 = bGMEngTR2 = null;
		kindMETR = levelMETR = null;
		
		playTRegion = moreGameTRegion = null;
	}
	
	//Load Game
	public void loadGameResource() {
		// Textures come first. The audio and font loaders called next have empty bodies.
		loadGameTexture();
		loadGameAudio();
		loadGameFont();
	}
	
	public void loadGameFont() {
		
	}
	
	public void loadGameAudio() {
		
	}
	
	//eggs
	public ITiledTextureRegion eggsTRegion, eggsTRegionLoading;
	/**
	 * The game-scene egg atlas and the loading-screen copy are separate objects, loaded and freed
	 * by different methods.
	 */
	public BuildableBitmapTextureAtlas eggsTAtlas,eggsTAtlasLoading;
	//egg effect
	public ITiledTextureRegion brokenEggsTRegion;
	public ITextureRegion scrambleEggTRegion;
	public BuildableBitmapTextureAtlas brokenEggTAtlas;
	
	/**
	 * Same split between game and loading copies as the eggs above.
	 */
	public ITiledTextureRegion fireworkTRegion, fireworkTRegionLoading;
	public BuildableBitmapTextureAtlas fireworkTAtlas,fireworkTAtlasLoading;
	public ITextureRegion pieceTRegion;
	public BuildableBitmapTextureAtlas pieceEggTAtlas;
	
	public ITextureRegion backgroundGameTRegion;
	public BuildableBitmapTextureAtlas backgroundGameTAtlas;
	
	public BuildableBitmapTextureAtlas underGameTAtlas;
	public ITextureRegion mArrowTRegion, mBodyArrowTRegion, mLongbowTRegion, mDaiTRegion, mHandTRegion, mNestTRegion, mBodyNestTRegion;
	public ITiledTextureRegion mBowTRegion;
	
	public BuildableBitmapTextureAtlas itemMultiTAtlas;
	public ITiledTextureRegion itemMultiTRegion, multiTRegion, itemBomTRegion;
	
	public ITextureRegion ropeTRegion, woodTRegion, ropeFirstTRegion;
	public BuildableBitmapTextureAtlas woodTAtlas;
	
	public ITextureRegion leftWallTRegion, wallAboveTRegion, rightWallTRegion;
	public BuildableBitmapTextureAtlas wallTAtlas;
	
	public ITiledTextureRegion firecrackerTRegion;
	public BuildableBitmapTextureAtlas firecrackersTAtlas;
	
	public ITextureRegion columnTRegion, colorTRegion, flashTRegion;
	public BuildableBitmapTextureAtlas columnTAtlas;
	
	public ITextureRegion tablenotifyTRegion;
	public ITextureRegion gameLevelLayerButtonNextLevelTR, gameLevelLayerButtonReplayLevelTR, 
								gameLevelLayerButtonPauseTR, gameLevelLayerButtonResumeTR;
	public ITextureRegion soundOnTRegion, soundOffTRegion;
	public BuildableBitmapTextureAtlas tablenotifyTAtlas;
	
	public ITiledTextureRegion itemTRegion;
	public BuildableBitmapTextureAtlas itemTAtlas;
	
	public ITiledTextureRegion eggMotherTRegion;
	public BuildableBitmapTextureAtlas eggMotherTAtlas;
	
	public ITextureRegion clockTRegion, clockwiseTRegion;
	public BuildableBitmapTextureAtlas clockTRAtlas;
	
	public ITiledTextureRegion numberTRegion;
	public BuildableBitmapTextureAtlas numberTAtlas;
	
	public ITextureRegion tableScoreTRegion, pausedTableTRegion;
	public BuildableBitmapTextureAtlas tableScoreTAtlas;
	
	public ITextureRegion particle1TRegion,
						particle2TRegion,
						particle3TRegion,
						particle4TRegion,
						particle5TRegion,
						particle6TRegion,
						particle7TRegion;
	public BuildableBitmapTextureAtlas particleTAtlas;
	
	public void loadGameTexture() {
		// Resets the shared factory path, since loadMenuResource may have left it at "gfx/menu/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
 		eggsTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
 		// Same 7 by 2 sheet (14 frames) as the loading copy, loaded again into its own atlas.
 		eggsTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eggsTAtlas, mActivity, "eggs.png", 7, 2);
		try {
			eggsTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			eggsTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		brokenEggTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
 		// brokeneggs.png is 7 frames in one row and shares this 256x256 atlas with the single
 		// scrambled-egg image.
 		brokenEggsTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(brokenEggTAtlas, mActivity, "brokeneggs.png", 7, 1);
 		scrambleEggTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(brokenEggTAtlas, mActivity, "scrambleggs.png");
		try {
			brokenEggTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));		
			brokenEggTAtlas.load();	
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		fireworkTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 256, 64, TextureOptions.BILINEAR);
		fireworkTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fireworkTAtlas, mActivity, "firework.png", 5, 1);
		
		try {
	
		    this.fireworkTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
		    this.fireworkTAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
		    Debug.e(e);
		}
			
		//pieceegg
		pieceEggTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 16, 16, TextureOptions.BILINEAR);
		pieceTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pieceEggTAtlas, mActivity, "piece.png");
 		
		try {
			pieceEggTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			pieceEggTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		backgroundGameTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		backgroundGameTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundGameTAtlas, mActivity, "background.png");		
		try {
			backgroundGameTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			backgroundGameTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// A 1024x256 atlas packs eight images for the bow, arrow, hand and nest pieces.
		underGameTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);
		mArrowTRegion 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(underGameTAtlas, mActivity, "arrow.png");
		mBodyArrowTRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(underGameTAtlas, mActivity, "body_arrow.png");
		mLongbowTRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(underGameTAtlas, mActivity, "longbow.png");
		// bow.png is cut into 7 frames in one row.
		mBowTRegion 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(underGameTAtlas, mActivity, "bow.png", 7, 1);
		mDaiTRegion 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(underGameTAtlas, mActivity, "dai.png");
		mHandTRegion 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(underGameTAtlas, mActivity, "hand.png");
		mNestTRegion 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(underGameTAtlas, mActivity, "nest1.png");
		mBodyNestTRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(underGameTAtlas, mActivity, "nest2.png");
		
		try {
			underGameTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			underGameTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		itemMultiTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 512, 128, TextureOptions.BILINEAR);
		// All three sheets are single rows: itemmulti and multi have 7 frames each, and bom has 4.
		itemMultiTRegion 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(itemMultiTAtlas, mActivity, "itemmulti.png", 7, 1);
		itemBomTRegion 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(itemMultiTAtlas, mActivity, "bom.png", 4, 1);
		multiTRegion 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(itemMultiTAtlas, mActivity, "multi.png", 7, 1);
		try {
			itemMultiTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			itemMultiTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		woodTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		ropeTRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(woodTAtlas, mActivity, "rope.png");
		woodTRegion 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(woodTAtlas, mActivity, "wood.png");
		ropeFirstTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(woodTAtlas, mActivity, "ropefirst.png");
		
		// Unlike the other groups, load() sits after this try block, so woodTAtlas is loaded even
		// when build throws and the error is only logged.
		try {
			woodTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		woodTAtlas.load();
		
		wallTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		leftWallTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(wallTAtlas, mActivity, "leftwall.png");
		rightWallTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(wallTAtlas, mActivity, "rightwall.png");
		wallAboveTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(wallTAtlas, mActivity, "wallabove.png");
		try {
			wallTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			wallTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}		
		
		firecrackersTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		// 4 columns by 2 rows gives 8 frames.
		firecrackerTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(firecrackersTAtlas, mActivity, "firecrackers.png", 4, 2);
		try {
			firecrackersTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			firecrackersTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		columnTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 128, 256, TextureOptions.BILINEAR);
		columnTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(columnTAtlas, mActivity, "column.png");
		colorTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(columnTAtlas, mActivity, "color.png");
		flashTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(columnTAtlas, mActivity, "flash.png");
		try {
			columnTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			columnTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}		
		
		// One 512x256 atlas packs the notify table, the next, replay, pause and resume buttons,
		// and both sound toggle images.
		tablenotifyTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		tablenotifyTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tablenotifyTAtlas, mActivity, "tablenotify.png");
		gameLevelLayerButtonNextLevelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tablenotifyTAtlas, mActivity, "next.png");
		gameLevelLayerButtonReplayLevelTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tablenotifyTAtlas, mActivity, "replay.png");
		gameLevelLayerButtonPauseTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tablenotifyTAtlas, mActivity, "pause.png");
		gameLevelLayerButtonResumeTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tablenotifyTAtlas, mActivity, "resume.png");
		
		soundOnTRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tablenotifyTAtlas, mActivity, "sound_on.png");
		soundOffTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tablenotifyTAtlas, mActivity, "sound_off.png");
		try {
			tablenotifyTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			tablenotifyTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		itemTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 256, 64, TextureOptions.BILINEAR);
		// itembird.png is cut into 4 frames in one row.
		itemTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(itemTAtlas, mActivity, "itembird.png", 4, 1);
		try {
			itemTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			itemTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}		
		
		eggMotherTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 128, TextureOptions.BILINEAR);
		// motherbird.png is cut into 7 frames in one row across a wide, short 1024x128 atlas.
		eggMotherTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(eggMotherTAtlas, mActivity, "motherbird.png", 7, 1);
		try {
			eggMotherTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			eggMotherTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		clockTRAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 128, 64, TextureOptions.BILINEAR);
		clockTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(clockTRAtlas, mActivity, "clock.png");
		clockwiseTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(clockTRAtlas, mActivity, "clockwise.png");
		try {
			clockTRAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			clockTRAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		numberTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 256, 32, TextureOptions.BILINEAR);
		// number.png is cut into 12 equal frames in one row, so each frame is one twelfth of the
		// image width.
		numberTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(numberTAtlas, mActivity, "number.png", 12, 1);
		try {
			numberTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			numberTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		tableScoreTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 512, 128, TextureOptions.BILINEAR);
		tableScoreTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tableScoreTAtlas, mActivity, "tablescore.png");
		pausedTableTRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tableScoreTAtlas, mActivity, "pause_table.png");
		try {
			tableScoreTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			tableScoreTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// A 64x32 atlas must fit all seven particle images plus 1-pixel padding and spacing. If it
		// can't, build throws and none of them load.
		particleTAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 64, 32, TextureOptions.BILINEAR);
		particle1TRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTAtlas, mActivity, "particle1.png");
		particle2TRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTAtlas, mActivity, "particle2.png");
		particle3TRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTAtlas, mActivity, "particle3.png");
		particle4TRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTAtlas, mActivity, "particle4.png");
		particle5TRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTAtlas, mActivity, "particle5.png");
		particle6TRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTAtlas, mActivity, "particle6.png");
		particle7TRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTAtlas, mActivity, "particle7.png");
		try {
			particleTAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			particleTAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	//Unload game
	public void unloadGameResource() {
		// Unloads every atlas created by loadGameTexture and nulls its regions. It must follow
		// loadGameTexture, because each atlas field is dereferenced without a null check. The
		// loading-screen copies are left alone.
		eggsTAtlas.unload();
		eggsTRegion = null;
		
		brokenEggTAtlas.unload();
		brokenEggsTRegion = null;
		scrambleEggTRegion = null;
		
		fireworkTAtlas.unload();
		fireworkTRegion = null;
		
		pieceEggTAtlas.unload();
		pieceTRegion = null;
		
		backgroundGameTAtlas.unload();
		backgroundGameTRegion = null;
		
		underGameTAtlas.unload();
		// Chained assignment sets all seven plain regions to null. mBowTRegion is tiled, so it is
		// cleared separately on the next line.
		mArrowTRegion = mBodyArrowTRegion = mLongbowTRegion = mDaiTRegion = mHandTRegion = mNestTRegion = mBodyNestTRegion = null;  
		mBowTRegion = null;
		
		itemMultiTAtlas.unload();
		itemMultiTRegion = itemBomTRegion = multiTRegion = null; 
		
		woodTAtlas.unload();
		ropeTRegion = woodTRegion = ropeFirstTRegion = null;
		
		wallTAtlas.unload();
		leftWallTRegion = wallAboveTRegion = rightWallTRegion = null;
		
		firecrackersTAtlas.unload();
		firecrackerTRegion = null;
		
		columnTAtlas.unload();
		columnTRegion = colorTRegion = flashTRegion = null;
		
		tablenotifyTAtlas.unload();
		// Clears the notify table, all four layer buttons and both sound toggles, which all lived
		// in tablenotifyTAtlas.
		tablenotifyTRegion = gameLevelLayerButtonNextLevelTR = gameLevelLayerButtonReplayLevelTR = 
				gameLevelLayerButtonPauseTR = gameLevelLayerButtonResumeTR = soundOffTRegion = soundOnTRegion = null;
		
		itemTAtlas.unload();
		itemTRegion = null;
		
		eggMotherTAtlas.unload();
		eggMotherTRegion = null;
		
		clockTRAtlas.unload();
		clockTRegion = clockwiseTRegion = null;
		
		numberTAtlas.unload();
		numberTRegion = null;	
		
		tableScoreTAtlas.unload();
		tableScoreTRegion = pausedTableTRegion = null;	
		
		// Unloads the last atlas and nulls all seven particle regions together.
		particleTAtlas.unload();
		particle1TRegion =  particle2TRegion = particle3TRegion = particle4TRegion = particle5TRegion = particle6TRegion = 
									particle7TRegion = null;
	}
}
