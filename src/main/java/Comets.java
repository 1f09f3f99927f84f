import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MenuBar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Random;

/**
 * The main window. It holds the sprite and timer tables, runs the 50 ms frame thread and paints
 * the play field and the status area, double-buffered, on itself so that it keeps the focus.
 */
public class Comets extends Frame implements ActionListener, Runnable {
   /**
    * Each constructor sets this, so it names the window made last.
    */
   static Comets esta=null;
   static boolean IMAGES=false,IMAGES_LOADED=false,IMAGE_ERROR=false;
   static boolean SOUNDS=false,SOUNDS_LOADED=false,SOUNDS_ERROR=false;
   static boolean TAILS=true;
   static boolean hitspec=false;
   static Color lightblue=new Color(150,200,255);
   static AudioClip shotClip=null,killClip=null;

   /**
    * put drops a sprite silently once all 200 slots are taken; that sprite is not stored and keeps
    * its old id.
    */
   Sprite[] objs=new Sprite[200];
   /**
    * put drops a timer silently once all 20 slots are taken.
    */
   Message[] timers=new Message[20];
   Avatar av=null;
   PlanetSheild psheild=null;
   HighScoreList hlist=loadScores();
   OptionsDialog opdial=null;
   Random rand=new Random();
   int wave=1,life=0,score=0,numcoms=0,comsleft=0,freezetime=0;
   boolean playing=false,boss=false,won=false,cheater=false;
   Thread loop=null;
   Image buffer=null;
   Dimension firstSize=null;

   public static void main(String[] args) {
      new Comets();
   }

   public Comets() {
      super("Comets");
      esta=this;
      MenuBar mb=new MenuBar();
      mb.add(Tools.makeMenu("Game",new Object[]{"New Game","High Scores",null,"Exit"},
         new int[]{KeyEvent.VK_N,0,0,0},this));
      mb.add(Tools.makeMenu("Options",new Object[]{"Options...","Restore Window Size"},new int[2],this));
      mb.add(Tools.makeMenu("Help",new Object[]{"Help"},new int[1],this));
      setMenuBar(mb);
      opdial=new OptionsDialog(this,"Options",false);
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent we) { exit(); }
      });
      addSprite(new IntroSprite());
      // The play field is 500 by 500, with the status area below it.
      addNotify();
      Insets in=getInsets();
      setSize(500+in.left+in.right,550+in.top+in.bottom);
      firstSize=getSize();
      setVisible(true);
      startComets();
   }

   public void startComets() {
      // Only one frame thread at a time; a stopped loop can be started again.
      if (loop!=null) return;
      loop=new Thread(this);
      loop.start();
   }

   public void stopLoop() {
      // The thread ends at its next check of loop; this does not wait for it.
      loop=null;
   }

   public void run() {
      // A thread leaves once loop names another thread or none, so after a restart only the new
      // one goes on.
      while (loop==Thread.currentThread()) {
         frame();
         repaint();
         // About 20 frames a second, plus the time a frame takes.
         try { Thread.sleep(50); } catch (InterruptedException e) {}
      }
   }

   /**
    * One frame: updates, collisions while the sprites are active, then the game's own rules.
    */
   synchronized void frame() {
      for (int i=0;i<objs.length;i++) if (objs[i]!=null) objs[i].update();
      if (av!=null) av.update();
      if (psheild!=null) psheild.update();
      // A limited weapon's finalizer may empty a timer slot at any time, so each is read once.
      for (Message m:timers) if (m!=null) m.update();
      // A hit may empty or replace a slot, so each one is read again.
      for (int i=0;i<objs.length && Sprite.active;i++) {
         // j starts after i, so each pair is checked once; the loop ends early if a hit empties
         // slot i.
         for (int j=i+1;j<objs.length && objs[i]!=null;j++)
            if (objs[j]!=null) objs[i].checkCollision(objs[j]);
         if (objs[i]!=null && av!=null) objs[i].checkCollision(av);
         if (objs[i]!=null && psheild!=null) objs[i].checkCollision(psheild);
      }
      // Collisions still run while play is off, as long as Sprite.active is set.
      if (!playing) return;
      // Comets are made as Boss.fire makes them, more often in later waves.
      if (!boss && numcoms<comsleft && (numcoms==0 || getRand(0,40)<=1+wave/5)) {
         // Size 1 to 3 gives 15, 30 or 45 pixel comets; x stops at 490-size*15, so a size 3 comet
         // starts between 10 and 445.
         int size=getRand(1,3);
         addSprite(new Comet(getRand(10,490-size*15),10,size*15,size*15,getRand(0,3+wave/10),
            getRand(-2,2),getRand(1,3+wave/5),size));
         numcoms++;
      }
      // About one special in 251 frames.
      if (getRand(0,250)==0) addSprite(new Special(getRand(10,470),10,20,20,getRand(-2,2),0));
      // gameOver turns play off, so the return above keeps it from running again next frame.
      if (life<=0) gameOver();
      else if (comsleft<=0 && !boss) waveOver();
   }

   public int getRand(int lo,int hi) {
      // Both ends are included: getRand(-2,2) gives -2 to 2. hi below lo makes nextInt throw.
      return lo+rand.nextInt(hi-lo+1);
   }

   /**
    * Puts s in the first free slot of table and sets its id to that slot.
    */
   static void put(Sprite[] table,Sprite s) {
      // When every slot is taken, nothing is stored and id is left as it was.
      for (int i=0;i<table.length;i++) {
         if (table[i]==null) {
            table[i]=s;
            s.id=i;
            return;
         }
      }
   }

   public synchronized void addSprite(Sprite s) {
      put(objs,s);
      if (SOUNDS && s instanceof Weapon) shotClip.play();
   }

   /**
    * Empties slot id, whatever now holds it.
    */
   public void destroy(int id) {
      objs[id]=null;
   }

   public synchronized void addTimer(Message m) {
      put(timers,m);
   }

   public void destroyTimer(int id) {
      timers[id]=null;
   }

   public void addPoints(int p) {
      score+=p;
      if (SOUNDS) killClip.play();
   }

   public void subLife(int l) {
      life-=l;
   }

   void startWave() {
      numcoms=0;
      // Wave 1 has 12 comets, wave 11 has 32.
      comsleft=10+wave*2;
   }

   public synchronized void newGame() {
      // The ship and planet shield are kept outside objs and are replaced below.
      Arrays.fill(objs,null);
      Arrays.fill(timers,null);
      wave=1;
      score=0;
      life=100;
      cheater=false;
      boss=false;
      won=false;
      startWave();
      if (av!=null) av.delete();
      // A name entry or won screen that was left still listens to the window.
      for (KeyListener l:getKeyListeners()) removeKeyListener(l);
      for (MouseListener l:getMouseListeners()) removeMouseListener(l);
      av=new Avatar(225,445,50,40);
      psheild=new PlanetSheild();
      // Collisions only run while Sprite.active is set.
      Sprite.active=true;
      playing=true;
      // A game over may have stopped the frame thread; this starts it again.
      startComets();
   }

   public synchronized void waveOver() {
      // Wave 50 ends the game as won, with no summary or bonus.
      if (wave>=50) {
         won=true;
         playing=false;
         Sprite.active=false;
         addSprite(new WonSprite());
         return;
      }
      // Wave 10 gives a bonus of 10000. The summary gets the score from before the bonus.
      int bonus=wave*1000;
      addSprite(new WaveSprite(wave,score,bonus,score+bonus));
      score+=bonus;
      // WaveSprite turns play back on when its summary is done.
      Sprite.active=false;
      playing=false;
      // The summary has already taken the old wave number.
      wave++;
      startWave();
   }

   public synchronized void bossLevel() {
      boss=true;
      addSprite(new Boss());
   }

   public synchronized void bossOver() {
      boss=false;
      // addPoints also plays the kill sound. The wave number stays and its comet count starts
      // over.
      addPoints(1000);
      startWave();
   }

   public synchronized void gameOver() {
      playing=false;
      if (av!=null) av.delete();
      // With av null, frame and draw skip the ship.
      av=null;
      // The field is cleared, the won screen with it.
      Arrays.fill(objs,null);
      Arrays.fill(timers,null);
      // Added after the clear so that it is kept.
      addSprite(new GameOverSprite(wave,score));
   }

   public synchronized void showHighScores() {
      addSprite(new HighScoreSprite(hlist));
      // Writes the list and the key bindings, except under the applet.
      saveScores();
      repaint();
   }

   public void actionPerformed(ActionEvent ae) {
      String c=ae.getActionCommand();
      if (c.equals("New Game")) newGame();
      else if (c.equals("High Scores")) showHighScores();
      else if (c.equals("Exit")) exit();
      else if (c.equals("Options...")) opdial.setVisible(true);
      else if (c.equals("Restore Window Size")) setSize(firstSize);
      else if (c.equals("Help")) new HelpDialog().setVisible(true);
   }

   /**
    * An application saves its scores and ends; under the applet the window goes and Reload can
    * open a new one.
    */
   void exit() {
      stopLoop();
      dispose();
      if (AppletWrapper.applet!=null) AppletWrapper.end();
      else {
         saveScores();
         System.exit(0);
      }
   }

   /**
    * The Highscores file holds the list and the key bindings; the applet touches no file.
    */
   static HighScoreList loadScores() {
      // The default list of 10 stays when the file is missing or unreadable; any exception is
      // ignored.
      HighScoreList h=new HighScoreList(10);
      if (AppletWrapper.applet==null) {
         try (ObjectInputStream in=new ObjectInputStream(new FileInputStream("Highscores"))) {
            h=(HighScoreList)in.readObject();
         } catch (Exception e) {}
      }
      // Key bindings are read even under the applet.
      h.loadKeys();
      return h;
   }

   void saveScores() {
      if (AppletWrapper.applet!=null) return;
      hlist.saveKeys();
      try (ObjectOutputStream out=new ObjectOutputStream(new FileOutputStream("Highscores"))) {
         out.writeObject(hlist);
      } catch (Exception e) {
         System.out.println(e);
      }
   }

   public static void loadImages() {
      try {
         Avatar.loadImages();
         Boss.loadImages();
         Comet.loadImages();
         Special.loadImages();
      } catch (Exception e) {
         IMAGE_ERROR=true;
         System.out.println(e);
      }
      // Set even after an error; IMAGE_ERROR tells the two cases apart.
      IMAGES_LOADED=true;
   }

   public static void loadSounds() {
      try {
         shotClip=loadClip("Media/Shot.wav");
         killClip=loadClip("Media/Kill.wav");
         // Set only when both clips have loaded.
         SOUNDS_LOADED=true;
      } catch (Exception e) {
         SOUNDS_ERROR=true;
         System.out.println(e);
      }
   }

   static AudioClip loadClip(String name) throws Exception {
      // The applet reads from its code base; the application reads from the working directory.
      if (AppletWrapper.applet!=null)
         return AppletWrapper.applet.getAudioClip(AppletWrapper.applet.getCodeBase(),name);
      return Applet.newAudioClip(new File(name).toURI().toURL());
   }

   public void update(Graphics g) {
      // Skips AWT's default clear of the window, because the buffer covers the whole area.
      paint(g);
   }

   /**
    * Draws into a 500 by 550 buffer and scales it to the window.
    */
   public void paint(Graphics g) {
      // The buffer is made once at field size and does not follow the window size.
      if (buffer==null) buffer=createImage(500,550);
      Graphics bg=buffer.getGraphics();
      draw(bg);
      bg.dispose();
      Insets in=getInsets();
      // Stretched to the window's inner area, so resizing scales the whole field.
      g.drawImage(buffer,in.left,in.top,getWidth()-in.left-in.right,
         getHeight()-in.top-in.bottom,null);
   }

   synchronized void draw(Graphics g) {
      g.setColor(Color.black);
      g.fillRect(0,0,500,550);
      g.setColor(Color.darkGray);
      // Divider between the field and the status area.
      g.drawLine(0,500,500,500);
      if (psheild!=null) psheild.paint(g);
      for (int i=0;i<objs.length;i++) {
         if (objs[i]!=null) {
            // Each sprite gets its own copy, since some clip or move the origin.
            Graphics sg=g.create();
            objs[i].paint(sg);
            sg.dispose();
         }
      }
      // The ship is painted after the sprites, so it is drawn on top.
      if (av!=null) av.paint(g);
      g.setFont(new Font("Geneva",Font.PLAIN,14));
      g.setColor(Color.white);
      g.drawString("Score: "+score+"   Life: "+life+"   Wave: "+wave,10,520);
      int x=10;
      for (Message m:timers) {
         if (m!=null) {
            m.paint(g,x,542);
            // Each message moves the next one right by its text width plus 20 pixels.
            x+=g.getFontMetrics().stringWidth(m.mess)+20;
         }
      }
   }
}
