import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's full-screen Canvas. MazeRaceApp and KurbaanCanvas keep their page, menu and key state
 * in its statics; paint draws the current page, and while kamal_game is set the keys, the
 * notifications and the painting go to KurbaanCanvas.
 */
public class MazeRaceCanvas extends Canvas {

    public MazeRaceApp app;
    public Engine engine;
    /**
     * Sprites cached so far on page 0, out of MazeRaceApp.SPRITES.
     */
    public int spritescached = 0;

    public static Image logo, hud, hud_a, hud_m, img, car;
    // Released by the game but never loaded: no art is drawn for them.
    public static Image title, menu, gameover, lcur, rcur, Rgvlogo, sn1, sn2, road, mission, drawlevel,
            titleimage, menuimag, loadstringFont;
    public static Image[] loseImages, charselImages, comman_array;

    public static int page, prev_page;
    public static byte MenuPlane, RowCtr, ColumnCtr;
    public static boolean TextOn;
    public static int PageCtr, scrollCounter, select_char, soundStatus = 1, lose_count,
            zoomout_anim_count, for_Amit_move1, for_Amit_move2;
    public static boolean started, gameintro, kamal_game, stop_timer_when_intrrupt;
    /**
     * Resume flags: the pause menu's resume row sends the game back to the page whose flag is set.
     */
    public static boolean fromGame, fromIntro, fromHungama, fromcutscence, fromTitle, fromFuelover,
            fromGameover, fromHealthover, fromLevellost, fromLevelover, fromLoader, fromTimeover, Popover;
    public static int screenwidth, screenheight;

    /**
     * Held keys: digits 1..9 at 0..8, up 12, down 13, left 14, right 15, the left soft key (or
     * select) at 16 and the right soft key at 17.
     */
    public static boolean[] pressed = new boolean[18];
    static final int LEFT_SOFT = 16, RIGHT_SOFT = 17;

    static final String SOUND = "Sound";
    /**
     * Menus[plane][row] is the row's label followed by its columns. Plane 0 is the main menu, plane
     * 1 the pause menu.
     */
    public static String[][][] Menus = {
        {{"New game", "Level 1", "Level 2", "Level 3", "Level 4", "Level 5"}, {"Instructions"}, {SOUND},
            {"Keys"}, {"About"}, {"Exit"}},
        {{"Resume"}, {SOUND}, {"Main menu"}}};

    /**
     * Left and right edge, top and bottom of the chase pop-up's text.
     */
    public static int[] pop_arr_x = {68, 232}, pop_arr_y = {12, 290};

    /**
     * Lines of the text resource that this canvas shows; KurbaanCanvas reads its own. The main
     * menu's text pages are the lines of their row numbers.
     */
    static final int TEXT_TITLE = 0, TEXT_MISSION = 5, TEXT_CHARACTER = 6, TEXT_LEVEL_START = 8,
            TEXT_STORY = 30, TEXT_RACE_INTRO = 35, TEXT_ARRIVAL = 40;
    static String[] texts;
    /**
     * What ended the race, by carState 5, 6 and 7 (pages 7, 8 and 11).
     */
    static final String[] RUN_OUT = {"Time is up", "Out of fuel", "Car wrecked"};

    static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    static final Font BOLD = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    static final int BACKGROUND = 0x102040, TEXT = 0xFFFFFF, HIGHLIGHT = 0x3060C0, WARNING = 0xFFD020;
    static final int TOP_LEFT = Graphics.TOP | Graphics.LEFT, TOP_CENTRE = Graphics.TOP | Graphics.HCENTER;

    public MazeRaceCanvas(MazeRaceApp app, Engine engine) {
        this.app = app;
        this.engine = engine;
        setFullScreenMode(true);
        screenwidth = getWidth();
        screenheight = getHeight();
    }

    public static boolean getLSK() {
        return pressed[LEFT_SOFT];
    }

    public static boolean getRSK() {
        return pressed[RIGHT_SOFT];
    }

    /**
     * Slot in pressed for a raw key code, or -1 for keys the game does not use.
     */
    static int keySlot(int keyCode) {
        if (keyCode >= KEY_NUM1 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM1;
        }
        switch (keyCode) {
            case -1:
                return 12;
            case -2:
                return 13;
            case -3:
                return 14;
            case -4:
                return 15;
            case -5:
            case -6:
                return LEFT_SOFT;
            case -7:
                return RIGHT_SOFT;
        }
        return -1;
    }

    protected void keyPressed(int keyCode) {
        if (kamal_game) {
            app.kurban.keyPressed(keyCode);
            return;
        }
        int slot = keySlot(keyCode);
        if (slot >= 0) {
            pressed[slot] = true;
        }
    }

    protected void keyReleased(int keyCode) {
        if (kamal_game) {
            app.kurban.keyReleased(keyCode);
            return;
        }
        int slot = keySlot(keyCode);
        if (slot >= 0) {
            pressed[slot] = false;
        }
    }

    protected void hideNotify() {
        if (kamal_game) {
            app.kurban.hideNotify();
        } else {
            pause();
        }
    }

    protected void showNotify() {
        if (kamal_game) {
            app.kurban.showNotify();
        }
    }

    /**
     * Opens the pause menu over the current page and sets the resume flag that run() maps back to
     * it; pages without one resume to prev_page. Nothing happens while the pause menu is showing.
     * Flags left by a pause that was quit through the main-menu row are dropped first.
     */
    static void pause() {
        if (page == 1 && MenuPlane == 1) {
            return;
        }
        fromGame = fromIntro = fromHungama = fromcutscence = fromTitle = fromFuelover = fromGameover =
                fromHealthover = fromLevellost = fromLevelover = fromLoader = fromTimeover = Popover = false;
        switch (page) {
            case 12:
                fromHungama = true;
                break;
            case 0:
                fromLoader = true;
                break;
            case 4:
                fromTitle = true;
                break;
            case 7:
                fromTimeover = true;
                break;
            case 8:
                fromFuelover = true;
                break;
            case 11:
                fromHealthover = true;
                break;
            case 10:
                fromLevellost = true;
                break;
            case 5:
                fromGameover = true;
                break;
            case 3:
                // As run() does on the right soft key: the race resumes where it stopped.
                fromGame = true;
                MazeRaceApp.carState = 3;
                break;
            case 9:
                fromIntro = true;
                break;
            case 16:
                fromcutscence = true;
                break;
            case 17:
                Popover = true;
                break;
        }
        MenuPlane = 1;
        RowCtr = 0;
        ColumnCtr = 0;
        TextOn = false;
        prev_page = page;
        page = 1;
        stop_timer_when_intrrupt = true;
    }

    /**
     * Main-menu keys that run() leaves to the canvas: right or 6 enters a row's columns, left or 4
     * leaves them, and while a text page shows, up and down move through it.
     */
    public static void menu_key() {
        if (TextOn) {
            if ((MazeRaceApp.getUp() || MazeRaceApp.getTwo()) && PageCtr > 0) {
                PageCtr--;
            }
            if (MazeRaceApp.getDown() || MazeRaceApp.getEight()) {
                PageCtr++;
            }
            return;
        }
        if ((MazeRaceApp.getRight() || MazeRaceApp.getSix()) && ColumnCtr == 0
                && Menus[MenuPlane][RowCtr].length > 1) {
            ColumnCtr = 1;
        }
        if (MazeRaceApp.getLeft() || MazeRaceApp.getFour()) {
            ColumnCtr = 0;
        }
        pressed[14] = pressed[15] = pressed[3] = pressed[5] = false;
    }

    /**
     * Keys shared by the text pages and the race: up and down scroll the page's text (not on the
     * race page, where the car reads the arrows while they are held), the right soft key pauses.
     */
    public static void MyKey() {
        if (page != 3) {
            if (MazeRaceApp.getUp() || MazeRaceApp.getTwo()) {
                if (scrollCounter > 0) {
                    scrollCounter--;
                }
                pressed[12] = pressed[1] = false;
            }
            if (MazeRaceApp.getDown() || MazeRaceApp.getEight()) {
                scrollCounter++;
                pressed[13] = pressed[7] = false;
            }
        }
        if (getRSK()) {
            pressed[RIGHT_SOFT] = false;
            pause();
        }
    }

    /**
     * A text of the resource /texts.txt, one text per line, by line number; "" past its end.
     */
    public static String extractText(int line) {
        if (texts == null) {
            Vector lines = new Vector();
            try {
                InputStream in = MazeRaceCanvas.class.getResourceAsStream("/texts.txt");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0;) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                String all = new String(bytes.toByteArray(), "UTF-8");
                int start = 0;
                for (int end; (end = all.indexOf('\n', start)) >= 0; start = end + 1) {
                    lines.addElement(all.substring(start, end).trim());
                }
                lines.addElement(all.substring(start).trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String[] read = new String[lines.size()];
            lines.copyInto(read);
            texts = read;
        }
        return (line >= 0 && line < texts.length) ? texts[line] : "";
    }

    /**
     * Splits text into lines no wider than width in font.
     */
    static Vector wrap(String text, Font font, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            String longer = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.stringWidth(longer) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = longer;
            }
        }
        if (line.length() > 0) {
            lines.addElement(line);
        }
        return lines;
    }

    /**
     * The chase pop-up's text, scrolled by scrollCounter: see drawText.
     */
    public static void autoText(Graphics g, String text, int maxLines, int lineStep, int lineGap, int colour,
            int anchor, int[] xs, int[] ys) {
        scrollCounter = drawText(g, text, scrollCounter, maxLines, lineStep, lineGap, colour, anchor, xs, ys);
    }

    /**
     * Draws text wrapped to the box given by xs (left, right) and ys (top, bottom), from line
     * first * lineStep, at most maxLines lines, lineGap pixels apart, in colour, placed by anchor (a
     * centred anchor centres each line in the box). Returns first kept within the text.
     */
    static int drawText(Graphics g, String text, int first, int maxLines, int lineStep, int lineGap, int colour,
            int anchor, int[] xs, int[] ys) {
        Vector lines = wrap(text, FONT, xs[1] - xs[0]);
        int height = FONT.getHeight() + lineGap;
        int visible = (ys[1] - ys[0] + lineGap) / height;
        int count = Math.min(lines.size(), maxLines);
        int step = Math.max(1, lineStep);
        first = Math.max(0, Math.min(first, (count - visible + step - 1) / step));
        int x = (anchor & Graphics.HCENTER) != 0 ? (xs[0] + xs[1]) / 2
                : (anchor & Graphics.RIGHT) != 0 ? xs[1] : xs[0];
        g.setFont(FONT);
        g.setColor(colour);
        for (int i = first * step, y = ys[0]; i < count && i < first * step + visible; i++, y += height) {
            g.drawString((String) lines.elementAt(i), x, y, Graphics.TOP | (anchor & (Graphics.LEFT
                    | Graphics.HCENTER | Graphics.RIGHT)));
        }
        return first;
    }

    /**
     * One line of text at x, y in colour: the chase's news ticker.
     */
    public static void drawFontString_new(Graphics g, String text, int x, int y, int anchor, int colour) {
        g.setFont(FONT);
        g.setColor(colour);
        g.drawString(text, x, y, anchor);
    }

    /**
     * The soft-key labels at the bottom corners; null leaves a corner empty.
     */
    static void softKeys(Graphics g, String left, String right) {
        g.setFont(FONT);
        g.setColor(TEXT);
        if (left != null) {
            g.drawString(left, 4, screenheight - 2, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (right != null) {
            g.drawString(right, screenwidth - 4, screenheight - 2, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    static void clear(Graphics g) {
        g.setClip(0, 0, screenwidth, screenheight);
        g.setColor(BACKGROUND);
        g.fillRect(0, 0, screenwidth, screenheight);
    }

    static void heading(Graphics g, String text, int y) {
        g.setFont(BOLD);
        g.setColor(WARNING);
        g.drawString(text, screenwidth / 2, y, TOP_CENTRE);
    }

    /**
     * A page of a heading and a text from top down that starts at line first; returns first kept
     * within the text, for the caller's scroll counter. The right soft key pauses, except in the
     * menu.
     */
    static int textPage(Graphics g, String title, String text, int first, int top, String leftKey) {
        clear(g);
        heading(g, title, 8);
        softKeys(g, leftKey, page == 1 ? null : "Pause");
        return drawText(g, text, first, 100, 1, 2, TEXT, TOP_LEFT, new int[]{10, screenwidth - 10},
                new int[]{top, screenheight - 24});
    }

    /**
     * The rows of the current menu plane, the highlighted one marked; row 0's columns show as the
     * chosen level. While TextOn, the text page of the main menu's current row instead.
     */
    public static void drawMenu(Graphics g) {
        clear(g);
        if (TextOn) {
            PageCtr = textPage(g, Menus[MenuPlane][RowCtr][0], extractText(RowCtr), PageCtr, 40, "Back");
            return;
        }
        String[][] rows = Menus[MenuPlane];
        int height = BOLD.getHeight() + 8;
        int top = (screenheight - rows.length * height) / 2;
        g.setFont(BOLD);
        for (int i = 0; i < rows.length; i++) {
            String label = rows[i][0];
            if (i == RowCtr && ColumnCtr > 0 && ColumnCtr < rows[i].length) {
                label = "< " + rows[i][ColumnCtr] + " >";
            }
            if (SOUND.equals(rows[i][0])) {
                label += soundStatus == 1 ? ": On" : ": Off";
            }
            if (i == RowCtr) {
                g.setColor(HIGHLIGHT);
                g.fillRect(20, top + i * height, screenwidth - 40, height);
            }
            g.setColor(TEXT);
            g.drawString(label, screenwidth / 2, top + i * height + 4, TOP_CENTRE);
        }
        softKeys(g, "Select", null);
    }

    /**
     * The pause menu's heading, drawn over drawMenu's rows.
     */
    public static void pause_screen(Graphics g) {
        heading(g, "Paused", 20);
    }

    /**
     * The lost page of the race (page 10), under what ran out, and of the chase.
     */
    public static void drawlose(Graphics g) {
        clear(g);
        heading(g, "Level lost", screenheight / 3);
        if (!kamal_game && MazeRaceApp.carState >= 5 && MazeRaceApp.carState <= 7) {
            heading(g, RUN_OUT[MazeRaceApp.carState - 5], screenheight / 2);
        }
        softKeys(g, "Retry", null);
    }

    /**
     * The chase's level-complete page.
     */
    public static void drawlevel_over(Graphics g) {
        clear(g);
        heading(g, "Level complete", screenheight / 3);
        softKeys(g, "Next", null);
    }

    /**
     * Key hints of the chase pop-up.
     */
    public static void key_for_pop(Graphics g) {
        g.setFont(FONT);
        g.setColor(0);
        g.drawString("Continue", 4, screenheight - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("Up/down: scroll", screenwidth / 2, screenheight - 2, Graphics.BOTTOM | Graphics.HCENTER);
    }

    protected void paint(Graphics g) {
        if (kamal_game) {
            KurbaanCanvas.kamal_is_painting(g);
            return;
        }
        clear(g);
        switch (page) {
            case 12:
            case 19:
            case 0:
                if (logo != null) {
                    g.drawImage(logo, screenwidth / 2, screenheight / 3, Graphics.VCENTER | Graphics.HCENTER);
                }
                g.setFont(FONT);
                g.setColor(TEXT);
                g.drawString("Loading...", screenwidth / 2, screenheight * 2 / 3, TOP_CENTRE);
                if (page == 0) {
                    g.drawRect(20, screenheight * 2 / 3 + 20, screenwidth - 40, 10);
                    g.fillRect(20, screenheight * 2 / 3 + 20,
                            (screenwidth - 40) * spritescached / MazeRaceApp.SPRITES, 10);
                }
                break;
            case 4:
                heading(g, "Maze Race", screenheight / 4);
                drawText(g, extractText(TEXT_TITLE), 0, 100, 1, 2, TEXT, TOP_CENTRE,
                        new int[]{10, screenwidth - 10}, new int[]{screenheight / 2, screenheight - 24});
                softKeys(g, "Menu", null);
                break;
            case 1:
                drawMenu(g);
                if (MenuPlane == 1) {
                    pause_screen(g);
                }
                break;
            case 14:
                scrollCounter = textPage(g, "Mission", extractText(TEXT_MISSION), scrollCounter, 40,
                        "Next");
                break;
            case 15:
                scrollCounter = textPage(g, "Choose your character", extractText(TEXT_CHARACTER + select_char),
                        scrollCounter, 70, "Choose");
                g.setFont(BOLD);
                for (int i = 0; i < 2; i++) {
                    int x = screenwidth / 4 + i * screenwidth / 2;
                    g.setColor(i == select_char ? HIGHLIGHT : BACKGROUND);
                    g.fillRect(x - 55, 36, 110, 24);
                    g.setColor(TEXT);
                    g.drawString("Character " + (i + 1), x, 40, TOP_CENTRE);
                }
                break;
            case 9:
                scrollCounter = textPage(g, "Level " + (MazeRaceApp.vinod_level + 1), extractText(TEXT_LEVEL_START),
                        scrollCounter, 40, "Start");
                break;
            case 16:
                scrollCounter = textPage(g, "Level " + (MazeRaceApp.vinod_level + 1),
                        extractText(TEXT_STORY + MazeRaceApp.vinod_level), scrollCounter, 40, "Start");
                break;
            case 3:
                paintRace(g);
                break;
            case 17:
                scrollCounter = textPage(g, "Arrived: score " + MazeRaceApp.score,
                        extractText(TEXT_ARRIVAL + MazeRaceApp.vinod_level), scrollCounter, 40, "Go on");
                if (car != null) {
                    g.drawImage(car, screenwidth / 2, screenheight - 30, Graphics.BOTTOM | Graphics.HCENTER);
                }
                break;
            case 7:
            case 8:
            case 11:
                heading(g, RUN_OUT[MazeRaceApp.carState - 5], screenheight / 3);
                break;
            case 10:
                drawlose(g);
                break;
            case 5:
                heading(g, "Game over", screenheight / 3);
                heading(g, "Score " + MazeRaceApp.score, screenheight / 2);
                softKeys(g, "Menu", null);
                break;
        }
    }

    /**
     * The race: the map and sprites, then the HUD; the level's mission over it during the intro,
     * and a warning while items are still missing at the end.
     */
    void paintRace(Graphics g) {
        engine.paint(g, 0, 0);
        if (hud != null) {
            g.drawImage(hud, 0, 0, TOP_LEFT);
        }
        if (hud_a != null) {
            g.drawImage(hud_a, 0, screenheight, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (hud_m != null) {
            g.drawImage(hud_m, screenwidth, screenheight, Graphics.BOTTOM | Graphics.RIGHT);
        }
        g.setFont(FONT);
        g.setColor(TEXT);
        g.drawString("Time " + MazeRaceApp.time_remaining + "  Fuel " + MazeRaceApp.fuel + "  Health "
                + MazeRaceApp.health / 100, 4, 1, TOP_LEFT);
        g.drawString("Score " + MazeRaceApp.score, screenwidth - 4, 1, Graphics.TOP | Graphics.RIGHT);
        g.drawString("Guns " + MazeRaceApp.guns_collected + "/" + MazeRaceApp.guns.length + "  Girls "
                + MazeRaceApp.girls_collected + "/" + MazeRaceApp.girls.length + "  Goodies "
                + MazeRaceApp.goodies_collected + "/" + MazeRaceApp.goodies.length, 4, 1 + FONT.getHeight(),
                TOP_LEFT);
        if (gameintro) {
            g.setColor(BACKGROUND);
            g.fillRect(10, 40, screenwidth - 20, screenheight - 70);
            int top = 50;
            if (MazeRaceApp.vinod_level > 0 && img != null) {
                g.drawImage(img, screenwidth / 2, top, TOP_CENTRE);
                top += img.getHeight() + 4;
            }
            drawText(g, extractText(TEXT_RACE_INTRO + MazeRaceApp.vinod_level), 0, 100, 1, 2, TEXT, TOP_LEFT,
                    new int[]{16, screenwidth - 16}, new int[]{top, screenheight - 40});
        } else if (MazeRaceApp.missingCounter > 0) {
            heading(g, "Items still missing", screenheight / 2);
        }
        softKeys(g, gameintro ? "Start" : null, "Pause");
    }
}
