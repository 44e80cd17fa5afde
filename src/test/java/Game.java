import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host, as the README's headless start does, and
 * presses keys through its canvas as a user would. Each test class runs in a JVM of its own.
 */
class Game {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /**
     * Starts the game and waits for the title page.
     */
    static void start() {
        if (MazeRaceApp.canvas == null) {
            Headless.main(new String[]{"--appclassloader", "system", "--resizableDevice", "240", "320", "MazeRaceApp"});
        }
        waitFor(() -> MazeRaceCanvas.page == 4, 30000);
    }

    static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            sleep(10);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One press and release, with time for the game thread to act before and after.
     */
    static void press(int keyCode) {
        sleep(60);
        MazeRaceApp.canvas.keyPressed(keyCode);
        sleep(60);
        MazeRaceApp.canvas.keyReleased(keyCode);
        sleep(60);
    }

    /**
     * Presses again until done holds: pages that drop left-over keys at the top of each pass can
     * miss a press, as a phone can.
     */
    static void pressUntil(int keyCode, BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            press(keyCode);
            for (int j = 0; j < 20 && !done.getAsBoolean(); j++) {
                sleep(10);
            }
        }
        assertTrue(done.getAsBoolean(), "no effect of key " + keyCode);
    }

    static void hold(int keyCode, long millis) {
        MazeRaceApp.canvas.keyPressed(keyCode);
        sleep(millis);
        MazeRaceApp.canvas.keyReleased(keyCode);
    }

    /**
     * From the story page: the left soft key shows the race, a second press starts the clock.
     */
    static void startRace() {
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 3);
        waitFor(() -> MazeRaceCanvas.gameintro, 2000);
        pressUntil(LEFT_SOFT, () -> !MazeRaceCanvas.gameintro);
    }

    /**
     * Sends every enemy of the race far off, so that none touches the car by chance.
     */
    static void sendEnemiesAway() {
        for (int i = 0; i < MazeRaceApp.enemies.length; i++) {
            MazeRaceApp.enemies[i].posx += 5000;
        }
    }

    /**
     * Main menu row 0, through the mission and the character choice, to the story page.
     */
    static void newGameToTheStory() {
        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 14, 2000);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 15);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 16);
    }
}
