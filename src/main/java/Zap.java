/*
 * A short-lived vertical beam weapon, 2 pixels wide and 500 tall, that damages each non-weapon
 * sprite it touches and is not stopped by other weapons.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Zap extends LimitedWeapon {
   boolean firstupdate=true; // first update should make sure moved correctly
   int frames=2;
   public Zap(int x,int y) {
      // Velocity is zero, so after its first update the beam never moves.
      super(x,y,2,500,0,0);
      power=10;
      name="Zaps";
      hits=10;
   }

   protected Weapon getNew(int x,int y) {
      // New zaps start at y 500; the first update lifts the top to 0.
      return new Zap(x,500);
   }

   public void update() {
      if (firstupdate) {
         r.y=0;
         firstupdate=false;
      } else if (frames--<=0) { 
         Comets.esta.destroy(id);
      }
   }

   public void paint(Graphics g) {
      g.setColor(Color.white);
      g.fillRect(r.x,r.y,r.width,r.height);
   }

   // send a hit
   public void hit(Sprite s,boolean myReport) {
      if (s instanceof Avatar) return;
      if (s instanceof PlanetSheild) return;

      if (s instanceof Weapon) {
         if (myReport) 
            ((Weapon)s).hit(this,false);
         // Weapons pass through: the other weapon is told of the hit, but the zap keeps going.
         return;
      }

      s.hit(power);
      // Each target uses up hits equal to its strength; for example, 10 minus a strength of 3
      // leaves 7.
      hits-=s.strength;
      if (hits<=0) destroySelf();
   }

   // never block
   public boolean canHitWeapon(Weapon s) {
      return true;
   }


}
