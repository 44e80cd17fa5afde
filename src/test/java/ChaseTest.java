/*
 * Drives the running game from the race into the chase that KurbaanCanvas runs and checks the
 * briefing, walking, walls, scoring, pausing, losing and level completion. MazeRaceCanvas hands
 * keys, hideNotify and painting to the chase while kamal_game is set, so the tests press keys and
 * read the statics of both canvases. Each test leaves the game where the next one starts: test 7
 * ends in a new race, and tests 8 to 10 arrive at the chase again from there. Because of this they
 * must run in their declared order.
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
 * The maze chase that KurbaanCanvas runs after each race. The tests share the one running game, so
 * they go in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ChaseTest extends Game {

    @BeforeAll
    static void toTheFirstChase() {
        // The left soft key is pressed until the main menu (page 1) shows, and then the game goes
        // through the story into the first race.
        start();
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 1);
        newGameToTheStory();
        startRace();
        arriveAndEnterTheChase();
    }

    /**
     * Puts the racing car at the end with every item, then goes on from the arrival page.
     */
    static void arriveAndEnterTheChase() {
        sendEnemiesAway();
        MazeRaceApp.guns_collected = MazeRaceApp.guns.length;
        MazeRaceApp.girls_collected = MazeRaceApp.girls.length;
        MazeRaceApp.goodies_collected = MazeRaceApp.goodies.length;
        Car car = MazeRaceApp.userCar;
        car.direction = 2;
        car.posy = MazeRaceApp.endRectangle[1];
        // The end rectangle's y and its x less 40 put the car just short of the end, so arrival
        // happens as the race runs. On vinod_level 2 the car starts at the rectangle's x itself.
        car.posx = MazeRaceApp.endRectangle[0] - (MazeRaceApp.vinod_level == 2 ? 0 : 40);
        waitFor(() -> MazeRaceCanvas.page == 17, 2000);
        // Page 17 is the arrival page. Its left soft key hands over to the chase, whose mainpage
        // 14 is the briefing.
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.kamal_game && KurbaanCanvas.mainpage == 14);
    }

    static void closeTheBriefing() {
        // int_message is 0 while a message is up and turns 1 once the left soft key closes it.
        pressUntil(LEFT_SOFT, () -> KurbaanCanvas.int_message == 1);
    }

    static KurbaanCanvas kurban() {
        return MazeRaceApp.canvas.app.kurban;
    }

    /**
     * Clears every dot and piece of evidence from the board.
     */
    static void clearTheBoard() {
        for (short[] column : KurbaanCanvas.object_Array) {
            java.util.Arrays.fill(column, (short) -1);
        }
        // The q values are set to 99 along with the cleared cells; test 4 lowers q1 to 40 to make
        // evidence appear.
        KurbaanCanvas.q1 = KurbaanCanvas.q2 = KurbaanCanvas.q3 = KurbaanCanvas.q4 = 99;
    }

    /**
     * The lost page's left soft key replays the race before the chase.
     */
    static void replayTheRace(int raceLevel) {
        // Leaving the chase after a loss returns to the story page (16) at the same vinod_level,
        // where startRace replays that race.
        pressUntil(LEFT_SOFT, () -> !MazeRaceCanvas.kamal_game);
        assertEquals(16, MazeRaceCanvas.page);
        assertEquals(raceLevel, MazeRaceApp.vinod_level);
        startRace();
    }

    @Test
    @Order(1)
    void theBriefingShowsUntilTheLeftSoftKeyThenEnemiesRoam() {
        // Arrival has already raised vinod_level from 0 to 1, while kamal_level counts chases from
        // 0.
        assertEquals(1, MazeRaceApp.vinod_level);
        assertEquals(0, KurbaanCanvas.kamal_level);
        assertEquals(0, KurbaanCanvas.int_message);
        assertEquals(KurbaanCanvas.PLAYER_STAND, KurbaanCanvas.player_State);
        int x = KurbaanCanvas.enemy_move_x[0], y = KurbaanCanvas.enemy_move_y[0];
        sleep(400);
        // The enemy's x stays the same for 400 ms while the briefing shows. It only changes after
        // the briefing is closed.
        assertEquals(x, KurbaanCanvas.enemy_move_x[0], "nothing moves under the briefing");
        closeTheBriefing();
        sleep(400);
        assertTrue(x != KurbaanCanvas.enemy_move_x[0] || y != KurbaanCanvas.enemy_move_y[0]);
    }

    @Test
    @Order(2)
    void thePlayerWalksTheMazeAndWallsStopIt() {
        // With no enemies left, nothing can stop the walk or take a life.
        KurbaanCanvas.total_enemy = 0;
        press(LEFT);
        waitFor(() -> KurbaanCanvas.player_move_x <= 12, 3000);
        int x = KurbaanCanvas.player_move_x;
        sleep(300);
        assertEquals(x, KurbaanCanvas.player_move_x, "the left wall");
        int bottom = KurbaanCanvas.player_move_y;
        press('8');
        sleep(300);
        assertEquals(bottom, KurbaanCanvas.player_move_y, "the bottom wall");
        press('2');
        waitFor(() -> KurbaanCanvas.player_move_y <= 8, 5000);
        int y = KurbaanCanvas.player_move_y;
        sleep(300);
        assertEquals(y, KurbaanCanvas.player_move_y, "the top wall");
        // After walking up, x is still 12, the column where the left wall stopped the player.
        assertEquals(12, KurbaanCanvas.player_move_x);
    }

    @Test
    @Order(3)
    void wallsCloseTheArenaOnlyOnItsBorder() {
        KurbaanCanvas k = kurban();
        for (int i = 0; i < 9; i++) {
            // On the border, the same-cell check for the side facing outward is false. The
            // opposite side of each edge cell stays open.
            assertFalse(k.isUp_same(0, i));
            assertFalse(k.isDown_same(8, i));
            assertFalse(k.isLeft_same(i, 0));
            assertFalse(k.isRight_same(i, 8));
            assertTrue(k.isDown_same(0, i) && k.isUp_same(8, i) && k.isRight_same(i, 0) && k.isLeft_same(i, 8));
        }
        for (int row = 1; row < 8; row++) {
            for (int column = 1; column < 8; column++) {
                // Every inner cell is open on all four sides in both the same-cell and next-cell
                // checks, so the arena has walls only at its edge.
                assertTrue(k.isUp_same(row, column) && k.isDown_same(row, column) && k.isLeft_same(row, column)
                        && k.isRight_same(row, column) && k.isUp_next(row, column) && k.isDown_next(row, column)
                        && k.isLeft_next(row, column) && k.isRight_next(row, column));
            }
        }
    }

    @Test
    @Order(4)
    void everySecondDotAndEachPieceOfEvidenceFillTheBar() {
        KurbaanCanvas.player_State = KurbaanCanvas.PLAYER_STAND;
        // The offsets 12 and 8 are where the walls stopped the player in test 2, which places the
        // player on cell 4,4. That is the cell of object_Array the test fills.
        KurbaanCanvas.player_move_x = 4 * 24 + 12;
        KurbaanCanvas.player_move_y = 4 * 24 + 8;
        KurbaanCanvas.q1 = KurbaanCanvas.q2 = KurbaanCanvas.q3 = KurbaanCanvas.q4 = 80;
        KurbaanCanvas.my_small_news = 0;
        KurbaanCanvas.my_news_evedencre = 0;
        KurbaanCanvas.power_score = 0;
        short[] column = KurbaanCanvas.object_Array[4];
        column[4] = 10;
        waitFor(() -> column[4] == -1, 1000);
        // The first dot eaten adds nothing and the second adds 1, so the bar gains 1 for every
        // second dot.
        assertEquals(0, KurbaanCanvas.power_score);
        column[4] = 10;
        waitFor(() -> column[4] == -1, 1000);
        assertEquals(1, KurbaanCanvas.power_score);
        KurbaanCanvas.q1 = 40;
        // With q1 lowered to 40, the emptied cell becomes -3 and power_score goes from 1 to 6,
        // which means the piece of evidence is worth 5.
        waitFor(() -> column[4] == -3, 1000);
        assertEquals(6, KurbaanCanvas.power_score);
    }

    @Test
    @Order(5)
    void thePauseMenuResumesAndTurnsSoundOffAndOn() {
        press(RIGHT_SOFT);
        waitFor(() -> KurbaanCanvas.mainpage == KurbaanCanvas.PAUSE_PAGE, 1000);
        assertEquals(1, MazeRaceCanvas.MenuPlane);
        // Row 1 of the pause plane is Sound. Each left soft key toggles soundStatus between 1 and
        // 0, and moving back to row 0 (Resume) returns to play.
        press(DOWN);
        press(LEFT_SOFT);
        assertEquals(0, MazeRaceCanvas.soundStatus);
        press(LEFT_SOFT);
        assertEquals(1, MazeRaceCanvas.soundStatus);
        press(UP);
        press(LEFT_SOFT);
        assertEquals(KurbaanCanvas.INSIDE_GAMEPLAY, KurbaanCanvas.mainpage);
        assertTrue(MazeRaceCanvas.kamal_game);
    }

    @Test
    @Order(6)
    void hideNotifyPausesTheChaseAndResumeGoesOn() {
        // While kamal_game is set, hideNotify goes to the chase and opens its pause page straight
        // away.
        MazeRaceApp.canvas.hideNotify();
        assertEquals(KurbaanCanvas.PAUSE_PAGE, KurbaanCanvas.mainpage);
        sleep(200);
        press(LEFT_SOFT);
        assertEquals(KurbaanCanvas.INSIDE_GAMEPLAY, KurbaanCanvas.mainpage);
        // The test waits for the chase loop to run again before pressing the next key.
        waitFor(() -> KurbaanCanvas.Kamal_whileloop_main, 1000);
        // Play goes on with the next key; the chase keeps a key until another replaces it.
        press(RIGHT);
    }

    @Test
    @Order(7)
    void aClearedBoardCompletesTheLevelAndTheLeftSoftKeyGoesOnToTheNextRace() {
        clearTheBoard();
        waitFor(() -> KurbaanCanvas.level_complete && KurbaanCanvas.int_message == 0, 2000);
        // Clearing the board fills the bar to 40. The level-complete message must then be closed
        // before the completion page (up to 30 seconds later) takes the left soft key.
        assertEquals(40, KurbaanCanvas.power_score);
        closeTheBriefing();
        waitFor(() -> KurbaanCanvas.mainpage == KurbaanCanvas.INSIDE_GAMEPLAY_LEVEL_COMPLETE, 30000);
        pressUntil(LEFT_SOFT, () -> !MazeRaceCanvas.kamal_game);
        assertEquals(16, MazeRaceCanvas.page);
        assertEquals(1, KurbaanCanvas.kamal_level);
        startRace();
        // The race after the first chase keeps vinod_level at 1 and starts with 300 time.
        assertEquals(1, MazeRaceApp.vinod_level);
        assertEquals(300, MazeRaceApp.time_remaining);
    }

    @Test
    @Order(8)
    void eachTouchOfAnEnemyCostsALifeAndTheThirdLosesTheChase() {
        arriveAndEnterTheChase();
        assertEquals(1, KurbaanCanvas.kamal_level);
        closeTheBriefing();
        KurbaanCanvas.enemy_move_x[0] = KurbaanCanvas.player_move_x;
        KurbaanCanvas.enemy_move_y[0] = KurbaanCanvas.player_move_y;
        // Putting enemy 0 on the player costs one life. The player goes down but the chase stays
        // in play.
        waitFor(() -> KurbaanCanvas.life_lost == 1, 1000);
        waitFor(() -> KurbaanCanvas.player_State == KurbaanCanvas.PLAYER_DOWN, 5000);
        assertEquals(KurbaanCanvas.INSIDE_GAMEPLAY, KurbaanCanvas.mainpage);

        // Setting life_lost to 2 makes the next touch the third, which loses the chase and sets
        // game_over.
        KurbaanCanvas.life_lost = 2;
        KurbaanCanvas.enemy_move_x[0] = KurbaanCanvas.player_move_x;
        KurbaanCanvas.enemy_move_y[0] = KurbaanCanvas.player_move_y;
        waitFor(() -> KurbaanCanvas.mainpage == KurbaanCanvas.INSIDE_GAMEPLAY_LOST, 5000);
        assertTrue(KurbaanCanvas.game_over);
        replayTheRace(1);
    }

    @Test
    @Order(9)
    void theRivalsFullBarLosesTheChase() {
        arriveAndEnterTheChase();
        closeTheBriefing();
        // A full rival bar (MAX_SCORE) alone is enough to lose the chase.
        KurbaanCanvas.enemy_Second = KurbaanCanvas.MAX_SCORE;
        waitFor(() -> KurbaanCanvas.mainpage == KurbaanCanvas.INSIDE_GAMEPLAY_LOST, 2000);
        replayTheRace(1);
    }

    @Test
    @Order(10)
    void thePauseMenusMainMenuRowLeavesTheChase() {
        arriveAndEnterTheChase();
        press(RIGHT_SOFT);
        waitFor(() -> KurbaanCanvas.mainpage == KurbaanCanvas.PAUSE_PAGE, 1000);
        // Two downs reach the Main menu row. Choosing it clears kamal_game and shows plane 0 of
        // the main menu.
        press(DOWN);
        press(DOWN);
        press(LEFT_SOFT);
        waitFor(() -> !MazeRaceCanvas.kamal_game, 1000);
        assertEquals(1, MazeRaceCanvas.page);
        assertEquals(0, MazeRaceCanvas.MenuPlane);
        press(DOWN);
        assertEquals(1, MazeRaceCanvas.RowCtr, "the main menu answers again");
        // Going back up leaves RowCtr at 0 (New game), where newGameToTheStory in the next test
        // expects it.
        press(UP);
    }

    @Test
    @Order(11)
    void laterLevelsAlsoNeedBreakingNewsAndTheFifthWinShowsTheFinalPage() {
        newGameToTheStory();
        startRace();
        // Both levels are set to 4 so that arrival raises vinod_level to 5 and this chase becomes
        // the fifth.
        MazeRaceApp.vinod_level = 4;
        KurbaanCanvas.kamal_level = 4;
        arriveAndEnterTheChase();
        assertEquals(5, MazeRaceApp.vinod_level);
        closeTheBriefing();
        KurbaanCanvas.total_enemy = 0;
        // A breaking-news count of -99, short of my_news_breking 4, keeps the cleared board from
        // completing the level. The level completes only once the count reaches 4.
        KurbaanCanvas.brekingnewscount = -99;
        KurbaanCanvas.my_news_breking = 4;
        clearTheBoard();
        sleep(500);
        assertFalse(KurbaanCanvas.level_complete, "too few breaking news shown");
        KurbaanCanvas.brekingnewscount = 4;
        waitFor(() -> KurbaanCanvas.level_complete, 2000);
        closeTheBriefing();
        waitFor(() -> KurbaanCanvas.mainpage == KurbaanCanvas.INSIDE_GAMEPLAY_LEVEL_COMPLETE, 2000);
        pressUntil(LEFT_SOFT, () -> !MazeRaceCanvas.kamal_game);
        // After the fifth chase the left soft key leads to the game-over page (5) instead of a
        // story page, and then back to the main menu.
        assertEquals(5, MazeRaceCanvas.page);
        pressUntil(LEFT_SOFT, () -> MazeRaceCanvas.page == 1);
        assertEquals(0, MazeRaceCanvas.MenuPlane);
    }
}
