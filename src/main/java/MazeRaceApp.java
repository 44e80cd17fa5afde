/*
 * Runs a top-down car race as a MIDlet with one game thread, whose run method is a state machine
 * keyed on the MazeRaceCanvas.page number that it shares with the canvas through static fields.
 * Loading happens in stages: the logo at construction, then tiles, sprite records, a palette, HUD
 * images and tone sounds in onetimeload, then sprite caching into Engine. For each level, init
 * builds the player car, scripted enemies, obstacles, pickups, the finish point and the counters.
 * The page 3 frame loop then draws, polls keys, sleeps, and checks for a finish or a failure. A
 * finished race moves to page 17, where control passes to a KurbaanCanvas that the same thread
 * drives from then on.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Game state lives in static fields that MazeRaceCanvas and the level objects read directly. run
 * is the Runnable body of the single thread that thread_start creates.
 */
public class MazeRaceApp extends MIDlet implements Runnable {

    /**
     * Created on the first getLSK press on page 17 and reused after that; the else branch of run
     * calls run_kamal_game on it once MazeRaceCanvas.kamal_game is true, and that flag is set only
     * after this field is assigned.
     */
    KurbaanCanvas kurban;
    public static Display display;
    /**
     * Caps the level column in menu navigation: down stops here and up wraps to it. With the
     * default of 1, pressing up on column 1 of any row other than row 2 leaves the column at 1.
     */
    public static byte maxLevel = 1;
    /**
     * Filled by initSounds. Any of these may be null if its resource or the HUD images before it
     * failed to load.
     */
    public static Sound sndtitle, sndblast, sndhighscore, sndcar, sndparts, sndgirl, sndguns, sndloose, sndwin;
    public Form nameEntry_FORM;
    public static TextField TF;
    public Command saveCmd;
    public byte flag = 0;
    public byte pos = 0;
    /**
     * Set to 20 by endReached when the car is at the finish with items still missing. The frame
     * loop then subtracts 1 per frame, so the value counts down to 0 over the next 20 frames.
     */
    public static int missingCounter = 0;
    /**
     * When true, thread_start shows the canvas and marks it started without creating the game
     * thread.
     */
    public static boolean dontstartthread;
    /**
     * thread_start creates the game thread only while this is null, so repeated startApp calls
     * never start a second loop.
     */
    public static Thread thread;
    public static Engine engine;
    public static MazeRaceCanvas canvas;
    /**
     * A cancelled java.util.Timer cannot schedule again, so a new Timer and MyTimer pair is
     * created each time a race leaves its intro. The timer is cancelled when the race finishes or
     * fails, or when it is left from the pause menu.
     */
    public static Timer timer;
    public static MyTimer timerTask;
    public static Random random;
    public static boolean once = false;
    /**
     * init resets score only for level 0, so the points carry into later levels. Each finished
     * race adds maxTime - time_remaining.
     */
    public static int score = 0;
    /**
     * Set to 10000 at each level start; the frame loop ends the race once it is 0 or less.
     */
    public static int health = 0;
    /**
     * The three collected counts are reset per level. endReached compares them with the lengths of
     * guns, girls and goodies.
     */
    public static int guns_collected = 0;
    public static int girls_collected = 0;
    public static int goodies_collected = 0;
    /**
     * Set to 100 at each level start; 0 or below ends the race with carState 6 and page 8.
     */
    public static int fuel = 0;
    /**
     * Seeded per level (240 for level 0, 300 or 330 for the others) and copied to maxTime. The
     * frame loop checks whether it has reached 0 or below before it checks fuel or health.
     */
    public static int time_remaining = 0;
    public static int carSpeed;
    public static int maxTime = 0;
    /**
     * Replaced by init at each level. The enemies, obstacles, BLAST and FUME are all built in the
     * same init call with this car passed in, so they all refer to the car of their own level.
     */
    public static Car userCar;
    /**
     * Each level branch of init assigns every one of these arrays, using length 0 where a level
     * has none of a kind. The draw loops and endReached can then read .length without checking for
     * null once init has completed.
     */
    public static EnemyCar[] enemies;
    public static Obstacle[] obstacles;
    public static Obstacle[] obstacles_mines;
    public static Obstacle[] obstacles_tyres;
    public static Obstacle[] petrols;
    public static Obstacle[] guns;
    public static Obstacle[] goodies;
    public static Obstacle[] girls;
    /**
     * Four slots are set per level, but endReached reads only [0] and [1], as the centre of the
     * finish area.
     */
    public static int[] endRectangle;
    /**
     * After showBlast is set, the frame loop draws BLAST on three frames while BLAST_COUNTER goes
     * 3, 2, 1. On the fourth frame it restores the counter to 3 and clears the flag.
     */
    public static boolean showBlast = false;
    public static Obstacle BLAST;
    int BLAST_COUNTER = 3;
    /**
     * Works like the blast: FUME is drawn for 20 frames, and the 21st frame resets FUME_COUNTER to
     * 20 and clears showFumes.
     */
    public static boolean showFumes = false;
    public static Obstacle FUME;
    int FUME_COUNTER = 20;
    /**
     * Chooses the branch in init, the map resource "/" + vinod_level, and the image "/" +
     * vinod_level + ".png" on page 16. The menu sets it from ColumnCtr minus one, and page 17
     * increments it.
     */
    public static int vinod_level = 0;
    /**
     * Copied from userCar at the top of each frame, before any movement that frame, so code
     * elsewhere can compare the old and new positions.
     */
    static int POSX = 0;
    static int POSY = 0;
    /**
     * A shared countdown. Page 12 sets it to 352 and counts it down; other transitions set it to
     * 50 or 250 for the canvas to use.
     */
    static int Counter = 10;
    /**
     * Values 2 to 7 end the frame loop. 3 marks a paused race, so returning to page 3 skips the
     * map reload and init. 2 and 4 mark a finish, and 5, 6 and 7 mark failures on time, fuel or
     * health.
     */
    public static int carState = 0;
    /**
     * Milliseconds slept per frame. Each level load sets it to 20, and once firstTimeCtr runs out
     * it becomes 35.
     */
    private static long DELAY = 300;
    /**
     * Must equal the number of records in /spr and the number of sprites cached by cacheSprites.
     */
    public static final int SPRITES = 73;
    /**
     * Passed as the sprite index to every new Car; nothing here changes it from 0.
     */
    private static int SPRITE = 0;
    /**
     * Number of 780-byte palettes read from /pal_spr. Sprites are cached with palette 0.
     */
    private static final int PALETTES = 1;
    /**
     * Screen size in 8-pixel blocks, set in run by shifting the canvas pixel size right by 3.
     */
    public static int screenwidth, screenheight;
    public static int screenmode;
    /**
     * Map size in 8-pixel blocks, always a power of two because initMap reads it as an exponent.
     */
    private static int map_width;
    private static int map_height;
    /**
     * Block data of width * height shorts, shared with engine.map.
     */
    public static short[] map;
    public static boolean pause_time_flage;
    /**
     * Offset added to the level 0 start position: Car(-2 - 35, 368 - 60) puts the car at (-37,
     * 308).
     */
    int port_X = -35;
    int port_y = -60;
    /**
     * While false, run opens on page 12; otherwise it starts on whatever page is already set.
     */
    public boolean shift_game = false;
    /**
     * Set to true when page 17 hands over to KurbaanCanvas. After that, startApp does not call
     * thread_start, and page 3 skips the map reload and init.
     */
    public static boolean unnatural;
    /**
     * When true, run keeps the existing screenwidth and screenheight instead of deriving them from
     * the canvas.
     */
    public static boolean STOP_screenmode = false;
    /**
     * Frames left to run at a DELAY of 20 ms after a level loads. Level loads and retries set it
     * to 10 before any race, so the initial 6 is never counted down.
     */
    public static int firstTimeCtr = 6;

    /**
     * The Engine is built first because the canvas constructor receives it. The logo is loaded
     * only if it is still null; a failure is printed and leaves it null.
     */
    public void init_first() {
        engine = new Engine();
        canvas = new MazeRaceCanvas(this, engine);
        try {
            if (MazeRaceCanvas.logo == null) {
                MazeRaceCanvas.logo = Image.createImage("/iglogo.png");
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }

    public MazeRaceApp() {
        // The static display is fetched before anything else; thread_start later uses it to show
        // the canvas. The game thread is not started here.
        display = Display.getDisplay(this);
        init_first();
    }

    /**
     * readFully blocks until all len bytes arrive, or throws EOFException if the stream ends
     * first.
     */
    private static byte[] readBytes(DataInputStream in, int len) throws IOException {
        byte[] data = new byte[len];
        in.readFully(data);
        return data;
    }

    /**
     * Returns null when an IOException occurs, for example when the resource holds fewer than len
     * bytes and readFully throws EOFException. For a missing resource the stream is null and the
     * read throws NullPointerException, which this catch does not handle.
     */
    public byte[] readBytes(String resource, int len) {
        byte[] data = null;

        try {
            DataInputStream in = new DataInputStream(getClass().getResourceAsStream(resource));

            data = readBytes(in, len);

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Each readShort consumes two bytes, high byte first, so len shorts use 2 * len bytes; the
     * bytes 0x01 0x02 become 258.
     */
    private static short[] readShorts(DataInputStream in, int len) throws IOException {
        int i;

        short[] data = new short[len];

        for (i = 0; i < len; i++) {
            data[i] = in.readShort();
        }

        return data;
    }

    /**
     * Returns null if reading throws an IOException; the same null-stream behaviour as readBytes
     * applies to a missing resource.
     */
    private short[] readShorts(String resource, int len) {
        short[] data = null;

        try {
            DataInputStream in = new DataInputStream(getClass().getResourceAsStream(resource));

            data = readShorts(in, len);

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Once unnatural is true, the platform calling startApp again does not touch the canvas or the
     * thread.
     */
    protected void startApp() throws MIDletStateChangeException {
        if (!unnatural) {
            thread_start();
        }
    }

    /**
     * Makes the canvas current each time. run also sets started to true itself, so the order of
     * thread.start and the assignment below does not decide whether the loop runs.
     */
    public void thread_start() {
        display.setCurrent(canvas);


        if (!dontstartthread) {
            if (thread == null) {
                thread = new Thread(this);
                thread.start();
            }
        }
        canvas.started = true;
    }

    /**
     * Clearing started ends the outer run loop and the page 3 loop. Sounds are stopped only when
     * soundStatus is 1, because they are only playing in that case.
     */
    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        if (MazeRaceCanvas.soundStatus == 1) {
            stopSounds();
        }
        canvas.started = false;
        Display.getDisplay(this).setCurrent(null);
    }

    /**
     * Clears the first 18 pressed flags, so a key handled by a state loop does not act again on
     * the next pass. pressed must have at least 18 entries; the getters read slots 1, 3, 5, 7 and
     * 12 to 15.
     */
    public static void key_is_relese() {
        for (int i = 0; i < 18; i++) {
            if (MazeRaceCanvas.pressed[i]) {
                MazeRaceCanvas.pressed[i] = false;
            }
        }
    }

    protected void pauseApp() {
    }

    /**
     * Tests whether the car is near the finish point using a box that depends on its direction. It
     * then counts the finish only if guns, girls and goodies are all collected; otherwise it
     * returns false and starts missingCounter.
     */
    boolean endReached() {
        boolean reached = false;

        // Directions 2 and 6 use one box and 0 and 4 another; any other value never counts as
        // reached.
        switch (userCar.direction) {
            case 2:
            case 6:
                // Level 2 tests the raw position against the centre ±24 horizontally and ±32
                // vertically.
                if (vinod_level == 2) {
                    if (((userCar.posx) >= (endRectangle[0] - 24)) && ((userCar.posx) <= (endRectangle[0] + 24))) {
                        if (((userCar.posy) >= (endRectangle[1] - 32)) && ((userCar.posy) <= (endRectangle[1] + 32))) {
                            reached = true;
                        }

                    }
                } else {
                    // Other levels widen the box for the car's size. For level 0 (930, 308), posx
                    // + 30 >= 906 and posx <= 954 give 876 to 954. posy + 30 >= 276 and posy - 30
                    // <= 340 give 246 to 370.
                    if (((userCar.posx + 30) >= (endRectangle[0] - 24)) && ((userCar.posx) <= (endRectangle[0] + 24))) {
                        if (((userCar.posy + 30) >= (endRectangle[1] - 32)) && ((userCar.posy - 30) <= (endRectangle[1] + 32))) {
                            reached = true;
                        }

                    }
                }
                break;
            case 0:
            case 4:
                // Here the x range is the centre ±32, and posy + 30 must lie within ±16 of the
                // centre. For level 0 that gives posx 898 to 962 and posy 262 to 294.
                if (((userCar.posx) >= (endRectangle[0] - 32)) && ((userCar.posx) <= (endRectangle[0] + 32))) {
                    if (((userCar.posy + 30) >= (endRectangle[1] - 16)) && ((userCar.posy + 30) <= (endRectangle[1] + 16))) {
                        reached = true;
                    }
                }
                break;
        }
        if (reached) {
            //the end only counts once all guns, girls and goodies are collected
            if ((guns_collected == guns.length) && (girls_collected == girls.length) && (goodies_collected == goodies.length)) {

                // A finish with everything collected clears any countdown left over from earlier
                // attempts.
                missingCounter = 0;
            } else {
                // Reaching the end without every item starts a 20-frame countdown that the frame
                // loop ticks down, and the race goes on.
                missingCounter = 20;
                reached = false;
            }
        }
        return reached;
    }

    /**
     * Builds the level selected by vinod_level. Each of levels 0 to 4 resets the counters, sets
     * the time limit and finish point, creates the player car and replaces every object array.
     * Enemy positions come from coordinate tables shifted by fixed offsets, and their routes come
     * from Scripts arrays with a few slots tuned per enemy.
     */
    private void init() {
        // Starts the race in intro mode: the frame loop hides the enemies and waits for getLSK
        // before creating the timer.
        canvas.gameintro = true;

        // Only the level 0 branch resets score, which is why points build up over levels 1 to 4.
        if (vinod_level == 0) {
            score = 0;
            health = 10000;
            guns_collected = 0;
            girls_collected = 0;
            goodies_collected = 0;
            fuel = 100;
            time_remaining = 240;
            maxTime = time_remaining;
            // Only slots 0 and 1 matter to endReached; the finish centre here is (930, 308).
            endRectangle = new int[4];
            endRectangle[0] = 930;
            endRectangle[1] = 308;
            endRectangle[2] = 0;
            endRectangle[3] = 8;
            // Starts the player at (-37, 308) using the port offsets, with the default direction
            // from the Car constructor.
            userCar = new Car(-2 + port_X, 368 + port_y, SPRITE, 0);
            //Enemy**********************************************************************************************
            enemies = new EnemyCar[16];

            final int X_CORD[] = {296, -20, 28, 462, -6, 234, 230, 226, 338, 710, 834, 806, 680, 747, 850, 822};
            final int Y_CORD[] = {312, 368, -56, -16, -28, 148, 172, 356, 332, 352, -16, -50, 40, 56, 350, 76};
            final int SPEEDS[] = {5, 5, 10, 10, 10, 15, 5,
                20, 5, 10, 10, 10, 15, 15, 15, 20};
            for (int i = 0; i < enemies.length; i++) {
                enemies[i] = new EnemyCar(X_CORD[i] - 30, Y_CORD[i] - 60, SPEEDS[i], 0, userCar);
            }

            int enemyActions[];

            //*******ENEMY NUMBER 1
            enemyActions = new int[Scripts.script2.length];
            // Copies the shared actions into a new array, so the tuned values below stay with this
            // enemy and do not leak into Scripts.actions2, which other enemies also copy. The copy
            // length is the script's length, so actions2 must be at least as long as script2.
            System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
            // Only the odd slots are changed here; the even slots keep the values copied from
            // Scripts.
            enemyActions[1] = 35;
            enemyActions[3] = 7;
            enemyActions[5] = 35;
            enemyActions[7] = 7;
            // setScript receives this enemy's own action array, paired with the shared script
            // array.
            enemies[0].setScript(Scripts.script2, enemyActions); // setting the actions


            //*******ENEMY NUMBER 2
            enemyActions = new int[Scripts.script1.length];
            System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 100;
            enemyActions[3] = 100;
            enemies[1].setScript(Scripts.script1, enemyActions);

            //*******ENEMY NUMBER 3
            enemyActions = new int[Scripts.script3.length];
            System.arraycopy(Scripts.actions3, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 100;
            enemyActions[3] = 100;
            enemies[2].setScript(Scripts.script3, enemyActions);

            //*******ENEMY NUMBER 4
            enemyActions = new int[Scripts.script4.length];
            System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 35;
            enemyActions[3] = 35;
            enemies[3].setScript(Scripts.script4, enemyActions);
            // Only the enemies given this flag here get lane changes; the rest keep whatever
            // default EnemyCar sets.
            enemies[3].canChangeLane = true;

            //*******ENEMY NUMBER 5
            enemyActions = new int[Scripts.script4.length];
            System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 100;
            enemyActions[3] = 100;
            enemies[4].setScript(Scripts.script4, enemyActions);

            //*******ENEMY NUMBER 6
            enemyActions = new int[Scripts.script6.length];
            System.arraycopy(Scripts.actions6, 0, enemyActions, 0, enemyActions.length);
            // For script6 the first slot is tuned instead: 2 here, 6 for enemies[7] and 4 for
            // enemies[15].
            enemyActions[0] = 2;
            enemies[5].setScript(Scripts.script6, enemyActions);

            //*******ENEMY NUMBER 7
            int scr7[] = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            // A hand-written route. The action array is as long as its script array (10), and its
            // even slots hold only 0, 2, 4 or 6, the same set that userCar.direction is tested
            // against in endReached.
            int act7[] = {6, 23, 4, 40,
                2, 5, 0, 40,
                2, 18};
            enemies[6].setScript(scr7, act7);

            //*******ENEMY NUMBER 8
            enemyActions = new int[Scripts.script6.length];
            System.arraycopy(Scripts.actions6, 0, enemyActions, 0, enemyActions.length);
            enemyActions[0] = 6;
            enemies[7].setScript(Scripts.script6, enemyActions);

            //*******ENEMY NUMBER 9
            enemyActions = new int[Scripts.script3.length];
            System.arraycopy(Scripts.actions3, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 90;
            enemyActions[3] = 90;
            enemies[8].setScript(Scripts.script3, enemyActions);
            enemies[8].canChangeLane = true;

            //*******ENEMY NUMBER 10
            enemyActions = new int[Scripts.script5.length];
            System.arraycopy(Scripts.actions5, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 90;
            enemyActions[3] = 90;
            enemies[9].setScript(Scripts.script5, enemyActions);
            enemies[9].canChangeLane = true;

            //*******ENEMY NUMBER 11
            enemyActions = new int[Scripts.script4.length];
            System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 100;
            enemyActions[3] = 100;
            enemies[10].setScript(Scripts.script4, enemyActions);

            //*******ENEMY NUMBER 12
            int scr12[] = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            // scr12 is passed to both enemies[11] and enemies[12], so the two enemies hold the
            // same script array with different action arrays.
            int act12[] = {6, 60, 4, 18, 2, 35,
                6, 35, 0, 18, 2, 60};
            enemies[11].setScript(scr12, act12);

            //*******ENEMY NUMBER 13
            int act13[] = {6, 35, 0, 27, 2, 60,
                6, 60, 4, 27, 2, 35};
            enemies[12].setScript(scr12, act13);

            //*******ENEMY NUMBER 14
            enemyActions = new int[Scripts.script4.length];
            System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 70;
            enemyActions[3] = 70;
            enemies[13].setScript(Scripts.script4, enemyActions);

            //*******ENEMY NUMBER 15
            enemyActions = new int[Scripts.script1.length];
            System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 100;
            enemyActions[3] = 100;
            enemies[14].setScript(Scripts.script1, enemyActions);

            //*******ENEMY NUMBER 16
            enemyActions = new int[Scripts.script6.length];
            System.arraycopy(Scripts.actions6, 0, enemyActions, 0, enemyActions.length);
            enemyActions[0] = 4;
            enemies[15].setScript(Scripts.script6, enemyActions);
            //**********************************************************************************************


            //Petrol Rectangle*************************************************************************************

            petrols = new Obstacle[7];
            // Each petrol pickup is placed 30 left of and 30 above its table entry.
            final int PETROL_X_CORD[] = {318, 198, 218, 302, 682, 626, 854};
            final int PETROL_Y_CORD[] = {-54, 152, 336, 280, 340, -56, 100};
            for (int i = 0; i < petrols.length; i++) {
                petrols[i] = new Obstacle(ObstacleType.PETROL, PETROL_X_CORD[i] - 30, PETROL_Y_CORD[i] - 30, 0, userCar);
            }
            //**********************************************************************************************



            girls = new Obstacle[0];
            // With these arrays empty, endReached's checks compare 0 with 0 and pass, so level 0
            // can be finished by reaching the end alone.
            obstacles_mines = new Obstacle[0];
            obstacles_tyres = new Obstacle[0];
            obstacles = new Obstacle[3];

            // The obstacle type for each slot comes from OBSTACLE_TYPES at the same index.
            final int OBSTACLE_X_CORD[] = {366, 395, 735};
            final int OBSTACLE_Y_CORD[] = {-16, 195, 176};
            final ObstacleType OBSTACLE_TYPES[] = {ObstacleType.CAR_FRAME2, ObstacleType.CAR_FRAME3, ObstacleType.CAR_FRAME5};

            for (int i = 0; i < obstacles.length; i++) {
                // Obstacles on this level are shifted 30 left and 40 up.
                obstacles[i] = new Obstacle(OBSTACLE_TYPES[i], OBSTACLE_X_CORD[i] - 30, OBSTACLE_Y_CORD[i] - 40, 0, userCar);
            }
            guns = new Obstacle[0];
            goodies = new Obstacle[0];
        } else if (vinod_level == 1) {
            // An exception in this branch is only printed. Fields assigned before it keep their
            // new values, and later fields keep the previous level's objects.
            try {
                health = 10000;
                guns_collected = 0;
                girls_collected = 0;
                goodies_collected = 0;
                fuel = 100;
                time_remaining = 300;
                maxTime = time_remaining;
                endRectangle = new int[4];
                endRectangle[0] = 862;
                endRectangle[1] = -70;
                endRectangle[2] = 8;
                endRectangle[3] = 0;
                // Starts at (106, 92) facing direction 2.
                userCar = new Car(46 + 60, 122 - 30, SPRITE, 0);
                userCar.direction = 2;

                //Enemy**********************************************************************************************
                enemies = new EnemyCar[8];

                // Enemy spawns on this level are shifted 30 left and 55 up.
                final int X_CORD[] = {250, 162, -26, -10, 18, 690, 470, 830};
                final int Y_CORD[] = {204, 20, -20, 300, 352, 28, 316, 216};
                final int SPEEDS[] = {20, 10, 20, 15, 20, 15, 25, 25};
                for (int i = 0; i < enemies.length; i++) {
                    enemies[i] = new EnemyCar(X_CORD[i] - 30, Y_CORD[i] - 55, SPEEDS[i], 0, userCar);
                }
                int enemyActions[];

                //**************************************ENEMY NUMBER 1
                enemyActions = new int[Scripts.script1.length];
                System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 50;
                enemyActions[3] = 50;
                enemies[0].setScript(Scripts.script1, enemyActions);
                // This enemy and enemies[6] are the only ones on this level that may change lane.
                enemies[0].canChangeLane = true;
                //**************************************ENEMY NUMBER 2
                int scr2[] = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
                // Twelve entries, matching scr2, with direction-set values in the even slots.
                int act2[] = {6, 27, 4, 50, 2, 5,
                    0, 45, 2, 22, 0, 5};
                enemies[1].setScript(scr2, act2);
                //**************************************ENEMY NUMBER 3
                enemyActions = new int[Scripts.script4.length];
                System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 80;
                enemyActions[3] = 80;
                enemies[2].setScript(Scripts.script4, enemyActions);
                //**************************************ENEMY NUMBER 4
                enemyActions = new int[Scripts.script1.length];
                System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 80;
                enemyActions[3] = 80;
                enemies[3].setScript(Scripts.script1, enemyActions);
                //**************************************ENEMY NUMBER 5
                int[] scr5 = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
                int[] act5 = {2, 85, 0, 30, 6, 5,
                    4, 25, 6, 80, 4, 5};
                enemies[4].setScript(scr5, act5);
                //**************************************ENEMY NUMBER 6
                enemyActions = new int[Scripts.script2.length];
                System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 20;
                enemyActions[3] = 55;
                enemyActions[5] = 20;
                enemyActions[7] = 55;
                enemies[5].setScript(Scripts.script2, enemyActions);
                //**************************************ENEMY NUMBER 7
                enemyActions = new int[Scripts.script1.length];
                System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 60;
                enemyActions[3] = 60;
                enemies[6].setScript(Scripts.script1, enemyActions);
                enemies[6].canChangeLane = true;
                //**************************************ENEMY NUMBER 8
                enemyActions = new int[Scripts.script2.length];
                System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 5;
                enemyActions[3] = 47;
                enemyActions[5] = 5;
                enemyActions[7] = 47;
                enemies[7].setScript(Scripts.script2, enemyActions);
                //**********************************************************************************************

                //Obstacles********************************************************************************************

                obstacles = new Obstacle[19];
                // Nineteen entries in each of the three tables, matching the array length.
                final int OBSTACLE_X_CORD[] = {518, 510, 524, 222, 214, 228, 874, 868, 880, 210, 205, 215, 200, 87, 92, 300, 310, 158, 811};
                final int OBSTACLE_Y_CORD[] = {345, 339, 339, 224, 218, 218, 104, 104, 98, 390, 388, 378, 85, 140, 150, 44, 60, -46, 245};
                final ObstacleType OBSTACLE_TYPES[] = {ObstacleType.CAR_FRAME2, ObstacleType.FIRE, ObstacleType.FIRE,
                    ObstacleType.CAR_FRAME2, ObstacleType.FIRE, ObstacleType.FIRE, ObstacleType.CAR_FRAME3,
                    ObstacleType.FIRE, ObstacleType.FIRE, ObstacleType.CAR_FRAME3, ObstacleType.FIRE,
                    ObstacleType.FIRE, ObstacleType.CAR_FRAME3, ObstacleType.TYRE, ObstacleType.TYRE,
                    ObstacleType.CAR_FRAME4, ObstacleType.TYRE, ObstacleType.CAR_FRAME2, ObstacleType.TYRE};


                for (int i = 0; i < obstacles.length; i++) {
                    // Obstacles here are shifted 35 in each direction.
                    obstacles[i] = new Obstacle(OBSTACLE_TYPES[i], OBSTACLE_X_CORD[i] - 35, OBSTACLE_Y_CORD[i] - 35, 0, userCar);
                }
                //Girl****************************************************************************************************
                girls = new Obstacle[1];

                final int GIRL_X_CORD[] = {346};
                final int GIRL_Y_CORD[] = {-6};
                for (int i = 0; i < girls.length; i++) {

                    // With one girl on this level, girls_collected must reach 1 before endReached
                    // accepts the finish.
                    girls[i] = new Obstacle(ObstacleType.GIRL, GIRL_X_CORD[i] - 30, GIRL_Y_CORD[i] - 30, 0, userCar);
                }//**********************************************************************************************************

                //Mine**********************************************************************************************

                obstacles_mines = new Obstacle[9];
                // Mines are shifted 30 in each direction on this level.
                final int MINE_X_CORD[] = {246, -4, 338, 330, 366, 542, 610, 830, 854};
                final int MINE_Y_CORD[] = {-16, 343, 220, -4, 44, -25, 212, 360, 32};
                for (int i = 0; i < obstacles_mines.length; i++) {
                    obstacles_mines[i] = new Obstacle(ObstacleType.MINE, MINE_X_CORD[i] - 30, MINE_Y_CORD[i] - 30, 0, userCar);
                }
                //**********************************************************************************************

                //TYRE Rectangle*************************************************************************************

                obstacles_tyres = new Obstacle[22];
                // Step through obstacles_tyres: each coordinate fills two slots.
                final int T = 2;
                final int TYRE_X_CORD[] = {100, 250, 300, 500, 510, 686, 706, 690, 174, 310, 815};
                final int TYRE_Y_CORD[] = {-12, 400, 272, 240, 64, 324, 88, 200, 200, 70, 255};

                // i walks the 11 coordinates while j walks the slot pairs: i = 0 fills slots 0 and
                // 1, and i = 10 fills slots 20 and 21. The array length must equal 2 times the
                // coordinate count, 22 here.
                for (int i = 0, j = 0; i < TYRE_X_CORD.length; j += T, i++) {
                    // A TYRE and a FIRE are created at the same position, the tyre in the even
                    // slot and the fire after it.
                    obstacles_tyres[j] = new Obstacle(ObstacleType.TYRE, TYRE_X_CORD[i] - 50, TYRE_Y_CORD[i] - 32, 0, userCar);
                    //       FIRE for TYRE
                    obstacles_tyres[j + 1] = new Obstacle(ObstacleType.FIRE, TYRE_X_CORD[i] - 50, TYRE_Y_CORD[i] - 32, 0, userCar);
                }
                //**********************************************************************************************************
                goodies = new Obstacle[0];

                //Petrol Rectangle*************************************************************************************

                petrols = new Obstacle[5];
                final int PETROL_X_CORD[] = {-26, 150, 366, 702, 866};
                final int PETROL_Y_CORD[] = {88, 333, -44, 276, 348};
                for (int i = 0; i < petrols.length; i++) {
                    // Petrol pickups here are shifted 30 left and 15 up.
                    petrols[i] = new Obstacle(ObstacleType.PETROL, PETROL_X_CORD[i] - 30, PETROL_Y_CORD[i] - 15, 0, userCar);
                }
                //**********************************************************************************************

                guns = new Obstacle[0];

            } catch (Exception ae) {
                // Failures are logged and the level keeps whatever was already built.
                ae.printStackTrace();
                System.out.println(" erri in level 1 init() ");
            }
        } else if (vinod_level == 2) {
            // Level 2 requires every gun to be collected, and endReached uses the tighter finish
            // box for this level.
            health = 10000;
            guns_collected = 0;
            girls_collected = 0;
            goodies_collected = 0;
            fuel = 100;
            time_remaining = 300;
            maxTime = time_remaining;
            endRectangle = new int[4];
            endRectangle[0] = 578;
            endRectangle[1] = 200;
            endRectangle[2] = 0;
            endRectangle[3] = 8;
            // Starts at (-44, 268) facing direction 2.
            userCar = new Car(-14 - 30, 298 - 30, SPRITE, 0);
            userCar.direction = 2;
            //Enemy**********************************************************************************************
            enemies = new EnemyCar[6];

            final int X_CORD[] = {264, -4, 68, 424, 624, 408};
            final int Y_CORD[] = {145, 168, -40, 132, 344, 68};
            final int SPEEDS[] = {20, 25, 15, 25, 20, 10};
            for (int i = 0; i < enemies.length; i++) {
                enemies[i] = new EnemyCar(X_CORD[i] - 30, Y_CORD[i] - 60, SPEEDS[i], 0, userCar);
            }

            int enemyActions[];

            //**************************************ENEMY NUMBER 1
            int[] s1 = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            // Sixteen entries, the same length as s1.
            int[] a1 = {0, 18, 6, 40, 4, 18,
                6, 5, 0, 20, 2, 50,
                4, 20, 6, 5};
            enemies[0].setScript(s1, a1);

            //**************************************ENEMY NUMBER 2
            enemyActions = new int[Scripts.script1.length];
            System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 50;
            enemyActions[3] = 50;
            enemies[1].setScript(Scripts.script1, enemyActions);

            //**************************************ENEMY NUMBER 3
            enemyActions = new int[Scripts.script3.length];
            System.arraycopy(Scripts.actions3, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 50;
            enemyActions[3] = 50;
            enemies[2].setScript(Scripts.script3, enemyActions);
            enemies[2].canChangeLane = true;

            //**************************************ENEMY NUMBER 4
            int[] scr4 = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            // Twelve entries for scr4, ending with a long leg of 50.
            int[] act4 = {2, 50, 0, 20, 6, 12,
                2, 12, 4, 20, 6, 50};
            enemies[3].setScript(scr4, act4);
            //**************************************ENEMY NUMBER 5
            enemyActions = new int[Scripts.script2.length];
            System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 5;
            enemyActions[3] = 60;
            enemyActions[5] = 5;
            enemyActions[7] = 60;
            enemies[4].setScript(Scripts.script2, enemyActions);
            //**************************************ENEMY NUMBER 6
            enemyActions = new int[Scripts.script2.length];
            System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 35;
            enemyActions[3] = 5;
            enemyActions[5] = 35;
            enemyActions[7] = 5;
            enemies[5].setScript(Scripts.script2, enemyActions);
            //**********************************************************************************************

            //Obstacles********************************************************************************************
            obstacles = new Obstacle[9];

            // Obstacles on this level are used at their table positions with no offset.
            final int OBSTACLE_X_CORD[] = {76, 76, 80, 288, 320, 884, 884, 880, 836};
            final int OBSTACLE_Y_CORD[] = {364, 364, 350, 212, -24, 100, 100, 86, 360};
            final ObstacleType OBSTACLE_TYPES[] = {ObstacleType.CAR_FRAME2, ObstacleType.BIG_FIRE, ObstacleType.BIG_FIRE,
                ObstacleType.CAR_FRAME3, ObstacleType.CAR_FRAME4, ObstacleType.CAR_FRAME3, ObstacleType.BIG_FIRE,
                ObstacleType.BIG_FIRE, ObstacleType.CAR_FRAME2};


            for (int i = 0; i < obstacles.length; i++) {
                obstacles[i] = new Obstacle(OBSTACLE_TYPES[i], OBSTACLE_X_CORD[i], OBSTACLE_Y_CORD[i], 0, userCar);
            }
            //**********************************************************************************************************
            //Mine**********************************************************************************************
            obstacles_mines = new Obstacle[10];

            final int MINE_X_CORD[] = {144, 40, 36, 472, 404, 656, 864, 788, 760, 672};
            final int MINE_Y_CORD[] = {264, 192, -46, -24, 292, 340, 264, -44, 128, 248};
            for (int i = 0; i < obstacles_mines.length; i++) {
                obstacles_mines[i] = new Obstacle(ObstacleType.MINE, MINE_X_CORD[i] - 30, MINE_Y_CORD[i] - 30, 0, userCar);
            }
            //**********************************************************************************************

            //TYRE Rectangle*************************************************************************************
            obstacles_tyres = new Obstacle[10];
            // Same pairing as level 1: the 5 coordinates fill 10 slots.
            final int T = 2;
            final int TYRE_X_CORD[] = {288, -24, 292, 884, 172};
            final int TYRE_Y_CORD[] = {185, 92, -24, -15, 60};

            for (int i = 0, j = 0; i < TYRE_X_CORD.length; j += T, i++) {
                obstacles_tyres[j] = new Obstacle(ObstacleType.TYRE, TYRE_X_CORD[i] - 30, TYRE_Y_CORD[i] - 30, 0, userCar);
                //       FIRE for TYRE
                obstacles_tyres[j + 1] = new Obstacle(ObstacleType.FIRE, TYRE_X_CORD[i] - 30, TYRE_Y_CORD[i] - 30, 0, userCar);
            }
            //**********************************************************************************************************

            girls = new Obstacle[0];
            goodies = new Obstacle[0];

            //Petrol Rectangle*************************************************************************************
            petrols = new Obstacle[8];
            final int PETROL_X_CORD[] = {160, 96, 104, 548, 532, 810, 690, 620};
            final int PETROL_Y_CORD[] = {228, 200, -55, 24, 220, 130, -63, 230};
            for (int i = 0; i < petrols.length; i++) {
                // Petrol pickups here are moved 150 left and 90 down from the table values.
                petrols[i] = new Obstacle(ObstacleType.PETROL, PETROL_X_CORD[i] - 150, PETROL_Y_CORD[i] + 90, 0, userCar);
            }


            //Guns****************************************************************************************************
            guns = new Obstacle[10];
            // Ten guns with their types in GUNTYPES. guns_collected must reach 10 for the finish
            // to count.
            final int GUNS_X_CORD[] = {-35, 280, -20, 432, 616, 524, 890, 828, 760, 155};
            final int GUNS_Y_CORD[] = {340, 88, -24, 80, -40, 334, 200, -52, 48, 248};
            final ObstacleType GUNTYPES[] = {ObstacleType.GUN1, ObstacleType.GUN2, ObstacleType.GUN3, ObstacleType.GUN1,
                ObstacleType.GUN1, ObstacleType.GUN2, ObstacleType.GUN3, ObstacleType.GUN2, ObstacleType.GUN1,
                ObstacleType.GUN3};

            for (int i = 0; i < guns.length; i++) {
                // Guns are shifted 40 left and 30 up.
                guns[i] = new Obstacle(GUNTYPES[i], GUNS_X_CORD[i] - 40, GUNS_Y_CORD[i] - 30, 0, userCar);
            }//*****************************************************************************************************

        } else if (vinod_level == 3) {
            // Level 3 gives 330 time units, the most of any level, and requires all 15 goodies.
            health = 10000;
            guns_collected = 0;
            girls_collected = 0;
            goodies_collected = 0;
            fuel = 100;
            time_remaining = 330;
            maxTime = time_remaining;
            endRectangle = new int[4];
            endRectangle[0] = 882;
            endRectangle[1] = -68;
            endRectangle[2] = 0;
            endRectangle[3] = 0;
            // Starts at (216, -92) facing direction 6.
            userCar = new Car(266 - 50, 8 - 100, SPRITE, 0);
            userCar.direction = 6;
            //Enemy**********************************************************************************************
            enemies = new EnemyCar[9];

            final int X_CORD[] = {100, -32, 460, 632, 652, 700, 872, 346, 416};
            final int Y_CORD[] = {108, 136, 60, 288, 160, 12, 240, 177, 76};
            final int SPEEDS[] = {25, 10, 20, 25, 15, 20, 15, 20, 20};
            for (int i = 0; i < enemies.length; i++) {
                // Enemies here are shifted 20 left and 60 up.
                enemies[i] = new EnemyCar(X_CORD[i] - 20, Y_CORD[i] - 60, SPEEDS[i], 0, userCar);
            }

            int enemyActions[];

            //**************************************ENEMY NUMBER 1
            enemyActions = new int[Scripts.script2.length];
            System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 32;
            enemyActions[3] = 28;
            enemyActions[5] = 32;
            enemyActions[7] = 28;
            enemies[0].setScript(Scripts.script2, enemyActions);

            //**************************************ENEMY NUMBER 2
            enemyActions = new int[Scripts.script4.length];
            System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 50;
            enemyActions[3] = 50;

            enemies[1].setScript(Scripts.script4, enemyActions);
            enemies[1].canChangeLane = true;

            //**************************************ENEMY NUMBER 3
            enemyActions = new int[Scripts.script4.length];
            System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 40;
            enemyActions[3] = 40;
            enemies[2].setScript(Scripts.script4, enemyActions);
            enemies[2].canChangeLane = true;

            //**************************************ENEMY NUMBER 4
            int[] scr4 = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            // Sixteen entries, with short legs of 4 between the longer ones.
            int[] act4 = {0, 40, 6, 15, 4, 4, 6, 15, 2, 15, 0, 4, 2, 15, 4, 40};
            enemies[3].setScript(scr4, act4);

            //**************************************ENEMY NUMBER 5
            int[] scr5 = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            // The last two legs have a count of 0.
            int[] act5 = {4, 45, 2, 21, 0, 45, 4, 45, 6, 21, 0, 45, 2, 0, 4, 0};
            enemies[4].setScript(scr5, act5);

            //**************************************ENEMY NUMBER 6
            int[] scr6 = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            int[] act6 = {4, 15, 2, 40, 6, 40, 0, 15, 0, 0, 4, 0, 6, 0, 0, 0};
            enemies[5].setScript(scr6, act6);

            //**************************************ENEMY NUMBER 7
            enemyActions = new int[Scripts.script2.length];
            System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
            enemyActions[1] = 30;
            enemyActions[3] = 5;
            enemyActions[5] = 30;
            enemyActions[7] = 5;
            enemies[6].setScript(Scripts.script2, enemyActions);

            //**************************************ENEMY NUMBER 8
            int[] scr8 = {1, 0, 1, 0, 1, 0, 1, 0,};
            // Eight entries; scr8 has eight too, since the trailing comma adds no element.
            int[] act8 = {6, 28, 4, 28, 0, 28, 2, 28};
            enemies[7].setScript(scr8, act8);

            //**************************************ENEMY NUMBER 9
            int[] s9 = {1, 0, 1, 0, 1, 0, 1, 0,};
            int[] a9 = {6, 45, 4, 20, 0, 20, 2, 45};
            enemies[8].setScript(s9, a9);

            //Obstacles********************************************************************************************

            obstacles = new Obstacle[8];
            final int OBSTACLE_X_CORD[] = {24, 27, 48, 706, 776, 800, 800, 780};
            final int OBSTACLE_Y_CORD[] = {356, 350, 355, 382, 20, 20, -2, -10};
            final ObstacleType OBSTACLE_TYPES[] = {ObstacleType.CAR_FRAME3, ObstacleType.FIRE, ObstacleType.TYRE,
                ObstacleType.CAR_FRAME2, ObstacleType.CAR_FRAME4, ObstacleType.CAR_FRAME3, ObstacleType.BIG_FIRE,
                ObstacleType.FIRE, ObstacleType.CAR_FRAME2};


            for (int i = 0; i < obstacles.length; i++) {
                // Obstacles are used at their table positions, like level 2.
                obstacles[i] = new Obstacle(OBSTACLE_TYPES[i], OBSTACLE_X_CORD[i], OBSTACLE_Y_CORD[i], 0, userCar);
            }
            //**********************************************************************************************************
            //Girl****************************************************************************************************
            girls = new Obstacle[0];
            //**********************************************************************************************************

            //Mine**********************************************************************************************

            obstacles_mines = new Obstacle[5];

            final int MINE_X_CORD[] = {114, 220, 376, 524, 756};
            final int MINE_Y_CORD[] = {-18, 76, 68, -20, 256};
            for (int i = 0; i < obstacles_mines.length; i++) {
                // Mines on this level use their table positions unshifted.
                obstacles_mines[i] = new Obstacle(ObstacleType.MINE, MINE_X_CORD[i], MINE_Y_CORD[i], 0, userCar);
            }
            //**********************************************************************************************

            //TYRE Rectangle*************************************************************************************
            obstacles_tyres = new Obstacle[2];
            final int T = 2;
            // One tyre position, which gives one TYRE and one FIRE in the two slots.
            final int TYRE_X_CORD[] = {695};
            final int TYRE_Y_CORD[] = {300};

            for (int i = 0, j = 0; i < TYRE_X_CORD.length; j += T, i++) {
                obstacles_tyres[j] = new Obstacle(ObstacleType.TYRE, TYRE_X_CORD[i], TYRE_Y_CORD[i], 0, userCar);
                //       FIRE for TYRE
                obstacles_tyres[j + 1] = new Obstacle(ObstacleType.FIRE, TYRE_X_CORD[i], TYRE_Y_CORD[i], 0, userCar);
            }
            //**********************************************************************************************************

            //Goodies****************************************************************************************************
            goodies = new Obstacle[15];
            // Fifteen goodies, all of which must be collected for endReached to accept the finish.
            final int GOODIES_X_CORD[] = {4, 132, 248, 616, 464, 300, 598, 572, 738, 176, 356, 420, 272, 868, 840};
            final int GOODIES_Y_CORD[] = {-28, 116, 240, -40, 260, 264, 129, 325, 170, -32, 156, -44, 60, 75, -16};
            final ObstacleType GOODTYPES[] = {ObstacleType.G1, ObstacleType.G2, ObstacleType.G3, ObstacleType.G4,
                ObstacleType.G5, ObstacleType.G6, ObstacleType.G7, ObstacleType.G1, ObstacleType.G2,
                ObstacleType.G4, ObstacleType.G5, ObstacleType.G6, ObstacleType.G7, ObstacleType.G5,
                ObstacleType.G6};
            for (int i = 0; i < goodies.length; i++) {
                // Goodies are shifted 30 left and 25 up.
                goodies[i] = new Obstacle(GOODTYPES[i], GOODIES_X_CORD[i] - 30, GOODIES_Y_CORD[i] - 25, 0, userCar);
            }//**********************************************************************************************************


            //Petrol Rectangle*************************************************************************************
            petrols = new Obstacle[6];
            final int PETROL_X_CORD[] = {-22, 92, 344, 616, 388, 756};
            final int PETROL_Y_CORD[] = {100, 326, 134, -26, 333, 325};
            for (int i = 0; i < petrols.length; i++) {
                // Petrol pickups here are shifted 40 left and 30 up.
                petrols[i] = new Obstacle(ObstacleType.PETROL, PETROL_X_CORD[i] - 40, PETROL_Y_CORD[i] - 30, 0, userCar);
            }
            //**********************************************************************************************************

            guns = new Obstacle[0];
        } else if (vinod_level == 4) {
            // Uses the same tables as level 1, but with different offsets for enemies, obstacles,
            // mines, tyres and petrol. Failures are handled the same way, by printing only.
            try {
                health = 10000;
                guns_collected = 0;
                girls_collected = 0;
                goodies_collected = 0;
                fuel = 100;
                time_remaining = 300;
                maxTime = time_remaining;
                endRectangle = new int[4];
                endRectangle[0] = 862;
                endRectangle[1] = -70;
                endRectangle[2] = 8;
                endRectangle[3] = 0;
                userCar = new Car(46 + 60, 122 - 30, SPRITE, 0);
                userCar.direction = 2;

                //Enemy**********************************************************************************************
                enemies = new EnemyCar[8];

                final int X_CORD[] = {250, 162, -26, -10, 18, 690, 470, 830};
                final int Y_CORD[] = {204, 20, -20, 300, 352, 28, 316, 216};
                final int SPEEDS[] = {20, 10, 20, 15, 20, 15, 25, 25};
                for (int i = 0; i < enemies.length; i++) {
                    // Enemies here are shifted 25 left instead of 30.
                    enemies[i] = new EnemyCar(X_CORD[i] - 25, Y_CORD[i] - 60, SPEEDS[i], 0, userCar);
                }
                int enemyActions[];

                //**************************************ENEMY NUMBER 1
                enemyActions = new int[Scripts.script1.length];
                System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 50;
                enemyActions[3] = 50;
                enemies[0].setScript(Scripts.script1, enemyActions);
                enemies[0].canChangeLane = true;
                //**************************************ENEMY NUMBER 2
                int scr2[] = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
                int act2[] = {6, 27, 4, 50, 2, 5,
                    0, 45, 2, 22, 0, 5};
                enemies[1].setScript(scr2, act2);
                //**************************************ENEMY NUMBER 3
                enemyActions = new int[Scripts.script4.length];
                System.arraycopy(Scripts.actions4, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 80;
                enemyActions[3] = 80;
                enemies[2].setScript(Scripts.script4, enemyActions);
                //**************************************ENEMY NUMBER 4
                enemyActions = new int[Scripts.script1.length];
                System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 80;
                enemyActions[3] = 80;
                enemies[3].setScript(Scripts.script1, enemyActions);
                //**************************************ENEMY NUMBER 5
                int[] scr5 = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
                int[] act5 = {2, 85, 0, 30, 6, 5,
                    4, 25, 6, 80, 4, 5};
                enemies[4].setScript(scr5, act5);
                //**************************************ENEMY NUMBER 6
                enemyActions = new int[Scripts.script2.length];
                System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 20;
                enemyActions[3] = 55;
                enemyActions[5] = 20;
                enemyActions[7] = 55;
                enemies[5].setScript(Scripts.script2, enemyActions);
                //**************************************ENEMY NUMBER 7
                enemyActions = new int[Scripts.script1.length];
                System.arraycopy(Scripts.actions1, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 60;
                enemyActions[3] = 60;
                enemies[6].setScript(Scripts.script1, enemyActions);
                enemies[6].canChangeLane = true;
                //**************************************ENEMY NUMBER 8
                enemyActions = new int[Scripts.script2.length];
                System.arraycopy(Scripts.actions2, 0, enemyActions, 0, enemyActions.length);
                enemyActions[1] = 5;
                enemyActions[3] = 47;
                enemyActions[5] = 5;
                enemyActions[7] = 47;
                enemies[7].setScript(Scripts.script2, enemyActions);
                //**********************************************************************************************

                //Obstacles********************************************************************************************

                obstacles = new Obstacle[19];
                final int OBSTACLE_X_CORD[] = {518, 510, 524, 222, 214, 228, 874, 868, 880, 210, 205, 215, 200, 87, 92, 300, 310, 158, 811};
                final int OBSTACLE_Y_CORD[] = {345, 339, 339, 224, 218, 218, 104, 104, 98, 390, 388, 378, 85, 140, 150, 44, 60, -46, 245};
                final ObstacleType OBSTACLE_TYPES[] = {ObstacleType.CAR_FRAME2, ObstacleType.FIRE, ObstacleType.FIRE,
                    ObstacleType.CAR_FRAME2, ObstacleType.FIRE, ObstacleType.FIRE, ObstacleType.CAR_FRAME3,
                    ObstacleType.FIRE, ObstacleType.FIRE, ObstacleType.CAR_FRAME3, ObstacleType.FIRE,
                    ObstacleType.FIRE, ObstacleType.CAR_FRAME3, ObstacleType.TYRE, ObstacleType.TYRE,
                    ObstacleType.CAR_FRAME4, ObstacleType.TYRE, ObstacleType.CAR_FRAME2, ObstacleType.TYRE};


                for (int i = 0; i < obstacles.length; i++) {
                    // Unlike level 1, the obstacles are placed at their raw table positions.
                    obstacles[i] = new Obstacle(OBSTACLE_TYPES[i], OBSTACLE_X_CORD[i], OBSTACLE_Y_CORD[i], 0, userCar);
                }
                //**********************************************************************************************************

                //Girl****************************************************************************************************

                girls = new Obstacle[1];

                final int GIRL_X_CORD[] = {346};
                final int GIRL_Y_CORD[] = {-6};
                for (int i = 0; i < girls.length; i++) {

                    girls[i] = new Obstacle(ObstacleType.GIRL, GIRL_X_CORD[i] - 30, GIRL_Y_CORD[i] - 30, 0, userCar);
                }//**********************************************************************************************************
                //Mine**********************************************************************************************

                obstacles_mines = new Obstacle[9];

                final int MINE_X_CORD[] = {246, -4, 338, 330, 366, 542, 610, 830, 854};
                final int MINE_Y_CORD[] = {-16, 343, 220, -4, 44, -25, 212, 360, 32};
                for (int i = 0; i < obstacles_mines.length; i++) {
                    // Mines are also unshifted here.
                    obstacles_mines[i] = new Obstacle(ObstacleType.MINE, MINE_X_CORD[i], MINE_Y_CORD[i], 0, userCar);
                }
                //**********************************************************************************************

                //TYRE Rectangle*************************************************************************************

                obstacles_tyres = new Obstacle[22];
                final int T = 2;
                final int TYRE_X_CORD[] = {100, 250, 300, 500, 510, 686, 706, 690, 174, 310, 815};
                final int TYRE_Y_CORD[] = {-12, 400, 272, 240, 64, 324, 88, 200, 200, 70, 255};

                for (int i = 0, j = 0; i < TYRE_X_CORD.length; j += T, i++) {
                    // Tyres are shifted 40 left instead of level 1's 50.
                    obstacles_tyres[j] = new Obstacle(ObstacleType.TYRE, TYRE_X_CORD[i] - 40, TYRE_Y_CORD[i] - 32, 0, userCar);
                    //       FIRE for TYRE
                    obstacles_tyres[j + 1] = new Obstacle(ObstacleType.FIRE, TYRE_X_CORD[i] - 40, TYRE_Y_CORD[i] - 32, 0, userCar);
                }
                //**********************************************************************************************************
                goodies = new Obstacle[0];

                //Petrol Rectangle*************************************************************************************

                petrols = new Obstacle[5];
                final int PETROL_X_CORD[] = {-26, 150, 366, 702, 866};
                final int PETROL_Y_CORD[] = {88, 333, -44, 276, 348};
                for (int i = 0; i < petrols.length; i++) {
                    // Petrol pickups are shifted 10 up instead of level 1's 15.
                    petrols[i] = new Obstacle(ObstacleType.PETROL, PETROL_X_CORD[i] - 30, PETROL_Y_CORD[i] - 10, 0, userCar);
                }
                //**********************************************************************************************

                guns = new Obstacle[0];

            } catch (Exception ae) {
                // Logged only, as in level 1.
                ae.printStackTrace();
                System.out.println(" erri in level 1 init() ");
            }
        }


        // Rebuilt on every init so the effects follow the current userCar. For a vinod_level
        // outside 0 to 4, these two lines are all init builds besides setting gameintro.
        BLAST = new Obstacle(ObstacleType.BLAST, 0, 0, 0, userCar);
        FUME = new Obstacle(ObstacleType.FUMES, 0, 0, 0, userCar);
    }

    /**
     * Builds a Nokia Sound from a resource. Any exception, for example the NullPointerException
     * from reading a missing resource, is printed and the method returns null.
     */
    public Sound getSound(String resource, int i) {
        Sound snd = null;
        byte[] pcm = new byte[1000];
        byte[] finalArray;
        try {
            DataInputStream dataInputStream = new DataInputStream(getClass().getResourceAsStream(resource));
            // A single read call fills at most 1000 bytes; only the s bytes it returns become the
            // sound data.
            int s = dataInputStream.read(pcm);
            finalArray = new byte[s];
            System.arraycopy(pcm, 0, finalArray, 0, s);
            // The second argument is the format, which initSounds passes as Sound.FORMAT_TONE.
            snd = new Sound(finalArray, i);
            dataInputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return snd;
    }

    /**
     * getSound catches its own errors, so one bad file leaves only that field null and the rest
     * still load.
     */
    public void initSounds() {
        try {
            sndtitle = getSound("/title.ott", Sound.FORMAT_TONE);
            sndblast = getSound("/blast.ott", Sound.FORMAT_TONE);
            sndhighscore = getSound("/highscore.ott", Sound.FORMAT_TONE);
            sndcar = getSound("/car.ott", Sound.FORMAT_TONE);
            sndparts = getSound("/parts.ott", Sound.FORMAT_TONE);
            sndgirl = getSound("/girl.ott", Sound.FORMAT_TONE);
            sndguns = getSound("/guns.ott", Sound.FORMAT_TONE);
            sndloose = getSound("/loose.ott", Sound.FORMAT_TONE);
            sndwin = getSound("/win.ott", Sound.FORMAT_TONE);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Init" + e);
        }

    }

    /**
     * One try covers all nine calls, so an exception from one of them, for example a null Sound,
     * leaves the later ones unstopped.
     */
    public void stopSounds() {
        try {
            sndtitle.stop();
            sndblast.stop();
            sndhighscore.stop();
            sndcar.stop();
            sndparts.stop();
            sndgirl.stop();
            sndguns.stop();
            sndloose.stop();
            sndwin.stop();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("from stopsound" + e);
        }

    }

    /**
     * Reads a map header of two exponent bytes, then width * height big-endian shorts, and
     * publishes the sizes in blocks and pixels to the Engine.
     */
    public void initMap(DataInputStream in) throws IOException {
        // Both references to the old map are dropped first, so neither field holds it while the
        // new array is read.
        map = null;
        engine.map = null;

        // The size is 1 shifted by the byte read. An exponent of 7 gives 128 blocks, 1024 pixels
        // and 128 * height shorts to read. Exponents above 14 overflow the short cast.
        map_width = (short) (1 << in.readUnsignedByte());
        map_height = (short) (1 << in.readUnsignedByte());

        engine.map_width_blocks = map_width;
        engine.map_height_blocks = map_height;
        // Blocks are 8 pixels, so the pixel size is the block count times 8.
        engine.map_width_pixels = map_width * 8;
        engine.map_height_pixels = map_height * 8;

        // map and engine.map end up pointing at the same array.
        engine.map = map = readShorts(in, map_width * map_height);
    }

    /**
     * serviceRepaints blocks until the requested paint has finished, so each pass of a state loop
     * paints once before it goes on.
     */
    void updater() {
        if (canvas != null) {
            canvas.repaint();
            canvas.serviceRepaints();
        }
    }

    /**
     * Loads everything needed once per run: the tile image, 73 sprite records, the palette, HUD
     * images and sounds. It then resets the menu to row 0, column 0 of plane 0.
     */
    public void onetimeload() {

        random = new Random();
        try {
            engine.til = Image.createImage("/til.png");
            // Each record in /spr is a width byte and a height byte followed by w * h + 58 further
            // bytes.
            DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/spr"));
            engine.spr = new byte[SPRITES][];
            for (int i = 0; i < SPRITES; i++) {
                int w = in.readUnsignedByte();
                int h = in.readUnsignedByte();
                // Stores w and h in the first two bytes, so a 10 x 8 sprite gets a 140-byte array
                // and 138 bytes are read in at offset 2.
                engine.spr[i] = new byte[w * h + 60];
                engine.spr[i][0] = (byte) w;
                engine.spr[i][1] = (byte) h;
                in.readFully(engine.spr[i], 2, w * h + 58);
            }

            in.close();



            // Each palette is a fixed 780 bytes; PALETTES is 1, so one is read.
            DataInputStream in2 = new DataInputStream(getClass().getResourceAsStream("/pal_spr"));
            engine.pal = new byte[PALETTES][];
            for (int i = 0; i < PALETTES; i++) {
                engine.pal[i] = readBytes(in2, 780);
            }
            in2.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the sprite and palette arrays are filled, and also runs if loading failed,
        // because the catch above only prints.
        engine.init();
        MazeRaceCanvas.MenuPlane = 0;
        MazeRaceCanvas.RowCtr = 0;
        MazeRaceCanvas.ColumnCtr = 0;
        MazeRaceCanvas.TextOn = false;
        try {
            // initSounds shares this try, so a failing HUD image skips it and every sound field
            // stays null.
            MazeRaceCanvas.hud = Image.createImage("/hud.png");
            MazeRaceCanvas.hud_a = Image.createImage("/hud_a.png");
            MazeRaceCanvas.hud_m = Image.createImage("/hud_m.png");
            initSounds();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The game thread's loop. Each pass of the outer loop visits the page loops in a fixed order,
     * and each page loop spins while page holds its value. A page set to a value whose loop has
     * already been passed waits for the next outer pass. Once kamal_game is true, the outer loop
     * only drives KurbaanCanvas.
     */
    public void run() {
        // screenmode is forced to 0, so the block size always comes from the canvas unless
        // STOP_screenmode is set.
        screenmode = 0;
        if (!STOP_screenmode) {
            switch (screenmode) {
                case 0:
                    // Converts pixels to 8-pixel blocks: a 176-pixel-wide canvas gives 22.
                    screenwidth = canvas.screenwidth >> 3;
                    screenheight = canvas.screenheight >> 3;
                    break;
                default:
                    break;
            }
        }
        // Set here as well as in thread_start, so the loop runs even if this thread starts before
        // that assignment.
        canvas.started = true;
        if (shift_game == false) {
            MazeRaceCanvas.page = 12;
        }
        while (canvas.started) {
            // Reset to 0 on every outer pass. A race resumed with carState 3 skips the code that
            // computes them, so moveTo receives (0, 0).
            int startx = 0, starty = 0;
            if (MazeRaceCanvas.kamal_game == false) {

                //        Level *************************************************************added for game loading  intially

                Counter = 352;
                while (MazeRaceCanvas.page == 12) {
                    if (Counter-- > 0) {

                        // Keys pressed during this wait are cleared each pass and have no effect.
                        key_is_relese();
                        updater();
                    } else {
                        // prev_page is set with page, as in most transitions, so the pause menu's
                        // fallback can return here.
                        MazeRaceCanvas.prev_page = 19;
                        MazeRaceCanvas.page = 19;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (Exception e) {
                        System.out.println("Hungama Disturbed");
                    }
                }
                //       Level *********************************************************added for game loading  intially

                while (MazeRaceCanvas.page == 19) {

                    // Runs once, because page changes to 0 right after it.
                    onetimeload();

                    MazeRaceCanvas.prev_page = 0;
                    MazeRaceCanvas.page = 0;
                }
                // This loop repeats as long as cacheSprites leaves page at 0.
                while (MazeRaceCanvas.page == 0) {
                    sndtitle.stop();
                    // cacheSprites moves on to page 4 once every sprite is cached.
                    cacheSprites();
                }
                // Polls without sleeping, repainting until getLSK reports a press.
                while (MazeRaceCanvas.page == 4) {
                    updater();
                    if (MazeRaceCanvas.getLSK()) {
                        // Title images are dropped before the menu so their memory can be
                        // reclaimed.
                        MazeRaceCanvas.Rgvlogo = null;
                        MazeRaceCanvas.titleimage = null;
                        stopSounds();
                        MazeRaceCanvas.prev_page = 1;
                        MazeRaceCanvas.page = 1;
                        MazeRaceCanvas.zoomout_anim_count = 0;
                        key_is_relese();
                    }
                }
                // Menu loop. ColumnCtr 0 means the cursor moves between rows; a nonzero ColumnCtr
                // means it moves within the current row's sub-list.
                while (MazeRaceCanvas.page == 1) {
                    MazeRaceCanvas.menu_key();
                    // Up and 2 act alike. With TextOn set, navigation is ignored but the key is
                    // still cleared.
                    if (getUp() || getTwo()) {
                        if (!MazeRaceCanvas.TextOn) {
                            if (MazeRaceCanvas.ColumnCtr == 0) {
                                if (MazeRaceCanvas.RowCtr > 0) {
                                    MazeRaceCanvas.RowCtr--;
                                } else {
                                    // Wraps from the first row to the last: with six rows, up on
                                    // row 0 goes to row 5.
                                    MazeRaceCanvas.RowCtr = (byte) (MazeRaceCanvas.Menus[MazeRaceCanvas.MenuPlane].length - 1);
                                }
                            } else {
                                // On row 2, up wraps to the last column. On other rows it wraps to
                                // maxLevel, and only when that is above 1.
                                if (MazeRaceCanvas.ColumnCtr > 1) {
                                    MazeRaceCanvas.ColumnCtr--;
                                } else if (MazeRaceCanvas.RowCtr == 2) {
                                    MazeRaceCanvas.ColumnCtr = (byte) (MazeRaceCanvas.Menus[MazeRaceCanvas.MenuPlane][MazeRaceCanvas.RowCtr].length - 1);
                                } else {
                                    if (maxLevel > 1) {
                                        MazeRaceCanvas.ColumnCtr = maxLevel;
                                    }
                                }
                            }
                        }
                        key_is_relese();
                    }
                    // Down and 8 act alike, with the same TextOn guard.
                    if (getDown() || getEight()) {
                        if (!MazeRaceCanvas.TextOn) {
                            if (MazeRaceCanvas.ColumnCtr == 0) {
                                // Wraps from the last row back to row 0.
                                if (MazeRaceCanvas.RowCtr < (MazeRaceCanvas.Menus[MazeRaceCanvas.MenuPlane].length - 1)) {
                                    MazeRaceCanvas.RowCtr++;
                                } else {
                                    MazeRaceCanvas.RowCtr = 0;
                                }
                            } else {
                                // Down stops at the last column and, except on row 3, at
                                // maxLevel. Past that it wraps to 1.
                                if (MazeRaceCanvas.ColumnCtr < ((MazeRaceCanvas.Menus[MazeRaceCanvas.MenuPlane][MazeRaceCanvas.RowCtr].length) - 1) && MazeRaceCanvas.ColumnCtr < maxLevel) {
                                    // For example, with maxLevel 3 and a row of five columns, down
                                    // from column 3 fails the first test. On row 3 the second test
                                    // lets it climb to column 5; elsewhere it wraps to 1.
                                    MazeRaceCanvas.ColumnCtr++;
                                } else if (MazeRaceCanvas.ColumnCtr < ((MazeRaceCanvas.Menus[MazeRaceCanvas.MenuPlane][MazeRaceCanvas.RowCtr].length) - 1) && MazeRaceCanvas.RowCtr == 3) {
                                    MazeRaceCanvas.ColumnCtr++;
                                } else {
                                    MazeRaceCanvas.ColumnCtr = 1;
                                }
                            }
                        }
                        key_is_relese();
                    }
                    if (MazeRaceCanvas.getLSK()) {
                        // Resets the zoom animation so the next screen starts from its first
                        // frame.
                        MazeRaceCanvas.zoomout_anim_count = 0;
                        if (!MazeRaceCanvas.TextOn) {
                            // MenuPlane 0 is the main menu and 1 is the pause menu opened from the
                            // race.
                            switch (MazeRaceCanvas.MenuPlane) {
                                case 0:
                                    switch (MazeRaceCanvas.RowCtr) {
                                        case 0:
                                            // On the first row, a nonzero column only records the
                                            // chosen level as ColumnCtr minus one and goes back to
                                            // column 0.
                                            if (MazeRaceCanvas.ColumnCtr > 0) {
                                                switch (MazeRaceCanvas.ColumnCtr) {
                                                    case 1:
                                                        vinod_level = 0;
                                                        MazeRaceCanvas.ColumnCtr = 0;
                                                        break;
                                                    case 2:
                                                        vinod_level = 1;
                                                        MazeRaceCanvas.ColumnCtr = 0;
                                                        break;
                                                    case 3:
                                                        vinod_level = 2;
                                                        MazeRaceCanvas.ColumnCtr = 0;
                                                        break;
                                                    case 4:
                                                        vinod_level = 3;
                                                        MazeRaceCanvas.ColumnCtr = 0;
                                                        break;
                                                    case 5:
                                                        vinod_level = 4;
                                                        MazeRaceCanvas.ColumnCtr = 0;
                                                        break;
                                                }
                                                // This break leaves the row switch, so choosing a
                                                // column does not start a game.
                                                break;
                                            }
                                            // Starting from column 0 resets vinod_level to 0
                                            // before init, and then moves on through page 14.
                                            unnatural = false;
                                            vinod_level = 0;
                                            KurbaanCanvas.kamal_level = 0;
                                            MazeRaceCanvas.gameintro = true;
                                            init();
                                            MazeRaceCanvas.prev_page = 14;
                                            MazeRaceCanvas.page = 14;
                                            MazeRaceCanvas.stop_timer_when_intrrupt = false;
                                            break;
                                        // Rows 1, 3 and 4 open a text page at its first screen;
                                        // the next getLSK with TextOn set closes it.
                                        case 1:
                                            MazeRaceCanvas.TextOn = true;
                                            MazeRaceCanvas.PageCtr = 0;
                                            break;
                                        case 2:
                                            // Toggles sound; turning it off also stops anything
                                            // that is playing.
                                            if (MazeRaceCanvas.soundStatus == 1) {
                                                MazeRaceCanvas.soundStatus = 0;
                                                stopSounds();
                                            } else {
                                                MazeRaceCanvas.soundStatus = 1;
                                            }
                                            break;
                                        case 3:
                                            MazeRaceCanvas.TextOn = true;
                                            MazeRaceCanvas.PageCtr = 0;
                                            break;
                                        case 4:
                                            MazeRaceCanvas.TextOn = true;
                                            MazeRaceCanvas.PageCtr = 0;
                                            break;
                                        case 5:
                                            MazeRaceCanvas.TextOn = true;
                                            MazeRaceCanvas.PageCtr = 0;
                                            // Inside case 5, RowCtr is 5, so choosing this row
                                            // shuts the MIDlet down.
                                            if (MazeRaceCanvas.RowCtr == 5) {
                                                try {
                                                    stopSounds();
                                                    destroyApp(true);
                                                    notifyDestroyed();
                                                } catch (Exception ep) {
                                                    ep.printStackTrace();
                                                    System.out.println("problem with destroy App" + ep);
                                                }
                                            }
                                            break;
                                    }
                                    break;
                                case 1:
                                    // Pause menu rows: 0 resumes, 1 toggles sound and 2 leaves the
                                    // race.
                                    switch (MazeRaceCanvas.RowCtr) {
                                        case 0:
                                            // Resuming puts the menu back on plane 0 first, so the
                                            // next time page 1 is reached it shows the main menu.
                                            MazeRaceCanvas.ColumnCtr = 0;
                                            MazeRaceCanvas.RowCtr = 0;
                                            MazeRaceCanvas.MenuPlane = 0;
                                            // The title tune is replayed only when the menu was
                                            // opened from page 4 with sound on.
                                            if (MazeRaceCanvas.prev_page == 4 && MazeRaceCanvas.soundStatus == 1) {
                                                try {
                                                    sndtitle.play(1);
                                                } catch (Exception ep) {
                                                    ep.printStackTrace();
                                                    System.out.println("from play sndwhileplaying " + ep);
                                                }
                                            }

                                            // The origin flags are checked in this order; the
                                            // first one set decides the page and only that flag is
                                            // cleared. fromGame returns to page 3, where carState
                                            // 3 stops the map from reloading.
                                            if (MazeRaceCanvas.fromGame) {
                                                MazeRaceCanvas.page = 3;
                                                MazeRaceCanvas.fromGame = false;
                                            } else if (MazeRaceCanvas.fromIntro) {
                                                MazeRaceCanvas.page = 9;
                                                MazeRaceCanvas.fromIntro = false;
                                            } else if (MazeRaceCanvas.fromIntro) {
                                                MazeRaceCanvas.page = 14;
                                                MazeRaceCanvas.fromIntro = false;
                                            } else if (MazeRaceCanvas.fromIntro) {
                                                MazeRaceCanvas.page = 15;
                                                MazeRaceCanvas.fromIntro = false;
                                            } else if (MazeRaceCanvas.fromHungama) {
                                                MazeRaceCanvas.page = 12;
                                                MazeRaceCanvas.fromHungama = false;
                                            } else if (MazeRaceCanvas.fromcutscence) {
                                                MazeRaceCanvas.page = 16;
                                                MazeRaceCanvas.fromcutscence = false;
                                            } else if (MazeRaceCanvas.fromTitle) {
                                                MazeRaceCanvas.page = 4;
                                                MazeRaceCanvas.fromTitle = false;
                                            } else if (MazeRaceCanvas.fromFuelover) { //from fuel over

                                                MazeRaceCanvas.page = 8;
                                                MazeRaceCanvas.fromFuelover = false;
                                            } else if (MazeRaceCanvas.fromGameover) {
                                                MazeRaceCanvas.page = 5;
                                                MazeRaceCanvas.fromGameover = false;
                                            } else if (MazeRaceCanvas.fromHealthover) { //from Health Over
                                                MazeRaceCanvas.page = 11;
                                                MazeRaceCanvas.fromHealthover = false;
                                            } else if (MazeRaceCanvas.fromLevellost) { //from level Lost
                                                MazeRaceCanvas.page = 10;
                                                MazeRaceCanvas.fromLevellost = false;
                                            } else if (MazeRaceCanvas.fromLevelover) {
                                                MazeRaceCanvas.page = 6;
                                                MazeRaceCanvas.fromLevelover = false;
                                            } else if (MazeRaceCanvas.fromLoader) {
                                                MazeRaceCanvas.page = 0;
                                                MazeRaceCanvas.fromLoader = false;
                                            } else if (MazeRaceCanvas.fromTimeover) {
                                                MazeRaceCanvas.page = 7;
                                                MazeRaceCanvas.fromTimeover = false;
                                            } else if (MazeRaceCanvas.Popover) {
                                                MazeRaceCanvas.page = 17;
                                                MazeRaceCanvas.Popover = false;
                                            } else {
                                                // With no flag set, the menu returns to the page it
                                                // was opened from.
                                                MazeRaceCanvas.page = MazeRaceCanvas.prev_page;
                                            }
                                            // Clears the flag that the pause set, for the canvas
                                            // to read.
                                            MazeRaceCanvas.stop_timer_when_intrrupt = false;
                                            break;
                                        case 1:
                                            if (MazeRaceCanvas.soundStatus == 1) {
                                                MazeRaceCanvas.soundStatus = 0;
                                                stopSounds();
                                            } else {
                                                MazeRaceCanvas.soundStatus = 1;
                                            }
                                            break;
                                        case 2:
                                            // Leaving the race keeps page at 1 with MenuPlane 0,
                                            // so the main menu appears on the next pass.
                                            MazeRaceCanvas.ColumnCtr = 0;
                                            MazeRaceCanvas.RowCtr = 0;
                                            MazeRaceCanvas.MenuPlane = 0;
                                            KurbaanCanvas.kamal_level = 0;
                                            vinod_level = 0;
                                            MazeRaceCanvas.ColumnCtr = 0;
                                            MazeRaceCanvas.RowCtr = 0;
                                            MazeRaceCanvas.MenuPlane = 0;
                                            // A race left here stops its clock, or the next race
                                            // would count down on two timers.
                                            if (timer != null) {
                                                timer.cancel();
                                            }
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            // Any getLSK while text is showing closes it; if the text came from
                            // row 5, the MIDlet exits.
                            MazeRaceCanvas.TextOn = false;
                            if (MazeRaceCanvas.RowCtr == 5) {
                                try {
                                    stopSounds();
                                    destroyApp(true);
                                    notifyDestroyed();
                                } catch (Exception epk) {
                                    epk.printStackTrace();
                                }
                            }
                        }
                        // Clears the press so one getLSK acts once.
                        key_is_relese();

                    }
                    // Repaints once per pass whether or not a key was handled.
                    updater();
                }
                // Intro screen before selection; getLSK drops the menu images and moves to page
                // 15.
                while (MazeRaceCanvas.page == 14) {
                    updater();
                    if (MazeRaceCanvas.getLSK()) {
                        try {
                            MazeRaceCanvas.menuimag = null;
                            MazeRaceCanvas.comman_array = null;
                        } catch (Exception efg) {
                            efg.printStackTrace();
                        }
                        MazeRaceCanvas.prev_page = 15;
                        MazeRaceCanvas.page = 15;
                        MazeRaceCanvas.zoomout_anim_count = 0;
                    }
                    // MyKey runs before the flags are cleared, so any other key pressed here is
                    // consumed in the same pass.
                    MazeRaceCanvas.MyKey();
                    key_is_relese();
                }

                // Selection screen. Left, right, 4 and 6 flip the choice, and getLSK moves to page
                // 16.
                while (MazeRaceCanvas.page == 15) {
                    key_is_relese();
                    updater();
                    if (MazeRaceCanvas.getLSK()) {
                        MazeRaceCanvas.scrollCounter = 0;
                        MazeRaceCanvas.zoomout_anim_count = 0;
                        MazeRaceCanvas.for_Amit_move1 = 0;
                        MazeRaceCanvas.for_Amit_move2 = 0;
                        MazeRaceCanvas.prev_page = 16;
                        MazeRaceCanvas.page = 16;
                        key_is_relese();
                    }
                    if (getLeft() || getRight() || getFour() || getSix()) {
                        // select_char flips between 0 and 1: any value above 0 becomes 0, and 0
                        // becomes 1.
                        MazeRaceCanvas.select_char = (MazeRaceCanvas.select_char > 0) ? 0 : 1;
                        MazeRaceCanvas.scrollCounter = 0;
                        key_is_relese();
                    }
                    MazeRaceCanvas.MyKey();
                }
                // A getLSK here starts the race at the level picked by ColumnCtr.
                while (MazeRaceCanvas.page == 9) {
                    key_is_relese();
                    updater();
                    if (MazeRaceCanvas.getLSK()) {
                        MazeRaceCanvas.img = null;
                        MazeRaceCanvas.prev_page = 3;
                        MazeRaceCanvas.page = 3;
                        // Column n maps to level n - 1; column 0 leaves vinod_level unchanged.
                        switch (MazeRaceCanvas.ColumnCtr) {
                            case 1:
                                vinod_level = 0;
                                MazeRaceCanvas.ColumnCtr = 0;
                                break;
                            case 2:
                                vinod_level = 1;
                                MazeRaceCanvas.ColumnCtr = 0;
                                break;
                            case 3:
                                vinod_level = 2;
                                MazeRaceCanvas.ColumnCtr = 0;
                                break;
                            case 4:
                                vinod_level = 3;
                                MazeRaceCanvas.ColumnCtr = 0;
                                break;
                            case 5:
                                vinod_level = 4;
                                MazeRaceCanvas.ColumnCtr = 0;
                                break;
                        }

                        key_is_relese();
                        // Leaves this page loop at once, even though page already changed to 3.
                        break;
                    }

                    MazeRaceCanvas.MyKey();
                }
                // Last screen before the race; getLSK moves to page 3.
                while (MazeRaceCanvas.page == 16) {
                    updater();
                    if (MazeRaceCanvas.getLSK()) {
                        MazeRaceCanvas.scrollCounter = 0;
                        MazeRaceCanvas.charselImages = null;
                        MazeRaceCanvas.menu = null;
                        MazeRaceCanvas.prev_page = 3;
                        MazeRaceCanvas.page = 3;
                        // Levels above 0 load their picture "/1.png", "/2.png" and so on. Level 0
                        // leaves img as it was, and a load failure is only printed.
                        if (vinod_level > 0) {
                            try {
                                MazeRaceCanvas.img = Image.createImage("/" + vinod_level + ".png");
                            } catch (Exception em) {
                                em.printStackTrace();
                            }
                        }
                        // carState 0 makes page 3 reload the map and rebuild the level.
                        carState = 0;
                        key_is_relese();
                    }
                    MazeRaceCanvas.MyKey();
                }


                // GAMESTARTED
                while (MazeRaceCanvas.page == 3 && canvas.started) {
                    // After the handover to KurbaanCanvas, unnatural skips the whole load and
                    // position setup.
                    if (!unnatural) {
                        // A paused race (carState 3) resumes with its map and objects as they
                        // were.
                        if (carState != 3) {
                            try {
                                // The map resource is named by the bare level number, "/0" to
                                // "/4".
                                DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/" + vinod_level));
                                initMap(in);
                                in.close();
                            } catch (Exception et) {
                                et.printStackTrace();
                            }



                            try {
                                // Centres the view: (W - w) << 2 equals half of (W - w) * 8. For a
                                // 128-block map and 22-block screen this is (128 - 22) * 4 = 424,
                                // half of the 848 spare pixels.
                                startx = (map_width - screenwidth) << 2;
                                starty = (map_height - screenheight) << 2;

                                // Half the screen in pixels: 22 blocks << 2 is 88, half of 176.
                                Car.xtrans = screenwidth << 2;
                                Car.ytrans = screenheight << 2;
                                // The car's travel limits are derived from the map just loaded, so
                                // they must be set after initMap.
                                Car.xlimit = engine.map_width_pixels - 120;
                                Car.ylimit = engine.map_height_pixels - 160;
                                // init runs after the map so the level objects start on the new
                                // map; it sets gameintro, so the race waits in intro mode.
                                init();
                                carSpeed = 0;
                                firstTimeCtr = 10;
                                // A short sleep for the first 10 frames; firstTimeCtr counts these
                                // down.
                                DELAY = 20;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        carState = 0;
                        // On a resume, startx and starty are still 0 from the top of this outer
                        // pass.
                        engine.moveTo(startx, starty);
                        if (canvas.gameintro == false && pause_time_flage == false) {
                            System.out.println(" vinod timer chalu ho raha hay when  ");
                        }
                    }
                    // Clears any resume state so the frame loop below runs.
                    carState = 0;
                    // Frame loop: it runs while carState is 0 or another value outside 2 to 7, and
                    // each state change below ends it on the next check.
                    while (true) {
                        if ((carState != 2) && (carState != 4) && (carState != 5) && (carState != 6)
                                && (carState != 7)
                                && (carState != 3)) {
                            // Saved before drawing or input this frame.
                            POSX = userCar.posx;
                            POSY = userCar.posy;
                            long time1 = System.currentTimeMillis();
                            // Remove all the sprites from the screen
                            engine.removeSprites();

                            // position all the sprites of all the images

                            for (int f = 0; f < petrols.length; f++) {
                                petrols[f].draw();
                            }
                            for (int f = 0; f < goodies.length; f++) {
                                goodies[f].draw();
                            }
                            for (int f = 0; f < guns.length; f++) {
                                guns[f].draw();
                            }
                            for (int f = 0; f < obstacles_mines.length; f++) {
                                obstacles_mines[f].draw();
                            }
                            for (int f = 0; f < obstacles_tyres.length; f++) {
                            }
                            for (int f = 0; f < girls.length; f++) {
                                girls[f].draw();
                            }

                            // The player is drawn after the pickups, mines and girls.
                            userCar.draw();
                            // The first 10 frames sleep 20 ms each, about 200 ms in all, before
                            // DELAY becomes 35.
                            if (firstTimeCtr > 0) {
                                firstTimeCtr--;
                                if (firstTimeCtr == 0) {
                                    DELAY = 35;
                                }
                            }
                            // Counts down the warning that endReached starts, by 1 per frame.
                            if (missingCounter > 0) {
                                missingCounter--;
                            }

                            if (showBlast) {
                                // blast drawn at three offsets around its position
                                if (BLAST_COUNTER > 0) {
                                    // The four draws land at (x, y), (x - 5, y - 3), (x + 5, y +
                                    // 3) and back at (x, y), and the position is restored so later
                                    // frames start from the same point.
                                    int blastX = BLAST.posx;
                                    int blastY = BLAST.posy;
                                    BLAST.draw();
                                    BLAST.posx -= 5;
                                    BLAST.posy -= 3;
                                    BLAST.draw();
                                    BLAST.posx += 10;
                                    BLAST.posy += 6;
                                    BLAST.draw();
                                    BLAST.posx = blastX;
                                    BLAST.posy = blastY;
                                    BLAST.draw();
                                    BLAST_COUNTER--;
                                } else {
                                    BLAST_COUNTER = 3;
                                    showBlast = false;
                                }
                            }
                            // Enemies stay hidden during the intro; their draw is not called until
                            // getLSK starts the race.
                            for (int f = 0; f < enemies.length; f++) {
                                if (!canvas.gameintro) {
                                    enemies[f].draw();
                                }
                            }


                            if (showFumes) {
                                if (FUME_COUNTER > 0) {
                                    FUME.draw();
                                    FUME_COUNTER--;
                                } else {
                                    FUME_COUNTER = 20;
                                    showFumes = false;
                                }
                            }

                            //position engine to view the active sprites
                            engine.scrollTo(userCar.posx, userCar.posy);
                            // Pausing sets carState 3 so resuming skips the reload. It records
                            // page 3 as prev_page and fromGame as the origin, then breaks out of
                            // the frame loop.
                            if (MazeRaceCanvas.getRSK()) {

                                MazeRaceCanvas.MenuPlane = 1; //GAMEPAUSED
                                MazeRaceCanvas.ColumnCtr = 0;
                                MazeRaceCanvas.RowCtr = 0;
                                carState = 3;
                                MazeRaceCanvas.prev_page = MazeRaceCanvas.page;
                                MazeRaceCanvas.fromGame = true;
                                MazeRaceCanvas.page = 1;
                                MazeRaceCanvas.stop_timer_when_intrrupt = true;

                                key_is_relese();
                                // The break leaves the frame loop, and the page 3 loop exits
                                // because page is now 1.
                                break;
                            }
                            // Handles game keys after the pause check, so a pause press is
                            // consumed before MyKey sees it.
                            MazeRaceCanvas.MyKey();

                            try {
                                // Sleeps DELAY ms between frames; an interrupt is printed and the
                                // frame goes on.
                                Thread.sleep(DELAY);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //checking if game is complete
                            if (endReached()) {
                                // A finish stops the timer, sets carState 2 (4 when vinod_level is
                                // 5) and adds the unused time to score. With maxTime 300 and 120
                                // left, score grows by 180.
                                MazeRaceCanvas.scrollCounter = 0;
                                timer.cancel();
                                if (vinod_level == 5) {
                                    carState = 4;
                                } else {
                                    carState = 2;
                                }
                                score += maxTime - time_remaining;
                                loadCutSceneImages();
                                Counter = 50;
                                // The checks below still run in this same pass, so a time, fuel or
                                // health failure found now overrides page 17.
                                MazeRaceCanvas.page = 17;
                                key_is_relese();
                            }
                            // During the intro, getLSK builds the level again so the counters
                            // start fresh, then starts a timer that fires after 1000 ms and every
                            // 1000 ms after that.
                            if (MazeRaceCanvas.getLSK()) {
                                if (canvas.gameintro) {

                                    init();

                                    MazeRaceCanvas.scrollCounter = 0;
                                    canvas.gameintro = false;
                                    timer = new Timer();
                                    timerTask = new MyTimer();
                                    timer.schedule(timerTask, 1000, 1000);
                                }

                                key_is_relese();
                            }
                            // Only the first failure found is acted on, tested in the order time,
                            // fuel, health. Each one cancels the timer, sets Counter to 250 and
                            // picks its own carState and page.
                            if (time_remaining <= 0) {
                                timer.cancel();
                                Counter = 250;
                                carState = 5;
                                MazeRaceCanvas.prev_page = 7;
                                MazeRaceCanvas.page = 7;
                            } else if (fuel <= 0) {
                                timer.cancel();
                                Counter = 250;
                                carState = 6;
                                MazeRaceCanvas.prev_page = 8;
                                MazeRaceCanvas.page = 8;
                            } else if (health <= 0) {
                                timer.cancel();
                                Counter = 250;
                                carState = 7;
                                MazeRaceCanvas.prev_page = 11;
                                MazeRaceCanvas.page = 11;
                            }
                            updater();
                        } else {
                            // carState has left the allowed set, so the frame loop ends and the
                            // page loops take over.
                            break;
                        }
                    }
                }
                // Level-complete screen. getLSK advances vinod_level and hands the thread over to
                // KurbaanCanvas.
                while (MazeRaceCanvas.page == 17) {
                    if (canvas != null) {
                        MazeRaceCanvas.MyKey();
                        updater();
                    }

                    if (MazeRaceCanvas.getLSK()) {
                        if (canvas != null) {
                            KurbaanCanvas.life_lost = 0;
                            KurbaanCanvas.mainpage = KurbaanCanvas.INSIDE_GAMEPLAY;
                            KurbaanCanvas.Kamal_whileloop_main = true;
                            // vinod_level is incremented here, after the finish.
                            vinod_level++;
                            KurbaanCanvas.level_complete = false;
                            KurbaanCanvas.lost_game = false;
                            KurbaanCanvas.game_over = false;
                            MazeRaceCanvas.page = 18;
                            // KurbaanCanvas is built once and then reinitialised for each
                            // handover.
                            if (kurban == null) {
                                kurban = new KurbaanCanvas(this);
                            }
                            kurban.initializeApplicationVariables();
                            kurban.kamal_create_Image();
                            KurbaanCanvas.mainpage = KurbaanCanvas.INSIDE_GAMEPLAY;
                            KurbaanCanvas.mypaint = true;
                            KurbaanCanvas.Kamal_whileloop_main = true;
                            MazeRaceCanvas.scrollCounter = 0;
                            // unnatural and kamal_game together mean later outer passes call
                            // run_kamal_game, and startApp stops calling thread_start.
                            unnatural = true;
                            MazeRaceCanvas.kamal_game = true;
                            KurbaanCanvas.level_complete_gone = false;
                        }
                        key_is_relese();
                    }
                }
                // Game-over screen: sounds are stopped on every pass until getLSK returns to the
                // main menu.
                while (MazeRaceCanvas.page == 5) {
                    updater();
                    stopSounds();
                    if (MazeRaceCanvas.getLSK()) {
                        MazeRaceCanvas.ColumnCtr = 0;
                        MazeRaceCanvas.RowCtr = 0;
                        MazeRaceCanvas.MenuPlane = 0;
                        MazeRaceCanvas.prev_page = 1;
                        MazeRaceCanvas.page = 1;
                        key_is_relese();
                    }
                }
                // Pages 8, 11 and 7 each run exactly one pass: they set page 10, play the losing
                // tune if sound is on, and reset lose_count.
                while (MazeRaceCanvas.page == 8) {
                    key_is_relese();
                    updater();
                    MazeRaceCanvas.prev_page = 10;
                    MazeRaceCanvas.page = 10;
                    if (MazeRaceCanvas.soundStatus == 1) {
                        try {
                            sndloose.play(1);
                        } catch (Exception ep) {
                            ep.printStackTrace();
                            System.out.println("from play sndwhileplaying " + ep);
                        }
                    }
                    MazeRaceCanvas.lose_count = 0;
                }
                while (MazeRaceCanvas.page == 11) {
                    key_is_relese();
                    updater();
                    MazeRaceCanvas.prev_page = 10;
                    MazeRaceCanvas.page = 10;
                    if (MazeRaceCanvas.soundStatus == 1) {
                        try {
                            sndloose.play(1);
                        } catch (Exception ep) {
                            ep.printStackTrace();
                            System.out.println("from play sndwhileplaying " + ep);
                        }
                    }
                    MazeRaceCanvas.lose_count = 0;
                }
                while (MazeRaceCanvas.page == 7) {
                    key_is_relese();
                    updater();
                    MazeRaceCanvas.prev_page = 10;
                    MazeRaceCanvas.page = 10;
                    if (MazeRaceCanvas.soundStatus == 1) {
                        try {
                            sndloose.play(1);
                        } catch (Exception ep) {
                            ep.printStackTrace();
                            System.out.println("from play sndwhileplaying " + ep);
                        }
                    }
                    MazeRaceCanvas.lose_count = 0;
                }
                // Retry screen: getLSK rebuilds the level and map with the same setup as page 3,
                // then goes through page 16 back into the race.
                while (MazeRaceCanvas.page == 10) {
                    updater();
                    if (MazeRaceCanvas.getLSK()) {
                        try {
                            // Here init runs before the map loads, the reverse of the page 3
                            // order; the Car limits are set afterwards from the new map.
                            init();
                            DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/" + vinod_level));
                            initMap(in);
                            in.close();
                            MazeRaceCanvas.scrollCounter = 0;
                            missingCounter = 0;
                            MazeRaceCanvas.loseImages = null;
                            MazeRaceCanvas.menu = null;
                            startx = (map_width - screenwidth) << 2;
                            starty = (map_height - screenheight) << 2;
                            Car.xtrans = screenwidth << 2;
                            Car.ytrans = screenheight << 2;
                            Car.xlimit = engine.map_width_pixels - 120;
                            Car.ylimit = engine.map_height_pixels - 160;
                            carSpeed = 0;
                            carState = 0;
                            engine.moveTo(startx, starty);
                            // The same short start-up delay as a fresh level: 10 frames at 20 ms.
                            firstTimeCtr = 10;
                            DELAY = 20;
                            MazeRaceCanvas.prev_page = 16;
                            MazeRaceCanvas.page = 16;
                            stopSounds();
                        } catch (Exception em) {
                            em.printStackTrace();
                            System.out.println(" CANVAS_LEVEL_LOST page key press  ");
                        }
                        key_is_relese();
                    }

                }
                // Reached after each outer pass through the page loops.
                MazeRaceCanvas.lose_count = 0;
            } else {
                // After the handover, each outer pass runs one step of the KurbaanCanvas game and
                // then one repaint.
                kurban.run_kamal_game();
                updater();
            }

        }
    }

    /**
     * Drops references to the tile image, map, sprite cache, engine images and canvas images so
     * their memory can be reclaimed, and clears the sprites from the engine.
     */
    private void null_all_vinod_images() {
        engine.til = null;
        map = null;
        engine.imgcache = null;
        engine.removeSprites();
        engine.img0 = null;
        engine.img1 = null;


        canvas.logo = null;
        canvas.title = null;
        canvas.img = null;
        canvas.menu = null;
        canvas.gameover = null;
        canvas.hud = null;
        canvas.lcur = null;
        canvas.rcur = null;
        canvas.Rgvlogo = null;
        canvas.sn1 = null;
        canvas.sn2 = null;
        canvas.road = null;
        canvas.mission = null;
        canvas.car = null;
        canvas.drawlevel = null;
        canvas.loseImages = null;
        canvas.charselImages = null;
        canvas.titleimage = null;
        canvas.menuimag = null;
        canvas.comman_array = null;
        canvas.loadstringFont = null;
    }

    /**
     * A failed load is printed and canvas.car keeps its previous value.
     */
    public void loadCutSceneImages() {
        try {
            canvas.car = Image.createImage("/car.png");
        } catch (Exception es) {
            es.printStackTrace();
            System.out.println("Problem with the cutscene images");
        }
    }

    /**
     * Each of these getters reads one fixed pressed slot: 12 up, 1 two, 13 down, 7 eight, 14 left,
     * 3 four, 15 right, 5 six.
     */
    public static boolean getUp() {
        return MazeRaceCanvas.pressed[12];
    }

    public static boolean getTwo() {
        return MazeRaceCanvas.pressed[1];
    }

    public static boolean getDown() {
        return MazeRaceCanvas.pressed[13];
    }

    public static boolean getEight() {
        return MazeRaceCanvas.pressed[7];
    }

    public static boolean getLeft() {
        return MazeRaceCanvas.pressed[14];
    }

    public static boolean getFour() {
        return MazeRaceCanvas.pressed[3];
    }

    public static boolean getRight() {
        return MazeRaceCanvas.pressed[15];
    }

    public static boolean getSix() {
        return MazeRaceCanvas.pressed[5];
    }

    /**
     * Caches all SPRITES sprites with palette 0, adding 1 to spritescached and repainting after
     * each, so the canvas can show progress. Once the count reaches SPRITES, it sets up the engine
     * for the screen size and prepares the menu.
     */
    public void cacheSprites() {

        for (int i = 0; i < SPRITES; i++) {
            engine.cacheSprite(i, 0);
            canvas.spritescached++;
            updater();
        }
        // spritescached only grows, so a repeat call, made while page stays 0, caches everything
        // again and passes this test too.
        if (canvas.spritescached >= SPRITES) {
            // Sizes in blocks come from run, so run must have set screenwidth and screenheight
            // before page 0.
            engine.acquire(screenwidth,
                    screenheight, screenmode);

            MazeRaceCanvas.ColumnCtr = 0;
            MazeRaceCanvas.RowCtr = 0;
            MazeRaceCanvas.MenuPlane = 0;
            // Counter is set to 50 for the next screen.
            Counter = 50;

            // Page 4 is not entered on the chase's level-complete page or while the page is 6 or 18.
            if ((KurbaanCanvas.mainpage != KurbaanCanvas.INSIDE_GAMEPLAY_LEVEL_COMPLETE) && (canvas.page != 6) && (canvas.page != 18)) {
                canvas.prev_page = 4;
                canvas.page = 4;
            }
            // The logo is released once caching is finished.
            canvas.logo = null;
        }

    }
}
