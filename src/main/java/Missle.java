/*
 * White missile weapon, a 5 by 20 shot with vertical velocity -15; LimitedWeapon falls back to it.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Missle extends Weapon {
    int stx = 0;
    int sty = 0;

    public Missle(int x, int y) {
        super(x, y, 5, 20, 0, -15);
        stx = x;
        sty = y;
    }
    public Weapon newWeapon(int x, int y, Gun gun) {
        Weapon w = new Missle(x, y);
        w.from = gun;
        return w;
    }

    public void paint(Graphics g) {
        g.setColor(Color.white);
        g.fillRect(r.x, r.y+3, r.width, r.height);
        g.setColor(Color.red);
        g.drawLine(r.x, r.y+2, r.x+4, r.y+2);
        g.drawLine(r.x+1, r.y+1, r.x+3, r.y+1);
        g.drawLine(r.x+2, r.y, r.x+2, r.y);
    }

    public boolean canHitWeapon(Weapon other) {
        // Missiles always meet other missiles. Against anything else, each check uses up one hit
        // and succeeds only while hits stay positive.
        if (other instanceof Missle) return true;
        return --hits>0;
    }
}
