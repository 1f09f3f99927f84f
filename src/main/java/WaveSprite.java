/*
 * Shows a wave-results box for 50 frames, then resumes play, removes itself and, after every tenth
 * wave, starts the boss level.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
    Sprite that shows the results of a completed wave
*/

public class WaveSprite extends Sprite {
   int score=0,
      wave=0,
      bonus=0,
      nscore=0,
      frames=50;

   public WaveSprite(int w,int s,int b,int ns) {
      r=new Rectangle(150,200,200,100);
      score=s;wave=w;bonus=b;nscore=ns;
   }
   
   public void update() {
      // frames drops once per update and this branch runs once it reaches zero, so play resumes on
      // the 51st update.
      if (frames<=0) {
         Comets.esta.playing=true;
         // Turns the shared active flag back on so other sprites move again.
         active=true;
         Comets.esta.destroy(id);
         if (wave%10==0) Comets.esta.bossLevel();
      }
      frames--;
   }

   public void paint(Graphics g) {
      g.setColor(Color.blue);
      g.setFont(new Font("Geneva",Font.PLAIN,16));
      g.drawRect(r.x,r.y,r.width,r.height);
      g.drawString("Wave "+wave+" complete",r.x+20,r.y+20);
      g.drawString("Score: "+score,r.x+20,r.y+40);
      g.drawString("Bonus: "+bonus,r.x+20,r.y+60);
      g.drawString("New Score: "+nscore,r.x+20,r.y+80);
   }
}
