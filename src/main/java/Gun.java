public class Gun{
    /**  The time between 2 shots */
    int delay=1;
    /**  Internal counter to creat waiting period */
    int count=0;
    /**  The weapon this gun creates */
    Weapon type;
    /**  Boolean state if the burst reflects off of objects or terminates. */
    boolean bounce=false;
    /**  The flight speed of burst */
    int speed=1;

   public Gun(int d,Weapon t){
     speed=d;
     // Delay is 2.5 times speed, truncated, so speed 3 gives 7 frames between shots.
     delay=(int)(d*2.5);
     type=t;
   }

   public void update(){
     count++;
   }

   public boolean fire(int x,int y){
     // A shot is only created after delay updates. The return value tells the caller whether it
     // fired.
     if (count>=delay){
       count=0;
       Comets.esta.addSprite(type.newWeapon(x,y,this));
       return true;
     }
     return false;
   }

   public void setSpeed(int s){
     delay=(int)(s*2.5);
     speed=s;
   }
}
