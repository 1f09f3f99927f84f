/*
 * Text sprite drawn at its stored point (lx, ly) or at a point the caller gives. update counts
 * down a frame budget and destroys the sprite in the game at zero, doing nothing while
 * Sprite.active is false.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Message extends Sprite {
    String mess = "Hi";
    int lx = 0;
    int ly = 0;
    int frames = 8;

    public Message(String m, int x, int y, Color c) {
        // The sprite rectangle is parked off-screen with zero size; drawing uses lx and ly
        // instead.
        super(new Rectangle(-100,-100,0,0));
        lx = x;
        ly = y;
        col = c;
        mess = m;
    }

    public Message(String m, int x, int y, Color c, int time) {
        super(new Rectangle(-100,-100,0,0));
        lx = x;
        ly = y;
        col = c;
        mess = m;
        frames = time;
    }

    public void update() {
        if (!Sprite.active) return;
        if (frames == 0) {
            Comets.esta.destroy(id);
        }
        frames--;
    }

    public void paint(Graphics g) {
        g.setFont(new Font("Geneva", Font.PLAIN, 14));
        g.setColor(col);
        g.drawString(mess, lx, ly);
    }

    public void paint(Graphics g, int x, int y) {
        g.setFont(new Font("Geneva", Font.PLAIN, 14));
        g.setColor(col);
        g.drawString(mess, x, y);
    }
}
