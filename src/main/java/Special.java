/*
 * Builds a falling upgrade pickup that holds a weapon, a shield or cooling code, or nothing, and
 * hands it to the avatar when collected. The constructor rolls the contents and a label. update
 * moves the pickup and bounces it inside the play field, paint draws it, and get applies the
 * contents plus any speed and bounce extras. The images are static and shared, and the constructor
 * copies one into img, so loadImages must run before any pickup is built or img stays null.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class Special extends Sprite {
   /**
    * Payload applied in get: a Weapon, a Gun, a TypeHolder code, or null for a dud.
    */
   Object ob=null;
   /**
    * Colours cycled one step per update to make the triangle flash.
    */
   Color[] clrs={Color.blue,Color.red,Comets.lightblue,
      Color.yellow,Color.green};
   int colorIndex=0;
   /**
    * Label drawn beside the pickup; the constructor appends speed and bounce suffixes to it.
    */
   String dis="dud";
   int speed=0;
   boolean bounce=false;

   Image img=null;
   static Image blankI=null,
         sheildI=null,
         missileI=null,
         laserI=null,
         bombI=null,
         plasmaI=null,
         coolI=null,
         gunI=null;

   public Special(int x,int y,int width,int height,int xv,int yv) {
      // Five is added to the vertical speed, so every pickup drifts downward faster than the yv it
      // is given.
      super(x,y,width,height,xv,yv+5);
      col=clrs[0];
      strength=3;

      // Roll ranges: 0-2 planet shield, 3-5 ship shield, 6-11 missile, 12-14 laser, 15-17 bomb,
      // 18-21 plasma, 22-26 cooling, 27 screen, 28 zap, and anything higher a gun.
      int type=Comets.esta.getRand(0,32);
      // shield and cooling upgrades never get speed or bounce extras
      if (type<=2) {
         ob=new TypeHolder(PLANET_SHEILD);
         img=sheildI;
         dis="Sheild";
         return;
      } else if (type<=5) {
         ob=new TypeHolder(SHIP_SHEILD);
         img=sheildI;
         dis="Sheild";
         return;
      } else if (type<=11) {
         ob=new Missle(0,0);
         img=missileI;
         dis="Missile";
      } else if (type<=14) {
         ob=new Laser(0,0);
         img=laserI;
         dis="Laser";
      } else if (type<=17) {
         ob=new Bomb(0,0);
         img=bombI;
         dis="Bomb";
      } else if (type<=21) {
         ob=new Plasma(0,0);
         img=plasmaI;
         dis="Plasma";
      } else if (type<=26) {
         ob=new TypeHolder(ENHANCED_COOLING);
         img=coolI;
         dis="Cooling";
         return;
      } else if (type<=27) {
         ob=new EnergyScreen(0,0);
         img=blankI;
         dis="Screen";
      } else if (type<=28) {
         ob=new Zap(0,0);
         img=blankI;
         dis="Zap";
      } else {
         ob=new Gun(4,new Missle(0,0));
         img=gunI;
         dis="Gun";
      }

      // About one weapon pickup in ten thousand becomes an empty dud, but it still rolls the speed
      // and bounce extras below.
      if (Math.random()<0.0001) {
         ob=null;
         dis="Dud";
      }
      speed=Comets.esta.getRand(0,4);
      // Example: a missile with speed 3 and bounce is labelled "Missile:3:*".
      if (speed!=0) dis+=":"+speed;
      // Bounce is granted only when this roll lands on one specific value.
      if (Comets.esta.getRand(0,5)==2) {
         bounce=true;
         dis+=":*";
      }
   }

   public static void loadImages() throws Exception {
      blankI=AppletWrapper.getImage("Media/Upgrade.gif");
      sheildI=AppletWrapper.getImage("Media/UpgradeSHEILD.gif");
      missileI=AppletWrapper.getImage("Media/UpgradeMISSILE.gif");
      laserI=AppletWrapper.getImage("Media/UpgradeLASER.gif");
      bombI=AppletWrapper.getImage("Media/UpgradeBOMB.gif");
      plasmaI=AppletWrapper.getImage("Media/UpgradePLASMA.gif");
      coolI=AppletWrapper.getImage("Media/UpgradeCOOL.gif");
      gunI=AppletWrapper.getImage("Media/UpgradeGUN.gif");

      MediaTracker tracker=new MediaTracker(Comets.esta);
      tracker.addImage(blankI,0);
      tracker.addImage(sheildI,0);
      tracker.addImage(missileI,1);
      tracker.addImage(laserI,2);
      tracker.addImage(bombI,3);
      tracker.addImage(plasmaI,4);
      tracker.addImage(coolI,5);
      tracker.addImage(gunI,6);
      // Only group 0 (the blank and shield images) is awaited; the other groups keep loading,
      // while isErrorAny checks every group.
      tracker.waitForID(0);

      if (blankI==null || tracker.isErrorAny()) 
         throw new Exception("Error loading Upgrade images");
   }

   public void update() {
      if (!active) return;

      // Wraps after the last colour so the index stays within 0..4.
      if (++colorIndex>=clrs.length) colorIndex=0;
      col=clrs[colorIndex];

      r.x+=velx; r.y+=vely;
      // Only one edge is handled per frame; the left, top and right edges reflect the pickup back
      // inside cr.
      if (r.x<cr.x) {
         velx=-velx; r.x=cr.x;
      } else if (r.y<cr.y) {
         vely=-vely; r.y=cr.y;
      } else if (r.x+r.width>cr.x+cr.width) {
         velx=-velx; r.x=cr.x+cr.width-r.width;
      } else if (r.y+r.height>cr.y+cr.height) {
         // Reaching the bottom of cr makes an explosion at this pickup instead of a bounce.
         new Explotion(r,id,null);
      }
   }

   public void paint(Graphics g) {
      clear(g);
      if (Comets.IMAGES) {
         g.drawImage(img,r.x,r.y,r.width,r.height,null);
         g.setColor(Color.green);
      } else {
         g.setColor(col);
         int[] xs={r.x+r.width/2,r.x,r.x+r.width};
         int[] ys={r.y,r.y+r.height,r.y+r.height};
         g.fillPolygon(xs,ys,3);
         g.setColor(Color.white);
      }
      // The label sits 10 pixels right of the pickup's centre.
      g.drawString(dis,r.x+r.width/2+10,r.y+r.height/2);
   }

   /**
    * Vertical contacts leave the pickup's fall unchanged.
    */
   public void hitTop(Sprite b,boolean mycc) {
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
   }

   /**
    * Strength starts at 3, so for example three hits of power 1 destroy the pickup for 50 points.
    */
   public void hit(int p) {
      strength-=p;
      if (strength<=0) {
         Comets.esta.addPoints(50);
         new Explotion(r,id,new Message("50",r.x,r.y,Color.yellow));
         Comets.hitspec=true;
      }
   }

   public void get(Avatar av) {
      if (ob!=null) {
         // A Gun is taken as the extra gun only when the avatar has none; otherwise its weapon is
         // passed to setWeapon like any other Weapon.
         if (ob instanceof Gun && av.extragun==null) {
            av.extragun=(Gun)ob;
         } else if (ob instanceof Gun) {
            av.setWeapon(((Gun)ob).type);
         } else if (ob instanceof Weapon) {
            av.setWeapon((Weapon)ob);
         } else {
             // Anything that is not a weapon is a TypeHolder, dispatched on its code.
             if (((TypeHolder)ob).type==SHIP_SHEILD) 
               av.sheild=new ShipSheild();
            else if (((TypeHolder)ob).type==PLANET_SHEILD)
               Comets.esta.psheild=new PlanetSheild();
            else
               av.raiseCooling();
         }
      }

      if (speed!=0) av.setSpeed(speed);
      // Bounce is granted only if the main gun is not already bouncing, so only one bounce timer
      // runs at a time; when it expires it clears bounce on the main gun and on any extra gun.
      if (bounce && !av.mgun.bounce) {
         av.mgun.bounce=true;
         Comets.esta.addTimer(new MTimer("Bounce",140,25,Color.red,
            20000,new MTimerListener() {
               public void timeUp() {
                  Comets.esta.av.mgun.bounce=false;
                  if (Comets.esta.av.extragun!=null)
                     Comets.esta.av.extragun.bounce=false;
            }}));
      }
   }

   /**
    * Codes stored in TypeHolder and compared in get.
    */
   static int PLANET_SHEILD=0;
   static int SHIP_SHEILD=1;
   static int ENHANCED_COOLING=2;

   /**
    * Wraps a non-weapon upgrade code so that ob can hold it.
    */
   class TypeHolder {
      public int type=0;
      public TypeHolder(int type) { this.type=type; }
   }
}
