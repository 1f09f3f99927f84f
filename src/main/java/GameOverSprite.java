import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class GameOverSprite extends Sprite implements KeyListener{
    /**  The score held for later high score input */
    int score=0;
    /**  The wave held for later high score input */
    int wave=0;

    /**  Number of frames before the return to window mode */
    int frames=50;
    String mess="";
    String mess2="";
    String pr="";
    boolean inputing=false;
    boolean cursorvis=true;
    int cursor_count=10;
    FontMetrics fm=null;
   public GameOverSprite(int w,int s){
     score=s;
     // The penalty is applied before the high-score test, so it can keep a cheater off the list.
     if(Comets.esta.cheater) score-=50000; //Cheaters lose 50000 points.
     wave=w;
     if(Comets.esta.hlist.testScore(score)){
       inputing=true;
       mess="CONGRATULATIONS!";
       mess2="Enter your name.";
       Comets.esta.addKeyListener(this);
       if(Comets.esta.cheater) pr="cheater:";
     }
     // The box is taller when name entry lines are shown.
     if(inputing)  r=new Rectangle(150,200,200,200);
     else r=new Rectangle(150,200,200,100);
   }

   public void update(){
     // Without name entry the box closes after 50 frames. During entry frames never falls, so only
     // Enter closes it.
     if (frames<=0){
       Comets.esta.destroy(id);
       Comets.esta.showHighScores();
       Comets.esta.stopLoop();
     }
     if(!inputing) frames--;
     else{
     // The cursor blinks every 10 frames.
     if(--cursor_count<=0){
       cursorvis=!cursorvis;
       cursor_count=10;
     }
   }
   }

   public void paint(Graphics g){
     g.setColor(Color.red);
     g.setFont(new Font("Geneva",Font.PLAIN,16));
     g.drawRect(r.x,r.y,r.width,r.height);
     g.drawString("GAME OVER",r.x+65,r.y+20);
     g.drawString("Wave: "+wave,r.x+20,r.y+40);
     g.drawString("Score: "+score,r.x+20,r.y+60);
     if(inputing){
       g.setColor(Color.blue);
       g.drawString(mess,r.x+20,r.y+80);
       g.drawString(mess2,r.x+20,r.y+100);
       g.setColor(Color.yellow);
       g.drawString(pr,r.x+25,r.y+120);
       if (cursorvis){
         fm=g.getFontMetrics();
         int x=(r.x+27)+fm.stringWidth(pr);
         int y=r.y+120;
         g.drawLine(x,y,x,y-fm.getAscent());
       }
     }
   }
    //Key methods added to add inputing of high scores...
    public void keyPressed(KeyEvent ke){ }
    public void keyReleased(KeyEvent ke){
     if(!inputing) return; //Don't do if not selected.
     int key=ke.getKeyCode();
     if(key==KeyEvent.VK_ENTER){
       Comets.esta.removeKeyListener(this);
       inputing=false;
       pr=pr.trim();
       Comets.esta.hlist.addScore(new HSob(pr,score,wave));
       Comets.esta.destroy(id);
       Comets.esta.stopLoop();
       Comets.esta.showHighScores();
       }
       else if(key==KeyEvent.VK_DELETE||key==KeyEvent.VK_BACK_SPACE){
         // For cheaters, deletion stops at the "cheater:" prefix so it stays in the name.
         if(pr.length()<=1) pr=""; //last character
         else if ((!Comets.esta.cheater)||(pr.length()>("cheater:").length())) pr=pr.substring(0,(pr.length()-1));
         //a cheater can't erase the "cheater:" prefix
       }
   }

   public void keyTyped(KeyEvent ke){
     if(!inputing) return; //Don't do if not selected.
     char c=ke.getKeyChar();
     // These keys are handled in keyReleased, so the typed characters are ignored here.
     if(c==KeyEvent.VK_BACK_SPACE||c==KeyEvent.VK_ENTER||c=='\r') return;//every thing else might make sence
     if(Character.isLetterOrDigit(c)||Character.isWhitespace(c)){
       int length=0;
       if(fm!=null) length=fm.stringWidth(pr);
       // The name is limited by pixel width, not character count. fm is only set once the cursor
       // has been painted.
       if(length<130) pr+=c;
     }
   }
}
