/**
 * <p>The Class Car.</p>
 */
class Car {

    /**
     * Unit steps per heading, indexed 0 to 7 with 0 up, 2 right, 4 down and 6 left; odd indices
     * hold 0 in both tables, so the in-between headings shown during a turn never move the car.
     */
    static final int[] xtable = { 0, 0, 1, 0, 0, 0, -1, 0 };
    static final int[] ytable = { -1, 0, 0, 0, 1, 0, 0, 0 };
    public static final int MAX_FRAMES = 8;
    /**
     * draw resets speed to this value every frame, so speed changes made elsewhere last only until
     * the next draw.
     */
    public int MAX_VEL = 4;
    /**
     * Shared by all cars and filled from MazeRaceApp.canvas by the first constructor that finds it
     * null.
     */
    public static MazeRaceCanvas canvas;
    /**
     * Read from MazeRaceApp.engine once, when the class is initialised.
     */
    public static Engine engine = MazeRaceApp.engine;
    /**
     * posx and posy are map pixel coordinates; adding xtrans and ytrans gives the position used
     * for drawing and tile lookup.
     */
    public int posx, posy, tempposx, tempposy, spr, pal, speed;
    /**
     * direction indexes the tables and drives movement and drawing; movedirection is the last
     * heading requested through controlMove; direction_Sanjay, when not -1, is an absolute sprite
     * frame that replaces the normal one for a few draws.
     */
    public int movedirection = -1, direction = 0, direction_Sanjay = -1;
    
    public int flipDir_Sanjay =0,directionFlip_Sanjay=0;
    /**
     * Counts draws of the override frame; draw clears the override after its fourth draw.
     */
    public int counter_sanjay = 0;
    
    /**
     * Static, so one translation and one pair of bounds serve every car; canProceed rejects
     * positions at or beyond -xtrans/-ytrans and xlimit/ylimit.
     */
    static int xtrans, ytrans, acceleration = 1, screenmode, xlimit, ylimit;
    int targetdirection = 0;
    /**
     * While showTurn is true, update ignores input and moves direction one index per call toward
     * targetdirection.
     */
    boolean showTurn = false;
    /**
     * Lookahead for canProceed: callers pass it whole (10 steps) for turns and divided by 5 (2
     * steps) for short checks.
     */
    protected static final int CHECK_LIMIT = 10;
    /**
     * Map tile values that isValid accepts as drivable road.
     */
    static final int[] road = {64, 66, 67, 65, 68, 69 };
    protected static final int AHEAD = 8;
    protected int[] MOVE_TABLE, TRANSFORM_TABLE;

    Car(int spr, int pal) {

        this(0, 0, spr, pal);
    }

    Car(int x, int y, int spr, int pal) {
        if (canvas == null) {
            canvas = MazeRaceApp.canvas;
        }


        screenmode = MazeRaceApp.screenmode;
        posx = x;
        tempposx = x;
        posy = y;
        tempposy = y;
        direction = 0;

        this.spr = spr;
        this.pal = pal;
        speed = 0;

        // Frames are offsets from spr: up uses spr+2, down spr, right and left share spr+4, and
        // the odd in-between headings share spr+1 and spr+3.
        MOVE_TABLE = new int[]{this.spr + 2, this.spr + 1, this.spr + 4, this.spr + 3, this.spr, this.spr + 1, this.spr + 4, this.spr + 3};

        TRANSFORM_TABLE = new int[MOVE_TABLE.length];

        // Directions 0 to 4 are drawn unmirrored.
        for (int i = 0; i < 5; i++) {
            TRANSFORM_TABLE[i] = Engine.TRANSFORM_IDENTITY;
        }
        // Directions 5..7 get the mirror that turns the right-facing frames to face left.
        for (int i = 5; i < MOVE_TABLE.length; i++) {

            TRANSFORM_TABLE[i] = Engine.TRANSFORM_FLIPX;
        }
    }

    /**
     * Runs one frame: forces speed to MAX_VEL, lets update apply input or script, then queues a
     * sprite only when the car lies within 150 pixels horizontally and 300 vertically of
     * MazeRaceApp.POSX/POSY.
     */
    public void draw() {
        speed = MAX_VEL;
        update();
        if (posx > MazeRaceApp.POSX - 150 && posx < MazeRaceApp.POSX + 150 && posy > MazeRaceApp.POSY - 300 && posy < MazeRaceApp.POSY + 300) {

            if (direction_Sanjay == -1) {
                MazeRaceApp.engine.addSprite(posx + xtrans, posy + ytrans, MOVE_TABLE[direction], pal, TRANSFORM_TABLE[direction]);
            }

            // The override is an absolute sprite index, not offset by spr; counter_sanjay passes 3
            // on the fourth draw and clears it, so the override shows for four drawn frames.
            if (direction_Sanjay != -1) {
                
                MazeRaceApp.engine.addSprite(posx + xtrans, posy + ytrans, direction_Sanjay, pal, directionFlip_Sanjay);
                counter_sanjay++;
                if (counter_sanjay > 3) {
                    direction_Sanjay = -1;
                    counter_sanjay = 0;
                }
            }
        }
    }
    
    

    /**
     * Tries the right, then the left, perpendicular heading with a 10-step lookahead; on success
     * it records targetdirection, sets direction to 0 and starts the turn animation. If neither
     * side is clear, direction is left at left, so the caller must restore it.
     */
    protected void controlTurning(int right, int left) {
        direction = right;
        if (canProceed(CHECK_LIMIT)) {
            targetdirection = direction;
            direction = 0;
            showTurn = true;
        } else {
            direction = left;
            if (canProceed(CHECK_LIMIT)) {
                targetdirection = direction;
                direction = 0;
                showTurn = true;
            }
        }
    }

    /**
     * Box test of this car's position against c: half-size 8 by 16 when c heads up or down, 20 by
     * 8 when it heads sideways, widened by 2 and 4 when c.spr is 15 or more; c on an odd heading
     * never collides. E.g. c at (100,200) heading 0 with spr 3 accepts posx 92..108 and posy
     * 184..216.
     */
    private boolean collide(Car c) {

        /* for sizing the sprites */
        int f1 = 0, f2 = 0;

        if (c.spr >= 15) {
            f1 = 2;
            f2 = 4;
        }

        if (c.direction == 0 || c.direction == 4) {
            if (posx >= (c.posx - 8 - f1) && posx <= (c.posx + 8 + f1)
                    && posy >= (c.posy - 16 - f2) && posy <= (c.posy + 16 + f2)) {
                return true;
            }
        } else if (c.direction == 2 || c.direction == 6) {
            if (posx >= (c.posx - 20 - f1) && posx <= (c.posx + 20 + f1)
                    && posy >= (c.posy - 8 - f2) && posy <= (c.posy + 8 + f2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles one frame of a held key; direct is the requested heading, a and b its
     * perpendiculars. A reverse (headings 4 apart) only flips direction after a 2-step check;
     * holding the current heading moves if 2 steps are clear, otherwise starts a turn toward a or
     * b; a perpendicular request turns and moves when 10 steps are clear.
     */
    protected synchronized void controlMove(int direct, int a, int b) {

        if (Math.abs(direction - direct) == 4) {

            int d = direction;
            direction = direct;
            if (!(canProceed(CHECK_LIMIT / 5))) {
                direction = d;
                //added for sprite direction
                direction_Sanjay = -1;
            }


        } else {
            movedirection = direct;
            if (direction == direct) {
                //added for sprite direction
                direction_Sanjay = -1;
                if (canProceed(CHECK_LIMIT / 5)) {
                    move();
                } else {
                    // controlTurning leaves direction at 0 or a side heading; restoring it makes
                    // the current heading the start of the turn animation.
                    int d = direction;
                    controlTurning(a, b);
                    direction = d;

                    //added for sprite direction
                    direction_Sanjay = -1;
                }
            } else {
                int d = direction;
                direction = direct;
                if (!canProceed(CHECK_LIMIT)) {
                    direction = d;

                    // Blocked sideways while travelling along a or b: the car slides one step in
                    // direct without changing heading, e.g. heading up and pressing left moves 4
                    // pixels left when 2 steps that way are road.
                    if (direction == a || direction == b) {

                        direction = direct;
                        if (canProceed(CHECK_LIMIT / 5)) {
                            move();
                        }
                        direction = d;
                    }

                    //added for sprite direction
                    direction_Sanjay = -1;

                }
                else
                {
                          move();
                        }
                
            }

        }
    }

    /**
     * Applies one key per call with priority left, right, up, down (numeric keys 4, 6, 2, 8 count
     * too), and skips input while canvas.gameintro is set; during a turn it only animates the
     * heading.
     */
    protected synchronized void update() {

        if (!showTurn) {
            //added for sprite direction
            flipDir_Sanjay = TRANSFORM_TABLE[direction];
            if (MazeRaceApp.getLeft() || MazeRaceApp.getFour()) {
                if(!canvas.gameintro){
                // These literal frames match MOVE_TABLE only for certain spr values; with spr 0,
                // frame 2 is up, 4 is right or left and 0 is down, and the chosen 1 or 3 plus
                // mirror is the in-between frame shown for the key press.
                if (MOVE_TABLE[direction] == 0) {
                    direction_Sanjay = 3;
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                } else if (MOVE_TABLE[direction] == 2) {
                    direction_Sanjay = 1;                  
                    directionFlip_Sanjay = Engine.TRANSFORM_FLIPX;
                } else if (MOVE_TABLE[direction] == 4) {
                    direction_Sanjay = 1;                   
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                }
                controlMove(6, 0, 4); // left
            }
            } else if (MazeRaceApp.getRight() || MazeRaceApp.getSix()) {
                if(!canvas.gameintro){
                if (MOVE_TABLE[direction] == 0) {
                    direction_Sanjay = 3;                   
                    directionFlip_Sanjay = Engine.TRANSFORM_FLIPX;
                } else if (MOVE_TABLE[direction] == 2) {                    
                    direction_Sanjay = 1;                   
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                } else if (MOVE_TABLE[direction] == 4) {
                    direction_Sanjay = 3;                   
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                }
                controlMove(2, 0, 4); // right
            }
            } else if (MazeRaceApp.getUp() || MazeRaceApp.getTwo()) {
                if(!canvas.gameintro){
                if (MOVE_TABLE[direction] == 0) {
                    direction_Sanjay = 1;
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                } else if (MOVE_TABLE[direction] == 4) {
                    direction_Sanjay = 1;                   
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                }
                controlMove(0, 6, 2); // up
            }
            } else if (MazeRaceApp.getDown() || MazeRaceApp.getEight()) {
                if(!canvas.gameintro){
                if (MOVE_TABLE[direction] == 4) {
                    direction_Sanjay = 3;                    
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                } else if (MOVE_TABLE[direction] == 2) {
                    direction_Sanjay = 3;                   
                    directionFlip_Sanjay = Engine.TRANSFORM_IDENTITY;
                }
                controlMove(4, 6, 2); // down
            }
            }
        } else {
        
            // During a turn the heading moves one index per update toward targetdirection, showing
            // the in-between frames. From 6 or 7 toward 0 it counts up through AHEAD, which wraps
            // to 0.
            if (direction - targetdirection > 4) {
                targetdirection = AHEAD;
            }
            // E.g. direction 2 with target 0 gives 1, then 0, and the next call clears showTurn;
            // direction 7 with target 8 gives 8, which wraps below.
            if (direction > targetdirection) {
                direction--;
            } else if (direction < targetdirection) {
                direction++;
            } else {
                showTurn = false;
            }

            // Index 8 lies outside the 8-entry tables, so it must become 0 before draw reads them.
            if (direction == AHEAD) {
                direction = 0;
                showTurn = false;
            }
        }
    }

    /**
     * Probes one speed step ahead against every enemy except this car and restores the position
     * before returning; true means that step would overlap another car's box.
     */
    public boolean checkOthers() {

        for (int i = 0; i < MazeRaceApp.enemies.length; ++i) {
            if (this != MazeRaceApp.enemies[i]) {

                posx += speed * xtable[direction];
                posy += speed * ytable[direction];

                if (collide(MazeRaceApp.enemies[i])) {

                    posx -= speed * xtable[direction];
                    posy -= speed * ytable[direction];

                    return true;
                }

                posx -= speed * xtable[direction];
                posy -= speed * ytable[direction];
            }
        }

        return false;
    }

    public void move() {


        // For each enemy in turn, a step that overlaps it cancels the move; otherwise, if that
        // enemy is blocked against this car's movedirection, the car is pushed back one speed step
        // along movedirection instead of advancing.
        for (int i = 0; i < MazeRaceApp.enemies.length; ++i) {
            posx += speed * xtable[direction];
            posy += speed * ytable[direction];
            if (collide(MazeRaceApp.enemies[i])) {
                posx -= speed * xtable[direction];
                posy -= speed * ytable[direction];
                return;
            } else {
                posx -= speed * xtable[direction];
                posy -= speed * ytable[direction];
                if (MazeRaceApp.enemies[i].blockdirection == movedirection) {
                    posx -= speed * xtable[movedirection];
                    posy -= speed * ytable[movedirection];
                    return;
                }
            }
        }

        // An obstacle or tyre whose blockdirection equals movedirection ends the move: the step is
        // added along direction and removed along movedirection, which nets to zero when both are
        // the same heading.
        for (int i = 0; i < MazeRaceApp.obstacles.length; ++i) {
            posx += speed * xtable[direction];
            posy += speed * ytable[direction];
            if (MazeRaceApp.obstacles[i].blockdirection == movedirection) {
                posx -= speed * xtable[movedirection];
                posy -= speed * ytable[movedirection];
                return;
            } else {
                posx -= speed * xtable[direction];
                posy -= speed * ytable[direction];
            }
        }

        for (int i = 0; i < MazeRaceApp.obstacles_tyres.length; ++i) {
            posx += speed * xtable[direction];
            posy += speed * ytable[direction];
            if (MazeRaceApp.obstacles_tyres[i].blockdirection == movedirection) {
                posx -= speed * xtable[movedirection];
                posy -= speed * ytable[movedirection];
                return;
            } else {
                posx -= speed * xtable[direction];
                posy -= speed * ytable[direction];
            }
        }
        // Reached only when nothing stopped the car; the only path that advances it.
        posx += speed * xtable[direction];
        posy += speed * ytable[direction];
    }

    /**
     * Key lookups by canvas.pressed index; update reads MazeRaceApp's key methods instead.
     */
    public boolean getUp() {
        return canvas.pressed[1];
    }

    public boolean getRight() {
        return canvas.pressed[5];
    }

    public boolean getDown() {
        return canvas.pressed[6];
    }

    public boolean getLeft() {
        return canvas.pressed[2];
    }

    /**
     * Looks ahead one to limit speed steps and fails on the first position outside the bounds or
     * on a non-road tile, restoring the saved position on every path. E.g. speed 4 and limit 10
     * test 4, 8, up to 40 pixels ahead; limit 0 always returns true.
     */
    protected boolean canProceed(int limit) {
        int x = posx, y = posy, tile;

        posx += speed * xtable[direction];
        posy += speed * ytable[direction];

        for (int i = 0; i < limit; ++i) {
            tile = getMapTile(0, 0);

            if (posx <= -xtrans || posx >= xlimit || posy <= -ytrans || posy >= ylimit || !isValid(tile)) {
                posx = x;
                posy = y;
                return false;
            }
            posx += speed * xtable[direction];
            posy += speed * ytable[direction];
        }
        posx = x;
        posy = y;
        return true;
    }

    protected boolean isValid(int val) {
        for (int i = 0; i < road.length; i++) {
            if (val == road[i]) {
                return true;
            }
        }
        return false;
    }

    protected boolean canProceed() {
        return canProceed(1);
    }

    /**
     * Turns the translated pixel position plus offset into an 8-pixel cell with >>3 (posx 100 and
     * xtrans 20 give column 15) and reads the row-major map; & 0x7FFF clears bit 15. An
     * out-of-range index is printed and yields -1, which isValid rejects.
     */
    protected int getMapTile(int xoff, int yoff) {
        int cly, clx;
        cly = ((posy + ytrans + yoff) >> 3);
        clx = ((posx + xtrans + xoff) >> 3);

        try {
            return MazeRaceApp.map[cly * (MazeRaceApp.engine.map_width_blocks) + clx] & 0x7FFF;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Never hits here; EnemyCar overrides it, and move_diff reaches the override through dispatch.
     */
    public boolean collide() {
        return false;
    }

    protected void move_diff() {
        posx += speed * xtable[direction];
        posy += speed * ytable[direction];

        if (collide()) {
            posx -= speed * xtable[direction];
            posy -= speed * ytable[direction];
        }
    }

    /**
     * Backs off one pixel, not one speed step, along movedirection; movedirection must already be
     * 0 to 7, since its initial -1 is not a table index.
     */
    public void move_back() {
        posx -= xtable[movedirection];
        posy -= ytable[movedirection];
    }
}
