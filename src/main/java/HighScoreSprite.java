/*
 * Draws the top ten entries of a HighScoreList as a boxed table with name, score and wave columns.
 * The list is read again on every paint, so new scores show up without rebuilding the sprite.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

public class HighScoreSprite extends Sprite {
    HighScoreList hlist = null;

    public HighScoreSprite(HighScoreList h) {
        r = new Rectangle(100,100,300,300);
        hlist = h;
    }

    public void paint(Graphics g) {
        g.setFont(new Font("Geneva", Font.BOLD, 14));
        g.setColor(Color.blue);
        g.drawRect(r.x, r.y, r.width, r.height);
        int red = 255;
        int blue = 55;
        int green = 255;
        g.setColor(new Color(red, green, blue));
        g.drawString("High Scores", r.x+100, r.y+20);
        g.setFont(new Font("Geneva", Font.PLAIN, 14));
        int ay = 80;
        int nx = r.x+2;
        int sx = r.x+150;
        int wx = r.x+260;
        g.drawString("Name", nx, r.y+60);
        g.drawString("Score", sx, r.y+60);
        g.drawString("Wave", wx, r.y+60);
        // Reads entries 0 to 9, so the list must hold at least ten. Each row moves 20 pixels down
        // and loses 25 green, fading from (255,255,55) on row 1 to (255,30,55) on row 10.
        for (int c=0; c<10; c++) {
            HSob hs = hlist.getScore(c);
            g.setColor(new Color(red, green, blue));
            g.drawString((c+1)+" "+hs.name, nx, r.y+ay);
            g.drawString(String.valueOf(hs.score), sx, r.y+ay);
            g.drawString(String.valueOf(hs.level), wx, r.y+ay);
            ay += 20;
            green-=25;
        }
    }
}
