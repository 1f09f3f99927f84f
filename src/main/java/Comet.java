import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;

/**
 * A falling comet whose type sets its colour, its point value and its speed multiplier.
 */
public class Comet extends Sprite{
    /**  Reference to the predefined comet damages */
    public static final int SLOW=0,MED=1,FAST=2;

    /**  Reference to the image of the 3 types of comets */
    static Image[] img=new Image[3];
    /**  Reference to the color used for outlining and tail */
    Color coll;
    /**  Reference to the color used for an opposite tracing */
    Color cold;
    /**  Reference to the points the comet is worth */
    int points=0;
    /**  Boolean set to state if the comet is likely to give points */
    boolean givepoints=true;
    /**  Is set when the comet is in a damaging state */
    boolean damage=false;
    /**  The type of the comet (0-2) */
    int type=SLOW;
    /**  The factor the tail is drawn out to */
    int factor=0;

    /**  Radius, tail angle and the x and y offsets of the edges of the tail, recalculated when velx,vely change */
    double radius=0,c=0,x=0,y=0;

   public Comet(int x,int y,int width,int height,int typeset, int vx,int vy,int s){
     r=new Rectangle(x,y,width,height);
     type=typeset;
     // The type is clamped to SLOW, MED or FAST. The velocities are scaled 1x, 2x or 3x, worth
     // 100, 200 or 300 points.
     if(type<=SLOW){
       col=Color.gray;
       coll=col.brighter();
       cold=col.darker();
       points=100;
       velx=vx;
       vely=vy;
       type=SLOW;
     }else if(type==MED){
       col=Comets.lightblue;
       coll=col.brighter();
       cold=col.darker();
       points=200;
       velx=vx*2;
       vely=vy*2;
     }else if(type>=FAST){
       col=new Color(200,100,100);
       coll=col.brighter();
       cold=col.darker();
       points=300;
       velx=vx*3;
       vely=vy*3;
       type=FAST;
     }
     strength=s; //strength based on size of comit
     radius=(r.width/2);
     factor=2+(r.width/15);
     // For example, width 30 gives radius 15 and factor 4. A speed of 20 or less then raises
     // factor to 5, giving a longer tail.
     if ((Math.sqrt((velx*velx)+(vely*vely)))<=(radius+5)){
       factor++;
       //extra factor if it a big slow comet
     }
     preCalc();
   }

   static public void loadImages()throws Exception{
     MediaTracker tracker=new MediaTracker(Comets.esta);
     img[0]=AppletWrapper.getImage("Media/CometGrey.gif");
     tracker.addImage(img[0],0);
     img[1]=AppletWrapper.getImage("Media/CometBlue.gif");
     tracker.addImage(img[1],1);
     img[2]=AppletWrapper.getImage("Media/CometRed.gif");
     tracker.addImage(img[2],2);
     tracker.waitForID(0);
     tracker.waitForID(1);
     tracker.waitForID(2);
     if(img[0]==null||img[1]==null||img[2]==null||tracker.isErrorAny()){
       throw new Exception("Error loading Comet images");
     }
   }

   /**
    * This must run after every velocity change. x and y give the tail base, offset perpendicular
    * to the direction of travel.
    */
   void preCalc(){
     //called when the velocity has changed.
     //the constant points +x +y form the transormed tail
     c=Math.atan((double)vely/velx);
     //x and y are used in paint to draw the base of the tail
     x=radius*Math.sin(c);
     y=radius*Math.cos(c);
   }

    /**Paint method called by Applet */
   public void paint(Graphics g){
     clear(g);
     if(!visible) return; //Not on the screen for the moment
     g.setColor(col);
     if(Comets.TAILS){
       double cx=r.x+radius;//center of the comet
       double cy=r.y+radius;
       g.setColor(col);
       // The tail is a triangle from the two base points to a tip behind the centre,
       // velocity*factor away.
       g.fillPolygon(new int[]{(int)(cx-x),(int)(cx-(velx*factor)),(int)(cx+x)},new int[]{(int)(cy+y),(int)(cy-(vely*factor)),(int)(cy-y)},3);
     }
     try{
       if ((Comets.IMAGES)&&(img[type]!=null)){
         g.drawImage(img[type],r.x,r.y,r.width,r.height,null);
       }else{
         g.fillOval(r.x,r.y,r.width, r.height);
       }
     }catch(Exception e){
       g.fillOval(r.x,r.y,r.width, r.height);
       System.out.println(e);
     }

     int px=0;
     int py=0;
     // Five light and five dark random pixels are redrawn each frame to give a sparkle.
     for(int c=0;c<5;c++){
       //light pixle
       g.setColor(coll);
       px=r.x+Comets.esta.getRand(1,r.width);//get a location wihtin the comet
       py=r.y+Comets.esta.getRand(1,r.height);
       g.drawLine(px,py,px,py);//Draw a pixle
       //dark pixle
       g.setColor(cold);
       px=r.x+Comets.esta.getRand(1,r.width);//get a location wihtin the comet
       py=r.y+Comets.esta.getRand(1,r.height);
       g.drawLine(px,py,px,py);//Draw a pixle
     }
   }

    /**Update method called by applet */
   public void update(){
     if (!active) return;
     r.x+=velx;
     r.y+=vely;
     if ((r.x<cr.x)){ //left boundary
       velx=-velx;
       r.x=cr.x;
       preCalc();
     }else if (r.y<cr.y){ //top boundary
       vely=-vely;
       r.y=cr.y;
       preCalc();
     }else if ((r.x+r.width)>(cr.x+cr.width)){ //right boundary
       velx=-velx;
       r.x=cr.x+cr.width-r.width;
       preCalc();
     }else if((r.y+r.height)>(cr.y+cr.height)){ //bottom boundary
       new Explotion(r,id,null);
       Comets.esta.life-=10;
       Comets.esta.numcoms--;
     }
   }

   public void hitTop(Sprite b,boolean mycc){
     vely=-vely;
     if (mycc)r.y=b.r.y-r.height;
     if(b instanceof Avatar){
       Comets.esta.av.hit(0);//flash here
       // Points are suppressed while the avatar smashes the comet, then restored so later kills
       // score again.
       givepoints=false;
       hit(Comets.esta.av.strength);
       givepoints=true;
       if ((Comets.esta.av.sheild==null)){
         Comets.esta.life-=10;
       }
     }else if (b instanceof PlanetSheild){
       b.hit(0);//flash here
       // A shield kill still awards points, but damage turns the score message red.
       damage=true;
       hit(2);
       damage=false;
     }
     preCalc();
   }

   public void hitLeft(Sprite b,boolean mycc){
     velx=-velx;
     if (mycc)r.x=b.r.x-r.width;
     if(b instanceof Avatar){
       Comets.esta.av.hit(0);//flash here
       givepoints=false;
       hit(Comets.esta.av.strength);
       givepoints=true;
       if ((Comets.esta.av.sheild==null)){
         Comets.esta.life-=10;
       }
     }else if (b instanceof PlanetSheild){
       b.hit(0);//flash here
       damage=true;
       hit(2);
       damage=false;
     }
     preCalc();
   }

   public void hitRight(Sprite b,boolean mycc){
     velx=-velx;
     if (mycc)r.x=b.r.x+b.r.width;
     if(b instanceof Avatar){
       Comets.esta.av.hit(0);//flash here
       givepoints=false;
       hit(Comets.esta.av.strength);
       givepoints=true;
       if ((Comets.esta.av.sheild==null)){
         Comets.esta.life-=10;
       }
     }else if (b instanceof PlanetSheild){
       b.hit(0);//flash here
       damage=true;
       hit(2);
       damage=false;
     }
     preCalc();
   }

   public void hitBottom(Sprite b,boolean mycc){
     vely=-vely;
     if (mycc)r.y=b.r.y+b.r.height;
     if(b instanceof Avatar){
       Comets.esta.av.hit(0);//flash here
       givepoints=false;
       hit(Comets.esta.av.strength);
       givepoints=true;
       if ((Comets.esta.av.sheild==null)){
         Comets.esta.life-=10;
       }
     }else if (b instanceof PlanetSheild){
       b.hit(0);//flash here
       damage=true;
       hit(2);
       damage=false;
     }
     preCalc();
   }

    /**Hit method reduces the comet strength and explodes it when none is left */
    public void hit(int p){
      strength-=p;
      if(strength<=0){
        // Both counters drop only once, when strength first reaches zero here.
        Comets.esta.comsleft--;
        Comets.esta.numcoms--;
        if (givepoints)Comets.esta.addPoints(points);
        new Explotion(r,id,givepoints?new Message(String.valueOf(points),r.x,r.y,(damage?Color.red:Color.blue)):null);
      }
    }
    public String toString(){
      return "Comet strength = "+strength+"points = "+points;
    }
}
