/*
 * Base moving rectangle for the game. It stores position and velocity, moves the sprite and
 * reflects it off the play-field bounds cr in update, and draws a filled box. It also resolves
 * contact between two sprites: checkCollision works out which side the other sprite came from and
 * calls a hit method on both of them. Subclasses override these hit methods to react, and
 * hit(int), which carries damage, does nothing here.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class Sprite {
   Rectangle r=null,
             or=null;
   /**
    * Play-field bounds shared by all sprites, spanning x and y from 10 to 490.
    */
   public static Rectangle cr=new Rectangle(10,10,480,480);
   int velx=0,vely=0;
   Color col=Color.yellow;
   int id=0;
   /**
    * Static, so this one flag pauses update for every sprite that checks it.
    */
   static boolean active=true;
   boolean visible=true;
   int strength=1;
   Color clearc=Color.black;

   public Sprite() { }
   public Sprite(Rectangle nr) {
      r=nr;
      or=r;
   }
   public Sprite(int x,int y,int width,int height,int vx,int vy) {
      r=new Rectangle(x,y,width,height);
      or=r;
      velx=vx;
      vely=vy;
   }

   public void update() {
      if (!active) return;

      // Sprite movement
      r.x+=velx;
      r.y+=vely;
      // The else-if chain corrects at most one edge per frame, so a corner overshoot is fixed over
      // two frames.
      if (r.x<cr.x) {
         velx=-velx; r.x=cr.x;
      } else if (r.y<cr.y) {
         vely=-vely; r.y=cr.y;
      } else if (r.x+r.width>cr.x+cr.width) {
         velx=-velx; r.x=cr.x+cr.width-r.width;
      } else if (r.y+r.height>cr.y+cr.height) {
         vely=-vely; r.y=cr.y+cr.height-r.height;
      }
   }

   public void paint(Graphics g) {
      if (!visible) return;
      g.setColor(col);
      g.fillRect(r.x,r.y,r.width,r.height);
   }

   public void clear(Graphics g) {
   }

   public void checkCollision(Sprite b) {
      // check for intersection
      if (!b.r.intersects(r)) return;

      // determine intersect point.
      // check each side and see if there's an intersection on different siedes
      Rectangle br=new Rectangle();
      // br is b's position one step earlier, found by undoing its last move, so the side tests use
      // where b came from.
      br.x=b.r.x-b.velx;
      br.y=b.r.y-b.vely;
      br.width=b.r.width;
      br.height=b.r.height;
      // 10, 550 and 500 are bounds taken from the play field; these strips reach from this
      // sprite's edge out to the field edge to tell which side br came from.
      if (br.intersects(new Rectangle(r.x,r.y,r.width,550-r.y))) {
         // The strip below is tested first, so it decides whenever br touches it, even if br also
         // touches another strip.
         hitBottom(b,false);
         b.hitTop(this,false);
      } else if (br.intersects(new Rectangle(r.x,10,r.width,r.y-10))){ 
         hitTop(b,false);
         b.hitBottom(this,false);
      } else if (br.intersects(new Rectangle(r.x,r.y,500-r.x,r.height))){ 
         hitRight(b,false);
         b.hitLeft(this,false);
      } else if (br.intersects(new Rectangle(10,r.y,r.x-10,r.height))){ 
         hitLeft(b,false);
         b.hitRight(this,false);
      } else {

         // pick the corner of the other sprite used for the check
         Point np=new Point(b.r.x,b.r.y);
         // Picks the corner of b nearest this sprite's top-left by the product of the x and y
         // offsets. Example: r at (100,100) and b.r=(80,80,10,10) give products 400, 200, 100 and
         // 200, so the bottom-right corner (90,90) wins.
         int dnum=Math.abs((np.x-r.x)*(np.y-r.y));
         int cdnum=Math.abs((b.r.x+b.r.width-r.x)*(b.r.y-r.y));
         if (cdnum<dnum) {
            np=new Point(b.r.x+b.r.width,b.r.y);
            dnum=cdnum;
         }
         cdnum=Math.abs((b.r.x+b.r.width-r.x)*(b.r.y+b.r.height-r.y));
         if (cdnum<dnum) {
            np=new Point(b.r.x+b.r.width,b.r.y+b.r.height);
            dnum=cdnum;
         }
         cdnum=Math.abs((b.r.x-r.x)*(b.r.y+b.r.height-r.y));
         if (cdnum<dnum) {
            np=new Point(b.r.x,b.r.y+b.r.height);
         }

         // Check last velx & vely in relationship to each side
         // which quadrant is last point in?
         Point ep=new Point(np.x+b.velx,np.y+b.vely);
         // Here br lies diagonally off a corner. In the upper-left area, a projected corner at or
         // right of r.x counts as a top hit and anything else as a left hit; the other three
         // quadrants mirror this.
         if (br.intersects(new Rectangle(10,10,r.x-10,r.y-10))) {
            if (ep.x>=r.x) {
               hitTop(b,false);
               b.hitBottom(this,false);
            } else {
               hitLeft(b,false);
               b.hitRight(this,false);
            }
         } else if (br.intersects(new Rectangle(r.x+r.width,
               10,500-(r.x+r.width),r.y-10))) {
            if (ep.x<=r.x+r.width) {
               hitTop(b,false);
               b.hitBottom(this,false);
            } else {
               hitRight(b,false);
               b.hitLeft(this,false);
            }
         } else if (br.intersects(new Rectangle(10,r.y+r.height,
               r.x-10,550-(r.y+r.height)))) {
            if (ep.x>=r.x) {
               hitBottom(b,false);
               b.hitTop(this,false);
            } else {
               hitLeft(b,false);
               b.hitRight(this,false);
            }
         } else {
            // remaining area is the lower right quadrant
            if (ep.x<=r.x+r.width) {
               hitBottom(b,false);
               b.hitTop(this,false);
            } else {
               hitRight(b,false);
               b.hitLeft(this,false);
            }
         }
      }
   }

   /**
    * Each hit handler reverses the matching velocity, and mycc also snaps this sprite flush
    * against b; checkCollision always passes false, so there it only reverses.
    */
   public void hitTop(Sprite b,boolean mycc) {
      vely=-vely; 
      if (mycc) r.y=b.r.y-r.height;
   }
   public void hitLeft(Sprite b,boolean mycc) {
      velx=-velx;
      if (mycc) r.x=b.r.x-r.width;
   }
   public void hitRight(Sprite b,boolean mycc) {
      velx=-velx;
      if (mycc) r.x=b.r.x+b.r.width;
   }
   public void hitBottom(Sprite b,boolean mycc) {
      vely=-vely;
      if (mycc) r.y=b.r.y+b.r.height;
   }

   /**
    * Damage hook; plain sprites ignore it.
    */
   public void hit(int p) { }

}
