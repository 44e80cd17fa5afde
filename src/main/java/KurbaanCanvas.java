/*
 * Runs the maze chase mode of the game on a fixed 240x320 screen: a 9x9 tile maze loaded from a
 * level resource, holding collectible dots, four evidence cells and timed breaking-news cells, a
 * player steered by a latched key code, and up to four wandering enemies. run_kamal_game is the
 * frame loop. Each tick it advances animation counters and timers, moves the enemies
 * (Enemy_value_tile) and then the player (player_value_tile), and requests a repaint.
 * kamal_is_painting draws whichever page mainpage names. Almost all state is static and shared
 * with MazeRaceCanvas and MazeRaceApp, and mainpage picks which of four loops (gameplay, level
 * complete, lost, pause) runs. initilise must run before readDataFile, because the random cell
 * layout it builds is what readDataFile stamps into object_Array.
 */
import java.io.DataInputStream;
import java.io.PrintStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class KurbaanCanvas{

/**
 * Set once the level-complete page has raised kamal_level, so the increment in run_kamal_game
 * happens on the first tick of that page and not again on later ticks.
 */
static boolean level_complete_gone=false;
/**
 * Step counter 0..6 for the car frames on kamal_level 3 in bg_image: steps 0..5 pick frames 1, 2,
 * 0, 1, 2, 0 and step 6 goes back to 0.
 */
static int car_move_anim;
/**
 * Upward shift in pixels for evidence sprites. kamal_code sets it to 5 for cells in the bottom
 * grid row and to 0 elsewhere.
 */
public static int evidence_y_move=0;
/**
 * Background tile id per maze cell, indexed [row][column] and filled by readDataFile from the low
 * byte of each stored short. The isX_same and isX_next tables decide movement from these ids, and
 * kamal_code draws the matching frame of tile_image.
 */
public static short [][]bg_Array;
/**
 * Object per cell, indexed by cell/9 then cell%9, which kamal_code uses as x column then y row.
 * The value 10 is a small dot, 11 an evidence and 12 a breaking-news slot. Collected cells become
 * -1, -2 and -3 respectively, so they are neither drawn nor scored again.
 */
public static short [][] object_Array;
//All Images for the game
public static Image tile_image;
static Image character_window_clip;
static Image character_window;
static Image breking_news_strip;
static Image breking_news_text;
static Image heart_icons;
static Image breaking_news_12;
static Image news_small_dots_10; 
/**
 * Four evidence strips of four frames each, one per cell q1..q4. kamal_create_Image loads set
 * evidences_0 for kamal_level 0 to 2 and set evidences_1 for kamal_level 3 and 4.
 */
static Image evidences_11[]=new Image[4]; 	
//enemy_images
public static Image enemy_image;
/**
 * Sprite strips per enemy state. kamal_code points enemy_image at one of them for each enemy
 * before drawing it, and sortEnemies reads enemy_image's height.
 */
public static Image Dead;
public static Image Down_Walk_Enemy;
public static Image Left_Walk_Enemy;
public static Image Right_Walk_Enemy;
public static Image Standing_Enemy;
public static Image Up_Walk_Enemy;
//player_images
public static Image player_image;
/**
 * player_value_tile points player_image at one of these each tick according to player_State. The
 * walk strips are cut into 4 frames and the standing image into 1.
 */
public static Image player_dead;
public static Image Down_Walk_player;
public static Image Left_Walk_player;
public static Image Right_Walk_player;
public static Image Standing_player;
public static Image Up_Walk_player;
/**
 * Width of the each Tile.
 */
public static final int      TILE_WIDTH     = 24;
/**
 * Height of the Each Tile.
 */
public static final int      TILE_HEIGHT    = 24;
public static final int  LEFT_FOOTPRINT = 1;
public static final int RIGHT_FOOTPRINT = 2;
public static final int    UP_FOOTPRINT = 3;
public static final int  DOWN_FOOTPRINT = 4;

/**
 * The enemy state values double as numbers. Enemy_value_tile relies on ENEMY_UP and ENEMY_DOWN
 * being 2 and 3: it stores raw results of rndBetween(ENEMY_UP, ENEMY_DOWN), and junction draws of
 * 2 or 3, directly as states.
 */
public static final int       ENEMY_LEFT  = 0;
public static final int      ENEMY_RIGHT  = 1;
public static final int         ENEMY_UP  = 2;
public static final int       ENEMY_DOWN  = 3;
public static final int      ENEMY_STAND  = 4;
public static final int       ENEMY_DEAD  = 5;
public static final int MAX_ENEMY_ANIM_DELAY = 3;

public static final int       PLAYER_LEFT  = 0;
public static final int      PLAYER_RIGHT  = 1;
public static final int         PLAYER_UP  = 2;
public static final int       PLAYER_DOWN  = 3;
public static final int      PLAYER_STAND  = 4;
public static final int       PLAYER_DEAD  = 5;
/**
 * MAX_PLAYER_ANIM_DELAY is used as a bit mask. (playerAnimDelay++ & 3) == 0 holds when the counter
 * is 0, 4, 8 and so on, so walk frames advance on every fourth tick.
 */
public static final int MAX_PLAYER_ANIM_DELAY = 3;
/**
 * Index of the enemy after which kamal_code draws the player when the player is below the top row.
 * sortEnemies recomputes it each tick.
 */
public  static  int    drawPlayerAfterIndex = 0;
int metroX=WIDTH;
/**
 * Maximum number of column the maze has.
 */
public static int           GRID_MAX_COLUMN_COUNT   = 9;
/**
 * Maximum number of rows the maze has.
 */
public static int           GRID_MAX_ROW_COUNT      = 9;
//================================================================
//
//   Enemy Variables
//
//================================================================
public static int  enemy_row=0;
/**
 * Scratch cell of the enemy handled last. Enemy_value_tile overwrites both values for each enemy
 * in turn and compares them with the player's cell right away.
 */
public static int  enemy_coloum=0;
/**
 * Number of active entries in the enemy arrays. initilise_enemy_value sets it to 2, 3, 3, 4 or 1
 * for kamal_level 0 to 4.
 */
public static int total_enemy																											=	0;
/**
 * Enemy_State, enemy_move_x, enemy_move_y and enemy_image_change are parallel arrays indexed by
 * enemy. sortEnemies swaps all four together, so a new per-enemy array that must stay aligned has
 * to be swapped there too. Positions are pixels in maze space, before kamal_code adds its screen
 * offsets.
 */
public static int[] Enemy_State=new int[]{
    ENEMY_LEFT,
    ENEMY_RIGHT,
    ENEMY_DOWN,
    ENEMY_UP,
    ENEMY_RIGHT,
    ENEMY_LEFT
};
//------------------------------------------------
public static int[] enemy_move_x=	new int[]{	200,		50,		20,		150,	40,		40};
public static int[] enemy_move_y=	new int[]{	12,		50, 	75,		12,		125, 125};
//------------------------------------------------
public static int  enemy_img_no=4;
/**
 * Per-enemy animation counter, 0..9 while walking. kamal_code divides it by 3 to get the frame.
 */
public static int[] enemy_image_change=new int[5];
/**
 * bg_Array id under each enemy. It is rewritten at the start of each Enemy_value_tile call and
 * drives the turn choices there.
 */
public static int[] enemy_tile_id=	new int[5];
//------------------------------------------------
//================================================================
//
//   Enemy Variables end.
//
//================================================================
//
//   Player Variables  
//
//================================================================
public static int  player_State=PLAYER_RIGHT;
//---------------------------------------
public static int  player_move_x=12;
/**
 * player_move_x and player_move_y are the player's pixel position in maze space. Dividing by 24
 * gives the cell, and the lane centres are column*24+12 horizontally and row*24+8 vertically.
 */
public static int  player_move_y=12;
//----------------------------------------
public static int  player_img_no=4;
/**
 * Current frame index within the player strip.
 */
public static int  player_image_change=0;
//----------------------------------------
public static int        player_tile_id=0;
//---------------------------------------
public static int        player_row=0;
public static int        player_coloum=0;
//---------------------------------------
public static int        playerAnimDelay = 0;
/**
 * Frame 0..2 of the dot strip, bounced back and forth by run_kamal_game.
 */
public static int small_dot_no=0;
/**
 * Frame 0..3 of the evidence strips, bounced the same way.
 */
public static int evidences_image_num=0;
/**
 * Current maze level, 0..4. It selects the Gdata file, the background image set, the enemy count,
 * the scoring table and the news rules. run_kamal_game raises it when a level is complete and sets
 * it back to 0 once it passes 4.
 */
public static    int    kamal_level      = 0;
/**
 * 0 while the story pop-up is on screen, which stops movement and timers. 1 during play; movement
 * and the timers test for this value.
 */
public     static int    int_message      =0;
/**
 * Set by Level_complete when the power and headline goals are met. While it is set, movement stops
 * and the next pop-up shows the win text.
 */
public static boolean  level_complete      =false;
/**
 * True from the moment the player is hit until the death animation finishes. Enemy_value_tile
 * checks it so that one contact costs only one life.
 */
public static boolean  lost_game      =false;
/**
 * Ends the level. It is set when the enemy clock fills or on the third lost life, and leads to the
 * lost page.
 */
public static boolean  game_over			=false;
/**
 * news_small and news_evedencre are recounted by kamal_code on each paint as the number of
 * uncollected dots and evidences it drew. Level_complete reads them right after that paint.
 */
public static int      news_small			=0;
public static int      news_evedencre			=0;
public static int      news_breking			=0;
public static int 		 blast_img_no =0;
public static int      boat_no=0;
/**
 * Cell coordinates of up to ten news slots, in the order readDataFile stamped them. The Row array
 * holds cell/9, which kamal_code uses as the x column, and the Coloum array holds cell%9, used as
 * the y row.
 */
static  int[] breking_newsArrayRow     =new int[10];
static  int[] breking_newsArrayColoum     =new int[10];
/**
 * Background and animation images for the current kamal_level, indexed by the LEVELn_ constants
 * below.
 */
static Image[] loadlevel_images ;
//======================================================
//
//  Background image ids, LEVELn_ is the n-th level (kamal_level n-1)
//
//======================================================
   public static final byte LEVEL2_BG= 0;
   public static final byte LEVEL2_BLAST= 1;
   public static final byte LEVEL2_ARMY= 2;
   public static final byte LEVEL2_ARMY_2= 3;
   public static final byte LEVEL2_EARTH_BLAST= 4;
   public static final byte LEVEL_2_MAX = 5;
   
   public static final byte LEVEL5_BG= 0;
   public static final byte LEVEL5_BALL= 1; 
   public static final byte LEVEL5_BATSMAN= 2;
   
   public static final byte LEVEL_5_MAX = 3;
   
public static final byte LEVEL4_BG= 0;
public static final byte LEVEL4_CAR= 1;
public static final byte LEVEL4_PUBLIC= 2;
public static final byte LEVEL4_PUBLIC_CROPE= 3;
public static final byte LEVEL_4_MAX = 4;

public static final byte LEVEL1_BG= 0;
public static final byte LEVEL1_ACCIDENT= 1;
public static final byte LEVEL1_BAIKE= 2;
public static final byte LEVEL1_TWO_BAIKE= 3;
public static final byte LEVEL1_CAR= 4;
public static final byte LEVEL1_CHAR_RUN= 5;
public static final byte LEVEL1_CHAR_STAND= 6;
public static final byte LEVEL1_CHAR_FALL= 7;
public static final byte LEVEL1_PUBLIC= 8;
public static final byte LEVEL_1_MAX = 9;

public static final byte LEVEL3_BG= 0;
public static final byte LEVEL3_SUNAMI= 1;
public static final byte LEVEL_3_MAX = 2;


/**
 * 0 shows the breaking-news label in drawHurd and 1 hides it; flipping it makes the label blink.
 */
static int   hide         = 0;
/**
 * Lives lost, capped at 3. drawHurd shows this many of its three hearts in their second frame, and
 * the third loss ends the game once the death animation is over.
 */
static int  life_lost     = 0;
/**
 * 40 is both the power needed to finish a level and the limit of the enemy clock. Each HUD bar
 * also grows one pixel per point up to this height.
 */
static       final int     MAX_SCORE                 =40;
/**
 * x position of the scrolling headline. It starts at WIDTH and moves left.
 */
static int scrool_breking_news=0;
static int power_score=0;	
static int enemy_power_score=0;
/**
 * Headlines shown so far this level. Level_complete needs 3 on kamal_level 2 and 3, and 4 on
 * kamal_level 4.
 */
static int brekingnewscount=0;
   public static final int     MAZE_LEVEL1_TEXT   = 9;
   public static final int     MAZE_LEVEL2_TEXT   = 10;
   public static final int     MAZE_LEVEL3_TEXT   = 11;
   public static final int     MAZE_LEVEL4_TEXT   = 12;
   public static final int     MAZE_LEVEL5_TEXT   = 13;
   
   /**
    * WIDTH and HEIGHT are set to 240 and 320 by the constructor. Every clip reset in this class
    * uses them.
    */
   public static int      WIDTH    = 0;
   public static  int      HEIGHT   = 0;

   boolean gameExit  = false;
   
//======================================================
//
//  Key Define
//
//======================================================

   static final int       key_UP               = -1;
   /**
    * Raw key codes that keyPress and getGameCode compare against. Direction and soft keys arrive
    * as negative codes, while digit keys arrive as character codes: '2' is 50 and '8' is 56.
    */
   static final int       key_DOWN             = -2;
   static final int       key_RIGHT            = -4;
   static final int       key_LEFT             = -3;
   static final int       key_SELECT           = -5;
   static final int       key_SOFT1            =-6;
   static final int       key_SOFT2            =-7;
   
   /**
    * keyReleased ignores releases while key_events_delay is positive.
    */
   public static final int     KEY_EVENT_DELAY_FACTOR = 8;
   public static int           key_events_delay       = 0;
   PrintStream                 p               = System.out;
   public static boolean       can_paint       = false;
	public static MazeRaceApp midlet;
	   /**
	    * Each loop in run_kamal_game except the pause loop also requires this flag, so clearing it
	    * ends the current loop even while mainpage still names that page.
	    */
	   public static boolean Kamal_whileloop_main						=	false;
	/**
	 * Current page: one of INSIDE_GAMEPLAY, PAUSE_PAGE, INSIDE_GAMEPLAY_LOST or
	 * INSIDE_GAMEPLAY_LEVEL_COMPLETE, or -99 after quitting from the pause menu. -99 also stops
	 * movement and the timers.
	 */
	public static int  mainpage																														=	0;


	public static final int INSIDE_GAMEPLAY =14;
	public static final int INSIDE_GAMEPLAY_LOST = 16;
	public static final int INSIDE_GAMEPLAY_LEVEL_COMPLETE = 17;
	public static final int PAUSE_PAGE = 15;
	public static Random random;
	public static byte State;


public static final int TOTAL_FONTS = 5;
public static Image img_font[];
public static int MAIN_GAME_DELAY      = 80;
public static int OTHER_PAGES_DELAY       = 80;
public static int timer_rakshit=0;
public static int page;
public static String Name_user="aa";
boolean player_run_first_time						 =	false;
static boolean kurban_to_go_chaee=false;
static Image pop_up;
static Image jafri;
static Image monish_icon;
static Image girl_icon;
static int my_small_news;
static int my_news_breking;
static int my_news_evedencre;
int counter = 0;
static int Level_animation_image_num;
static int Level_animation_image_num_CAR;
static int Level_animation_image_num_0;
static int Level_animation_image_num_1;
public static int previes_page = 0;
//======================================================
//
//  Game key codes after translation by getGameCode
//
//======================================================
public static final byte UP = 2;
/**
 * Game codes produced by getGameCode. The value 99 written by clearAllKeys matches none of them,
 * so it means "no key".
 */
public static final byte DOWN = 3;
public static final byte LEFT = 4;
public static final byte RIGHT = 5;
public static final byte FIRE = 6;
public static final byte LSK = 7;
public static final byte RSK = 8;
public static final byte KEY_HASH = 9;
public static final byte KEY_STAR = 10;
public static final byte NUM_0 = 11;
public static final byte NUM_1 = 12;
public static final byte NUM_2 = 13;
public static final byte NUM_3 = 14;
public static final byte NUM_4 = 15;
public static final byte NUM_5 = 16;
public static final byte NUM_6 = 17;
public static final byte NUM_7 = 18;
public static final byte NUM_8 = 19;
public static final byte NUM_9 = 20;
/**
 * Timestamps that show_enemy_timer compares to advance the enemy clock.
 */
long old_time_enemy;
long new_time_enemy;
/**
 * Enemy clock 0..40, shown as the right-hand HUD bar. Reaching 40 ends the game.
 */
static int enemy_Second = 0;
/**
 * Index into one row of scoop_Braking_array: 0..4 when MazeRaceCanvas.select_char is 0, otherwise
 * 5..9.
 */
static int breking_news_rnd_text;
/**
 * Headline rows start at kamal_level 2: row kamal_level-2 is read, so levels 2, 3 and 4 use rows
 * 0, 1 and 2.
 */
static String[][] scoop_Braking_array = {{"Heavy rains disrupt Rail and Air services.",
        "City prepares to face the highest tide", "Rain-related diseases claim 9 more lives.",
        "Heavy rains washes out ODI.", "Water logging in low lying areas",
        "Fisherman arrested for using wife as shark bait!",
        "Film shooting stalled due to heavy rains, heavy losses.", "Bollywood superstar gets cold in the rain",
        "Barish in Bollywood!", "Puppy's day out in rain!"},
        {"Ruling Party's Manifesto  Out of the box thinking to rejuvenate the rural economy.",
        "Indian Elections, the Largest Event in the World.", "Furor over creation of new state.",
        "Schedule change for general election 2010.", "Rail minister set to present sixth rail budget.",
        "Indian politicians hair style inspires Bollywood stars.",
        "Local Minister gets wild card entry into Reality show.", "Bollywood stars do their bit to rouse voters.",
        "Politicians will walk the ramp!", "Political six packs and vision 2020."},
        {"Animated Live Cricket match to be held online.", "Senior sportsman held for match fixing charges.",
        "Superstars battle it out with cricketers on cricket pitch for charity.",
        "Cricket Tri Series on Indian Grounds.", "Former Test Empire dies.",
        "Cricketers compete with bollywood for endorsements.",
        "Indian cricketer to Star in the upcoming Bollywood movie!",
        "Bollywood actress reunites with ace cricketer.", "Star actress performs at cricket rating awards.",
        "Film Industry  From Football to Cricket."}};
//------------------------------------------------
public KurbaanCanvas ( MazeRaceApp midlet ) {
	// random is created before initializeApplicationVariables because initilise draws the cell
	// layout through it. WIDTH is set first because initilise copies it into scrool_breking_news.
	random = new Random();
	KurbaanCanvas.midlet = midlet;
	WIDTH = 240;
	HEIGHT = 320;
	initializeApplicationVariables();
	// Images load after initilise and readDataFile, so kamal_level picks the background and
	// evidence sets.
	kamal_create_Image();
	sleeping_kamal_thread(-1);
}
//------------------------------------------------

	/** This method is called when the Application switches to the background */
	public void hideNotify()
	{
		// Going to the background during play switches to the pause page and puts MazeRaceCanvas's
		// menu cursor on row 0 of menu plane 1. Clearing Kamal_whileloop_main ends the gameplay
		// loop, so run_kamal_game moves on to its pause loop.
		if (mainpage == INSIDE_GAMEPLAY) {
		mypaint=false;
			Kamal_whileloop_main						=	false;
			mainpage=PAUSE_PAGE;
			MazeRaceCanvas.TextOn												=	false;
			MazeRaceCanvas.MenuPlane											=	1;
			MazeRaceCanvas.ColumnCtr											=	0;
			MazeRaceCanvas.RowCtr												=	0;
		}
	}
	/** This method is called when the Application switches to the foreground */
	public void showNotify()
	{
		// Painting of the maze resumes if the game was in play or had come from it.
		if (previes_page == INSIDE_GAMEPLAY || mainpage == INSIDE_GAMEPLAY) {
			mypaint=true;
		}
	}
	//------------------------------------------------
public static void Level_complete() 
{
	
	// A paint that drew no dots and no evidence fills the power bar at once on kamal_level 0 and
	// 1. On later levels it also takes more than three headlines picked up (my_news_breking above
	// 3).
	if(news_small==0 && news_evedencre==0 && (kamal_level==0||kamal_level==1))
	{
		power_score=MAX_SCORE;
	}
	else if(news_small==0 && news_evedencre==0 && my_news_breking>3)
		power_score=MAX_SCORE;
	// && binds tighter than ||, so each level test pairs with its own headline count: kamal_level
	// 2 and 3 need brekingnewscount of at least 3, kamal_level 4 needs 4, and levels 0 and 1 need
	// none. The level_complete test keeps this from firing twice.
	if(power_score>=MAX_SCORE
			&& (kamal_level==0||kamal_level==1
				|| kamal_level==2 && brekingnewscount>=3
				|| kamal_level==3 && brekingnewscount>=3
				|| kamal_level==4 && brekingnewscount>=4)
			&& level_complete==false)
	{
		// Setting int_message to 0 reopens the pop-up, now with the win text, and the player stops
		// and stands.
		level_complete																						=	true;
		int_message																							=	0;
		player_img_no																						=	0;
		player_State																						=	PLAYER_STAND;
	}
}

//------------------------------------------------

public void run_kamal_game() {
	// Each pass of a loop below is one frame: update the state, then updateScreen sleeps about 50
	// ms and repaints.
	try {
		while (mainpage == INSIDE_GAMEPLAY && Kamal_whileloop_main) {
			if(game_over==false)
			{
				// The dot frames run 2, 2, 1, 0, 0, 1, 2, 2: the tick that reaches an end only
				// flips the direction, so each end frame shows for two ticks.
				switch(small_dot_switch)
				{
				case 0:
					if(small_dot_no<2)
						small_dot_no++;
					else
						small_dot_switch=1;
					break;
				case 1:
					if(small_dot_no>0)
						small_dot_no--;
					else
						small_dot_switch=0;
					break;	 
				}
				// The same bounce for the evidence frames over 0..3.
				switch(evidences_image_num_switch)
				{
				case 0:
					if(evidences_image_num<3)
						evidences_image_num++;
					else
						evidences_image_num_switch=1;
					break;
				case 1:
					if(evidences_image_num>0)
						evidences_image_num--;
					else
						evidences_image_num_switch=0;
					break;	 
				}
				// Enemies move before the player, so a hit found in Enemy_value_tile has already
				// set PLAYER_DEAD when player_value_tile runs on the same tick.
				for (int i = 0; i < total_enemy; i++) {
					Enemy_value_tile(i);
				}
				player_value_tile();
				// Sorting after movement keeps the draw order in step with the current y
				// positions.
				sortEnemies();
				// The enemy clock and the headline scroll run only in live play: not quit, pop-up
				// closed, level not won, no life being lost.
				if(mainpage!=-99 && 		int_message ==1 && level_complete==false	&& 	lost_game == false && 	game_over==false )
				{
					if(player_State	!= PLAYER_DEAD)
					{
						// The enemy clock pauses while the death animation plays.
						show_enemy_timer();		
					}
					if(show_breking_news==true && kamal_level>=2)
					{
						if(brekingnewscount<=8)
						{
							// The headline moves one pixel left per tick and jumps back to WIDTH
							// once it is about ten pixels per character past the left edge. For
							// example, a 40-character headline wraps after x goes below -400.
							// Scrolling stops after the eighth headline.
							if(scrool_breking_news>-  10* 	(KurbaanCanvas.scoop_Braking_array[kamal_level-2][breking_news_rnd_text].length()))
								scrool_breking_news--;
							else
								scrool_breking_news=WIDTH;
						}
					}
				}
			}
			// Discards fire and the 5 key before the keys are checked below.
			updateGamePlay();
				
			// The news schedule runs on kamal_level 2 to 4 while no life is being lost.
			if(mainpage!=-99 && 
					int_message ==1 &&
					lost_game == false && 
					(kamal_level==2 || kamal_level==3 || kamal_level==4))
			{
				show_timer();
			}
			// LSK with the pop-up open closes it: the player starts facing left and the enemies
			// leave the standing states set by initilise. If it was the win pop-up and kamal_level
			// is above 0, the level-complete page follows. On kamal_level 0 that page is reached
			// instead when the accident animation in bg_image ends.
			if (isKeyPressed(LSK) && int_message ==0) {
				MazeRaceCanvas.scrollCounter=0;
				player_State = PLAYER_LEFT;
				Enemy_State =new int[]{
				         ENEMY_LEFT,
				         ENEMY_RIGHT,
				         ENEMY_DOWN,
				         ENEMY_UP,
				         ENEMY_RIGHT,
				         ENEMY_LEFT
				};
				int_message=1;
				if(level_complete &&kamal_level > 0)
				{
					mainpage=INSIDE_GAMEPLAY_LEVEL_COMPLETE;
				}
				clearAllKeys();
			}
			// RSK pauses the game unless the level is won or the game is over.
			if (isKeyPressed(RSK) && level_complete==false && game_over==false) {
				mainpage=PAUSE_PAGE;
				MazeRaceCanvas.TextOn												=	false;
				MazeRaceCanvas.MenuPlane											=	1;
				MazeRaceCanvas.ColumnCtr											=	0;
				MazeRaceCanvas.RowCtr												=	0;
			}
			updateScreen(1);
		}
		// Keys are cleared between loops so the key that ended one loop is not read by the next.
		clearAllKeys();
		while (mainpage == INSIDE_GAMEPLAY_LEVEL_COMPLETE && Kamal_whileloop_main) {
			try {
			// This drops the gameplay image references on each tick of this page; calls after the
			// first find them already null.
			kamal_null_Image();
			// The test comes before the increment, so the tick that completes level 4 raises
			// kamal_level to 5, and the next tick takes the else branch below.
			if (kamal_level <=4) {
				if(level_complete_gone==false)
				{
					level_complete_gone=true;
					kurban_to_go_chaee=true;
					midlet.shift_game                       = true;
					kamal_level++;
				}
				 
			// LSK leaves the maze mode: the MazeRaceApp and MazeRaceCanvas flags are reset,
			// cut-scene images are loaded, and page 16 is chosen when vinod_level is above 0.
			// After vinod_level 5 everything returns to the start: no lives lost, both level
			// counters at 0, page 5.
			if (isKeyPressed(LSK)) {
					MazeRaceApp.firstTimeCtr										=	6;
					MazeRaceCanvas.kamal_game											=	false;
					MazeRaceCanvas.scrollCounter										=	0;
					MazeRaceApp.unnatural                       = false;
					level_complete = false;
						MazeRaceApp.carState                          = 0;
						MazeRaceCanvas.scrollCounter=0;
					if(MazeRaceApp.vinod_level==5)
						MazeRaceApp.carState                          = 4;
					
						midlet.loadCutSceneImages();
						MazeRaceCanvas.scrollCounter=0;
						if(MazeRaceApp.vinod_level >0)
						{
							MazeRaceCanvas.prev_page = 16;
							MazeRaceCanvas.page = 16;
						}
					// Clearing the flag ends this loop after the current tick.
					Kamal_whileloop_main                         =	false;
					MazeRaceCanvas.drawlevel=null;
					MazeRaceCanvas.menu=null;
					
							kamal_null_Image();
					if(MazeRaceApp.vinod_level==5)
					{
						life_lost = 0;
						lost_game = false;
						MazeRaceApp.Counter=50;
						MazeRaceApp.vinod_level=0;
						kamal_level = 0;
						level_one_rich_end = 0;
						MazeRaceCanvas.lose_count                    = 0;
						MazeRaceCanvas.prev_page                     = 5;
						MazeRaceCanvas.page                          = 5;
						MazeRaceApp.unnatural                       = false;
	
					}
					Kamal_whileloop_main                        = false;
					MazeRaceApp.screenmode													=	0;		
										 
					// screenmode was set to 0 just above, so case 0 applies whenever
					// STOP_screenmode is false. The sizes become one eighth of MazeRaceCanvas's,
					// for example 240 >> 3 = 30.
					if (MazeRaceApp.STOP_screenmode == false) {
						switch( MazeRaceApp.screenmode ) {
							case 0:
								MazeRaceApp.screenwidth										= MazeRaceCanvas.screenwidth>>3;
								MazeRaceApp.screenheight										= MazeRaceCanvas.screenheight>>3;
								break;
						}
					}
					MazeRaceCanvas.started													=	true;
								clearAllKeys();
			}

			} else {
					// Reached once kamal_level has passed 4: the maze counter goes back to 0 and
					// MazeRaceCanvas moves to page 5, with the win sound when sound is on. On the
					// next tick kamal_level is 0 again, so the branch above waits for LSK and,
					// with level_complete_gone still set, does not raise the level again.
					kamal_level = 0;
					level_one_rich_end = 0;
					MazeRaceCanvas.lose_count                    = 0;
					MazeRaceCanvas.prev_page                     = 5;
					MazeRaceCanvas.page                          = 5;
					if (MazeRaceCanvas.soundStatus == 1) {
						try {
							MazeRaceApp.sndwin.play(1);
						} catch (Exception e) {
							e.printStackTrace();
								System.out.println ( "from play sndwhileplaying "+e);
							}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(" error in cong  ");
			}
			updateScreen(1);
		}
		clearAllKeys();
		
		// After game over this loop waits for LSK, then resets lives and flags, steps vinod_level
		// back by one, reloads sprites and cut-scene images, and hands over to page 16.
		while (mainpage == INSIDE_GAMEPLAY_LOST && Kamal_whileloop_main) {

			if (game_over == true) {
				if (isKeyPressed(LSK)) {
					MazeRaceApp.firstTimeCtr										=	6;
					MazeRaceCanvas.scrollCounter										=	0;
					game_over = false;
					life_lost = 0;
					lost_game = false;
					midlet.shift_game                        = true;
						MazeRaceApp.carState                          = 0;

					MazeRaceApp.vinod_level--;
					midlet.onetimeload();
					midlet.cacheSprites();
					MazeRaceCanvas.loseImages 												= 	null;
					MazeRaceApp.missingCounter											=	0;
					MazeRaceCanvas.scrollCounter=0;
					midlet.loadCutSceneImages();
					MazeRaceCanvas.scrollCounter=0;
					MazeRaceCanvas.prev_page = 16;
					MazeRaceCanvas.page = 16;
					Kamal_whileloop_main = false;
					MazeRaceApp.unnatural = false;
					MazeRaceCanvas.kamal_game =false;
                    Kamal_whileloop_main = false;
					clearAllKeys();
				}
			}
			updateScreen(1);
		}
			clearAllKeys();
		// The pause loop runs while mainpage stays PAUSE_PAGE and does not test
		// Kamal_whileloop_main. keyPress leaves it by changing mainpage.
		while (mainpage == PAUSE_PAGE) {
			updateGamePlay();
			updateScreen(1);
		}
		clearAllKeys();
	} catch (Exception exc) {
		p.println("exception in run !!! " + "game_state" + " : "	+ mainpage	+ ", exc : " + exc);
	}
	}
/**
 * Pause-menu input, receiving raw key codes from keyPressed. The left soft key acts on
 * MazeRaceCanvas.RowCtr: row 0 resumes play, row 1 toggles soundStatus between 0 and 1, and row 2
 * quits, resetting both level counters, setting mainpage to -99 and MazeRaceCanvas to page 1. Up
 * and down then move the cursor.
 */
public void keyPress ( int key ) {
	if(key ==key_SOFT1)
	{
	switch(MazeRaceCanvas.RowCtr) {
		case 0:
			MazeRaceCanvas.RowCtr=0;
			mainpage=INSIDE_GAMEPLAY;
			Kamal_whileloop_main=true;
			break;
		case 1:
			if(MazeRaceCanvas.soundStatus == 1){
				MazeRaceCanvas.soundStatus =0;
			}else {
				MazeRaceCanvas.soundStatus =1;
			}
			break;
		case 2:
				kamal_level =0;
				MazeRaceApp.vinod_level      = 0;
				MazeRaceApp.unnatural                       = false;
				mainpage=-99;
				midlet.shift_game                        = true;
					MazeRaceApp.carState                          = 0;
		
				
					if(MazeRaceApp.vinod_level==5)
						MazeRaceApp.carState                          = 4;
					midlet.loadCutSceneImages();
					MazeRaceCanvas.page											=	1;
					MazeRaceCanvas.ColumnCtr											=	0;
					MazeRaceCanvas.RowCtr												=	0;
					MazeRaceCanvas.MenuPlane											=	0;
		        	Kamal_whileloop_main                       = false;
					MazeRaceCanvas.kamal_game                  = false;
		
		}
	}
	switch (key) {
	// With ColumnCtr at 0 the cursor moves between rows, wrapping from row 0 to the last row of
	// Menus[MenuPlane]. Otherwise it moves among the row's columns from 1 upward. Going up from
	// column 1 wraps to the row's last column on row 2, and to MazeRaceApp.maxLevel on other rows
	// if maxLevel is above 1.
	case key_UP:
	case 50:			
		if(MazeRaceCanvas.TextOn == false)
		{
			if (MazeRaceCanvas.ColumnCtr ==0)
			{
				if (MazeRaceCanvas.RowCtr > 0)
				{
					MazeRaceCanvas.RowCtr--;
				}
				else
				{
					MazeRaceCanvas.RowCtr = (byte)(MazeRaceCanvas.Menus [MazeRaceCanvas.MenuPlane].length - 1);
				}
			}
			else
			{
				if (MazeRaceCanvas.ColumnCtr >1)
				{
					MazeRaceCanvas.ColumnCtr--;
				}
				else
				{
					if(MazeRaceCanvas.RowCtr ==2)
						MazeRaceCanvas.ColumnCtr =(byte) (MazeRaceCanvas.Menus [MazeRaceCanvas.MenuPlane][MazeRaceCanvas.RowCtr].length - 1);
					else if(MazeRaceApp.maxLevel>1) 
						MazeRaceCanvas.ColumnCtr = MazeRaceApp.maxLevel;
				}
			}
		}
		break;
	// Down mirrors up: rows wrap to 0 after the last. Columns advance while below both the row's
	// last column and maxLevel (row 3 ignores maxLevel); otherwise they wrap back to column 1.
	// Example: with maxLevel 2 and four columns on row 1, the cursor goes 1, 2, 1.
	case key_DOWN:
	case 56:
	if(MazeRaceCanvas.TextOn == false)
			{
				
				if (MazeRaceCanvas.ColumnCtr ==0)
				{
					if (MazeRaceCanvas.RowCtr < MazeRaceCanvas.Menus [MazeRaceCanvas.MenuPlane].length - 1)
					{
						MazeRaceCanvas.RowCtr++;
					}
					else
					{
						MazeRaceCanvas.RowCtr = 0;
					}
				}
				else
				{
					
					if(MazeRaceCanvas.ColumnCtr<MazeRaceCanvas.Menus [MazeRaceCanvas.MenuPlane][MazeRaceCanvas.RowCtr].length - 1 && MazeRaceCanvas.ColumnCtr<MazeRaceApp.maxLevel)
					{
						MazeRaceCanvas.ColumnCtr++;
					}
					else
					{
						if(MazeRaceCanvas.ColumnCtr<MazeRaceCanvas.Menus [MazeRaceCanvas.MenuPlane][MazeRaceCanvas.RowCtr].length - 1 && MazeRaceCanvas.RowCtr ==3  )
							MazeRaceCanvas.ColumnCtr++;
						else
							MazeRaceCanvas.ColumnCtr =1;
					}
				}
			}
			break;
	default:
		break;
	}
	// Redraws after each key so the cursor change shows at once.
	updateScreen(1);
}

//------------------------------------------------
public void kamal_run(Graphics g) {

}

/**
 * Paint entry point: clears the screen to black, then draws the page that mainpage names. Any
 * other value, such as -99, leaves the screen black.
 */
public static void kamal_is_painting(Graphics g){
	try{
		g.setColor(0);
		g.fillRect(0, 0, WIDTH, HEIGHT);
switch(mainpage){
case INSIDE_GAMEPLAY:
	kamal_code(g);
	break;
case PAUSE_PAGE:
try {
	g.setColor(0);
					g.fillRect(0, 0, WIDTH, HEIGHT);

					MazeRaceCanvas.drawMenu(g);
	MazeRaceCanvas.pause_screen(g);
	} catch (Exception e) {
	e.printStackTrace();
	System.out.println("eror in pause_screen ");
	}
	
	break;
case INSIDE_GAMEPLAY_LOST:
	try {
	MazeRaceCanvas.drawlose(g);
	}catch (Exception e) {
	e.printStackTrace();
	System.out.println(" error in kamal_code game over ");
	}
	break;
case INSIDE_GAMEPLAY_LEVEL_COMPLETE:
	try {
		
		MazeRaceCanvas.drawlevel_over(g);
	}catch (Exception e) {
	e.printStackTrace();
	System.out.println(" error in kamal paint  ");
	}
	
	
	}
	}catch(Exception e){
	e.printStackTrace();
	System.out.println("eror in mpaint ");
	}
}
	public static void sop( String s ) {
			System.out.println( s );
	}

	/** Translates the raw key code held in keycode_rakshit_global into a game key code. */
	public static void getGameCode(int keyCode) {
		// Maps the raw code held in keycode_rakshit_global to the game codes, in place. Select
		// and the left soft key both become LSK, and codes not listed stay as they are.
		// No output value is also an input, so a second call changes nothing.
		if (keycode_rakshit_global == key_UP) {
			keycode_rakshit_global = UP;
		} else if (keycode_rakshit_global == key_DOWN) {
			keycode_rakshit_global = DOWN;
		} else if (keycode_rakshit_global == key_LEFT) {

			keycode_rakshit_global = LEFT;
		} else if (keycode_rakshit_global == key_RIGHT) {

			keycode_rakshit_global = RIGHT;
		} else if (keycode_rakshit_global == key_SELECT) {
			keycode_rakshit_global = LSK;
		}else if (keycode_rakshit_global == key_SOFT1) {
			keycode_rakshit_global = LSK;
		}else if (keycode_rakshit_global == key_SOFT2) {
			keycode_rakshit_global = RSK;
		} else if (keycode_rakshit_global == 50) {
			keycode_rakshit_global = NUM_2;
		} else if (keycode_rakshit_global == 52) {
			keycode_rakshit_global = NUM_4;
		} else if (keycode_rakshit_global == 54) {
			keycode_rakshit_global = NUM_6;
		} else if (keycode_rakshit_global == 56) {
			keycode_rakshit_global = NUM_8;
		} else if (keycode_rakshit_global == 53) {
			keycode_rakshit_global = NUM_5;
		} else if (keycode_rakshit_global == 42) {
			keycode_rakshit_global = KEY_STAR;
		}  
	}
	/**
	 * The latched key. keyPressed stores the raw code and getGameCode turns it into a game code in
	 * place. Game logic polls it with isKeyPressed and consumes it by writing 99, so a direction
	 * stays pending until the player can turn.
	 */
	public static int keycode_rakshit_global;
	/**
	 * MAX_EVEDENCE and MAX_SMALL_DOT count the evidence and dot cells that readDataFile stamps.
	 */
	static int MAX_SMALL_DOT=0,MAX_EVEDENCE=0,MAX_BREING=0;
	static int blast_x=0;
	/**
	 * 0 while the dot frame counts up and 1 while it counts down; evidences_image_num_switch works
	 * the same way for the evidence frames.
	 */
	static int small_dot_switch=0;
	static int evidences_image_num_switch=0;
	/**
	 * 0 lets the kamal_level 0 accident cut-scene run in bg_image. 100 means it has finished or is
	 * not used; initilise sets 100 for kamal_level above 0.
	 */
	static byte level_one_rich_end=0;
	/**
	 * Frame and timer counter shared by the level animations; what it counts depends on
	 * kamal_level.
	 */
	static int blast_image_no;
	/**
	 * Stage of the background animation. For kamal_level 0: 0 is the car driving off, 1 the
	 * character walking while the car returns, 2 the accident. For kamal_level 1 it selects the
	 * left or the right blast.
	 */
	static int blast_left;
	/**
	 * Car x offset for the kamal_level 0 cut-scene and for the sliding car on kamal_level 3.
	 */
	static int car_run;
	/**
	 * Character offsets in the kamal_level 0 cut-scene. player_walk_img_no also serves as the
	 * tsunami frame on kamal_level 2.
	 */
	static int player_walk_right,player_walk_down;
	static int player_walk_img_no;
	static Image hud_0;
	static Image ig_icon;
	static Image ruun_icon;
	static Image hud_green;
	/**
	 * While the pop-up or the level-complete page is shown, up and down scroll the pop-up text. A
	 * key during play sets player_run_first_time so the player starts moving. On the pause page
	 * the raw code goes to keyPress before translation, because keyPress compares raw codes such
	 * as key_SOFT1.
	 */
	protected void keyPressed(int keycode) {
		if (int_message ==0 || mainpage==INSIDE_GAMEPLAY_LEVEL_COMPLETE) {
			pop_up_key_scroll(keycode);
		}
		
		if (int_message ==1 ) {
			
			player_run_first_time=true;
		}
	if(mainpage==PAUSE_PAGE)
	{
		keyPress(keycode);
	}	
		
		// getGameCode reads and rewrites this field rather than its argument, so the raw code must
		// be stored here first.
		keycode_rakshit_global = keycode;
	
		getGameCode(keycode);
		
		if (key_press_locked) {
			return;
		}
	
	}

	 int backup_breking_news;
	/**
	 * Outside play, a release clears the latch so a menu key acts once. During play the code stays
	 * latched after release, so a turn pressed early takes effect when the player reaches a lane
	 * centre.
	 */
	protected void keyReleased(int keyCode) {
		if(mainpage != INSIDE_GAMEPLAY)
			keycode_rakshit_global = 99;
		if (key_press_locked) {
			return;
		}
		if (key_events_delay > 0) {
			return;
		}

		// Translating an already translated or cleared code leaves it as it is.
		getGameCode(keyCode);
	}
	private static void clearAllKeys() {
		// 99 matches no raw code or game code, so it reads as "no key".
		keycode_rakshit_global = 99;
	}
	static boolean mypaint=false;
	/**
	 * Only compares with the latched code; the key is not consumed.
	 */
	public static boolean isKeyPressed(int keycode) {
		if (keycode == keycode_rakshit_global) {
			return true;
		} 
		return false;
	}
	/**
	 * One frame step: a pause of about 50 ms, then repaint and serviceRepaints. In MIDP,
	 * serviceRepaints waits until pending painting is done, so the frame is drawn before the loop
	 * continues.
	 */
	public void updateScreen(int fps) {
		 
		try {
				sleeping_kamal_thread(10);
			MazeRaceApp.canvas.repaint();
			MazeRaceApp.canvas.serviceRepaints();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(" error in  updateScreen");
		}
	}
	

	/**
	 * Sleeps a fixed 50 ms; an interruption is printed and ignored.
	 */
	public void sleeping_kamal_thread(long sleep_thread) {
try {
	Thread.sleep(50);
} catch (Exception e) {
	System.out.println("Error in threadController()");e.printStackTrace();
}
	}
/**
 * initilise fills rand_array and q1..q4, and readDataFile reads both, so this order is required.
 */
public void initializeApplicationVariables () {
	initilise();
	readDataFile(kamal_level);
	
}
//************************************************************************************************************
//
//PLAYER        PLAYER        PLAYER        PLAYER        PLAYER        PLAYER        PLAYER        PLAYER
//
//---------------------------     Cropping of the Player Moves   --------------------------------------------------------
public static void cropImage1(Graphics g, Image image, int face_width,
        int face_height, int start_width, int start_height, int img_count,
        boolean man) {
		g.setClip(start_width,start_height,face_width,face_height+2);
		g.setClip(0,0,WIDTH,HEIGHT);
}
/**
 * Draws one frame of a horizontal sprite strip made of face_width-wide frames.
 */
public static void cropImage(Graphics g, Image image, int face_width,
        int face_height, int start_width, int start_height, int img_count,
        boolean man) {
			g.setClip(start_width,start_height,face_width,face_height);
			// The clip opens a one-frame window, and the image is shifted left under it. Example:
			// with 24-pixel frames, frame 2 at x 100 draws the image at 100 - 48 = 52, so pixels
			// 48..71 of the strip appear at 100..123.
			g.drawImage(image, start_width-img_count * face_width, start_height, 0);
			g.setClip(0, 0,WIDTH ,HEIGHT);
}

//															PLAYER_END        PLAYER-END

public void readDataFile(int level) {
	// Resource /kurran/Gdata<level> holds a short row count, then for each row a short length
	// followed by that many shorts. Rows may differ in length.
	try {

		DataInputStream dis = new DataInputStream(getClass()
			                                          .getResourceAsStream("/kurran/Gdata" + level));
		short row_count = dis.readShort();

		
		// max row
		bg_Array = new short[row_count][];
		object_Array= new short[row_count][];
		// A read failure inside a row is printed, and the loop carries on with the next row.
		for (int i = 0; i < row_count; i++) {
			try {
			short row_length = dis.readShort();
			bg_Array[i] = new short[row_length];
			object_Array[i] = new short[row_length];
			for (int j = 0; j < row_length; j++) {
				short data_tile = dis.readShort();
				// low byte is the background tile, high byte the object
				 bg_Array[i][j]=(short) ((data_tile)  & 0xff);
                object_Array[i][j] = (short) ((data_tile >> 8)  & 0xff);
			}
			}catch (Exception e) {
				System.out.println("Error readDataFile game data 00000"+e);
			}
			
		}

		 // Each value c in rand_array marks cell object_Array[c/9][c%9]; for example, 40 gives
		 // [4][4]. The q cells become evidence (11). Because && binds tighter than ||, on
		 // kamal_level 0 and 1 the other cells become dots (10). On 2 to 4 the cells before the
		 // last ten become dots and the remaining non-q cells become news slots (12), recorded in
		 // order. Example kamal_level 2: 40 entries, indexes 0..29 dots and 30..39 news.
		 int breking_index=0;
		  for (int i = 0; i < rand_array.length; i++) {
			  try {
				  if(q1==rand_array[i]||q2==rand_array[i]||q3==rand_array[i]||q4==rand_array[i])
				    	{
					  object_Array[rand_array[i] / 9][rand_array[i] % 9]=11;	
					  MAX_EVEDENCE++;
				    	} 
			  else if(i < (rand_array.length - 10) && (level ==2 || level ==3 || level ==4)
				  ||i < rand_array.length && level ==0 || level ==1 )
			{
				try {
				object_Array[rand_array[i] / 9][rand_array[i] % 9]=10;
				MAX_SMALL_DOT++;
				}catch (Exception e) {
					System.out.println("Error in object_Arrayi   "+i +"randam value "+rand_array[i]+" ROW   " + rand_array[i] / 9 +"  coloum  "+ rand_array[i] % 9+e);
				}
				
			}else if(level ==2 || level ==3 || level ==4)
			{
				object_Array[rand_array[i] / 9][rand_array[i] % 9]=12;
				breking_newsArrayRow[breking_index]=rand_array[i] / 9;
				breking_newsArrayColoum[breking_index]=rand_array[i] % 9;
				breking_index++;		
			}
			  }catch (Exception e) {
					System.out.println("Error readDataFile game data 111111"+e);
				}
			 
    }
		 // The grid size comes from the file: its row count and the length of its first row.
		 // kamal_code loops over these sizes.
		 GRID_MAX_ROW_COUNT    = bg_Array.length;

		 GRID_MAX_COLUMN_COUNT = bg_Array [ 0 ].length;
		// The stream is released and a collection is requested once the level data is in memory.
		dis.close();
		dis = null;
		System.gc();
	} catch (Exception e) {
		System.out.println("Error readDataFile game data " + e);
	}
}

/**
 * Orders enemies by increasing y, so kamal_code draws the higher ones first and the lower ones
 * overlap them. With at most four enemies, the simple exchange sort stays small.
 */
public void sortEnemies() {
    for (int i = 0; i < total_enemy; i++) {
        for (int j = i + 1; j < total_enemy; j++) {
            if (enemy_move_y[i] > enemy_move_y[j]) {
                // sort the enemy y-values
                int ty = enemy_move_y[i];
                enemy_move_y[i] = enemy_move_y[j];
                enemy_move_y[j] = ty;

                // sort the enemy x-values
                int tx = enemy_move_x[i];
                enemy_move_x[i] = enemy_move_x[j];
                enemy_move_x[j] = tx;

                // sort the enemy state values
                int s = Enemy_State[i];
                Enemy_State[i] = Enemy_State[j];
                Enemy_State[j] = s;

                // sort the enemy image_change values
                int ic = enemy_image_change[i];
                enemy_image_change[i] = enemy_image_change[j];
                enemy_image_change[j] = ic;
            }
        }
    }
    // Picks the last enemy whose sprite top lies above the player's, and the player is drawn right
    // after it. The 44 and +10 cancel, so only y minus sprite height is compared. If no enemy
    // qualifies, the player is drawn after enemy 0.
    drawPlayerAfterIndex = 0;
    if(player_image != null && enemy_image != null)
    for(int i=0; i<total_enemy; i++){
        if(44 + player_move_y - player_image.getHeight() + 10  > 
           44 + enemy_move_y[i] - enemy_image.getHeight() + 10){
            drawPlayerAfterIndex = i;
        }
    }
}


/**
 * Draws the level backdrop and advances its animation by one step. It runs once per paint, so
 * animation speed follows the frame rate. initilise resets the counters, and some of them
 * (delay_sunamy, blast_image_no, Level_animation_image_num) are reused across levels. The HUD is
 * drawn last.
 */
public static void bg_image (Graphics g){
	try {
		try {
		switch(kamal_level)
		{
			// kamal_level 0: a static scene until the level is won, then a car and character
			// cut-scene that leads to the level-complete page.
			case 0:
		try {
		if(loadlevel_images[LEVEL1_BG]!=null)
		{
			g.drawImage(loadlevel_images[LEVEL1_BG], 0, 0, 0);
			cropImage1(g, loadlevel_images[LEVEL1_BG], loadlevel_images[LEVEL1_BG].getWidth(),loadlevel_images[LEVEL1_BG].getHeight(), WIDTH-loadlevel_images[LEVEL1_BG].getWidth(), 0, 0, true);
		}
		if(loadlevel_images[LEVEL1_TWO_BAIKE]!=null)
		{
			cropImage1(g, loadlevel_images[LEVEL1_PUBLIC], loadlevel_images[LEVEL1_PUBLIC].getWidth()/2,loadlevel_images[LEVEL1_PUBLIC].getHeight(),138,14, Level_animation_image_num_CAR, false);
		}
		}catch (Exception e) {
			e.printStackTrace();
			System.out.println(" drawFontString_new kurban canvas bbbbbbbb bbbbbbbbbbbb");
		}
		try {
		switch(blast_left)	{
			case 0:
				 if(loadlevel_images[LEVEL1_CAR]!=null)
				 {
					 g.drawImage(loadlevel_images[LEVEL1_CAR],car_run, 19, 0);
					 }
					// After the win pop-up is closed (int_message back to 1), the car moves right
					// 5 px per paint. At x 240 the running character appears, and at 250 car_run
					// jumps to 260 and stage 1 begins.
					if(int_message==1 && level_one_rich_end==0	&& 	level_complete ==true)
					{
						if(car_run<WIDTH)
							car_run+=5;
						else
						{
							if(loadlevel_images[LEVEL1_CHAR_RUN]!=null)
						{
							cropImage(g, loadlevel_images[LEVEL1_CHAR_RUN], loadlevel_images[LEVEL1_CHAR_RUN].getWidth()/4,loadlevel_images[LEVEL1_CHAR_RUN].getHeight(),-5+10,14, 3, false);
						}
							if(car_run<WIDTH+10)
								car_run+=5;	
							else
							{	
								car_run=WIDTH+20;	
								blast_left=1;
							 }
						}	
					}
				 break;
			 // The character walks right 6 px per paint for 10 paints (0 to 60) while the car
			 // backs off 10 px per paint. Then the character stands and sinks 2 px per paint until
			 // car_run is at most 76, after which the fall frame shows and stage 2 starts. From
			 // 260 the car needs 19 steps to reach 70.
			 case 1:
				 if(player_walk_right<60)
				 {
					 player_walk_right+=6;
					 if(player_walk_img_no<3)
						 player_walk_img_no++;
					 	else
					 		player_walk_img_no=0;
					 if(loadlevel_images[LEVEL1_CHAR_RUN]!=null)
					 {
						 cropImage(g, loadlevel_images[LEVEL1_CHAR_RUN], loadlevel_images[LEVEL1_CHAR_RUN].getWidth()/4,loadlevel_images[LEVEL1_CHAR_RUN].getHeight(), player_walk_right+5, 18, player_walk_img_no, false);
					 }
				 }
				 else if(car_run >76)
				 {
							player_walk_down += 2;
							player_walk_img_no =player_walk_img_no > 0 ? 0 : 1;
						if(loadlevel_images[LEVEL1_CHAR_STAND]!=null)
						{
							 cropImage(g, loadlevel_images[LEVEL1_CHAR_STAND], loadlevel_images[LEVEL1_CHAR_STAND].getWidth()/2,loadlevel_images[LEVEL1_CHAR_STAND].getHeight(), player_walk_right+5, player_walk_down+14+4 , player_walk_img_no, false);
						}
				 }
				 else 
				 {	 
					 if(loadlevel_images[LEVEL1_CHAR_FALL]!=null)
					 {
						cropImage(g, loadlevel_images[LEVEL1_CHAR_FALL], loadlevel_images[LEVEL1_CHAR_FALL].getWidth()/2,loadlevel_images[LEVEL1_CHAR_FALL].getHeight(), player_walk_right+5-10 , player_walk_down+14+4 , 0, false);
						 }
						blast_left=2;	
				 }
				 if(car_run >76)
					 car_run-=10;
				 if(loadlevel_images[LEVEL1_CAR]!=null)
				 {
					 g.drawImage(loadlevel_images[LEVEL1_CAR],car_run, 28, 0);
				 }
				 break;
			 // The accident strip switches to frame 1 once blast_image_no passes 3. When the
			 // counter reaches 50 the cut-scene resets, level_one_rich_end becomes 100 so it does
			 // not run again, and the level-complete page opens.
			 case 2:
				 Level_animation_image_num_CAR=1;
					if(loadlevel_images[LEVEL1_CHAR_FALL]!=null)
					{
						cropImage(g, loadlevel_images[LEVEL1_CHAR_FALL], loadlevel_images[LEVEL1_CHAR_FALL].getWidth()/2,loadlevel_images[LEVEL1_CHAR_FALL].getHeight(), player_walk_right+5-7 , player_walk_down+7 , 1, false);
					}
					if(loadlevel_images[LEVEL1_CAR]!=null)
					 {
						 g.drawImage(loadlevel_images[LEVEL1_CAR],car_run, 28, 0);
					 }
				
					if(loadlevel_images[LEVEL1_ACCIDENT]!=null)
					{
						cropImage(g, loadlevel_images[LEVEL1_ACCIDENT], loadlevel_images[LEVEL1_ACCIDENT].getWidth()/2,loadlevel_images[LEVEL1_ACCIDENT].getHeight(), 40, 4, accident_no_img , false);
					}
				
					if(blast_image_no>3)
						accident_no_img =1;
					if(blast_image_no<50)
					{
						blast_image_no++;
					}
					else
					{
						blast_image_no=0;
						blast_left=0;
						car_run=0;
						player_walk_right=0;
						player_walk_down=0;
						level_one_rich_end=100;
						mainpage=INSIDE_GAMEPLAY_LEVEL_COMPLETE;
					}
					break;
		}
				break;
		 }catch (Exception e) {
			e.printStackTrace();
			System.out.println(" drawFontString_new kurban canvas bbbbbbbb cccccccc");
		 }
				break;	 
			// kamal_level 1: the army frames toggle on each fifth count of delay_sunamy (cycling
			// 1..20) while blast_image_no is below 2.
			case 1:
				if(loadlevel_images[LEVEL2_BG]!=null)
				{
					g.drawImage(loadlevel_images[LEVEL2_BG], 0, 0, 0);
					cropImage1(g, loadlevel_images[LEVEL2_BG], loadlevel_images[LEVEL2_BG].getWidth(),loadlevel_images[LEVEL2_BG].getHeight(), WIDTH-loadlevel_images[LEVEL2_BG].getWidth(), 0, 0, true);
				}
					if(loadlevel_images[LEVEL2_ARMY]!=null)
					{
						cropImage1(g, loadlevel_images[LEVEL2_ARMY], loadlevel_images[LEVEL2_ARMY].getWidth()/2,loadlevel_images[LEVEL2_ARMY].getHeight(),35, 17, Level_animation_image_num, false);
					
					}
					if(loadlevel_images[LEVEL2_ARMY_2]!=null)
					{
						cropImage1(g, loadlevel_images[LEVEL2_ARMY_2], loadlevel_images[LEVEL2_ARMY_2].getWidth()/2,loadlevel_images[LEVEL2_ARMY_2].getHeight(),176, 13, Level_animation_image_num, false);
					
					}
					if(blast_image_no<2)
					{
						if(delay_sunamy<20)
							delay_sunamy++;
						else
							delay_sunamy=1;
						if(delay_sunamy%5==0)
							Level_animation_image_num=Level_animation_image_num<1 ?1:0;
					}
					// These flags are set by the blast steps below, so the ground image follows
					// one paint behind the blast.
					if(level_bloast_1_bool==true)
						g.drawImage(loadlevel_images[LEVEL2_EARTH_BLAST],58,40, 0);
					if(level_bloast_2_bool==true)
						g.drawImage(loadlevel_images[LEVEL2_EARTH_BLAST],152,40, 0);
				try {
					// A 12-frame blast alternates between x 80 and x 180. From frame 3 of each
					// blast on, the matching ground image is drawn at x 58 or 152 on later paints.
					switch(blast_left)
					{
						case 0:
							blast_x=80;
							if(loadlevel_images[LEVEL2_BLAST]!=null)
							{
								cropImage1(g, loadlevel_images[LEVEL2_BLAST], loadlevel_images[LEVEL2_BLAST].getWidth()/12,loadlevel_images[LEVEL2_BLAST].getHeight(),blast_x,0, blast_image_no, false);
							}
							
							if(blast_image_no<11)
							{
								blast_image_no++;
							}else
							{
								blast_image_no=0;
								blast_left=1;
							}
							if(blast_image_no>=3)
							{
								level_bloast_1_bool=true;
								level_bloast_2_bool=false;
							}
						break;
						case 1:
							blast_x=180;
							if(loadlevel_images[LEVEL2_BLAST]!=null)
							{
							cropImage1(g, loadlevel_images[LEVEL2_BLAST], loadlevel_images[LEVEL2_BLAST].getWidth()/12,loadlevel_images[LEVEL2_BLAST].getHeight(), blast_x, 0, blast_image_no, false);
							}
							if(blast_image_no<11)
							{
								blast_image_no++;
							}else
							{
								blast_image_no=0;
								blast_left=0;
							}
							if(blast_image_no>=3)
							{
								level_bloast_1_bool=false;
								level_bloast_2_bool=true;
							}
						break;
					}
			
				}catch (Exception e) {
					e.printStackTrace();
					System.out.println(" erro in bgbbbbbb ");
			}
				
				
				break;	
			// kamal_level 2: the background sits at y 52, the top of the maze, and the tsunami is
			// an 8-frame strip.
			case 2:	
				
				try {
				if(loadlevel_images[LEVEL3_BG]!=null)
				{
					g.drawImage(loadlevel_images[LEVEL3_BG], 0, 52, 0);
				}	
				if(loadlevel_images[LEVEL3_BG]!=null)
				{
					cropImage1(g, loadlevel_images[LEVEL3_BG], loadlevel_images[LEVEL3_BG].getWidth(),loadlevel_images[LEVEL3_BG].getHeight(), WIDTH-loadlevel_images[LEVEL3_BG].getWidth(), 52, 0, true);
				}
				if(loadlevel_images[LEVEL3_SUNAMI]!=null)
				{	
					cropImage(g, loadlevel_images[LEVEL3_SUNAMI], loadlevel_images[LEVEL3_SUNAMI].getWidth()/8,loadlevel_images[LEVEL3_SUNAMI].getHeight(), 0,0, player_walk_img_no, false);
				}	
				
				// delay_sunamy cycles 1, 2, 3, 4, 5, 0, so the tsunami frame advances once every
				// six paints and wraps after frame 7.
				delay_sunamy++;
				if(delay_sunamy>5)
				delay_sunamy=0;
				if(delay_sunamy==0)
				{
					if(player_walk_img_no<7)
						player_walk_img_no++;
					else
					{
						Level_animation_image_num=0;
						player_walk_img_no=0;
					}
				}
				 }catch (Exception e) {
				e.printStackTrace();
				System.out.println(" drawFontString_new kurban canvas bbbbbbbb 2222222222222");
			}
	
			    break;
			
			// kamal_level 3: the car slides left 1 px per paint from 0 until it is past -(158 +
			// frame width), then restarts at 0.
			case 3:	
			try {
				
				
				if(loadlevel_images[LEVEL4_BG]!=null)
            	{
               		g.drawImage(loadlevel_images[LEVEL4_BG], 0, 0, 0);
               		cropImage1(g, loadlevel_images[LEVEL4_BG], loadlevel_images[LEVEL4_BG].getWidth(),loadlevel_images[LEVEL4_BG].getHeight(), WIDTH-loadlevel_images[LEVEL4_BG].getWidth(), 0, 0, true);
            	}
				if(loadlevel_images[LEVEL4_PUBLIC]!=null)
  			  {
					cropImage1(g, loadlevel_images[LEVEL4_PUBLIC], loadlevel_images[LEVEL4_PUBLIC].getWidth()/2,loadlevel_images[LEVEL4_PUBLIC].getHeight(),0,12, Level_animation_image_num, false);
  			  }
				if(loadlevel_images[LEVEL4_PUBLIC_CROPE]!=null)
  			  {
					cropImage1(g, loadlevel_images[LEVEL4_PUBLIC_CROPE], loadlevel_images[LEVEL4_PUBLIC_CROPE].getWidth()/2,loadlevel_images[LEVEL4_PUBLIC_CROPE].getHeight(),62,12, Level_animation_image_num_0, false);
  			  }
					g.setClip(0, 0, WIDTH, HEIGHT);
				if(loadlevel_images[LEVEL4_PUBLIC_CROPE]!=null)
  			  {
					cropImage1(g, loadlevel_images[LEVEL4_PUBLIC_CROPE], loadlevel_images[LEVEL4_PUBLIC_CROPE].getWidth()/2,loadlevel_images[LEVEL4_PUBLIC_CROPE].getHeight(),170,12, Level_animation_image_num_1, false);
			  } 
				if(loadlevel_images[LEVEL4_CAR]!=null)
				{	
					cropImage1(g, loadlevel_images[LEVEL4_CAR], loadlevel_images[LEVEL4_CAR].getWidth()/3,loadlevel_images[LEVEL4_CAR].getHeight(), 158+car_run, 5, Level_animation_image_num_CAR, false);
				}
					// Crowd frames toggle on each paint while car_run is inside (-20, -10), (-50,
					// -45) or (-5, 0). The first window holds -19..-11, nine paints, so that crowd
					// ends the pass flipped.
					if(car_run>-20 &&car_run<-10)
						Level_animation_image_num_0=Level_animation_image_num_0>0?0:1;
					if(car_run>-50 &&car_run<-45)
						Level_animation_image_num_1=Level_animation_image_num_1>0?0:1;
					
					if(car_run>-5 &&car_run<0)
						Level_animation_image_num=Level_animation_image_num>0?0:1;
					// Each paint takes one step of the car frame sequence.
					switch(car_move_anim)
					{
					case 0:
						Level_animation_image_num_CAR = 1;
						car_move_anim++;
						break;
					case 1:
						Level_animation_image_num_CAR = 2;
						car_move_anim++;
						break;
					case 2:
						Level_animation_image_num_CAR = 0;
						car_move_anim++;
						Level_animation_image_num=1;
						break;
					case 3:
						Level_animation_image_num_CAR = 1;
						car_move_anim++;
						break;
					case 4:
						Level_animation_image_num_CAR = 2;
						car_move_anim++;
						break;
					case 5:
						Level_animation_image_num_CAR = 0;
						car_move_anim++;
						Level_animation_image_num=Level_animation_image_num>0?0:1;
						break;
					// Step 6 restarts the sequence only when the car image is loaded; otherwise it
					// stays at frame 0.
					case 6:
						if(loadlevel_images[LEVEL4_CAR]!=null)
							car_move_anim =0;
						Level_animation_image_num_CAR = 0;
						break;		
					}
				if(car_run > -(158+loadlevel_images[LEVEL4_CAR].getWidth()/3) )
		    		car_run-=1;
		    	else
		    	{
		    		car_run=0;
		    		
		    	}
				
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(" drawFontString_new kurban canvas bbbbbbbb 3333333333333");
			}
				
				
					
			break;	
			// kamal_level 4: Level_animation_image_num acts as a phase. In phase 0 it waits 30
			// paints on delay_sunamy; in phase 1 blast_image_no runs from 0 up to 9 as the ball
			// frame, then the wait starts over.
			case 4:
				try {
					 if(loadlevel_images[LEVEL5_BG]!=null)
		            	{
		               		g.drawImage(loadlevel_images[LEVEL5_BG], 0, 0, 0);
		               		cropImage1(g, loadlevel_images[LEVEL5_BG], loadlevel_images[LEVEL5_BG].getWidth(),loadlevel_images[LEVEL5_BG].getHeight(), WIDTH-loadlevel_images[LEVEL5_BG].getWidth(), 0, 0, true);
		            	}
						
				switch(Level_animation_image_num)
				{
					case 0:
					if(delay_sunamy<30)
			    		delay_sunamy++;
			    	else
			    	{
			    		Level_animation_image_num = 1;
			    		delay_sunamy=0;
			    		
			    	}
				break;
				case 1:
				if(blast_image_no<9)
			    	{
			    		blast_image_no++;
			    	}else
		    		{
		    			Level_animation_image_num=0;
		    			blast_image_no=0;
		    			
		    		}
						
				break;
				}
		
				if(loadlevel_images[LEVEL5_BALL]!=null)
				{
					cropImage(g, loadlevel_images[LEVEL5_BALL], loadlevel_images[LEVEL5_BALL].getWidth()/9,loadlevel_images[LEVEL5_BG].getHeight(),39,0 ,blast_image_no, false);
				}
				
				
					
				}catch (Exception e) {
					e.printStackTrace();
					System.out.println(" drawFontString_new kurban canvas bbbbbbbb 444444444");
				}
				 
				
				
				
		}
		}catch (Exception e) {
			e.printStackTrace();
			System.out.println(" drawFontString_new kurban canvas bbbbbbbb ");
		}
		// The HUD goes over the backdrop.
		drawHurd(g);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(" error in kamal_code bg images ");
	}
	
}
/**
 * Draws the bottom HUD: panel, breaking-news label, side windows, power bars, scrolling headline
 * and hearts.
 */
public static void drawHurd (Graphics g) 
{
	 
	try  {
		// hide_breking_count cycles 0..20, and hide flips whenever the counter is a multiple of 5.
		// The label therefore blinks while a headline is live and stays visible otherwise.
		if(show_breking_news)
		{
			if(hide_breking_count<20)
				hide_breking_count++;
			else
				hide_breking_count=0;
			if(hide_breking_count%5==0)
			{
				hide=hide>0 ?0:1;
			}
		}else
			hide=0;

	// The panel sits 40 px in from the left, flush with the bottom edge.
	if(hud_0!=null)
	g.drawImage(hud_0, 40, HEIGHT-hud_0.getHeight(), 0);
	if(breking_news_strip!=null)
	g.drawImage(breking_news_strip, 40-3, 288, 0);
	if(hide==0&&breking_news_text!=null)
	g.drawImage(breking_news_text,40+2, 292, 0);
	draw_hud_repeted(g);
					g.setColor(0);
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println(" erro in drawFontString_new kurban canvas  aaaaaaaaaaa");
	}
					try {
					// The scrolling headline is drawn for kamal_level 2 to 4.
					if(kamal_level>=2  )
					{
					if(show_breking_news)
					MazeRaceCanvas.drawFontString_new(g,
			                        KurbaanCanvas.scoop_Braking_array[kamal_level-2][breking_news_rnd_text], 
			                        scrool_breking_news,
			                        HEIGHT-15,
			                       20,
			                        0);
					}
					
					}catch (Exception e) {
						e.printStackTrace();
						System.out.println(" drawFontString_new kurban canvas  ");
					}
					// Drawing the side windows and bars again after the headline puts them on top
					// of any headline text that overlaps them.
					draw_hud_repeted(g);
					
					
				try {
					// Three full hearts are drawn first, then the first life_lost of them are
					// drawn again with frame 1. Example: with life_lost 2, hearts 0 and 1 show
					// frame 1 and heart 2 shows frame 0.
					for(int i=0;i<3;i++)
					{
						if(heart_icons!=null)
							cropImage(g, heart_icons, heart_icons.getWidth()/2,heart_icons.getHeight(),40+5+i*(heart_icons.getWidth()/2), 274, 0, false);
					}
					if(life_lost>0)
					{
						for(int i=0;i<life_lost;i++)
						{
							if(heart_icons!=null)
								cropImage(g, heart_icons, heart_icons.getWidth()/2,heart_icons.getHeight(),40+5+i*(heart_icons.getWidth()/2), 274, 1, false);
						}
					}
					
					 }catch (Exception e) {
							e.printStackTrace();
							System.out.println(" error in kamal_code bg images bbbbbbbbbbbbbbb");
					}
					
	}
/**
 * Draws the two side character windows, the two character icons and the two vertical bars.
 */
public static void draw_hud_repeted(Graphics g){
	if(character_window!=null)
	g.drawImage(character_window, 0, HEIGHT-character_window.getHeight(), 0);
	if(character_window_clip!=null)
	g.drawImage(character_window_clip, WIDTH-character_window_clip.getWidth(), HEIGHT-character_window_clip.getHeight(), 0);
	int value_of_monish_vinod_icon=0;
	int pacman_vinod_icon=0;
	// The two icons swap sides (x 3 and x 213) depending on MazeRaceCanvas.select_char.
	if(MazeRaceCanvas.select_char==0)
	{
		value_of_monish_vinod_icon=3;
		pacman_vinod_icon=213;
	} else {
		value_of_monish_vinod_icon=213;
		pacman_vinod_icon=3;
	}
	if(ig_icon!=null)
	g.drawImage(ig_icon, value_of_monish_vinod_icon, 281, 0);
	if(ruun_icon!=null)
	g.drawImage(ruun_icon, pacman_vinod_icon, 281, 0);
	if(hud_green!=null)
	{
		// Bar fill: the clip top is at 319 - score and its height is image height - 40 + score, so
		// the bar rises one pixel per point. Example: score 10 gives top y 309 and a visible
		// height of h - 30; score 40 shows the whole image from y 279.
		g.setClip(32, 319-power_score, hud_green.getWidth(),hud_green.getHeight()-MAX_SCORE+power_score);
		g.drawImage(hud_green, 32, 319-power_score, 0); 
		g.setClip(0, 0, WIDTH, HEIGHT);
	}
	if(hud_green!=null)
	{
		// The right bar works the same way at x 202 from y 317, driven by the enemy clock.
		g.setClip(202, 317-enemy_Second, hud_green.getWidth(),hud_green.getHeight()-MAX_SCORE+enemy_Second);
		g.drawImage(hud_green, 202, 317-enemy_Second, 0);
		g.setClip(0, 0, WIDTH, HEIGHT);
	}
}

/**
 * Scrolls the pop-up text: down or 8 moves forward one step, up or 2 moves back.
 */
public  void pop_up_key_scroll(int keyCode){
	

	switch (keyCode) {
	case key_DOWN:
	case 56:
		MazeRaceCanvas.scrollCounter++;	
		break;
	case key_UP:
	 case 50:
		MazeRaceCanvas.scrollCounter--;	
		break;
		}
}
/**
 * Draws the gameplay page: backdrop and HUD, then the tile grid with its objects, then the player
 * and enemies, then the pop-up when int_message is 0. Level_complete runs at the end because it
 * depends on the counts made while drawing.
 */
public  static void kamal_code(Graphics g) {
	try {
		g.setColor(0);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		// The counts restart on each paint. The grid loop counts the dots and evidences it draws,
		// and Level_complete at the end reads those counts.
		news_small=0;news_evedencre=0;
		
		if (game_over == false) {
			try {
				g.setColor(255,0,0);
			
			bg_image(g);
			g.setColor(0);
			// i runs over x columns (x = 12 + 24i) and j over y rows (y = 52 + 24j). bg_Array is
			// read [j][i] and object_Array [i][j], matching readDataFile's [cell/9][cell%9]
			// stamping.
			for (int i = 0; i < GRID_MAX_COLUMN_COUNT; i++) {
				for (int j = 0; j < GRID_MAX_ROW_COUNT; j++) {
					try {
						if(tile_image!=null)
						{
						cropImage(g, tile_image, TILE_WIDTH ,TILE_HEIGHT,12 + i * TILE_WIDTH, 52+j * TILE_HEIGHT, bg_Array[j][i], false);
						}
					  // Tile ids 20 and 22 hide any object on them, and hidden objects are not
					  // counted.
					  if(news_small_dots_10!=null && object_Array[i][j]==10 &&	bg_Array[j][i]!=20 && bg_Array[j][i]!=22  )
					  {
						  news_small++;
						  cropImage(g, news_small_dots_10, news_small_dots_10.getWidth()/5,news_small_dots_10.getHeight(),12 + i * TILE_WIDTH+6, 49 + j * TILE_HEIGHT+8, small_dot_no, false);
					  }
					 else if(object_Array[i][j]==11 && bg_Array[j][i]!=20 && bg_Array[j][i]!=22)
					  {
						  news_evedencre++;
						  int colour_check=0;
						  // The cell index i*9 + j tells which of q1..q4 this is, and that picks
						  // the evidence colour strip.
						  if(((i * 9) + j)==q1)
							  colour_check=0;
						  else if(((i * 9) + j)==q2)
							  colour_check=1;
						  else if(((i * 9) + j)==q3)
							  colour_check=2;
						  else if(((i * 9) + j)==q4)
							  colour_check=3;
					
						   if(j==8)
							   evidence_y_move=5;
						   else
							   evidence_y_move=0;
						   if(evidences_11[colour_check]!=null)
						   {
						   switch(colour_check){
						   case 0:
								cropImage(g, evidences_11[0], evidences_11[0].getWidth()/4,evidences_11[0].getHeight(),12 + i * TILE_WIDTH, 42 + j * TILE_HEIGHT + 8-evidence_y_move, evidences_image_num, false);
								g.setClip(0, 0, WIDTH, HEIGHT);
							   break;
						   case 1:
								cropImage(g, evidences_11[1], evidences_11[1].getWidth()/4,evidences_11[1].getHeight(),12 + i * TILE_WIDTH+6, 42 + j * TILE_HEIGHT + 8-evidence_y_move, evidences_image_num, false);
								g.setClip(0, 0, WIDTH, HEIGHT);
							   break;
						   case 2:
							   cropImage(g, evidences_11[2], evidences_11[2].getWidth()/4,evidences_11[2].getHeight(),12 + i * TILE_WIDTH+6, 42 + j * TILE_HEIGHT + 8-evidence_y_move, evidences_image_num, false);
								g.setClip(0, 0, WIDTH, HEIGHT);
							   break;
						   case 3:
							   cropImage(g, evidences_11[3], evidences_11[3].getWidth()/4,evidences_11[3].getHeight(),12 + i * TILE_WIDTH+6, 42 + j * TILE_HEIGHT + 8-evidence_y_move, evidences_image_num, false);
								g.setClip(0, 0, WIDTH, HEIGHT); 
							   break;
						   
						   	}
						   }
					  }
					  else if(show_breking_news==true && object_Array[i][j]==12  && bg_Array[j][i]!=20 && bg_Array[j][i]!=22
							  && (kamal_level ==2 || kamal_level ==3 || kamal_level ==4))
					  {
						  // Only the live slot is drawn, at breking_newsArrayRow and
						  // breking_newsArrayColoum of breking_index_news, blinking between two
						  // frames with news_image_num.
						  if(breaking_news_12!=null)
						   cropImage(g, breaking_news_12, breaking_news_12.getWidth()/2,breaking_news_12.getHeight(),12 + breking_newsArrayRow[breking_index_news] * TILE_WIDTH+6, 52 + breking_newsArrayColoum[breking_index_news] * TILE_HEIGHT + 8, news_image_num, false);
					  }
					  
					  else if (object_Array[i][j] == -1) {
					}
					} catch (Exception e) {
								e.printStackTrace();
								System.out.println(" error in kamal_code 22222222222222");
							}
				}}

				try {
					// A standing player shows the single standing frame.
					if (player_State == PLAYER_STAND) {
						player_img_no = 1;
						player_image_change = 0;
					}
					// A player in the top row is drawn before the enemies. Elsewhere the player is
					// drawn in the enemy loop right after enemy drawPlayerAfterIndex, so sprites
					// lower on the screen overlap higher ones.
					if (player_row==0) {
						
						if (player_image!=null && player_img_no!=0) {
						// Anchor: x is centred on 12 + player_move_x and the sprite's bottom sits
						// at 61 + player_move_y. Example: the start position (96, 192) centres at
						// x 108 with the bottom at y 253.
						cropImage(g, player_image, player_image.getWidth()/player_img_no ,player_image.getHeight(),
		                   12 + player_move_x - player_image.getWidth()/player_img_no/2, 
		                   51 + player_move_y - player_image.getHeight() + 10,player_image_change,false);
						}
					}	
				} catch (Exception e) {
					e.printStackTrace();
					
					System.out.println(" error in kamal_code 000000 rrrrr");
				}

				for (int i = 0; i < total_enemy; i++) {
					// Walking states use 4-frame strips, standing uses 1 frame and dead uses 2.
					switch (Enemy_State[i]) {
					case ENEMY_LEFT:
						enemy_image=Left_Walk_Enemy;
						enemy_img_no = 4;
						break;
					case ENEMY_RIGHT:
						enemy_image=Right_Walk_Enemy;
						enemy_img_no = 4;
						break;
					case ENEMY_UP:
						enemy_image=Up_Walk_Enemy;
						enemy_img_no = 4;
						break;
					case ENEMY_DOWN:
						enemy_image=Down_Walk_Enemy;
						enemy_img_no = 4;
						break;
					case ENEMY_STAND:
						enemy_image=Standing_Enemy;
						enemy_img_no = 1;
						break;
					case ENEMY_DEAD:
						enemy_image=Dead;
						enemy_img_no = 2;
						break;
					}
					try {
					  // While the player stands (pop-up open) or this enemy stands, both standing
					  // sprites are drawn instead of the walk frames.
					  if(player_State	== PLAYER_STAND || Enemy_State[i] == ENEMY_STAND)
					  {
						  if(Standing_player!=null)
						  cropImage(g, Standing_player, Standing_player.getWidth(),Standing_player.getHeight(),
								 12 + player_move_x - Standing_player.getWidth()/2, 
								 51 + player_move_y - Standing_player.getHeight() + 10,player_image_change,false);
						  
						  if(Standing_Enemy!=null)
						  cropImage(g, Standing_Enemy, Standing_Enemy.getWidth(),Standing_Enemy.getHeight(),
								 12 + enemy_move_x[i] - Standing_Enemy.getWidth()/2, 
								 51 + enemy_move_y[i] - Standing_Enemy.getHeight() + 10,enemy_image_change[i]/3,false);
					  }
					  else
						{
						// enemy_image_change / 3 maps the counter 0..9 to frames 0, 0, 0, 1, 1, 1,
						// 2, 2, 2, 3.
						if (enemy_img_no>0) 
						{
					if (player_row>0) {	
						if(enemy_image!=null)
							cropImage(g, enemy_image, enemy_image.getWidth()/enemy_img_no ,enemy_image.getHeight(),
                  12 + enemy_move_x[i] - enemy_image.getWidth()/enemy_img_no/2, 
                  51 + enemy_move_y[i] - enemy_image.getHeight() + 10,enemy_image_change[i]/3,false);
					
					  if(i == drawPlayerAfterIndex)
					  {	
						  int movePlayerDown=0;
						  // In the bottom row the player is raised 5 px, like the evidence
						  // sprites.
						  if (player_row == 8) 
								movePlayerDown=5;
						  if(player_image!=null)
							cropImage(g, player_image, player_image.getWidth()/player_img_no ,player_image.getHeight(),
                  12 + player_move_x - player_image.getWidth()/player_img_no/2, 
                  51 -movePlayerDown + player_move_y - player_image.getHeight() + 10,player_image_change,false);
							
					  }				
					}
				else
				{
					if(enemy_image!=null)
					cropImage(g, enemy_image, enemy_image.getWidth()/enemy_img_no ,enemy_image.getHeight(),
	                   12 + enemy_move_x[i] - enemy_image.getWidth()/enemy_img_no/2, 
	                   51 + enemy_move_y[i] - enemy_image.getHeight() + 10,enemy_image_change[i]/3,false);
				}
						}
						}
					}catch (Exception e) {
								e.printStackTrace();
								System.out.println(" error in kamal_code 000000aaaaaaenemy_img_no   "+enemy_img_no	+" player_row "+player_row);
						}
				}
		
		} catch (Exception e) {
				e.printStackTrace();
				System.out.println(" error in kamal_code 000000");
		}

		} else {

			// The text is centred by assuming 10 px per character: 14 characters give 140, so x =
			// (240 - 140) / 2 = 50.
			if (level_complete == true && level_one_rich_end > 0) {
				g.setColor(255,  0, 0);
				g.drawString("Level complete", (WIDTH
					- ("Level complete".length() * 10)) / 2, HEIGHT / 2, 0);
			}	
	
		}

		if (int_message == 0) {
			try {
			// Pop-up images load the first time the pop-up needs them and are kept afterwards.
			if(pop_up==null)
				pop_up=Image.createImage("/pop_up.png");
			g.drawImage(pop_up, 0, 0, Graphics.TOP | Graphics.LEFT);
			if(girl_icon==null)
				girl_icon=Image.createImage("/girl_icon.png");
			if(jafri==null)
				jafri=Image.createImage("/jafri.png");
			if(monish_icon==null)
				monish_icon=Image.createImage("/monish_icon.png");
			}catch (Exception e) {
				e.printStackTrace();
				System.out.println(" erro in here  ");
			}
			// The extractText id follows MazeRaceApp.vinod_level. With select_char 0 the intro
			// text is 4*vinod_level + 8 (12..28) and the win text one more (13..29). Otherwise the
			// intro is 4*vinod_level + 50 (54..70) and the win text one more (55..71).
			if(level_complete == true){
				if(MazeRaceCanvas.select_char==0)
				{
				g.drawImage(girl_icon, 0, 0, Graphics.TOP | Graphics.LEFT);
				switch (MazeRaceApp.vinod_level)
				{
				case 1:
					MazeRaceCanvas.autoText(g,
							MazeRaceCanvas.extractText(13), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
							MazeRaceCanvas.pop_arr_y);
					break;
				case 2:
					MazeRaceCanvas.autoText(g,
							MazeRaceCanvas.extractText(17), 100, 1, 5, 0, 17,MazeRaceCanvas.pop_arr_x,
							MazeRaceCanvas.pop_arr_y);
					break;
				case 3:
					MazeRaceCanvas.autoText(g,
							MazeRaceCanvas.extractText(21), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
							MazeRaceCanvas.pop_arr_y);
					break;
				case 4:
					MazeRaceCanvas.autoText(g,
							MazeRaceCanvas.extractText(25), 100, 1, 5, 0, 17,MazeRaceCanvas.pop_arr_x,
							MazeRaceCanvas.pop_arr_y);
					break;
				case 5:	
					MazeRaceCanvas.autoText(g,
							MazeRaceCanvas.extractText(29), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
							MazeRaceCanvas.pop_arr_y);
					break;	
				}
				} else
				{
					g.drawImage(monish_icon, 0, 0, Graphics.TOP | Graphics.LEFT);
					switch (MazeRaceApp.vinod_level)
					{
					case 1:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(55), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 2:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(59), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 3:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(63), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);					
						break;
					case 4:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(67), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 5:	
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(71), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;	
					}
				}
				
			} else
			{
				if(MazeRaceCanvas.select_char==0)
				{
					g.drawImage(jafri, 0, 0, Graphics.TOP | Graphics.LEFT);	

					switch (MazeRaceApp.vinod_level)
					{
					case 1:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(12), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 2:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(16), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 3:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(20), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);					
						break;
					case 4:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(24), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 5:	
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(28), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;	
					}
				}else
				{
					g.drawImage(monish_icon, 0, 0, Graphics.TOP | Graphics.LEFT);
					switch (MazeRaceApp.vinod_level)
					{
					case 1:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(54), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 2:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(58), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 3:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(62), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);					
						break;
					case 4:
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(66), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;
					case 5:	
						MazeRaceCanvas.autoText(g,
								MazeRaceCanvas.extractText(70), 100, 1, 5, 0, 17, MazeRaceCanvas.pop_arr_x,
								MazeRaceCanvas.pop_arr_y);
						break;	
					}
				} 
				}
		
			MazeRaceCanvas.key_for_pop(g);

		}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(" error in kamal_code ");
	}
		// Checked after the counts above are complete for this paint.
		if(mainpage!=-99 &&
				int_message ==1 &&
				level_complete == false && 
				lost_game == false && 
				game_over==false)
			Level_complete();


	}
//-----------------------------------------------------------------------------------------------------

   boolean isUp_same(int row, int col) {
	     // Ids whose top side is closed: leaving the current cell upward is allowed on any other
	     // id. This list equals isDown_next's, so a shared wall is closed from both sides.
	     switch (bg_Array[row][col]) {
	     case 0:
	     case 1:
	     case 5:
	     case 12:
	     case 13:
	     case 14:
	     case 20:
	     case 22:
	    	   return false;
	     default:
	    	   return true;
	     }
	  }

  /**
   * Whether the cell above accepts entry from below. Row 0 has no cell above and returns true.
   */
  boolean isUp_next(int row, int col) {
    if (row - 1 >= 0) {
      switch (bg_Array[row-1][col]) {
        case 2: case 3: case 4:
        case 16: case 19:
        case 20: case 22: case 23: case 24:
          return false;
      }
    }
    return true;
  }


  /**
   * Ids whose bottom side is closed. The list is isUp_next's plus 25.
   */
  boolean isDown_same(int row, int col) {
    switch (bg_Array[row][col]) {
      case 2: case 3: case 4:
      case 16: case 19:
      case 20: case 22: case 23: case 24: case 25: 
        return false;
    }
    return true;
  }

  /**
   * Whether the cell below accepts entry from above. The bottom row returns true.
   */
  boolean isDown_next(int row, int col) {
    if ((row+1) < GRID_MAX_ROW_COUNT) {
      switch (bg_Array[row + 1][col]) {
        case 0: case 1: 
        case 5: case 12: case 13: case 14: case 20:
        case 22:
          return false;
      }
    }
    return true;
  }

  /**
   * Ids whose left side is closed. The list equals isRight_next's.
   */
  boolean isLeft_same(int row, int col) {
    switch (bg_Array[row][col]) {
      case 0: case 2:
      case 7: case 8: case 9: case 10:
      case 16:
      case 20: case 22: case 26:
        return false;
    }
    return true;
  }

  /**
   * Whether the cell to the left accepts entry from the right. Column 0 returns true.
   */
  boolean isLeft_next(int row, int col) {
    if (col - 1 >= 0) {
      switch (bg_Array[row][col - 1]) {
        case 1: case 3:
        case 6:
        case 20:
        case 22:
        case 26:
          return false;
      }
    }
    return true;
  }

  /**
   * Ids whose right side is closed. The list is isLeft_next's plus 9.
   */
  boolean isRight_same(int row, int col) {
    switch (bg_Array[row][col]) {
      case 1:
      case 3:
      case 6:
      case 9:
      case 20: case 22: case 26: 
        return false;
    }
    return true;
  }
  
  /**
   * Whether the cell to the right accepts entry from the left. The last column returns true.
   */
  boolean isRight_next(int row, int col) {
    if ((col+1) < GRID_MAX_COLUMN_COUNT) {
      switch (bg_Array[row][col + 1]) {
        case 0: case 2:
        case 7: case 8: case 9: case 10:
        case 16:
        case 20:case 22:
        case 26:
          return false;
      }
    }
    return true;
    }

/**
 * One player tick: find the cell, take any pickup there, apply a latched turn, move, animate, and
 * run the death sequence when dead.
 */
public void player_value_tile(){
	try {
     // Integer division gives the cell. For example, (96, 192) is column 4, row 8.
     player_row = player_move_y / TILE_HEIGHT;
      player_coloum = player_move_x / TILE_WIDTH;
     player_tile_id = bg_Array[player_row][player_coloum];

     // Dots are marked -1 so they score once.
     if( object_Array [ player_coloum ][ player_row ] == 10 && object_Array [ player_coloum ][ player_row ] != -1 ) {
         object_Array [ player_coloum ][ player_row ] = -1;
         news_small--;
         my_small_news++;
       // Early dots give a point on every second pickup, later ones more. kamal_level 0 and 2:
       // dots 1..24 add 12 points and each later dot adds 4. Levels 1 and 3: 30 dots add 15
       // points, then 5 each. Level 4: 28 dots add 14 points, then one point on every third
       // pickup.
       switch(kamal_level){
         case 0: if(my_small_news<=24) { if(my_small_news%2==0) power_score++; } else power_score+=4; break;
         case 1: if(my_small_news<=30) { if(my_small_news%2==0) power_score++; } else power_score+=5; break;
         case 2: if(my_small_news<=24) { if(my_small_news%2==0) power_score++; } else power_score+=4; break;
         case 3: if(my_small_news<=30) { if(my_small_news%2==0) power_score++; } else power_score+=5; break;
         case 4: if(my_small_news<=28) { if(my_small_news%2==0) power_score++; } else if(my_small_news%3==0) power_score++; break;
		}
     }else if( object_Array [ player_coloum ][ player_row ] != -2 &&	breking_newsArrayRow[breking_index_news]==player_coloum && 
											 breking_newsArrayColoum[breking_index_news]==player_row && 
											 object_Array [ player_coloum ][ player_row ] == 12 && 
											 show_breking_news == true) {
         // Taking the live headline cell restarts the news cycle (break_state 0, timer 0) and
         // hides the headline. Only the first three pickups add 3 points, because the count is
         // raised before the test.
         news_breking--;
         my_news_breking++;
         object_Array [ player_coloum ][ player_row ] = -2;
         mySecond = 0;
         break_state = 0;
         show_breking_news = false;
         scrool_breking_news = WIDTH;
					 if (my_news_breking < 4) {
						 power_score = power_score +3;
					 }
     }else if( object_Array [ player_coloum ][ player_row ] != -3 && 
    		 	 ( 	 q1 == player_coloum * 9 + player_row || 
    		 	 			 q2 == player_coloum * 9 + player_row ||
    		 	 			 q3 == player_coloum * 9 + player_row ||
    		 	 			 q4 == player_coloum * 9 + player_row
    		 	 	)
    		 ) {
         // Each evidence cell is marked -3 so it scores once. The first four add 5 points on
         // kamal_level 0 and 1, and 3 points on 2 to 4.
         object_Array [ player_coloum ][ player_row ] = -3;
         news_evedencre--;
         my_news_evedencre++;
         switch(kamal_level){
           case 0:
           case 1: if(my_news_evedencre<5) power_score  = power_score +5;break;
           case 2:
           case 3:
           case 4: if(my_news_evedencre<5) power_score  = power_score +3;break;
         }
     }
	// Pressing the current direction only consumes the key. A turn is tested once the player has
	// reached or passed its lane centre in the travel direction (x = column*24 + 12, y = row*24 +
	// 8). A valid turn snaps the other coordinate to the centre, and a refused one consumes the
	// key.
	switch(player_State)
	{
			case PLAYER_LEFT:
				if (isKeyPressed(LEFT) || isKeyPressed(NUM_4)) {
					keycode_rakshit_global=99;
				}

				if ((player_coloum * TILE_WIDTH + 12)>=player_move_x) {
					if (isKeyPressed(RIGHT) || isKeyPressed(NUM_6)) {
					if (isRight_same(player_row, player_coloum)) {
							player_State = PLAYER_RIGHT;
							player_move_y = player_row * TILE_HEIGHT + 8;
						} else {
							keycode_rakshit_global = 99;
						}
					}
					if (isKeyPressed(UP) || isKeyPressed(NUM_2)) {
						if (isUp_same(player_row, player_coloum) &&
						isUp_next(player_row, player_coloum)) {
							player_State = PLAYER_UP;
							player_move_x = player_coloum * TILE_WIDTH + 12;
						} else {
							keycode_rakshit_global = 99;
						}
					}
					if (isKeyPressed(DOWN) || isKeyPressed(NUM_8)) {
						if (isDown_same(player_row, player_coloum) &&
						isDown_next(player_row, player_coloum)) {
							player_State = PLAYER_DOWN;
							player_move_x = player_coloum * TILE_WIDTH + 12;
						} else {
							keycode_rakshit_global = 99;
						}
					} 
				}
				break;
			 case PLAYER_RIGHT:
					if((isKeyPressed(RIGHT) || isKeyPressed(NUM_6))){
					keycode_rakshit_global=99;
					}
					if ((player_coloum * TILE_WIDTH + 12)<=player_move_x) {
						if (isKeyPressed(LEFT) || isKeyPressed(NUM_4)) {
							if (isLeft_same(player_row, player_coloum)) {
								player_State = PLAYER_LEFT;
								player_move_y = player_row * TILE_HEIGHT + 8;
							} else {
								 keycode_rakshit_global = 99;
							}
						}
						// While moving right, an up or down key whose next cell is closed is
						// neither used nor consumed, so it stays latched and is tried again in the
						// following cells.
						if ((isKeyPressed(UP) || isKeyPressed(NUM_2)) &&
						isUp_next(player_row, player_coloum)) {
							if (isUp_same(player_row, player_coloum)) {
								player_State = PLAYER_UP;
								player_move_x = player_coloum * TILE_WIDTH + 12;
							} else {
								 keycode_rakshit_global = 99;
							}
						}
						if ((isKeyPressed(DOWN) || isKeyPressed(NUM_8)) &&
						isDown_next(player_row, player_coloum)) {
							if (isDown_same(player_row, player_coloum)) {
								player_State = PLAYER_DOWN;
								player_move_x = player_coloum * TILE_WIDTH + 12;
							} else {
								keycode_rakshit_global = 99;
							}
						} 
					}
					break;
				case PLAYER_UP:
					if(isKeyPressed(UP) ||isKeyPressed(NUM_2)){
						keycode_rakshit_global=99;
					}
					if ((player_row * TILE_HEIGHT + 8)>=player_move_y) {
						if (isKeyPressed(LEFT) || isKeyPressed(NUM_4)) {
							if (isLeft_same(player_row, player_coloum) &&
							isLeft_next(player_row, player_coloum)) {
								player_State = PLAYER_LEFT;
								player_move_y = player_row * TILE_HEIGHT + 8;
							} else {
								keycode_rakshit_global = 99;
							}
						}
						if (isKeyPressed(RIGHT) || isKeyPressed(NUM_6)) {
							if (isRight_same(player_row, player_coloum) &&
							isRight_next(player_row, player_coloum)) {
								player_State = PLAYER_RIGHT;
								player_move_y = player_row * TILE_HEIGHT + 8;
							} else {
								keycode_rakshit_global = 99;
							}
						}
						if (isKeyPressed(DOWN) || isKeyPressed(NUM_8)) {
							if (isDown_same(player_row, player_coloum)) {
								player_State = PLAYER_DOWN;
								player_move_x = player_coloum * TILE_WIDTH + 12;
							} else {
								keycode_rakshit_global = 99;
							}
						}
					}
					break;
				case PLAYER_DOWN:
					if(isKeyPressed(DOWN) ||isKeyPressed(NUM_8)){
						keycode_rakshit_global=99; 
					}
					if ((player_row * TILE_HEIGHT + 8)<= player_move_y) {
					if (isKeyPressed(LEFT) || isKeyPressed(NUM_4)) {
					if (isLeft_same(player_row, player_coloum) &&
					isLeft_next(player_row, player_coloum)) {
					player_State = PLAYER_LEFT;
					player_move_y = player_row * TILE_HEIGHT + 8;
				} else {
					keycode_rakshit_global = 99;
				}
				}
				if (isKeyPressed(RIGHT) || isKeyPressed(NUM_6)) {
				if (isRight_same(player_row, player_coloum) &&
				isRight_next(player_row, player_coloum)){
				player_State = PLAYER_RIGHT;
				player_move_y = player_row * TILE_HEIGHT + 8;
					} else {
				keycode_rakshit_global = 99;
					}
				}
				if (isKeyPressed(UP) || isKeyPressed(NUM_2)) {
				if (isUp_same(player_row, player_coloum)){
				player_State = PLAYER_UP;
				player_move_x = player_coloum * TILE_WIDTH + 12;
				} else {
				keycode_rakshit_global = 99;
				}
				  }	
				}
				break;
		}

		// Cleared first, then set from player_State below.
		player_image=null;

		switch (player_State)
		{
		// Each direction moves 5 px per tick while both sides are open; otherwise it moves only up
		// to the lane centre. Example: blocked on the left in column 3 at x 94, it goes 89, 84 and
		// stops at the centre 84. Movement also needs player_run_first_time and live play.
		case PLAYER_LEFT:
			player_img_no=4;
			//==========================================
			if (isLeft_same(player_row, player_coloum))
			{
				if (isLeft_next(player_row, player_coloum))
				{
					if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
						player_move_x -= 5;
				}
				else
				{
					if (player_coloum * TILE_WIDTH + 12 < player_move_x)
					{
					if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
						player_move_x -= 5;
					}
				}
			}
			else
			{
				if (player_coloum * TILE_WIDTH + 12 < player_move_x)
				{
					if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
					player_move_x -= 5;
				}
			}
				// The walk frame advances on every fourth tick, using the mask described at
				// MAX_PLAYER_ANIM_DELAY.
				player_image=Left_Walk_player;
				//======================================
				if ((playerAnimDelay++ & MAX_PLAYER_ANIM_DELAY) == 0 && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
				{
					if (player_image_change < player_img_no-1) {
						player_image_change++;
					} else {
						player_image_change = 0;
					}
				}
				// The cross coordinate is re-centred on each tick of horizontal travel.
				player_move_y = player_row * TILE_HEIGHT + 8;
				break;
			case PLAYER_RIGHT:
				player_img_no=4;
				//==========================================
				if (isRight_same(player_row, player_coloum))
				{
					if (player_run_first_time && isRight_next(player_row, player_coloum))
					{
						if( 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
							player_move_x += 5;
					}
					else
					{
						if (player_coloum * TILE_WIDTH + 12 > player_move_x)
						{
							if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
								player_move_x += 5;
						}
					}
				} 
				else
				{
					if (player_coloum * TILE_WIDTH + 12 > player_move_x)
					{
						if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
							player_move_x += 5;
					}
				}
				//================================
				 player_image=Right_Walk_player;
				 if ((playerAnimDelay++ & MAX_PLAYER_ANIM_DELAY) == 0 && player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
				 {
					 if (player_image_change < player_img_no-1) {
						 player_image_change++;
					 } else {
						 player_image_change = 0;
					 }
				 }
				
				 player_move_y = player_row * TILE_HEIGHT + 8;
				 break;
			 case PLAYER_UP:
				 player_img_no=4;
				 //==========================================
				 if (isUp_same(player_row, player_coloum)) {
				 if (isUp_next(player_row, player_coloum)) {
					 if( 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
						 if(player_run_first_time)
						 player_move_y -= 5;
				 }
				 else{
					 if (player_row * TILE_HEIGHT + 8 < player_move_y)
					 {
						 if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
							 player_move_y -= 5;
					 }
				 }
				 }else{
					 if (player_row * TILE_HEIGHT + 8 < player_move_y)
					 {
						 if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
							 	player_move_y -= 5;
					 }
				 }

				 //================================
				 player_image=Up_Walk_player;
				 if ((playerAnimDelay++ & MAX_PLAYER_ANIM_DELAY) == 0 && player_run_first_time	&& 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false) {
					 if (player_image_change < player_img_no-1) {
						 player_image_change++;
					 } else {
						 player_image_change = 0;
					 }
				 }
				 player_move_x = player_coloum * TILE_WIDTH + 12;
				 break;
				
				case PLAYER_DOWN:
				 player_img_no =4;
				  //==========================================
				  if (isDown_same(player_row, player_coloum))
				  {
				  	if (isDown_next(player_row, player_coloum))
				  	{
				  		if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
				  		player_move_y += 5;
				  	}
				  	else
				  	{
				  		if (player_row * TILE_HEIGHT + 8 > player_move_y)
				  		{
				  			if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
							 player_move_y += 5;
				  		}
				  	}
				  }
				  else
				  {
				  	if (player_row * TILE_HEIGHT + 8 > player_move_y)
				  	{
				  		if(player_run_first_time && 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)
					 player_move_y += 5;
				  	}
				  }


				  //================================
				  player_image=Down_Walk_player;
				  if ((playerAnimDelay++ & MAX_PLAYER_ANIM_DELAY) == 0 && player_run_first_time	&& 		mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false) {
				  if (player_image_change < player_img_no-1) {
					  player_image_change++;
				  } else {
				  	player_image_change = 0;
				  }
				  }
				  player_move_x = player_coloum * TILE_WIDTH + 12;
				  break;
					
				case PLAYER_STAND:
				  player_img_no = 1;
				  player_image=Standing_player;

				  //==================================
				  break;
				 
				// The death sequence: counter runs 0..201 and wraps, and on even nonzero counts
				// the frame advances until it reaches 4.
				case PLAYER_DEAD:{
					player_img_no = 4;
					player_image =player_dead;
					player_run_first_time=false;
			if (counter >200) {
				counter = 0;
			} else {
				counter++;
			}
			
			// When the sequence ends, lost_game clears so enemies can hit again, the player heads
			// down, and the enemies return to their start. A third lost life then sets game_over
			// and opens the lost page.
			if (int_message ==1 && counter % 2 == 0 && counter != 0) {
				if (player_image_change < player_img_no) {
					player_image_change++;
				} else {
					if (player_image_change != 0) {
						lost_game = false;
						player_image_change = 0;
							player_State = PLAYER_DOWN;
						
						initilise_enemy_value();

						if (life_lost >= 3) {
							game_over = true;
								mainpage=INSIDE_GAMEPLAY_LOST;
						}
					}
				}
			}
		  break;
		 }
		}
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println(" error in player_value_tile ");
	}
	}
/**
 * One enemy tick: find the cell, check for a hit on the player, pick a new direction once the lane
 * centre is passed, then step 5 px and advance the animation.
 */
public void Enemy_value_tile(int i) {
	try {
	int row = enemy_move_y[i] / TILE_HEIGHT;
	int col = enemy_move_x[i] / TILE_WIDTH;
	try {
		enemy_tile_id[i] = bg_Array[row][col];
		enemy_row = enemy_move_y[i] / TILE_HEIGHT;
		enemy_coloum = enemy_move_x[i] / TILE_WIDTH;
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println(" error in Enemy_value_tile 33333  i  " + i);
	}
	// the player loses a life when an enemy reaches the same tile
	if (player_coloum == enemy_coloum && player_row == enemy_row && !lost_game) {
		// lost_game stays true until the death sequence ends, so one contact costs one life.
		player_State = PLAYER_DEAD;
		player_image_change = 0;
		lost_game = true;
		if (life_lost < 3) {
			life_lost++;
		}
	}
	try {
	switch (Enemy_State[i]) {
	// Decisions start once x is left of the lane centre. A closed left side picks a turn from the
	// tile id. On junction ids 11, 15, 17 and 21 a draw of 0..3 turns vertically: 0 and 1 prefer
	// down or up if open, while 2 and 3 are stored straight as ENEMY_UP and ENEMY_DOWN. A closed
	// cell to the left forces a vertical turn, and any turn snaps x to the centre.
	case ENEMY_LEFT: 
		if ((col * TILE_WIDTH + 12) > enemy_move_x[i]) {
			if (!isLeft_same(row, col)) {
				switch (enemy_tile_id[i]) {
				case 0:
					Enemy_State[i] = ENEMY_DOWN;
					break;
				case 2:
					Enemy_State[i] = ENEMY_UP;
					break;
				case 7:
				case 8:
				case 9:
				case 10:
					if (rndBetween(2,3)==2) {
						Enemy_State[i] = isUp_next(row, col) ? ENEMY_UP : ENEMY_DOWN;
					} else {
						Enemy_State[i] = isDown_next(row, col) ? ENEMY_DOWN : ENEMY_UP;
					}
					break;
				case 16:
					Enemy_State[i] = ENEMY_UP;
					break;
				case 20: case 22:
					// The random value is stored as the state directly.
					Enemy_State[i] = rndBetween(ENEMY_UP,ENEMY_DOWN);
					break;
				}
			} else {
				switch (enemy_tile_id[i]) {
				case 11:
				case 15:
				case 17:
				case 21: {
					int rand = rndBetween(0, 3);
					if (rand == 1) {
						rand = isUp_next(row, col) ? ENEMY_UP : ENEMY_DOWN;
					} else if (rand == 0) {
						rand = isDown_next(row, col) ? ENEMY_DOWN : ENEMY_UP;
					}
					Enemy_State[i] = rand;
					break;
				}
				}
			}
			
			if (!isLeft_next(row, col) && col - 1 >= 0) {
				switch (bg_Array[row][col - 1]) {
				case 1: case 3:  case 6: 
				case 20:
				case 22: 
					if (rndBetween(2,3) == 2) {
						Enemy_State[i] = isUp_next(row, col) ? ENEMY_UP : ENEMY_DOWN;
					} else {
						Enemy_State[i] = isDown_next(row, col) ? ENEMY_DOWN : ENEMY_UP;
					}
					break;
				}
			}
			if (Enemy_State[i] != ENEMY_LEFT) {
				enemy_move_x[i] = col * TILE_WIDTH + 12;
			}
		}
			break;
	// Mirrors the left case, except that on junction ids a draw of 2 or 3 changes nothing, so the
	// enemy keeps going right half the time.
	case ENEMY_RIGHT:
		if ((col * TILE_WIDTH + 12) < enemy_move_x[i]) {
				if (!isRight_same(row, col)) {
				
					switch (enemy_tile_id[i]) {
					case 1:
						Enemy_State[i] = ENEMY_DOWN;break;
					case 3:
						Enemy_State[i] = ENEMY_UP;break;
					case 6: 
					 case 20:
					 case 22:
					if (rndBetween(2,3) == 2) {
						Enemy_State[i] = isUp_next(row, col) ? ENEMY_UP : ENEMY_DOWN;
					} else {
						Enemy_State[i] = isDown_next(row, col) ? ENEMY_DOWN : ENEMY_UP;
					}
					break;
					}
				} else {
					switch (enemy_tile_id[i]) {
					case 11:
					case 15:
					case 17:
					case 21:
						int rand = rndBetween(0, 3);
						if (rand == 1) {
							Enemy_State[i] = isUp_next(row, col) ? ENEMY_UP : ENEMY_DOWN;
						} else if (rand == 0) {
							Enemy_State[i] = isDown_next(row, col) ? ENEMY_DOWN : ENEMY_UP;
						}
						break;
					}
				}
				if (!isRight_next(row, col)) {
					if (rndBetween(2,3) == 2) {
						Enemy_State[i] = isUp_next(row, col) ? ENEMY_UP : ENEMY_DOWN;
					} else {
						Enemy_State[i] = isDown_next(row, col) ? ENEMY_DOWN : ENEMY_UP;
					}
				}
				if (Enemy_State[i] != ENEMY_RIGHT) {
					enemy_move_x[i] = col * TILE_WIDTH + 12;
				}
				}
			break;

	// Decisions start once y is above row*24+12. A closed top or a closed cell above turns the
	// enemy left or right at random, favouring an open side, and a turn snaps y to the centre.
	case ENEMY_UP:
			if ((row * TILE_HEIGHT + 12) > enemy_move_y[i]) {
				if (!isUp_same(row, col)) {
					switch (bg_Array[row][col]) {
					case 0: Enemy_State[i] = ENEMY_RIGHT;break;
					case 1: Enemy_State[i] = ENEMY_LEFT;break;
					case 5: case 12: case 13: case 14: case 20: case 22: 
						if (rndBetween(0,1) == 0) {
							Enemy_State[i] = isLeft_next(row, col) ? ENEMY_LEFT : ENEMY_RIGHT;
						} else {
							Enemy_State[i] = isRight_next(row, col) ? ENEMY_RIGHT : ENEMY_LEFT;
						}
						break;
					}
				} 	
					if (!isUp_next(row, col)) {
						if (rndBetween(0,1) == 0) {
							Enemy_State[i] = isLeft_next(row, col) ? ENEMY_LEFT : ENEMY_RIGHT;
						} else {
							Enemy_State[i] = isRight_next(row, col) ? ENEMY_RIGHT : ENEMY_LEFT;
						}
					}
				if (Enemy_State[i] != ENEMY_UP) {
					enemy_move_y[i] = row * TILE_HEIGHT + 12;
				}
		}
				break;
		// There are two checks. A tile with a closed bottom, once y passes row*24+2, turns the
		// enemy and snaps y there. A closed cell below, once y passes row*24+12, turns it and
		// snaps y to that line.
		case ENEMY_DOWN:
				if (!isDown_same(row, col)&&row * TILE_HEIGHT+2<enemy_move_y[i]) {
					switch (bg_Array[row][col]) {
					case 2: case 16: Enemy_State[i] = ENEMY_RIGHT;break;
					case 3: Enemy_State[i] = ENEMY_LEFT;break;
					case 4: case 19: case 20: case 22: case 23: case 24: 
					if (rndBetween(0,1) == 0) {
						Enemy_State[i] = isLeft_next(row, col) ? ENEMY_LEFT : ENEMY_RIGHT;
					} else {
						Enemy_State[i] = isRight_next(row, col) ? ENEMY_RIGHT : ENEMY_LEFT;
				} break;
			}
				if (Enemy_State[i] != ENEMY_DOWN) {
					enemy_move_y[i] = row * TILE_HEIGHT + 2;
				   }
		}	
		if (!isDown_next(row, col)&&row * TILE_HEIGHT+12<enemy_move_y[i]) {
					if (rndBetween(0, 1) == 0) {
						Enemy_State[i] = isLeft_next(row, col) ? ENEMY_LEFT : ENEMY_RIGHT;
					} else {
						Enemy_State[i] = isRight_next(row, col) ? ENEMY_RIGHT : ENEMY_LEFT;
					}
					if (Enemy_State[i] != ENEMY_DOWN) {
						enemy_move_y[i] = row * TILE_HEIGHT + 12;
					}
			 }
				break;
		}
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println(" error in Enemy_value_tile  11111 i  " + i);
	}

	try {
		// Walking enemies step 5 px per tick. Their counter runs 0..9 and kamal_code divides it by
		// 3 to get the frame.
		switch (Enemy_State[i]) {
		case ENEMY_LEFT:
			enemy_img_no = 4;
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)) {enemy_move_x[i] -= 5;}
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)) {
				if (enemy_image_change[i] < (enemy_img_no-1)*3) {
					enemy_image_change[i]++;
				} else {
					enemy_image_change[i] = 0;
				}
			}
			break;
		case ENEMY_RIGHT:
			enemy_img_no = 4;
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)) {enemy_move_x[i] += 5;}
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)) {
				if (enemy_image_change[i] < (enemy_img_no-1)*3) {
					enemy_image_change[i]++;
				} else {
					enemy_image_change[i] = 0;
				}
			}
			break;
		case ENEMY_UP:
			enemy_img_no = 4;
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)) {enemy_move_y[i] -= 5;}
			if ((mainpage!=-99 &&	int_message ==1	&& 	level_complete == false)) {
				if (enemy_image_change[i] < (enemy_img_no-1)*3) {
					enemy_image_change[i]++;
				} else {
					enemy_image_change[i] = 0;
				}
			}
			break;
		case ENEMY_DOWN:
			enemy_img_no = 4;
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)) {enemy_move_y[i] += 5;}
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false  && level_complete == false)) {
				if (enemy_image_change[i] < (enemy_img_no-1)*3) {
					enemy_image_change[i]++;
				} else {
					enemy_image_change[i] = 0;
				}
			}
			break;
				
		case ENEMY_STAND:
			enemy_img_no=1;
		break;
	    // The dead counter cycles 0..2.
	    case ENEMY_DEAD:
			enemy_img_no = 2;
			if ((mainpage!=-99 &&	int_message ==1	&& 	lost_game == false 	&& level_complete == false)) {
				if (enemy_image_change[i] < enemy_img_no) {
					enemy_image_change[i]++;
				} else {
					enemy_image_change[i] = 0;
				}
			}
		break;
	}
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println(" error in Enemy_value_tile  333333 i  " + i);
	}
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println(" error in Enemy_value_tile   i  " + i);
	}
}	

/**
 * Returns a value in 0..limit-1 for a positive limit, and 0 for a limit of 0. Example: a limit of
 * 2 gives 0 or 1.
 */
public static int rndPositive( int limit ) {
	if ( limit == 0 )
		return 0;
	return Math.abs( random.nextInt() % limit );
}


/**
 * Both ends are included: (2, 3) is rndPositive(2) + 2, which gives 2 or 3.
 */
public static int rndBetween( int from, int to ) {
	return rndPositive( to - from + 1 ) + from;
}



	/**
	 * Drops the references to the gameplay sprites, backgrounds and most HUD images so the garbage
	 * collector can reclaim them. kamal_create_Image reloads only null fields, so the evidence
	 * strips for a new kamal_level load only after this has cleared the old ones.
	 */
	public void kamal_null_Image() {
		if (tile_image != null) {
			tile_image = null;
		}
		if (Dead != null) {
			Dead = null;
		}
		if (Down_Walk_Enemy != null) {
			Down_Walk_Enemy = null;
		}
		if (Left_Walk_Enemy != null) {
			Left_Walk_Enemy = null;
		}
		if (Right_Walk_Enemy != null) {
			Right_Walk_Enemy = null;
		}
		if (Standing_Enemy != null) {
			Standing_Enemy = null;
		}
		if (Up_Walk_Enemy != null) {
			Up_Walk_Enemy = null;
		}
		if (player_dead != null) {
			player_dead = null;
		}
		if (Down_Walk_player != null) {
			Down_Walk_player = null;
		}
		if (Left_Walk_player != null) {
			Left_Walk_player = null;
		}
		if (Right_Walk_player != null) {
			Right_Walk_player = null;
		}
		if (Standing_player != null) {
			Standing_player = null;
		}
		if (Up_Walk_player != null) {
			Up_Walk_player = null;
		}
		loadlevel_images=null;
		if (breaking_news_12 != null) {
			breaking_news_12 = null;
		}
		if (news_small_dots_10 != null) {
			news_small_dots_10 = null;
		}
		for(int i=0;i<4;i++){
			if (evidences_11[i] != null) {
				evidences_11[i] = null;
			}
		}
		if (hud_0 != null) {
			hud_0 = null;
		}
		if (ig_icon != null) {
			ig_icon = null;
		}
		if (ruun_icon != null) {
			ruun_icon = null;
		}
		if (heart_icons != null) {
			heart_icons = null;
		}
		if (hud_green != null) {
			hud_green = null;
		}
		if (breking_news_strip != null) {
			breking_news_strip = null;
		}
		if (breking_news_text != null) {
			breking_news_text = null;
		}
		if (character_window_clip != null) {
			character_window_clip = null;
		}
		System.gc();
	}
/**
 * Loads the sprites under /kurran where the field is null, then rebuilds loadlevel_images for
 * kamal_level. All of it runs in one try block, so a missing resource stops every load after it.
 */
public void kamal_create_Image() {
try{
	if(tile_image==null) {tile_image = Image.createImage("/kurran/Till_number_spr.png");}
	if(Dead==null) {Dead = Image.createImage("/kurran/Enemy/Dead.png"); }
	if(Down_Walk_Enemy==null) {Down_Walk_Enemy = Image.createImage("/kurran/Enemy/Down_Walk_Enemy.png"); }
	if(Left_Walk_Enemy==null) {Left_Walk_Enemy = Image.createImage("/kurran/Enemy/Left_Walk_Enemy.png"); }
	if(Right_Walk_Enemy==null) {Right_Walk_Enemy = Image.createImage("/kurran/Enemy/Right_Walk_Enemy.png"); }
	if(Standing_Enemy==null) {Standing_Enemy = Image.createImage("/kurran/Enemy/Standing_Enemy.png"); }
	if(Up_Walk_Enemy==null) {Up_Walk_Enemy = Image.createImage("/kurran/Enemy/Up_Walk_Enemy.png"); }
	if(player_dead==null) {player_dead = Image.createImage("/kurran/player/player_dead.png"); }
	if(Down_Walk_player==null) {Down_Walk_player = Image.createImage("/kurran/player/Down_Walk_player.png"); }
	if(Left_Walk_player==null) {Left_Walk_player = Image.createImage("/kurran/player/Left_Walk_player.png"); }
	if(Right_Walk_player==null) {Right_Walk_player = Image.createImage("/kurran/player/Right_Walk_player.png"); }
	if(Standing_player==null) {Standing_player = Image.createImage("/kurran/player/Standing_player.png"); }
	if(Up_Walk_player==null) {Up_Walk_player = Image.createImage("/kurran/player/Up_Walk_player.png"); }
	// Cleared first, so a kamal_level outside 0..4 leaves it null.
	loadlevel_images = null;
	switch(kamal_level)
	{
	case 0:
		loadlevel_images=new Image[LEVEL_1_MAX];
		for(int j=0 ; j < LEVEL_1_MAX ; j++)
		{loadlevel_images[j] = Image.createImage("/kurran/bg_image/"+kamal_level+"/"+j+".png");}
		break;
	case 1:
		loadlevel_images=new Image[LEVEL_2_MAX];
		for(int j=0 ; j < LEVEL_2_MAX ; j++)
		{loadlevel_images[j] = Image.createImage("/kurran/bg_image/"+kamal_level+"/"+j+".png");}
		break;
	case 2:
		loadlevel_images=new Image[LEVEL_3_MAX];
		for(int j=0 ; j < LEVEL_3_MAX ; j++)
		{
			loadlevel_images[j] = Image.createImage("/kurran/bg_image/"+kamal_level+"/"+j+".png");
		}
		break;
	case 3:
		loadlevel_images=new Image[LEVEL_4_MAX];
		for(int j=0 ; j < LEVEL_4_MAX ; j++)
		{loadlevel_images[j] = Image.createImage("/kurran/bg_image/"+kamal_level+"/"+j+".png");}
		break;
	case 4:
		loadlevel_images=new Image[LEVEL_5_MAX];
		for(int j=0 ; j < LEVEL_5_MAX ; j++)
		{loadlevel_images[j] = Image.createImage("/kurran/bg_image/"+kamal_level+"/"+j+".png");}

		break;
	}
	if(breaking_news_12==null) {breaking_news_12 = Image.createImage("/kurran/news/breaking_news.png"); }
	if(news_small_dots_10==null) {news_small_dots_10 = Image.createImage("/kurran/news/news_small_dots.png"); }
	int evidence_set=0;
	// Evidence set 0 serves kamal_level 0 to 2 and set 1 serves 3 and 4.
	if(kamal_level==0||kamal_level==1||kamal_level==2)
		evidence_set=0;
	else
		evidence_set=1;
	for(int i=0 ; i < 4 ; i++){
		if(evidences_11[i]==null)
			evidences_11[i] = Image.createImage("/kurran/news/evidences_"+evidence_set+"/"+i+".png");
	}
	create_hud_images();
	
		}catch (Exception e) {
			e.printStackTrace();
			System.out.println(" erro in create image ");
		}
	
}
/**
 * Loads the HUD images from /kurran/hud, skipping any already loaded.
 */
public void create_hud_images() {
	try {
		if(hud_0==null)
		hud_0 = Image.createImage("/kurran/hud/hud_0.png");
		if(ig_icon==null)
		ig_icon = Image.createImage("/kurran/hud/ig_icon.png");
		if(ruun_icon==null)
		ruun_icon = Image.createImage("/kurran/hud/ruun_icon.png");
		if(heart_icons==null)
		heart_icons = Image.createImage("/kurran/hud/heart_icons.png");
		if(hud_green==null)
		hud_green = Image.createImage("/kurran/hud/hud_green.png");
		if(breking_news_strip==null)
		breking_news_strip = Image.createImage("/kurran/hud/breking_news_strip.png");
		if(breking_news_text==null)
		breking_news_text = Image.createImage("/kurran/hud/breking_news_text.png");
		if(character_window==null)
		character_window = Image.createImage("/kurran/hud/character_window.png");
		if(character_window_clip==null)
		character_window_clip = Image.createImage("/kurran/hud/character_window_clip.png");
	}catch (Exception e) {
		e.printStackTrace();
		System.out.println(" erro in create image ");
	}
}
/**
 * Swallows the fire and centre number keys.
 */
public void updateGamePlay() {
	// Writing 99 drops the latched code so these keys do not linger as the held key.
	if (isKeyPressed(FIRE) || isKeyPressed(NUM_5)) {
		    keycode_rakshit_global = 99;
		}

}
/**
 * Clip and draw image
 */
public static void drawClipImage (
  	Graphics g,
  	Image i, 
  	int x, 
  	int y, 
  	int sx, 
  	int sy, 
  	int sw, 
  	int sh) {
  	// Copies the source rectangle (sx, sy, sw, sh) of the image to (x, y). Example: sx 48 and sw
  	// 24 at x 100 draws the image at 52 under a 24-px clip.
  	g.setClip(x, y, sw, sh);
  	g.drawImage(i, x-sx, y-sy, Graphics.LEFT | Graphics.TOP);
  	g.setClip(0, 0, WIDTH, HEIGHT);
}

// -------------------------------------------------------

public int randomNumber(int start, int end) {
		// Both ends are included: (0, 4) gives 0..4.
		return (Math.abs(random.nextInt() % (end + 1 - start)) + start);
	}
	/**
	 * Cell layout drawn by initilise. Each entry is a cell index 1..80, split as cell/9 and
	 * cell%9. The array holds kamal_level*5 + 30 entries.
	 */
	int[] rand_array;
/**
 * The four evidence cells; 0 means unset, since draws start at 1. q1 and q3 come from cells with
 * c%9 in 0..4, and q2 and q4 from c%9 in 5..8. q1 and q2 also need c/9 below 5.
 */
static int q1 = 0, q2 = 0, q3 = 0, q4 = 0;


// unique random values

public static int                randomBitSet            = 0;
/**
 * Pacing counter for the level animations, reused by kamal_level 1, 2 and 4.
 */
public static int          delay_sunamy            = 0;
/**
 * randomBitSet and randomDrawCount are shared by uniqueRandom and uniqueRandom1, so the news-slot
 * picks and the layout draws act on the same batch.
 */
public static int 								 randomDrawCount		 = 0;

public void resetUniqueRandomBitSet() {
		randomDrawCount = 0;
		randomBitSet = 0;
	}

/**
 * Draws from firstIndex..lastIndex without repeats inside a batch. Bit (rand - firstIndex) marks
 * each value used. A batch ends after 32 draws or once the whole range has been drawn. Example:
 * uniqueRandom(0, 8) gives nine distinct values, then starts a new batch.
 */
public int uniqueRandom(int firstIndex, int lastIndex) {
		int rand;
		do {
			if (randomDrawCount >= 32 || randomDrawCount >= ((lastIndex - firstIndex) + 1)) {
				resetUniqueRandomBitSet();
			}
			rand = (randomNumber(firstIndex, lastIndex));
		} while ((randomBitSet & (1 << (rand - firstIndex))) != 0);
		randomBitSet |= (1 << (rand - firstIndex));
		randomDrawCount++;

		return rand;
	}

/**
 * Puts the enemies back at their start positions, moving, and the player back at its start. The
 * player starts in row 8 (y 192) and in column 4, 2 or 6 for x 96, 48 or 144.
 */
public void initilise_enemy_value(){
	switch(kamal_level)
	{
		case 0: total_enemy=2;break;
		case 1: total_enemy=3;break;
		case 2: total_enemy=3;break;
		case 3: total_enemy=4;break;
		case 4: total_enemy=1;break;
	}
	enemy_row=0;
	enemy_coloum=0;
	enemy_img_no=1;
	Enemy_State=new int[]{
        ENEMY_LEFT,
        ENEMY_RIGHT,
        ENEMY_DOWN,
        ENEMY_UP,
        ENEMY_RIGHT,
        ENEMY_LEFT
	};
	enemy_move_x=	new int[]{	200,	50,		20,	150,40,		40};
	enemy_move_y=	new int[]{	12,		50, 75,	12,	125,	125};
	switch(kamal_level)
	{
		case 0: player_move_x=96;total_enemy=2;break;
		case 1: player_move_x=96;total_enemy=3;break;
		case 2: player_move_x=48;total_enemy=3;break;
		case 3: player_move_x=144;total_enemy=4;break;
		case 4: player_move_x=144;total_enemy=1;break;
	}
				player_img_no = 4;
				player_image_change = 0;
				player_tile_id=0;
	  	  		player_row = 0;
				player_coloum= 0;
				player_move_y=192;	  		

}
/**
 * Resets the level state before readDataFile runs: animation counters, player, news and score
 * counters, enemies and the random cell layout.
 */
public void initilise(){
	car_run=0;
	Level_animation_image_num_CAR = 0;
	blast_left=0;blast_image_no=0;blast_left=0;car_run=0;player_walk_right=0;player_walk_down=0;
	level_one_rich_end=0;small_dot_switch=0;accident_no_img=0;
	Level_animation_image_num_1=0;
	Level_animation_image_num_0=0;
	Level_animation_image_num=0;
	delay_sunamy=0;
	player_run_first_time							 =	false;
	// Levels above 0 have no accident cut-scene, so it is marked as done.
	if(kamal_level>0)
		level_one_rich_end=100;
	GRID_MAX_COLUMN_COUNT = 9;
	GRID_MAX_ROW_COUNT    = 9;
	old_time_enemy = System.currentTimeMillis();
	new_time_enemy = System.currentTimeMillis();
	// With no life lost, the level opens on the pop-up with everyone standing. With lives already
	// lost, it starts straight in play with the player heading down.
	if(life_lost<=0){
		int_message = 0;
		player_State = PLAYER_STAND;
	}else{
		int_message = 1;
		player_State = PLAYER_DOWN;
	}
	switch(kamal_level)
	{
	case 0: player_move_x=96;total_enemy=2;break;
	case 1: player_move_x=96;total_enemy=3;break;
	case 2: player_move_x=48;total_enemy=3;break;
	case 3: player_move_x=144;total_enemy=4;break;
	case 4: player_move_x=144;total_enemy=1;break;
	}
	  		player_img_no = 4;
			player_image_change = 0;
					player_tile_id=0;
	  	  		player_row = 0;
	  	  		player_coloum= 0;
	  	  	player_move_y=192;
	  	  	mySecond=0;
			news_dealy_counter=0;
		break_state=0;
		show_breking_news=false;
		scrool_breking_news=WIDTH;
		breking_index_news=0;
		miss_breking_news=0;
		power_score=0;	
		brekingnewscount=0;
		playerAnimDelay = 0;
		small_dot_no=1;
		// These are only starting values; kamal_code recounts both on the first paint.
		news_small=26;
		news_evedencre=4;
		news_breking=0;
		enemy_Second=0;
		my_news_evedencre=0;
		my_news_breking=0;
		my_small_news=0;
		scrool_breking_news=WIDTH;
		initilise_enemy_value();
		if(life_lost<=0)
		{
			Enemy_State=new int[]{
			        ENEMY_STAND,
			        ENEMY_STAND,
			        ENEMY_STAND,
			        ENEMY_STAND,ENEMY_STAND,
			        ENEMY_STAND
			};
		}
		lost_game	= false;
	
		rand_array = null;
	// kamal_level 0 gives 30 entries and kamal_level 4 gives 50. The loop fills entries 0 to
	// size-2.
	int size = (kamal_level*5) +30;
	q1=q2=q3=q4=0;
	rand_array = new int [size];
	int a = 0;
	// 999 marks a rejected cell; that slot is drawn again
	 while (a < size-1) {
		 rand_array[a] = uniqueRandom1(1, 80);
		 // 999 % 9 is 0 and 999 / 9 is 111, so a rejected draw lands in this branch and can only
		 // reach the q3 test, which excludes it.
		 if (rand_array[a] % GRID_MAX_COLUMN_COUNT >=0 && rand_array[a] % GRID_MAX_COLUMN_COUNT <=4) {
			 if (rand_array[a] / GRID_MAX_ROW_COUNT < 5 && q1 == 0) {
				 q1 = rand_array[a];
		     } else if (q3 == 0 && rand_array[a] != 999) {
		    	 q3 = rand_array[a];
		     }
		 } else {
			 if (rand_array[a] / GRID_MAX_ROW_COUNT < 5 && q2 == 0) {
				 q2 = rand_array[a];
		     } else if (q4 == 0) {
		    	 q4 = rand_array[a];
		     }
		 }
		 if(rand_array[a] !=999)
		  a++;
	   }
}
/**
 * Per-kamal_level lists of cells that uniqueRandom1 turns into 999, so they never enter the
 * layout.
 */
static final int qudrent_array[][] = {{10, 16, 37, 40, 43, 64, 70},
{13, 28, 34, 39, 41, 46, 52, 67}, {23, 58},{4, 10, 16, 38, 41, 55, 70, 76}, {29, 61}};
/**
 * Same batch draw as uniqueRandom, then excluded cells come back as 999. Java uses only the low
 * five bits of an int shift count, so over 1..80 cells 32 apart share a bit; for example, 1 and 33
 * cannot both be drawn in one batch.
 */
public int uniqueRandom1(int firstIndex, int lastIndex) {
	int rand;
	do {
		if (randomDrawCount >= 32 || randomDrawCount >= ((lastIndex - firstIndex) + 1)) {
			resetUniqueRandomBitSet();
		}
		rand = (randomNumber(firstIndex, lastIndex));
	} while ((randomBitSet & (1 << (rand - firstIndex))) != 0);
	randomBitSet |= (1 << (rand - firstIndex));
	randomDrawCount++;
    // The exclusion is tested after the bit is set, so an excluded cell also uses up its bit for
    // the rest of the batch.
    for (int i = 0; i <= qudrent_array[kamal_level].length - 1; i++) {
        if (qudrent_array[kamal_level][i] == rand) {
            return 999;
        }
    }
    return rand;
}
/**
 * Counted seconds the current headline has been live.
 */
static int mySecond;
/**
 * Advances the enemy clock shown on the right bar and ends the game when it fills.
 */
public void show_enemy_timer() {
	// count cycles 0..20. On kamal_level 4 only an elapsed check that lands on a count divisible
	// by 3 advances the clock.
	if(count<20)
		count++;
  else
	  count=0;
	new_time_enemy = System.currentTimeMillis();
	// Integer division means the difference must reach 2000 ms to exceed 1 (1999 ms gives 1), so
	// the clock advances at most once per two seconds.
	if ((new_time_enemy - old_time_enemy) / 1000 > 1) {
		if(kamal_level >=4)
		{
			if(count%3==0)
			  enemy_Second++;
		}else
			 enemy_Second++;
		old_time_enemy = System.currentTimeMillis();
	}
	if (enemy_Second >=MAX_SCORE) {
		enemy_Second =0;
		game_over = true;
		mainpage=INSIDE_GAMEPLAY_LOST;
	}
}
/**
 * Blink counter for the breaking-news label.
 */
static int hide_breking_count;
int count;
static int news_dealy_counter;
static int news_image_num;
static int miss_breking_news;
static long new_time;
static long old_time;
/**
 * 0 while waiting for the next headline, 1 while a headline is live.
 */
static byte break_state = 0;
static byte accident_no_img=0;
static boolean show_breking_news=false;
static boolean level_bloast_1_bool=false;
static boolean level_bloast_2_bool=false;
/**
 * Index 0..8 into the news-slot arrays for the live headline.
 */
static int breking_index_news=0;
/**
 * Runs the breaking-news cycle: a wait, then a headline live for ten counted seconds, and a lost
 * life after too many missed headlines.
 */
public  void show_timer() {
	switch(break_state){
	case 0:
		if(show_breking_news==false)
			news_dealy_counter++;
		// After more than 20 ticks with no headline, a new one goes live.
		if (news_dealy_counter >20) {
			break_state = 1;
			news_dealy_counter = 0;
			old_time = System.currentTimeMillis();
			show_breking_news=true;
			brekingnewscount++;
			// Picks the text row half for the selected character and a slot 0..8 not used yet in
			// the current batch.
			if(MazeRaceCanvas.select_char==0)
				breking_news_rnd_text=randomNumber(0, 4);
			else
				breking_news_rnd_text=randomNumber(5, 9);
			breking_index_news=uniqueRandom(0,8); 
		}
		break;
	case 1:
		// Flips the news sprite frame on each tick.
		news_image_num=news_image_num>0 ?0:1;
		new_time = System.currentTimeMillis();
		// With the two-second rule, ten counts take at least 20 seconds.
		if ((new_time - old_time) / 1000 > 1) {
			mySecond++;
			old_time = System.currentTimeMillis();
		}
		// An expired headline counts as missed. From the sixth miss on kamal_level 2 and 3, or the
		// fifth on kamal_level 4, each further miss costs a life unless one is already being lost.
		if (mySecond >= 10) {
			mySecond = 0;
			break_state = 0;
			show_breking_news=false;
			scrool_breking_news=WIDTH;
				miss_breking_news++;
				if((kamal_level==2||kamal_level==3)	&&	miss_breking_news>=6	&& lost_game != true)
				{
					lost_game = true;
					player_State= PLAYER_DEAD;
					player_image_change = 0;
					if (life_lost < 3) {
						life_lost++;
					}
				}
				else if(kamal_level==4	&& 		miss_breking_news>=5	&& lost_game != true)
				{
					lost_game = true;
					player_State= PLAYER_DEAD;
					player_image_change = 0;
					if (life_lost < 3) {
						life_lost++;
					}
				}
			}
		break;
	default:
		break;
	}
}
//*****************************************************************************
public static boolean key_press_locked = false;
public static boolean fire_key_locked = false;
}
