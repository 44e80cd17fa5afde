/*
 * Drives a computer car by a looping script of paired command and value arrays: TAKE_STEPS sets a
 * step count that update spends one move per call, and TURN_TO changes heading once the next step
 * is clear. Every update first tests overlap with the user car, held in one static field set by
 * the latest constructor. An overlap costs health, moves MazeRaceApp.FUME and publishes
 * blockdirection, which Car.move reads to push the user car back. With canChangeLane set, a moving
 * car sometimes hops sideways through randomize.
 */
import java.util.Random;

/**
 * <p>The Class EnemyCar.</p>
 */
class EnemyCar extends Car {

    /**
     * Static, so every enemy tests against the user car given to the most recent constructor.
     */
    static Car usercar;
    static Random random = new Random();
    public static final int TAKE_STEPS = 0;
    public static final int TURN_TO = 1;
    public static final int GO_LEFT = 2;
    public static final int GO_RIGHT = 3;
    /*
     * script holds the command of each step
     * (TAKE_STEPS or TURN_TO) and actions
     * the matching value: the number of steps
     * or the direction to turn to
     */
    private int[] script,  actions;
    int script_offset = 0;
    int steps = 0;
    /**
     * Set by update to the user car's movedirection while they overlap with differing headings,
     * and -1 otherwise.
     */
    public int blockdirection = -1;
    public boolean canChangeLane = false;

    EnemyCar(int x, int y, int spr, int pal, Car usercar) {
        super(x, y, spr, pal);
        // draw also sets speed to MAX_VEL every frame.
        speed = MAX_VEL;
        EnemyCar.usercar = usercar;
    }

    /**
     * A blocked step is undone and steps is incremented, so the count is not spent on a move that
     * did not happen. checkOthers adds its own probe step, so other cars are tested two steps
     * ahead.
     */
    public void move() {
        posx += speed * xtable[direction];
        posy += speed * ytable[direction];

        if (collide() || checkOthers()) {
            posx -= speed * xtable[direction];
            posy -= speed * ytable[direction];
            steps++;
        }
    }

    /* each element contains constant defined above */
    public void setScript(int[] code, int[] actions) {
        this.script = code;
        this.actions = actions;
    }

    /**
     * Each call that finds the user car inside the box, except when FUME already sits at (posx,
     * posy + 40), takes 100 health and moves FUME, so probing with this has side effects.
     */
    public boolean collide() {

        boolean hit = false;
        /* for sizing the sprites */
        int f1 = 0, f2 = 0;

        if (spr >= 15) {
            f1 = 2;
            f2 = 4;
        }

        // The box is centred on this enemy and sized by its own heading and spr, as in
        // Car.collide(Car).
        if (direction == 0 || direction == 4) {
            if (usercar.posx >= (posx - 8 - f1) && usercar.posx <= (posx + 8 + f1)
                    && usercar.posy >= (posy - 16 - f2) && usercar.posy <= (posy + 16 + f2)) {
                hit = true;
            }
        } else if (direction == 2 || direction == 6) {
            if (usercar.posx >= (posx - 20 - f1) && usercar.posx <= (posx + 20 + f1)
                    && usercar.posy >= (posy - 8 - f2) && usercar.posy <= (posy + 8 + f2)) {
                hit = true;
            }
        }

        if (hit) {

            if (posx == MazeRaceApp.FUME.posx && (posy + 40) == MazeRaceApp.FUME.posy) {
                return true;
            } else {
                MazeRaceApp.health -= 100;
                MazeRaceApp.showFumes = true;
                if (canvas.soundStatus == 1) {
                    try {
                        MazeRaceApp.sndblast.play(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                MazeRaceApp.FUME.posx = posx;
                MazeRaceApp.FUME.posy = posy + 40;
            }
        }

        return hit;
    }

    protected void update() {

        // With Scripts.script6 the car only copies the heading at the current offset; it never
        // moves or advances the offset.
        if (script == Scripts.script6) {
            direction = actions[script_offset];
        } else if (collide()) {

            // Stepping back and adding a step leaves the script in place: the lost step is redone
            // once the overlap ends.
            if (direction != usercar.direction) {
                blockdirection = usercar.movedirection;
            }

            posx -= speed * xtable[direction];
            posy -= speed * ytable[direction];
            steps++;
        } else {
            blockdirection = -1;
            if (actions == null || script == null) {
                return;
            }

            if (steps > 0) { // continue with the current action
                --steps;
                move();
                if (canChangeLane) {
                    // abs(nextInt() % 50) is below 2 for about 4 in 100 calls, so a lane change is
                    // tried that often while steps remain.
                    if ((Math.abs(random.nextInt() % 50)) < 2) {
                        random.setSeed(random.nextInt());
                        randomize();
                    }
                }

                return;
            }

            if (script_offset >= script.length) {
                script_offset = 0;
            }

            // Commands other than TAKE_STEPS and TURN_TO only advance the offset; a TURN_TO that
            // cannot move returns without advancing and is retried next update.
            if (script[script_offset] == TAKE_STEPS)
            {
                steps = actions[script_offset];
            } else if (script[script_offset] == TURN_TO) {
                int direct = direction;
                direction = actions[script_offset];
                if (canMove() == false) {
                    direction = direct;
                    return;
                }
            }

            script_offset += 1;
        }
    }

    /**
     * Probes one step for the user car or another car and restores the position; collide() can
     * still apply damage during the probe.
     */
    public boolean canMove() {

        posx += speed * xtable[direction];
        posy += speed * ytable[direction];

        if (collide() || checkOthers()) {
            posx -= speed * xtable[direction];
            posy -= speed * ytable[direction];
            return false;
        }
        posx -= speed * xtable[direction];
        posy -= speed * ytable[direction];
        return true;
    }

    /**
     * Picks the two headings across the current axis; nextInt() % 10 lies in -9..9, so the swap
     * happens in about 3 of 4 calls. Each side is tried at double speed with a 2-step road check
     * and a car check, move_diff makes one double-speed sideways step, and speed and heading are
     * restored.
     */
    protected void randomize() {

        int direct = direction;
        int left = 0,  right = 0;

        if (direction == 0 || direction == 4) {
            left = 2;
            right = 6;
            if ((random.nextInt() % 10) < 5) {
                left = 6;
                right = 2;
            }
        } else {
            left = 0;
            right = 4;
            if ((random.nextInt() % 10) < 5) {
                left = 4;
                right = 0;
            }
        }

        direction = left;
        int oldspeed = speed;
        speed *= 2;

        if (canProceed(CHECK_LIMIT / 5) == false || canMove() == false) {

            direction = right;
            if (canProceed(CHECK_LIMIT / 5) == false || canMove() == false) {

                speed = oldspeed;
                direction = direct;
                return;
            }
        }

        move_diff();
        direction = direct;
        speed = oldspeed;
    }

	/* for EnemyCar these are AI based moves */

    public boolean getUp() {
        return false;
    }

    public boolean getDown() {
        return false;
    }

    public boolean getRight() {
        return false;
    }

    public boolean getLeft() {
        return false;
    }
}
