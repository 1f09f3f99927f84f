/*
 * Thin green beam weapon: a 2 by 50 shot with vertical velocity -30 and power 3. newWeapon
 * produces copies of it, and canHitWeapon reports that it cannot hit bombs or missiles.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Laser extends Weapon {
    int stx = 0;
    int sty = 0;

    public Laser(int x, int y) {
        super(x, y, 2, 50, 0, -30);
        stx = x;
        sty = y;
        power = 3;
    }
    public Weapon newWeapon(int x, int y, Gun gun) {
        Weapon w = new Laser(x, y);
        w.from = gun;
        return w;
    }

    public void paint(Graphics g) {
        g.setColor(Color.green);
        g.fillRect(r.x, r.y, r.width, r.height);
    }

    public boolean canHitWeapon(Weapon other) {
        return !((other instanceof Bomb)||(other instanceof Missle));
    }
}
