/*
 * Thin shield bar across the lower playfield that flashes on each hit and fades its blue with
 * damage until update removes it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class PlanetSheild extends Sprite {
    int red = 200;
    int blue = 255;
    int green = 0;
    Color col = Color.blue;

    public PlanetSheild() {
        col = new Color(red, green, blue);
        r = new Rectangle(10, 400, 480, 3);
    }

    public void update() {
        // At 25 per hit from 255, nine hits leave 30 and the tenth leaves 5, so the shield is
        // cleared at the next update after ten hits.
        if (blue <= 24) {
            Comets.esta.psheild = null;
        }
    }

    public void paint(Graphics g) {
        g.setColor(col);
        g.fillRect(r.x, r.y, r.width, r.height);
        if (green != 0) {
            green = 0;
            col = new Color(red, green, blue);
        }
    }

    public void hit(int damage) {
        // Two hits in one frame may come before update clears the shield.
        blue = Math.max(blue - 25, 0);
        green = 255;
        col = new Color(red, green, blue);
    }
}
