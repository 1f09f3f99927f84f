/*
 * A projectile that moves upward, bounces off the sides and bottom of cr, and explodes when its
 * random fuse runs out or it hits a sprite. Exploding enlarges its rectangle and adds an
 * Explotion, and the bomb is removed a few ticks later.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Bomb extends Weapon {

	int stx=0; int sty=0;

	int time=0;

	boolean exploded=false;

	public Bomb(int x,int y) {
		super(x,y,10,10,0,-8);

		stx=x;
		sty=y;

		power=2;
		time=Comets.esta.getRand(15,50);
		col=new Color(229,30,224);
	}

	public Weapon newWeapon(int x,int y,Gun b) {
		Weapon w=new Bomb(x,y);
		w.from=b;
		return w;
	}

	public void update() {
		if (!active) return;
		// destroySelf resets time to 0, so removal follows five updates after the explosion; paint
		// draws nothing once time is not positive.
		time--;
		if (time==0) destroySelf();
		else if (time<=-5) Comets.esta.destroy(id);
		r.x+=velx;
		r.y+=vely;
		if (r.x<cr.x) {
			velx=-velx; r.x=cr.x;
		} else if (r.y<cr.y) {
			// Reaching the top removes the bomb unless its gun has bounce set.
			if (!from.bounce) Comets.esta.destroy(id);
			vely=-vely; r.y=cr.y;
		} else if (r.x+r.width>cr.x+cr.width) {
			velx=-velx; r.x=cr.x+cr.width-r.width;
		} else if (r.y+r.height>cr.y+cr.height) {
			vely=-vely; r.y=cr.y+cr.height-r.height;
		}
	}

	public void paint(Graphics g) {
		if (time>0) {
			g.setColor(col);
			g.fillOval(r.x,r.y,r.width,r.height);
		}
	}

	public void hit(Sprite s,boolean myReport) {
		if (s instanceof Explotion && exploded) return;
		if (s instanceof Avatar) return;
		if (s instanceof PlanetSheild) return;
		if (s instanceof Weapon) {
			// The other weapon is told with myReport false so it does not report back again; since
			// canHitWeapon returns false, the bomb then damages it and explodes.
			if (myReport) ((Weapon)s).hit(this,false);
			if (canHitWeapon((Weapon)s)) return;
		}
		s.hit(power);
		destroySelf();
	}

	public void destroySelf() {
		if (exploded) return;
		exploded=true;
		r=new Rectangle(r.x-60,r.y-60,120,120);
		Comets.esta.addSprite(new Explotion(r,-1,null));
		time=0;
	}

	public boolean canHitWeapon(Weapon s) {
		return false;
	}

}
