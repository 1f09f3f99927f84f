/*
 * Blue plasma bolt weapon, 20 by 35 with vertical velocity -12 and power 2. It is drawn as a
 * teardrop: a 20-pixel oval on top and a triangle tapering to a point at the bottom center.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Plasma extends Weapon {
    int stx = 0;
    int sty = 0;

    public Plasma(int x, int y) {
        super(x, y, 20, 35, 0, -12);
        stx = x;
        sty = y;
        power = 2;
    }
    public Weapon newWeapon(int x, int y, Gun gun) {
        Weapon w = new Plasma(x, y);
        w.from = gun;
        return w;
    }

    public void paint(Graphics g) {
        g.setColor(Color.blue);
        g.fillOval(r.x, r.y, r.width, 20);
        g.fillPolygon(new int[]{r.x+r.width/2,
                                r.x, r.x+r.width},
                      new int[]{r.y + r.height,
                                r.y+10, r.y+10}, 3);
    }

    public boolean canHitWeapon(Weapon other) {
        if (other instanceof Plasma) return true;
        // Plasma meets plasma at no cost. Against anything else, each check spends a hit, even
        // against bombs and missiles, which it never hits.
        hits--;
        return (hits>0) &&
            !((other instanceof Bomb)||(other instanceof Missle));
    }
}
