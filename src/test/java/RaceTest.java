/*
 * Plays level 0 by key presses, and also by writing the game's static fields directly: it places
 * obstacles on the car, scripts and moves enemies, blocks map tiles, and zeroes the time, fuel or
 * health. Each test leaves the race running for the next one, for example by reopening the tiles
 * it blocked or by emptying the obstacle arrays it filled. The main menu is opened once before all
 * tests. After each lost race, the left soft key and startRace bring the level back to a fresh
 * start.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The race of level 0, from New game to arrival. The tests share the one running game, so they go
 * in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RaceTest extends Game {

    @BeforeAll
    static void openTheMenu() {
        start();
        // pressUntil is used because the title page can miss a single press; page 1 is the main
        // menu.
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 1);
    }

    static Car car() {
        // The car is read from the game at each call, so every test sees the car the game holds at
        // that moment.
        return MazeRaceApp.userCar;
    }

    /**
     * An obstacle of the given type placed where it touches the car.
     */
    static Obstacle onCar(ObstacleType type) {
        // The type's corr offsets are taken off the car's position, and 22 is added to y. For
        // example, a type with corr {4, 6} and a car at (100, 50) gives an obstacle at (96, 66).
        return new Obstacle(type, car().posx - type.corr[0], car().posy + 22 - type.corr[1], 0, car());
    }

    @Test
    @Order(1)
    void newGameGoesThroughMissionAndCharacterChoiceToTheRace() {
        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 14, 2000);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 15);
        // RIGHT moves the character choice to 1, and the digit '4' acts as left and moves it back
        // to 0, so the default character stays chosen.
        pressUntil(RIGHT, () -> MazeRaceCanvas.select_char == 1);
        pressUntil('4', () -> MazeRaceCanvas.select_char == 0);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 16);
        // From the story page 16 the left soft key opens the race page 3 with the intro up; level
        // 0 carries 16 enemies.
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 3);
        assertTrue(MazeRaceCanvas.gameintro);
        assertEquals(0, MazeRaceApp.vinod_level);
        assertEquals(16, MazeRaceApp.enemies.length);
    }

    @Test
    @Order(2)
    void theIntroHoldsTheClockAndTheCarUntilTheLeftSoftKey() {
        int x = car().posx;
        // During the intro, holding RIGHT for 1.3 seconds moves neither the clock from its full
        // 240 nor the car. After the intro both the clock and the fuel start to fall.
        hold(RIGHT, 1300);
        assertEquals(240, MazeRaceApp.time_remaining);
        assertEquals(x, car().posx);
        pressUntil(LEFT_SOFT, () -> !MazeRaceCanvas.gameintro);
        waitFor(() -> MazeRaceApp.time_remaining < 240 && MazeRaceApp.fuel < 100, 3000);
    }

    @Test
    @Order(3)
    void arrowsDriveOnRoadTilesAndTheMapScrolls() {
        int x = car().posx, scroll = MazeRaceApp.engine.pos_x;
        hold(RIGHT, 500);
        assertTrue(car().posx > x);
        assertTrue(MazeRaceApp.engine.pos_x > scroll);

        // Tiles that are not road ahead of the car stop it.
        int row = (car().posy + Car.ytrans) >> 3, column = (car().posx + Car.xtrans) >> 3;
        for (int c = column + 1; c < column + 4; c++) {
            MazeRaceApp.map[row * 128 + c] = 0;
        }
        x = car().posx;
        hold(RIGHT, 500);
        // The checked point of the car must stay left of the first blocked tile, whose left edge
        // is at (column + 1) * 8.
        assertTrue(car().posx + Car.xtrans < (column + 1) * 8, "the car stays on the road");
        for (int c = column + 1; c < column + 4; c++) {
            MazeRaceApp.map[row * 128 + c] = 64;
        }
    }

    @Test
    @Order(4)
    void enemiesRunTheirScripts() {
        EnemyCar enemy = MazeRaceApp.enemies[3];
        int x = enemy.posx, y = enemy.posy;
        // Within 500 ms the scripted enemy must have changed x or y.
        sleep(500);
        assertTrue(enemy.posx != x || enemy.posy != y);
    }

    @Test
    @Order(5)
    void touchingAnEnemyCosts100HealthOnceAndShowsTheFumes() {
        // The other enemies are sent away so that only enemy 1 can touch the car. The interrupt
        // flag set here is cleared again in the pause test.
        sendEnemiesAway();
        MazeRaceCanvas.stop_timer_when_intrrupt = true;
        int health = MazeRaceApp.health;
        EnemyCar enemy = MazeRaceApp.enemies[1];
        // An enemy that drives up into the car and keeps pressing against it.
        enemy.setScript(new int[]{EnemyCar.TURN_TO, EnemyCar.TAKE_STEPS}, new int[]{0, 1000});
        enemy.script_offset = 0;
        enemy.steps = 0;
        enemy.posx = car().posx;
        enemy.posy = car().posy + 40;
        waitFor(() -> MazeRaceApp.showFumes, 1000);
        // After the fumes show, the enemy keeps pressing for another second. A single loss of 100
        // over that time shows the cost is taken once, and the fumes sit at the enemy's x.
        sleep(1000);
        assertEquals(health - 100, MazeRaceApp.health);
        assertEquals(enemy.posx, MazeRaceApp.FUME.posx);
        // The enemy is moved off so that it cannot touch the car in later tests.
        enemy.posx += 5000;
    }

    @Test
    @Order(6)
    void petrolAdds20FuelUpTo100AndStaysWhileTheTankIsFull() {
        // Each array is kept in a local so the wait condition can watch its petrol. Fuel 50
        // becomes 70; 95 plus 20 is capped at 100; a petrol reached with a full tank stays visible
        // and adds nothing.
        Obstacle[] petrols = {onCar(ObstacleType.PETROL)};
        MazeRaceApp.fuel = 50;
        MazeRaceApp.petrols = petrols;
        waitFor(() -> !petrols[0].visible, 1000);
        assertEquals(70, MazeRaceApp.fuel);

        Obstacle[] more = {onCar(ObstacleType.PETROL)};
        MazeRaceApp.fuel = 95;
        MazeRaceApp.petrols = more;
        waitFor(() -> !more[0].visible, 1000);
        assertEquals(100, MazeRaceApp.fuel);

        Obstacle[] full = {onCar(ObstacleType.PETROL)};
        MazeRaceApp.petrols = full;
        sleep(500);
        assertTrue(full[0].visible);
        assertEquals(100, MazeRaceApp.fuel);
        // An empty array leaves no petrol on the map for later tests.
        MazeRaceApp.petrols = new Obstacle[0];
    }

    @Test
    @Order(7)
    void gunsGirlsAndGoodiesCountUp() {
        // One of each kind is put on the car: GUN2, GIRL and G3, counted into guns, girls and
        // goodies.
        Obstacle[] guns = {onCar(ObstacleType.GUN2)}, girls = {onCar(ObstacleType.GIRL)},
                goodies = {onCar(ObstacleType.G3)};
        MazeRaceApp.guns = guns;
        MazeRaceApp.girls = girls;
        MazeRaceApp.goodies = goodies;
        waitFor(() -> !guns[0].visible && !girls[0].visible && !goodies[0].visible, 1000);
        assertEquals(1, MazeRaceApp.guns_collected);
        assertEquals(1, MazeRaceApp.girls_collected);
        assertEquals(1, MazeRaceApp.goodies_collected);
    }

    @Test
    @Order(8)
    void aMineBlastsAndATyrePushesTheCarOutEachCosting100HealthOnce() {
        int health = MazeRaceApp.health;
        Obstacle[] mines = {onCar(ObstacleType.MINE)};
        MazeRaceApp.obstacles_mines = mines;
        waitFor(() -> !mines[0].visible, 1000);
        // The mine takes 100 once and puts the blast at the mine's own position.
        assertEquals(health - 100, MazeRaceApp.health);
        assertEquals(mines[0].posx, MazeRaceApp.BLAST.posx);
        assertEquals(mines[0].posy, MazeRaceApp.BLAST.posy);

        // The race loop draws no tyres of its own, so the mines' row carries this one.
        sleep(300);
        int x = car().posx, y = car().posy;
        Obstacle tyre = onCar(ObstacleType.TYRE);
        MazeRaceApp.obstacles_mines = new Obstacle[]{tyre};
        // The tyre pushes the car until the two no longer collide. The total loss of 200 shows
        // that the tyre also cost 100, and only once.
        waitFor(() -> car().posx != x || car().posy != y, 1000);
        sleep(300);
        assertFalse(tyre.collide(), "pushed out");
        assertEquals(health - 200, MazeRaceApp.health);
        MazeRaceApp.obstacles_mines = new Obstacle[0];
    }

    @Test
    @Order(9)
    void pauseStopsTheClockAndResumeGoesOnFromTheSamePlace() {
        // Clears the flag that the enemy test set.
        MazeRaceCanvas.stop_timer_when_intrrupt = false;
        int x = car().posx, y = car().posy;
        // RIGHT_SOFT in the race opens the pause menu on page 1, plane 1, and the clock holds
        // still for 2.2 seconds.
        press(RIGHT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 1, 1000);
        assertEquals(1, MazeRaceCanvas.MenuPlane);
        int time = MazeRaceApp.time_remaining;
        sleep(2200);
        assertEquals(time, MazeRaceApp.time_remaining);

        // DOWN reaches the sound row, which toggles as on the main menu. UP returns to the resume
        // row, and the race goes on with the car where it was and the clock running again.
        press(DOWN);
        press(LEFT_SOFT);
        assertEquals(0, MazeRaceCanvas.soundStatus);
        press(LEFT_SOFT);
        assertEquals(1, MazeRaceCanvas.soundStatus);
        press(UP);
        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 3, 1000);
        assertEquals(x, car().posx);
        assertEquals(y, car().posy);
        waitFor(() -> MazeRaceApp.time_remaining < time, 2500);

        // hideNotify during the race pauses in the same way, and enemy 3 stays frozen until the
        // left soft key resumes.
        MazeRaceApp.canvas.hideNotify();
        assertEquals(1, MazeRaceCanvas.page);
        int paused = MazeRaceApp.enemies[3].posx;
        sleep(300);
        assertEquals(paused, MazeRaceApp.enemies[3].posx, "nothing moves while paused");
        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 3, 1000);
        assertEquals(x, car().posx);
    }

    @Test
    @Order(10)
    void timeOutLosesTheLevelAndTheLeftSoftKeyRetriesIt() {
        // A clock of 0 ends the race on page 10 with carState 5. The retry goes through the story
        // page and starts the level anew: full clock, 10000 health and the car back at x = -37.
        MazeRaceApp.time_remaining = 0;
        waitFor(() -> MazeRaceCanvas.page == 10, 1000);
        assertEquals(5, MazeRaceApp.carState);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 16);
        startRace();
        assertEquals(240, MazeRaceApp.time_remaining);
        assertEquals(10000, MazeRaceApp.health);
        assertEquals(-37, car().posx);
    }

    @Test
    @Order(11)
    void fuelRunsOutBeforeHealthAndHealthAlone() {
        // With fuel and health both at 0, carState is 6, so the fuel case is chosen first; health
        // alone at 0 gives 7.
        MazeRaceApp.fuel = 0;
        MazeRaceApp.health = 0;
        waitFor(() -> MazeRaceCanvas.page == 10, 1000);
        assertEquals(6, MazeRaceApp.carState);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 16);
        startRace();
        MazeRaceApp.health = 0;
        waitFor(() -> MazeRaceCanvas.page == 10, 1000);
        assertEquals(7, MazeRaceApp.carState);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 16);
        startRace();
    }

    @Test
    @Order(12)
    void theMainMenuRowLeavesTheRaceAndTheNextRaceHasOneClock() {
        press(RIGHT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 1, 1000);
        // Two DOWN presses reach the pause menu's main-menu row. The game leaves the race for page
        // 1, plane 0, and is still there 300 ms later.
        press(DOWN);
        press(DOWN);
        press(LEFT_SOFT);
        assertEquals(0, MazeRaceCanvas.MenuPlane);
        assertEquals(1, MazeRaceCanvas.page);
        sleep(300);
        assertEquals(1, MazeRaceCanvas.page);

        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 14, 2000);
        // Pausing on the mission page 14 and resuming returns to page 14, not to the race.
        press(RIGHT_SOFT);
        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 14, 1000);
        sleep(300);
        assertEquals(14, MazeRaceCanvas.page, "resume goes back to the page that was paused");
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 15);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 16);
        startRace();
        int time = MazeRaceApp.time_remaining;
        sleep(3500);
        // Over 3.5 seconds the clock may fall by at most 4. A second clock still running from the
        // left race would take off about twice that.
        assertTrue(time - MazeRaceApp.time_remaining <= 4, "one tick a second");
    }

    @Test
    @Order(13)
    void theEndCountsOnlyWithEveryItemAndShowsTheArrival() {
        sendEnemiesAway();
        // A GUN1 left at (0, 0) keeps the gun count short, so reaching the position set below
        // raises missingCounter while the race page stays.
        MazeRaceApp.guns = new Obstacle[]{new Obstacle(ObstacleType.GUN1, 0, 0, 0, car())};
        car().direction = 2;
        car().posy = 308;
        car().posx = 880;
        waitFor(() -> MazeRaceApp.missingCounter > 0, 1000);
        sleep(300);
        assertEquals(3, MazeRaceCanvas.page);

        // With the gun counted, arrival opens page 17 and the score is the seconds used; for
        // example, 200 seconds left gives 240 - 200 = 40.
        MazeRaceApp.guns_collected = 1;
        waitFor(() -> MazeRaceCanvas.page == 17, 1000);
        assertEquals(0, MazeRaceApp.missingCounter);
        assertEquals(240 - MazeRaceApp.time_remaining, MazeRaceApp.score);
        assertFalse(MazeRaceCanvas.kamal_game);
    }
}
