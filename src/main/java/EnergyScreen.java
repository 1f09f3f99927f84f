import java.awt.Graphics;

/**
 * A limited weapon whose shot is a screen: a wide bar that rises from the ship.
 */
public class EnergyScreen extends LimitedWeapon {
   public EnergyScreen(int x,int y) {
      super(x,y,100,6,0,-10);
      power=5;
      name="Screen";
   }

   protected Weapon getNew(int x,int y) {
      // Centred on the gun's x, as a missile is.
      return new EnergyScreen(x-47,y);
   }

   public void paint(Graphics g) {
      g.setColor(Comets.lightblue);
      // Always a plain bar, whatever the images option says.
      g.fillRect(r.x,r.y,r.width,r.height);
   }
}
