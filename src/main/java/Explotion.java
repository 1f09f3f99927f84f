/*
 * Draws a short burst in place of a destroyed sprite. The constructor moves the burst into the
 * sprite's slot, and update counts frames until frame 5. At frame 5 the slot goes to the
 * replacement sprite or is freed. Paint draws an octagon that grows and gets brighter each frame,
 * and later hollows it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

public class Explotion extends Sprite{
    Sprite replace=null;
    int frame=1;
    Rectangle mr=null;
    int cx=0,cy=0;
    Color[] clrs={Color.red,Color.red.brighter(),Color.yellow,Color.yellow.brighter(),Color.yellow.brighter().brighter()};
    double f=1;
   public Explotion(Rectangle nr,int nid,Sprite rep){
     super(new Rectangle(-100,-100,0,0)); //make it of 0 dimentions
     mr=nr;
     replace=rep;
     // A negative id leaves Comets.esta.objs untouched; otherwise the explosion takes over the
     // exploding sprite's slot.
     if(nid>=0){
        Comets.esta.objs[nid]=this;
        id=nid;
     }
     cx=mr.x+(mr.width/2);
     cy=mr.y+(mr.height/2);
     // Integer division: width 45 gives f=1, width 80 gives f=2, and anything under 40 gives 0,
     // which is raised to 1.
     f=mr.width/40;
     if(f<1) f=1;
   }

   public void update(){ //just up the frames
     if (!active) return;
     // At frame 5 the slot passes to the replacement, such as a points Message, or is destroyed.
     if(frame==5){
       if (replace!=null){ //Don't remove me, replace me !!!
         Comets.esta.objs[id]=replace;
         replace.id=id;
       }else{
         Comets.esta.destroy(id); //remove from the comets
       }
       return; //Don't draw the next frame.
     }
     frame++;
   }

   public void paint(Graphics g){
     clear(g);
     Polygon p=null,p2=new Polygon(new int[1],new int[1],1);
     int[] xs={cx-(int)(2*frame*f),cx-(int)(4*frame*f),cx-(int)(4*frame*f),cx-(int)(2*frame*f),cx+(int)(2*frame*f),cx+(int)(4*frame*f),cx+(int)(4*frame*f),cx+(int)(2*frame*f)};
     int[] ys={cy-(int)(4*frame*f),cy-(int)(2*frame*f),cy+(int)(2*frame*f),cy+(int)(4*frame*f),cy+(int)(4*frame*f),cy+(int)(2*frame*f),cy-(int)(2*frame*f),cy-(int)(4*frame*f)};
     p=new Polygon(xs,ys,8);
     // From frame 4, a black inner octagon sized by frame-3 turns the flash into a ring; frame is
     // restored before the colour lookup.
     if(frame>=4){
       frame-=3;
       int[] xss={cx-(int)(3*frame*f),cx-(int)(4*frame*f),cx-(int)(4*frame*f),cx-(int)(3*frame*f),cx+(int)(3*frame*f),cx+(int)(4*frame*f),cx+(int)(4*frame*f),cx+(int)(3*frame*f)};
       int[] yss={cy-(int)(3*frame*f),cy-(int)(1*frame*f),cy+(int)(1*frame*f),cy+(int)(3*frame*f),cy+(int)(3*frame*f),cy+(int)(1*frame*f),cy-(int)(1*frame*f),cy-(int)(3*frame*f)};
       p2=new Polygon(xss,yss,8);
       frame+=3;
     }
     // clrs has five entries, so frame must stay within 1 to 5.
     g.setColor(clrs[frame-1]);
     g.fillPolygon(p);
     g.setColor(Color.black);
     g.fillPolygon(p2);
   }

}
