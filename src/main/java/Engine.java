/*
 * Keeps a tile map in a wrapping back buffer two tiles larger than the view, and builds each frame
 * from it plus a queued sprite list. acquire sizes the buffers, moveTo fills the whole ring,
 * scrollTo repaints only seam tiles, and redrawRect repaints a map rectangle. init must run after
 * spr and pal are set. paint copies the ring into the view, draws the queued sprites under the
 * lock it shares with addSprite and removeSprites, and blits the result.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Engine {
	public static final int MODE_NORMAL = 0;

	public static final int TRANSFORM_IDENTITY = 0;
	public static final int TRANSFORM_ROTATE90 = 1;
	public static final int TRANSFORM_ROTATE180 = 2;
	public static final int TRANSFORM_ROTATE270 = 3;
	public static final int TRANSFORM_FLIPX = 4;
	public static final int TRANSFORM_FLIPY = 5;
	public static final int TRANSFORM_FLIPXEQUALY = 6;
	public static final int TRANSFORM_FLIPXEQUALMINUSY = 7;

	private int img_width_blocks, img_height_blocks, img_width_pixels,
			img_height_pixels;
	private int mode;
	public Image img0, img1;
	private Graphics gfx0, gfx1;
	private int img_x, img_y;
	public int pos_x, pos_y;

	public Image til;
	/**
	 * Per sprite: bytes 0 and 1 are row width and row count, 2 and 3 the draw anchor, and pixel
	 * rows start at index 44.
	 */
	public byte[][] spr;
	public byte[][] pal;

	public short[] map;
	public int map_width_blocks;
	public int map_height_blocks;
	public int map_width_pixels, map_height_pixels;

	public Image[][] imgcache;
	private short[] draw;
	public int drawpos;

	// PNG headers and footers:
	private static final byte[] MAGIC = { -119, 80, 78, 71, 13, 10, 26, 10 }; // header
	private static final byte[] tRNS = { 0, 0, 0, 1, 116, 82, 78, 83, 0, 64,
			-26, -40, 102 }; // transparent in slot 0 only
	private static final byte[] IEND = { 0, 0, 0, 0, 73, 69, 78, 68, -82, 66,
			96, -126 }; // footer

	public void init() {
		imgcache = new Image[pal.length][spr.length]; // these are the PNG formatted
													// images, not flipped
		draw = new short[255]; // maximum 51 sprites per frame
	}

	/**
	 * img0 is the ring with one spare tile per side and img1 is the view: 15 by 20 tiles give 136
	 * by 176 and 120 by 160 pixels.
	 */
	public void acquire(int width_blocks, int height_blocks, int mode) {
		this.img_width_blocks = width_blocks + 2;
		this.img_height_blocks = height_blocks + 2;
		this.img_width_pixels = 8 * (width_blocks + 2);
		this.img_height_pixels = 8 * (height_blocks + 2);
		this.mode = mode;
		img0 = null;
		img1 = null;
		gfx0 = null;
		gfx1 = null;
		switch (this.mode) {
		case MODE_NORMAL:
			img0 = Image.createImage(img_width_pixels, img_height_pixels);
			img1 = Image.createImage(img_width_pixels - 2 * 8, img_height_pixels - 2
					* 8);
			break;
		}
		switch (this.mode) {
		default:
			gfx0 = img0.getGraphics();
			gfx1 = img1.getGraphics();
			break;
		}
	}

	/**
	 * Repaints the tiles covering a ring-buffer rectangle in pieces cut at tile edges, wrapping at
	 * the ring size; cy 13 with h 10 gives pieces of 3 and 7 rows. A nonzero offset is the
	 * map-index distance to the tile that held the same slot before, and equal tiles are skipped.
	 */
	private void validateRect(int x, int y, int w, int h, int offset) {
		// x,y in pixel coordinates of the wrapping back buffer

		final int tw0 = (img_x >> 3) % img_width_blocks;
		// tw0 and th0 are the seam column and row; dx0 and dy0 count the seam tiles already
		// showing the next lap, scaled from the sub-tile fraction: 22 rows with img_x&7 of 3 give
		// dx0 = 66>>3 = 8.
		final int th0 = (img_y >> 3) % img_height_blocks;
		final int dx0 = ((img_x & 7) * img_height_blocks) >> 3; // 0..height_blocks
		final int dy0 = ((img_y & 7) * img_width_blocks) >> 3; // 0..width_blocks
		final int tx0 = (img_x >> 3) - tw0;
		final int ty0 = (img_y >> 3) - th0;

		int cy = y;
		int dh;
		for (; h > 0; h -= dh) {
			dh = 8 - (cy & 7);
			if (dh > h)
				dh = h;
			switch (mode) {
			case MODE_NORMAL:
				gfx0.setClip(0, cy, img_width_pixels, dh);
				break;
			}
			int cx = x;
			int dw;
			for (int left = w; left > 0; left -= dw) {
				dw = 8 - (cx & 7);
				if (dw > left)
					dw = left;
				int tx = tx0 + (cx >> 3);
				int ty = ty0 + (cy >> 3);
				// Slots before the seam, or in the first dx0 rows of the seam column, map one ring
				// width further on.
				if (((cx >> 3) < tw0)
						|| (((cx >> 3) == tw0) && ((cy >> 3) < dx0)))
					tx += img_width_blocks;
				if (((cy >> 3) < th0)
						|| (((cy >> 3) == th0) && ((cx >> 3) < dy0)))
					ty += img_height_blocks;
				final int index0 = tx + ty * map_width_blocks;
				final short tile = map[index0];
				// with an offset, only tiles that differ from the neighbour are redrawn
				if ((offset == 0) || (tile != map[index0 + offset]))
					switch (mode) {
					case MODE_NORMAL:
						// The clip confines drawing to this band of rows, and the mask keeps the
						// strip shift non-negative.
						gfx0.drawImage(til, cx & ~7, (cy & ~7)
								- ((tile << 3) & 0x3fff8), Graphics.LEFT | Graphics.TOP);
						break;
					}
				cx += dw;
				if (cx >= img_width_pixels)
					cx -= img_width_pixels;
			}
			cy += dh;
			if (cy >= img_height_pixels)
				cy -= img_height_pixels;
		}
	}

	/**
	 * Keeps only the part from 16 pixels before the view position to one ring width past it, then
	 * wraps it into ring coordinates.
	 */
	public void redrawRect(int x, int y, int w, int h) {
		// x,y in pixel coordinates
		// clip x
		if (x < (pos_x - 2 * 8)) {
			w -= (pos_x - 2 * 8) - x;
			x = pos_x - 2 * 8;
		}
		if ((x + w) > (pos_x + img_width_pixels))
			w = (pos_x + img_width_pixels) - x;
		if (w <= 0)
			return;
		// clip y
		if (y < (pos_y - 2 * 8)) {
			h -= (pos_y - 2 * 8) - y;
			y = pos_y - 2 * 8;
		}
		if ((y + h) > (pos_y + img_height_pixels))
			h = (pos_y + img_height_pixels) - y;
		if (h <= 0)
			return;
		validateRect(x % img_width_pixels, y % img_height_pixels, w, h, 0);
	}

	private int clamp(int v, int lo, int hi) {
		return (v < lo) ? lo : ((v > hi) ? hi : v);
	}

	/**
	 * Jumps with a full redraw; img_x is x minus 8 clamped to the map, so with a 400-pixel map and
	 * 136-pixel ring, x 300 gives pos_x 280 and img_x 264.
	 */
	public void moveTo(int x, int y) {
		// (x,y) target in pixel coordinates
		pos_x = (short) clamp(x, 0, map_width_pixels - img_width_pixels + 2 * 8);
		pos_y = (short) clamp(y, 0, map_height_pixels - img_height_pixels + 2 * 8);
		img_x = (short) clamp(x - 8, 0, map_width_pixels - img_width_pixels);
		img_y = (short) clamp(y - 8, 0, map_height_pixels - img_height_pixels);
		validateRect(0, 0, img_width_pixels, img_height_pixels, 0);
	}

	/**
	 * Steps each axis so no step crosses a tile edge; within 8 pixels of either end of the
	 * position range only pos moves, otherwise the ring moves too and only the seam tiles for that
	 * step's share of the fraction are redrawn.
	 */
	public void scrollTo(int x, int y) {
		// (x,y) target in pixel coordinates
		x = clamp(x, 0, map_width_pixels - img_width_pixels + 2 * 8);
		while (pos_x > x) {
			// Back to the previous multiple of 8: pos_x 21 gives 5, and 16 gives 8.
			int dx = pos_x - ((pos_x - 1) & ~7);
			if (dx > pos_x - x)
				dx = pos_x - x;
			pos_x -= dx;
			if ((pos_x < 8) || (pos_x >= (map_width_pixels - img_width_pixels + 8)))
				continue;
			img_x -= dx;
			// Seam rows in pixels, from fraction f to f+dx scaled by ring height: 22 rows, f 2 and
			// dx 3 give 40 to 104.
			int y0 = ((img_x & 7) * img_height_blocks) & ~7;
			int y1 = (((img_x & 7) + dx) * img_height_blocks) & ~7;
			validateRect(((img_x & ~7) % img_width_pixels), y0, 8, y1 - y0,
					img_width_blocks);
		}
		while (pos_x < x) {
			int dx = 8 - (pos_x & 7);
			if (dx > x - pos_x)
				dx = x - pos_x;
			pos_x += dx;
			if ((pos_x <= 8) || (pos_x > (map_width_pixels - img_width_pixels + 8)))
				continue;
			int y0 = ((img_x & 7) * img_height_blocks) & ~7;
			int y1 = (((img_x & 7) + dx) * img_height_blocks) & ~7;
			int tmp = img_x;
			img_x += dx;
			validateRect((tmp & ~7) % img_width_pixels, y0, 8, y1 - y0,
					-img_width_blocks);
		}
		y = clamp(y, 0, map_height_pixels - img_height_pixels + 2 * 8);
		while (pos_y > y) {
			int dy = pos_y - ((pos_y - 1) & ~7);
			if (dy > pos_y - y)
				dy = pos_y - y;
			pos_y -= dy;
			if ((pos_y < 8) || (pos_y >= (map_height_pixels - img_height_pixels + 8)))
				continue;
			img_y -= dy;
			int x0 = ((img_y & 7) * img_width_blocks) & ~7;
			int x1 = (((img_y & 7) + dy) * img_width_blocks) & ~7;
			validateRect(x0, ((img_y & ~7) % img_height_pixels), x1 - x0, 8,
					map_width_blocks * img_height_blocks);
		}
		while (pos_y < y) {
			int dy = 8 - (pos_y & 7);
			if (dy > y - pos_y)
				dy = y - pos_y;
			pos_y += dy;
			if ((pos_y <= 8) || (pos_y > (map_height_pixels - img_height_pixels + 8)))
				continue;
			int x0 = ((img_y & 7) * img_width_blocks) & ~7;
			int x1 = (((img_y & 7) + dy) * img_width_blocks) & ~7;
			int tmp = img_y;
			img_y += dy;
			validateRect(x0, ((tmp & ~7) % img_height_pixels), x1 - x0, 8,
					-map_width_blocks * img_height_blocks);
		}
	}

	/**
	 * Assembles a PNG byte image from fixed segments and the sprite and palette records, then
	 * decodes it into imgcache[d][c]. Each row takes width+1 bytes with the first left zero, so 8
	 * by 8 pixels give datalen 87 and a 933-byte array.
	 */
	public void cacheSprite(int c, int d) {
		final byte[] spr = this.spr[c];
		final byte[] pal = this.pal[d];
		// pixel rows (each with a filter byte) plus the IDAT chunk header
		final int datalen = (spr[0] + 1) * spr[1] + 15;
		final byte[] img = new byte[826 + datalen + 20];
		for (int j = 0; j < 8; ++j)
			img[j] = MAGIC[j];
		for (int j = 0; j < 12 + 13; ++j)
			img[j + 8] = spr[j + 4];
		for (int j = 0; j < 780; ++j)
			img[33 + j] = pal[j];
		for (int j = 0; j < 13; ++j)
			img[813 + j] = tRNS[j];
		for (int j = 0; j < 15; ++j)
			img[826 + j] = spr[j + 12 + 13 + 4];
		for (int j = 0; j < spr[1]; ++j)
			for (int k = 0; k < spr[0]; ++k)
				img[k + j * (spr[0] + 1) + 842] = spr[44 + k + j * spr[0]];
		for (int j = 0; j < 8; ++j)
			img[j + 826 + datalen] = spr[j + 44 + spr[0] * spr[1]];
		for (int j = 0; j < 12; ++j)
			img[j + 826 + datalen + 8] = IEND[j];
		imgcache[d][c] = Image.createImage(img, 0, img.length);
	}

	public synchronized void addSprite(int x, int y, int c, int d, int flip) {
		draw[drawpos++] = (short) x;
		draw[drawpos++] = (short) y;
		draw[drawpos++] = (short) c;
		draw[drawpos++] = (short) d;
		draw[drawpos++] = (short) flip;
	}

	public synchronized void removeSprites() {
		drawpos = 0;
	}

	/**
	 * Draws img mirrored one clipped 1-pixel column at a time, placing it at dx+2k-rest so column
	 * dx+k shows source column rest-k; w 10 gives six passes over columns 0..5 and 5..10.
	 */
	static void flipX(Graphics g, Image img, int dx, int dy, int lsb, int w, int h) {
		final int page = w >> 1;
		final int limit = page + 1;
		final int rest = w * (lsb + 1);
		for (int k = 0; k < limit; ++k) {
			g.setClip(k + dx, dy, 1, h);
			g.drawImage(img, dx + 2 * k - rest, dy, Graphics.TOP | Graphics.LEFT);
			g.setClip(k + page + dx, dy, 1, h);
			g.drawImage(img, dx + 2 * (k + page) - rest, dy, Graphics.TOP
					| Graphics.LEFT);
		}
		g.setClip(0, 0, 240, 320);
	}

	/**
	 * Copies the ring at -pos_x modulo its width, then again one width on while still inside the
	 * view: pos_x 50, ring 136 and view 120 draw at -50 and 86.
	 */
	public synchronized void paint(Graphics g, int x, int y) {
		if (img1 == null)
			return;
		for (int j = -pos_y % img_height_pixels; j < img_height_pixels - 2 * 8; j += img_height_pixels)
			for (int k = -pos_x % img_width_pixels; k < img_width_pixels - 2 * 8; k += img_width_pixels)
				switch (mode) {
				case MODE_NORMAL:
					gfx1.drawImage(img0, k, j, Graphics.TOP | Graphics.LEFT);
					break;
				}
		for (int i = 0; i < drawpos;) {
			final int sx = draw[i++];
			final int sy = draw[i++];
			final int c = draw[i++];
			final int d = draw[i++];
			final int f = draw[i++];
			final byte[] spr = this.spr[c];
			if (this.imgcache[d][c] == null) {
				cacheSprite(c, d);
			}
			switch (mode) {
			case MODE_NORMAL:
				// Flipped sprites measure the anchor from the right edge, as width minus spr[2].
				if (f == Engine.TRANSFORM_IDENTITY) {
					gfx1.drawImage(this.imgcache[d][c], sx - pos_x - spr[2], sy
							- pos_y - spr[3], Graphics.TOP | Graphics.LEFT);
				} else {
					final int dx = (spr[0] - spr[2]);
					final int dy = (spr[3]);
					flipX(gfx1, this.imgcache[d][c], sx - pos_x - dx, sy - pos_y - dy, 0,
							this.imgcache[d][c].getWidth(), this.imgcache[d][c]
									.getHeight());
				}
				break;
			}
		}
		g.drawImage(img1, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
