public class Weapon extends Sprite {
   int power=1; // amount of damage
   int hits=3; // how many times it can hit
   Gun from=null; // gun that fired this weapon

   public Weapon(int x,int y,int w,int h,int vx,int vy) {
      super(x,y,w,h,vx,vy);
   }

   public Weapon newWeapon(int x,int y,Gun launcher) {
      return new Weapon(x,y,1,1,1,1);
   }

   public void update() {
      if (!active) return;
      r.x+=velx;
      r.y+=vely;
      // Side walls always bounce the weapon back.
      if (r.x<cr.x) {
         velx=-velx; r.x=cr.x;
      } else if (r.x+r.width>cr.x+cr.width) {
         velx=-velx; r.x=cr.x+cr.width-r.width;
      }
      // At the top edge the weapon is destroyed unless its gun bounces; from must therefore be set
      // before the first update.
      if (r.y<cr.y) {
         if (!from.bounce) 
            Comets.esta.destroy(id);
         vely=-vely; r.y=cr.y;
      } else if (r.y+r.height>cr.y+cr.height) {
         vely=-vely; r.y=cr.y+cr.height-r.height;
      }
   }

   // checkCollision calls the hit methods of both sprites, so a weapon struck by another is told
   // already and needs no report.
   public void hitTop(Sprite b,boolean mycc) {
      hit(b,false);
   }
   public void hitLeft(Sprite b,boolean mycc) {
      hit(b,false);
   }
   public void hitRight(Sprite b,boolean mycc) {
      hit(b,false);
   }
   public void hitBottom(Sprite b,boolean mycc) {
      hit(b,false);
   }
   // Sends a hit message to sprite that was hit.  If the 
   // sprite hit this object(weapon) then tell it so
   public void hit(Sprite s,boolean myReport) {
      if (s instanceof Avatar) return;
      if (s instanceof PlanetSheild) return;
      if (s instanceof Weapon) {
         if (myReport) 
            ((Weapon)s).hit(this,false);
         // A weapon that still has hits left after striking another weapon survives and deals no
         // damage this time.
         if (canHitWeapon((Weapon)s)) return;
      }

      s.hit(power);

      destroySelf();
   }

   public void destroySelf() {
      Comets.esta.destroy(id);
   }

   // true while this weapon survives striking another weapon
   public boolean canHitWeapon(Weapon s) {
      // Each strike uses up one hit, so with hits=3 the weapon survives two weapon strikes and is
      // spent on the third.
      hits--;
      return hits>0;
   }
}
