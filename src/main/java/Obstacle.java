/**
 * Represents one map object that animates, is drawn as a sprite when near the view, and reacts
 * when the player's car overlaps it. draw counts down a taken petrol can's respawn, then for
 * nearby objects calls update, which steps the animation and tests collide. collide applies the
 * pickup or damage once per hit; update then hides objects whose type has makinv set, or else
 * pushes the car out with probes flagged to skip those effects. The car is a static field that all
 * obstacles share and each constructor overwrites.
 */
class Obstacle {

	private ObstacleType obs; // tells u about the type of obstacle
	int posx;
	int posy;
	int pal; // palette id of the obstacle
	private int frame_offset = 0; // to select relevant frames
	static Car usercar;
	static Engine engine = MazeRaceApp.engine;
	boolean visible = false;
	int delay; // acts as the delay value to animate a sprite
	private static final int RE_LIMIT = 1000;
	/**
	 * Draw calls left before a taken petrol can shows again; it restarts from RE_LIMIT.
	 */
	private int respanCounter = RE_LIMIT;
	int blockdirection = -1;
	/**
	 * Set while update() pushes the car out, so those probes take no health and play no sound.
	 */
	private boolean pushingBack = false;

	Obstacle(ObstacleType obs, int posx, int posy, int pal, Car usercar) {
		this.obs = obs;
		this.posx = posx;
		this.posy = posy;
		this.pal = pal;
		Obstacle.usercar = usercar;
		visible = true;
		frame_offset = Math.abs(EnemyCar.random.nextInt()) % this.obs.frames.length;
	}

	public void draw() {
		if ((obs == ObstacleType.PETROL) && !visible) {
			respanCounter--;
			if (respanCounter == 0) {
				respanCounter = RE_LIMIT;
				visible = true;
			}
		}

		if (!visible)
			return;
		// Only obstacles within 200 pixels across and 300 down of the app position are updated and
		// queued.
		if (posx > MazeRaceApp.POSX - 200 && posx < MazeRaceApp.POSX + 200) {
			if (posy > MazeRaceApp.POSY - 300 && posy < MazeRaceApp.POSY + 300) {
				update();
				MazeRaceApp.engine.addSprite(posx + Car.xtrans, posy + Car.xtrans,
						obs.frames[frame_offset], pal, 0);
			}
		}

	}

	public void update() {
		// The frame advances once every obs.delay+1 calls.
		if (delay++ == obs.delay) { // animate thru differnt frames
			frame_offset++;
			delay = 0;
		}
		if (frame_offset == obs.frames.length)
			frame_offset = 0;

		// collide() applies pickups, damage and sounds itself; the push-back probes below skip
		// them, so one hit counts once.
		if (obs.makinv && collide()) {
			visible = false;
			if (obs == ObstacleType.MINE) {
				MazeRaceApp.showBlast = true;
				MazeRaceApp.BLAST.posx = posx;
				MazeRaceApp.BLAST.posy = posy;
			}
		}

		else if (collide()) {
			pushingBack = true;
			while (collide() && obs != ObstacleType.FUMES) // for ex a tree
				usercar.move_back();
			pushingBack = false;

			return;
		}
		blockdirection = -1;
	}

	public boolean collide() {
		boolean result = false;
		// The hitbox depends on the car's direction: for 0 and 4 it is 16 by 32 probed at posy+25,
		// for 2 and 6 it is 16 by 12 probed at posy+24, both shifted by obs.corr; other directions
		// never collide.
		if (usercar.direction == 0 || usercar.direction == 4) {
			if (usercar.posx >= posx - 8 + obs.corr[0]
					&& usercar.posx <= posx + 8 + obs.corr[0]
					&& (usercar.posy + 25) >= posy - 16 + obs.corr[1]
					&& (usercar.posy + 25) <= posy + 16 + obs.corr[1])
				result = true;
		} else if (usercar.direction == 2 || usercar.direction == 6) {
			if (usercar.posx >= posx - 8 + obs.corr[0]
					&& usercar.posx <= posx + 8 + obs.corr[0]
					&& (usercar.posy + 24) >= posy - 8 + obs.corr[1]
					&& (usercar.posy + 24) <= posy + 4 + obs.corr[1])
				result = true;
		}

		if (result && !pushingBack) {
			if (obs == ObstacleType.G1 || obs == ObstacleType.G2
					|| obs == ObstacleType.G3 || obs == ObstacleType.G4
					|| obs == ObstacleType.G5 || obs == ObstacleType.G6
					|| obs == ObstacleType.G7) {
				MazeRaceApp.goodies_collected++;

				if (MazeRaceCanvas.soundStatus == 1) {
					try {
						MazeRaceApp.sndparts.play(1);
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("from play sndwhileplaying "
								+ e);
					}
				}

			} else if ((obs == ObstacleType.PETROL)) {
				// With a full tank the contact does not count; otherwise 20 is added and capped,
				// so 95 becomes 100.
				if (MazeRaceApp.fuel < 100) {
					MazeRaceApp.fuel += 20;

					if (MazeRaceCanvas.soundStatus == 1) {
						try {
							MazeRaceApp.sndparts.play(1);
						} catch (Exception e) {
							e.printStackTrace();
							System.out.println("from play sndwhileplaying "
									+ e);
						}
					}

					if (MazeRaceApp.fuel > 100)
						MazeRaceApp.fuel = 100;

				} else
					// no pickup while the tank is full
					result = false;
			} else if ((obs == ObstacleType.GUN1 || obs == ObstacleType.GUN2 || obs == ObstacleType.GUN3)) {
				MazeRaceApp.guns_collected++;

				if (MazeRaceCanvas.soundStatus == 1) {
					try {
						MazeRaceApp.sndguns.play(1);
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("from play sndwhileplaying "
								+ e);
					}
				}
			} else if (obs == ObstacleType.GIRL) {
				MazeRaceApp.girls_collected++;

				if (MazeRaceCanvas.soundStatus == 1) {
					try {
						MazeRaceApp.sndgirl.play(1);
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("from play sndwhileplaying "
								+ e);
					}
				}

			}

			else if ((obs == ObstacleType.CAR_FRAME1)
					|| (obs == ObstacleType.CAR_FRAME2)
					|| (obs == ObstacleType.CAR_FRAME3)
					|| (obs == ObstacleType.CAR_FRAME4)) {
				// Car frames, tyres and mines each cost 100 health per counted hit.
				MazeRaceApp.health -= 100;
				if (MazeRaceCanvas.soundStatus == 1) {
					try {
						MazeRaceApp.sndcar.play(1);
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("from play sndwhileplaying "
								+ e);
					}
				}

			}

			else if ((obs == ObstacleType.TYRE) || (obs == ObstacleType.MINE)) {
				MazeRaceApp.health -= 100;
				if (MazeRaceCanvas.soundStatus == 1) {
					try {
						MazeRaceApp.sndcar.play(1);
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("from play sndwhileplaying "
								+ e);
					}
				}

			}
		}

		return result;
	}
}
