/*
 * Counts time and fuel down by one per run while both are positive and the stop flag is clear.
 */
import java.util.TimerTask;

public class MyTimer extends TimerTask {
	public void run() {
		if (MazeRaceApp.time_remaining > 0 && MazeRaceApp.fuel > 0
				&& MazeRaceCanvas.stop_timer_when_intrrupt == false) {
			MazeRaceApp.time_remaining--;
			MazeRaceApp.fuel--;
		}
	}
}
