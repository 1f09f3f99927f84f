/*
 * Ammunition-limited weapon that shows an on-screen counter of shots left while armed. arm must
 * run before newWeapon; without an indicator, newWeapon hands out a Missle instead. Subclasses
 * override getNew to supply the real projectile.
 */
import java.awt.Color;

public class LimitedWeapon extends Weapon {
    Message indicator = null;
    int shots = 10;
    String name = "Limited Weapon";

    public LimitedWeapon(int x, int y, int w, int h, int vx, int vy) {
        super(x, y, w, h, vx, vy);
    }
    public void arm() {
        indicator = new Message(name+": "+shots,
                                0, 0, Color.green, -1);
        Comets.esta.addTimer(indicator);
    }
    public void disarm() {
        // A new game may have cleared the timers and put another message in the old slot.
        if (indicator != null && Comets.esta.timers[indicator.id] == indicator)
            Comets.esta.destroyTimer(indicator.id);
        indicator = null;
    }
    public Weapon newWeapon(int x, int y, Gun gun) {
        if (indicator == null) {
            return new Missle(0, 0).newWeapon(x, y, gun);
        }
        Weapon w = getNew(x, y);
        w.from = gun;
        shots--;
        indicator.mess = name+": "+shots;
        // With 10 shots, the tenth call reaches 0, removes the counter and switches the gun back
        // to Missle.
        if (shots <= 0) {
            Comets.esta.destroyTimer(indicator.id);
            indicator = null;
            gun.type = new Missle(0, 0);
        }
        return w;
    }
    protected Weapon getNew(int x, int y) {
        return new LimitedWeapon(x, y, 0, 0, 0, 0);
    }
    protected void finalize() throws Throwable {
        disarm();
    }
}
