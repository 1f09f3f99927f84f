/*
 * Countdown message that shows its label with whole seconds left, calls its listener's timeUp at
 * zero, then removes itself.
 */
import java.awt.Color;

public class MTimer extends Message {
    String ms = "";
    MTimerListener tl = null;

    public MTimer(String m, int x, int y, Color c, int time, MTimerListener t) {
        super(m+": "+(time/1000), 0, 0, c);
        // Milliseconds become 50 ms frames: 10000 gives 200 frames, shown as 10.
        frames = time/50;
        ms = m;
        tl = t;
    }

    public void update() {
        if (!Sprite.active) return;
        if (frames == 0) {
            tl.timeUp();
            Comets.esta.destroyTimer(id);
        }
        frames--;
        // Each flagged special hit is consumed here and adds 100 frames, or 5 shown seconds.
        if (Comets.hitspec) {
            Comets.hitspec = false;
            frames+=100;
        }
        mess = ms+": "+(frames*50/1000);
    }
}
