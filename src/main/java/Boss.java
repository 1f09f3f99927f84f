import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * The cloud boss runs a small state machine, and it can only be damaged while it is open.
 */
public class Boss extends Sprite{
  /**  Reference for the informer */
  Message indicator=null;
  /**  Reference to the picture show when closed  */
  static Image img=null;
  /**  Reference to the picture show when opened  */
  static Image imgop=null;
  /**  Reference to the color used for outlining */
  Color coll=Color.lightGray;
  /**  Reference to the color used for fill */
  Color cold=Color.gray;

  /**  The likelyhood of firing energy bursts at the avatar */
  int firefreq=2;
  /**  The difficulty of the current boss */
  int dificulty=1;
  /**  Internal counter to assist swithing between choices */
  int count=0;

  /**  State if open or closed */
  boolean open=false;
  /**  State of current avitivity */
  byte state=HOVER;

  /**  Cloud is just hovering */
  static final byte HOVER=0;
  /**  The cloud is opening */
  static final byte OPENING=1;
  /**  The cloud is ajar and vulnerable */
  static final byte OPEN=2;
  /**  The cloud is closing */
  static final byte CLOSING=3;
  /**  The cloud moving toward the player */
  static final byte RAMING=4;
  /**  Withdrawing falling back to protect the planet again */
  static final byte RETREAT=5;

 /** Boss constructor sets strength, informer and difficulty */
 public Boss(){
   super(100,100,80,60,5,0);
   // Strength grows with the wave number, so wave 5 gives a boss with strength 10.
   strength=Comets.esta.wave*2;
   indicator=new Message("Cloud: "+strength,0,0,Color.red,-1);
   Comets.esta.addTimer(indicator);
   // Integer division, capped at 5. Waves 0 to 9 give 0, wave 25 gives 2, and wave 50 or later
   // gives 5.
   dificulty=(Comets.esta.wave/10);
   if(dificulty>5) dificulty=5;
 }

 /** Loads the closed and open cloud images.
     @exception Exception various things could go wrong. See Exception
 */
 static public void loadImages()throws Exception{
   img=AppletWrapper.getImage("Media/CloudClosed.gif");
   imgop=AppletWrapper.getImage("Media/CloudOpen.gif");
   MediaTracker tracker=new MediaTracker(Comets.esta);

   tracker.addImage(img,0);
   tracker.addImage(imgop,1);
   // Blocks until both images finish loading, so the error check below sees their final status.
   tracker.waitForID(0);
   tracker.waitForID(1);

   if(img==null||imgop==null||tracker.isErrorAny()){
     throw new Exception("Error loading Cloud images");
   }

 }

  /** Update method moves the Boss, as well as deals the avitity of the boss. */
 public void update(){
   if (!active) return;
   r.x+=velx;
   r.y+=vely;

   //-----Processing the behavior for ability---
   switch(state){
    case HOVER:
      //decided where to go next
      double r2=Math.random();
      // Each HOVER frame draws one roll. A low roll opens the cloud, a high roll starts a ram, and
      // anything between keeps it hovering.
      if(r2<=(.30-(dificulty/100.0))){
        //Randamly open
        state=OPENING;
        open=true;
      }
      else if(r2>=(.75-(dificulty/100.0))){
        //Randamly ram the player
        state=RAMING;
      }
      //otherwise keep hovering
      //Erasticly random
      count++;
      // Direction changes every 40-5*dificulty frames, so difficulty 5 changes every 15 frames.
      if(count>=(40-(dificulty*5))){
        count=0;
        r2=Math.random();
        if(r2<.5) velx=-velx;
        r2=Math.random();
        if(r2<.33) vely=0;
        else if(r2<.66) vely=5;
        else vely=-5;
        // The altitude limits are applied after the random vertical pick, so they always win.
        if (r.y>100){
          vely=-5; //make sure it does not go too low
        }else if (r.y<30){
          vely=0; //or stays up high
        }
      }
      break;
    case OPENING:
      count++;
      // count is not reset when OPENING is entered, so this wait carries on from whatever the
      // hover counter had reached.
      if(count>=(10-dificulty)){
        //open
        state=OPEN;
      }
     break;
    case OPEN:
      r2=Math.random();
      if(r2<=(.35+(dificulty/100.0))){
        //Shoot a few comets
        fire();
      }
      else if(r2<=(1.0-(.006+(.016*((double)(dificulty-1)/4))))){
        //close
        state=CLOSING;
        // Reset so that CLOSING counts its full delay from zero.
        count=0;
      }
      //otherwise keep hovering
      //Erasticly random
      count++;
      if(count>=(40-(dificulty*5))){
        count=0;
        r2=Math.random();
        if(r2<.5) velx=-velx;
        r2=Math.random();
        if(r2<.33) vely=0;
        else if(r2<.66) vely=5;
        else vely=-5;
        if (r.y>100){
          vely=-5; //make sure it does not go too low
        }else if (r.y<30){
          vely=0; //or stays up high
        }
      }
      break;
    case CLOSING:
      count++;
      if(count>=(10-dificulty)){
        //close
        state=HOVER;
        open=false;
      }
      break;
    case RAMING:
      count++;
      // Each ram leg lasts 10+3*dificulty frames before a new sideways direction is chosen.
      if(count>=(10+(dificulty*3))){
        count=0;
        r2=Math.random();
        if(r2<=.33) velx=5;
        else if(r2<=.66) velx=-5;
        else if(r2>(.94+(dificulty/100.0))){
          //return to previous station in orbit
          state=RETREAT;
        }
        // A positive vely moves the cloud down toward the player on every leg.
        vely=Comets.esta.getRand(2,5+dificulty);//always advance
      }
      break;
    case RETREAT:
      // Climbs at a new random speed every frame until it is back at y=65 or above.
      vely=-Comets.esta.getRand(2,5+dificulty);
      if(r.y<=65){
        state=HOVER;
      }
      break;
   }
   //-----------------------------------------
   if ((r.x<Sprite.cr.x)){ //left boundary
     velx=-velx;
     r.x=Sprite.cr.x;
   }else if (r.y<14){ //top boundary
     vely=-vely;
     r.y=14; //Can't go to high
   }else if ((r.x+r.width)>(Sprite.cr.x+Sprite.cr.width)){ //right boundary
     velx=-velx;
     r.x=Sprite.cr.x+Sprite.cr.width-r.width;
   }else if((r.y+r.height)>(Sprite.cr.y+150)){ //bottom boundary
     vely=-vely;
     // The bottom limit is 150 pixels below the top of the play area.
     r.y=Sprite.cr.y+150-r.height; //stay within the lower 150 spaces
   }

 }

  /** Paint method routinly called, determins state and draws Boss */
 public void paint(Graphics g){
   // Falls back to drawn ovals when images are turned off or were never loaded.
   if ((Comets.IMAGES)&&(img!=null)){
     if(open) g.drawImage(imgop,r.x,r.y,r.width,r.height,null);
     else g.drawImage(img,r.x,r.y,r.width, r.height, null);
   }else{
     g.setColor(Color.white);
     g.fillOval(r.x,r.y,r.width,r.height);
     if(open){ //pupil
       g.setColor(Color.black);
       g.fillOval(r.x+15,r.y+45,50,15);
     }
   }
 }

  /** Fire method selects which kind of projectile to fire */
 public void fire(){
   // Rolls above 18 fire nothing. Bigger comets come rarer and carry strength 1, 2 or 3.
   int t=Comets.esta.getRand(0,20);
   if(t<=10){
     Comets.esta.addSprite(new Comet(Comets.esta.getRand(r.x,r.x + r.width),r.y+r.height+10,15,15,Comets.esta.getRand(0,3+(Comets.esta.wave/10)),Comets.esta.getRand(-2,2),Comets.esta.getRand(1,3+(Comets.esta.wave/5)),1));
   }else if(t<=15){
     Comets.esta.addSprite(new Comet(Comets.esta.getRand(r.x,r.x + r.width),r.y+r.height+10,30,30,Comets.esta.getRand(0,3+(Comets.esta.wave/10)),Comets.esta.getRand(-2,2),Comets.esta.getRand(1,3+(Comets.esta.wave/4)),2));
   }else if(t<=18){
     Comets.esta.addSprite(new Comet(Comets.esta.getRand(r.x,r.x + r.width),r.y+r.height+10,45,45,Comets.esta.getRand(1,3+(Comets.esta.wave/10)),Comets.esta.getRand(-2,2),Comets.esta.getRand(1,3+(Comets.esta.wave/3)),3));
   }

 }

 /**Creates an Explotion composing the Boss, creating new comets. */
 void cometExplosion(){
      int steps=Math.max(1,3*dificulty);
      int ang=Comets.esta.getRand((-3*dificulty),10);
      int ang_end=Comets.esta.getRand(170,180+(3*dificulty));
      // For example, difficulty 2 with ang 0 and ang_end 176 gives steps 6, ang_step 29 and rd 48.
      int ang_step=((ang_end-ang)/steps);
      int rd=steps*8;//distance out from the center.
      int cx=r.x+(r.width/2);//the direct center of the boss
      int cy=r.y+(r.height/2);
      double x=0,y=0;
      int vx=0,vy=0;
      int size=1;
      for(int cang=ang;cang<ang_end;cang+=ang_step){
        //each component comet should have a diffrent size.
        x=Math.cos(Math.toRadians(cang));
        y=Math.sin(Math.toRadians(cang));
        vx=(int)(x*dificulty)+3;
        vy=(int)(y*dificulty)+3;
        size=Comets.esta.getRand(1,3);
        Comets.esta.addSprite(new Comet((int)(cx+(x*rd)),(int)(cy+(y*rd)),size*15,size*15,Comets.esta.getRand(0,3+(Comets.esta.wave/10)),vx,vy,size));
      }


 }

   /** Hit method reduces the boss strength while it is open.
       When the strength runs out the boss explodes, shows a timer message
       and breaks into comets.
       @param power the strength to be subtracted from the Boss strength.
   */
  public void hit(int power){
    // A closed cloud ignores damage completely.
    if(!open) return; //Hard to hit a closed Boss.
    strength-=power;
    indicator.mess="Cloud: "+strength;
    // Each hit raises firefreq, which is capped at 1+dificulty.
    firefreq++;//be much more aggresive after a couple of shots
    if (firefreq>1+dificulty) firefreq=1+dificulty;
    if (strength<=0){
      // The indicator is removed before the Explotion takes over this boss's slot, and the "1000"
      // message then replaces it.
      Comets.esta.destroyTimer(indicator.id);
      new Explotion(r,id,new Message("1000",r.x,r.y,Color.green));
      // The boss fight ends after a random delay of 1 to 8 seconds.
      Comets.esta.addTimer(new MTimer("Cloud disipating",100,25,Color.red,Comets.esta.getRand(1,8)*1000,new MTimerListener(){public void timeUp(){Comets.esta.bossOver();}}) );
      cometExplosion();
    }
  }


 public void hitTop(Sprite b,boolean mycc){
   hit(b); //call custom hit method and pass Sprite
 }

 public void hitLeft(Sprite b,boolean mycc){
   hit(b); //call custom hit method and pass Sprite
 }

 public void hitRight(Sprite b,boolean mycc){
   hit(b); //call custom hit method and pass Sprite
 }

 public void hitBottom(Sprite b,boolean mycc){
   hit(b); //call custom hit method and pass Sprite
 }

  /**Hit method on Sprite damages the Avatar or the planet shield with the boss strength */
  void hit(Sprite s){
    if (s instanceof Avatar){
      Comets.esta.av.hit(strength);
      if ((Comets.esta.av.sheild==null)){ //If they don't have a shield the player loses life.
        Comets.esta.life -= strength;
      }
    } else if (s instanceof PlanetSheild){
      s.hit(strength);
      state=RETREAT;
    }

  }

}
