/*
 * Drives the running game by key presses from its title page through the main menu and its pause,
 * then reads the static fields of MazeRaceCanvas and MazeRaceApp to check each step. Each test
 * starts from the menu state the previous one left, for example the current row, so the row and
 * column values it asserts depend on that order. The exit test is ordered 99 because it ends the
 * MIDlet, and nothing can run after it in this JVM.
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
 * Start, main menu and background pause. The tests share the one running game, so they go in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MazeRaceAppTest extends Game {
    @BeforeAll
    static void startGame() {
        // start launches the headless host only while no canvas exists. It then waits up to 30
        // seconds for page 4, the title.
        start();
    }

    @Test
    @Order(1)
    void startShowsTheTitleAfterCachingEverySprite() {
        // The title must not show before every one of the SPRITES images is cached, so the count
        // is checked first and then each slot of the first cache row.
        assertEquals(MazeRaceApp.SPRITES, MazeRaceApp.canvas.spritescached);
        for (int i = 0; i < MazeRaceApp.SPRITES; i++) {
            assertTrue(MazeRaceApp.engine.imgcache[0][i] != null, "sprite " + i);
        }
        // These values come from the 240 by 320 resizable device that start asks the host for.
        assertEquals(240, MazeRaceCanvas.screenwidth);
        assertEquals(320, MazeRaceCanvas.screenheight);
    }

    @Test
    @Order(2)
    void hideNotifyOnTheTitlePausesAndResumeReturnsToIt() {
        // hideNotify is called directly, as the host would call it when the game goes to the
        // background. On the title it opens page 1 on menu plane 1.
        MazeRaceApp.canvas.hideNotify();
        assertEquals(1, MazeRaceCanvas.page);
        assertEquals(1, MazeRaceCanvas.MenuPlane);
        // On plane 1 the left soft key resumes, which returns to the title page 4, drops back to
        // plane 0 and leaves the interrupt flag clear.
        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 4, 2000);
        assertEquals(0, MazeRaceCanvas.MenuPlane);
        assertFalse(MazeRaceCanvas.stop_timer_when_intrrupt);
    }

    @Test
    @Order(3)
    void leftSoftKeyOpensTheMainMenu() {
        press(LEFT_SOFT);
        waitFor(() -> MazeRaceCanvas.page == 1, 2000);
        assertEquals(0, MazeRaceCanvas.MenuPlane);
        assertEquals(0, MazeRaceCanvas.RowCtr);
    }

    @Test
    @Order(4)
    void rowsWrapBothWaysAndDigitsActAsArrows() {
        // From row 0, UP wraps to the last row, 5, and DOWN from 5 wraps back to 0. The characters
        // '8' and '2' are passed as positive key codes and move down and up like the arrows.
        press(UP);
        assertEquals(5, MazeRaceCanvas.RowCtr);
        press(DOWN);
        assertEquals(0, MazeRaceCanvas.RowCtr);
        press('8');
        assertEquals(1, MazeRaceCanvas.RowCtr);
        press('2');
        assertEquals(0, MazeRaceCanvas.RowCtr);
    }

    @Test
    @Order(5)
    void levelColumnsStopAtMaxLevelAndTheLeftSoftKeyPicksOne() {
        // vinod_level is written to 3 before the column moves, and reads 0 once SELECT has picked
        // a column.
        MazeRaceApp.vinod_level = 3;
        press(RIGHT);
        assertEquals(1, MazeRaceCanvas.ColumnCtr);
        press(DOWN);
        assertEquals(1, MazeRaceCanvas.ColumnCtr, "columns past maxLevel are locked");
        press(UP);
        assertEquals(1, MazeRaceCanvas.ColumnCtr);
        press(LEFT);
        assertEquals(0, MazeRaceCanvas.ColumnCtr);
        // '6' moves right like the RIGHT arrow.
        press('6');
        assertEquals(1, MazeRaceCanvas.ColumnCtr);
        press(SELECT);
        assertEquals(0, MazeRaceCanvas.ColumnCtr);
        assertEquals(0, MazeRaceApp.vinod_level);
        assertEquals(1, MazeRaceCanvas.page, "picking a level does not start the game");
    }

    @Test
    @Order(6)
    void textPagesOpenScrollAndClose() {
        // RowCtr is written directly, cast to byte, instead of arrowing to each row. The left soft
        // key both opens and closes the text, so each pass leaves TextOn false for the next row.
        for (int row : new int[]{1, 3, 4}) {
            MazeRaceCanvas.RowCtr = (byte) row;
            press(LEFT_SOFT);
            assertTrue(MazeRaceCanvas.TextOn);
            assertEquals(0, MazeRaceCanvas.PageCtr);
            press(DOWN);
            assertEquals(row, MazeRaceCanvas.RowCtr, "up and down move the text, not the rows");
            press(LEFT_SOFT);
            assertFalse(MazeRaceCanvas.TextOn);
        }
    }

    @Test
    @Order(7)
    void soundRowTurnsSoundOffAndOn() {
        // Row 2 toggles soundStatus on each left soft press, so the second press leaves sound on
        // again for later tests.
        MazeRaceCanvas.RowCtr = 2;
        press(LEFT_SOFT);
        assertEquals(0, MazeRaceCanvas.soundStatus);
        press(LEFT_SOFT);
        assertEquals(1, MazeRaceCanvas.soundStatus);
    }

    @Test
    @Order(8)
    void hideNotifyOnTheMenuPausesAndResumeReturnsToIt() {
        // The row is set to 3 first so that the reset to row 0 on pause can be seen.
        MazeRaceCanvas.RowCtr = 3;
        MazeRaceApp.canvas.hideNotify();
        assertEquals(1, MazeRaceCanvas.MenuPlane);
        assertEquals(0, MazeRaceCanvas.RowCtr);
        MazeRaceApp.canvas.hideNotify();
        assertEquals(1, MazeRaceCanvas.prev_page, "a second hideNotify keeps the page to resume");
        press(LEFT_SOFT);
        assertEquals(1, MazeRaceCanvas.page);
        assertEquals(0, MazeRaceCanvas.MenuPlane);
    }

    @Test
    @Order(99)
    void exitRowEndsTheMidlet() {
        // Row 5 is the exit row; started turns false once the MIDlet has ended.
        MazeRaceCanvas.RowCtr = 5;
        press(LEFT_SOFT);
        waitFor(() -> !MazeRaceCanvas.started, 2000);
    }
}
