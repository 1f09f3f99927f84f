/*
 * Title-screen sprite that paints the game name and a short story text inside a 300 by 350 frame
 * at (100,100), with a border that pulses between blue and red. Each update moves the border color
 * one step through that cycle, and paint draws with the color the last update left.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

public class IntroSprite extends Sprite {
    protected Color rectColor = Color.blue;
    protected int red = 0;
    protected int blue = 255;
    protected boolean fadeRed = true;

    protected final String introStr = "     The sky is falling!?!             \n"+
        "The Earth is under seige by a\n"+
        "barage of comets.  As the World\n"+
        "Space Organization's best piolot,\n"+
        "it is your job to stop them.  \n"+
        "Good luck!\n \n(Select New Game from the\n"+
        "   Game menu to start.)\n \n";


    public IntroSprite() {
        r = new Rectangle(100,100,300,350);
    }

    /**
     * Red and blue move by 51 in opposite directions, so they always sum to 255. Starting from red
     * 0, it takes five updates (0, 51, 102, 153, 204, 255) to reach full red, then five more to go
     * back. The exact equality tests depend on 255 being a multiple of 51.
     */
    public void update() {
        if (fadeRed) {
            red += 51;
            blue -= 51;
            rectColor = new Color(red, 0, blue);
            if (red == 255) {
                fadeRed = false;
            }
        } else {
            red -= 51;
            blue += 51;
            rectColor = new Color(red, 0, blue);
            if (red == 0) {
                fadeRed = true;
            }
        }
    }

    public void paint(Graphics g) {
        g.setColor(rectColor);
        g.drawRect(r.x, r.y, r.width, r.height);
        g.setColor(Color.yellow);
        g.setFont(new Font("Helvetica", Font.BOLD | Font.ITALIC, 32));
        FontMetrics fm = g.getFontMetrics();
        int x = r.x+(r.width-fm.stringWidth("Comets"))/2;
        int y = fm.getHeight()+5;
        g.drawString("Comets", x, r.y+y);
        g.setFont(new Font("Geneva", Font.PLAIN, 14));
        Rectangle introRect = new Rectangle(r.x, r.y+y+25,
                                            r.width, r.height-y-25);
        Tools.paintCenteredString(introStr, introRect, g);
    }
}
