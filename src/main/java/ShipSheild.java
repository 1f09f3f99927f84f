/*
 * Ring shield drawn around the ship's rectangle as two ovals, 2 and 3 pixels outside it. Each hit
 * lowers blue by 25 and makes the next paint draw yellow instead of the shield color. update drops
 * the shield from the avatar once blue is 24 or less, which happens after ten hits from 255.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ShipSheild {
    int red = 255;
    int blue = 255;
    int green = 0;
    Color col = Color.blue;
    boolean flash = false;

    public ShipSheild() {
        col = new Color(red, green, blue);
    }

    public void update() {
        if (blue <= 24) {
            Comets.esta.av.sheild = null;
        }
    }

    public void paint(Graphics g, Rectangle r) {
        if (flash) {
            g.setColor(Color.yellow);
            flash = false;
        } else {
            g.setColor(col);
        }
        g.drawOval(r.x-2, r.y-2, r.width+4, r.height+4);
        g.drawOval(r.x-3, r.y-3, r.width+6, r.height+6);
        if (green != 0) {
            green = 0;
            col = new Color(red, green, blue);
        }
    }

    public void hit() {
        // Two hits in one frame may come before update clears the shield.
        blue = Math.max(blue - 25, 0);
        green = 255;
        col = new Color(red, green, blue);
        flash = true;
    }
}
