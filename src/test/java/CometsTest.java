/*
 * Plays scripted games on one shared window whose frame thread is stopped, so each test advances
 * the game by calling frame itself and hands keys and clicks straight to the listeners. A fresh
 * game is started before each test. The tests check movement and firing, scoring, shield and life
 * loss, wave summaries and the cloud, collision bounces, centred text, the game-over name entry,
 * cheat codes, pickups, limited weapons and the Help and window-size menu items.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CometsTest {
   /**
    * Opened once for the whole class and reused by every test.
    */
   static Comets c;

   @BeforeClass
   public static void open() throws Exception {
      // Removing the file makes the high-score list start from its defaults, whatever earlier runs
      // saved.
      new java.io.File("Highscores").delete();
      c=Play.open();
      assertTrue(c.isShowing());
      // Before any game the field holds only the intro sprite that the Comets constructor adds.
      assertEquals(1,Play.count(IntroSprite.class));
   }

   @Before
   public void newGame() throws Exception {
      // Play.newGame sends the New Game command and then stops the thread that newGame restarts
      // through startComets.
      Play.newGame();
   }

   @Test
   public void shipMovesFiresAndShootsComets() {
      // newGame fills the sprite table with null, so the intro is gone.
      assertEquals(0,Play.count(IntroSprite.class));
      assertTrue(c.playing);
      assertEquals(100,c.life);
      int x=c.av.r.x;
      Play.press(KeyEvent.VK_RIGHT);
      Play.frames(1);
      // One frame after the right key is pressed, the ship's x has moved by 15.
      assertEquals(x+15,c.av.r.x);
      Play.press(KeyEvent.VK_DOWN);
      Play.press(KeyEvent.VK_SPACE);
      Play.frames(11);
      assertTrue(Play.count(Missle.class)>0);

      Play.key(KeyEvent.KEY_RELEASED,KeyEvent.VK_SPACE,' ');
      c.addSprite(new Comet(100,300,15,15,Comet.MED,0,1,1));
      Missle m=new Missle(100,310);
      // The missile is tied to the ship's main gun, as a shot fired by the ship would be.
      m.from=c.av.mgun;
      c.addSprite(m);
      // The missile starts 10 pixels below the comet, so the next frame's collision pass kills it:
      // 200 points are scored and one fewer comet is left in the wave.
      int left=c.comsleft;
      Play.frames(1);
      assertEquals(200,c.score);
      assertEquals(left-1,c.comsleft);
      Play.frames(5);
      // A few frames later the floating Message on the field shows the points earned.
      assertEquals("200",Play.find(Message.class).mess);
   }

   @Test
   public void cometsWearTheShieldAwayThenCostLife() {
      // A slow comet just above the planet shield reaches it within one frame; the shield's blue
      // drops to 230 and the comet still scores 100.
      c.addSprite(new Comet(100,390,15,15,Comet.SLOW,0,5,1));
      Play.frames(1);
      assertEquals(230,c.psheild.blue);
      assertEquals(100,c.score);
      // Eight more direct hits bring the shield so low that the next two comets drive blue to 0.
      for (int i=0;i<8;i++) c.psheild.hit(0);
      c.addSprite(new Comet(100,390,15,15,Comet.SLOW,0,5,1));
      c.addSprite(new Comet(300,390,15,15,Comet.SLOW,0,5,1));
      Play.frames(1);
      assertEquals(0,c.psheild.blue);
      // The shield is removed one frame after its blue reaches 0.
      Play.frames(1);
      assertNull(c.psheild);

      // With no shield left, a comet low in the field reaches the planet and costs 10 life.
      c.addSprite(new Comet(20,470,15,15,Comet.SLOW,0,10,1));
      Play.frames(1);
      assertEquals(90,c.life);
   }

   @Test
   public void waveEndsWithSummaryAndTenthBringsTheCloud() {
      // With comsleft at 0, the next frame calls waveOver. The bonus is wave*1000 = 10000 on a
      // score of 0, wave becomes 11, and play pauses for the summary.
      c.wave=10;
      c.comsleft=0;
      Play.frames(1);
      assertFalse(c.playing);
      assertFalse(Sprite.active);
      assertEquals(11,c.wave);
      assertEquals(10000,c.score);
      assertEquals(10,Play.find(WaveSprite.class).wave);
      // After the wave 10 summary has run its course, play resumes with boss set and a Boss sprite
      // on the field.
      Play.frames(52);
      assertTrue(c.playing);
      assertTrue(Sprite.active);
      assertNull(Play.find(WaveSprite.class));
      assertTrue(c.boss);
      assertNotNull(Play.find(Boss.class));
      // While boss is set, frame spawns no comets of its own, so numcoms stays at its reset value.
      Play.frames(40);
      assertTrue(c.numcoms<=0);
   }

   @Test
   public void cloudIsHurtOnlyOpenAndItsEndResumesWaves() {
      // The raised life keeps the cloud's comets from triggering gameOver during the long loop
      // below.
      c.life=1000;
      c.wave=11;
      c.bossLevel();
      Boss b=Play.find(Boss.class);
      b.open=false;
      // The closed hit of 30 is pinned at a remaining strength of 22, which is exactly what the
      // open hit below takes.
      b.hit(30);
      assertEquals(22,b.strength);
      b.open=true;
      // Without the planet shield the cloud's comets score nothing.
      c.psheild=null;
      // Removing all remaining strength while open takes the cloud off the field and drops its
      // indicator timer, but boss stays set until its comets are gone.
      b.hit(22);
      assertNull(Play.find(Boss.class));
      assertTrue(c.boss);
      assertFalse(Arrays.asList(c.timers).contains(b.indicator));
      // bossOver clears boss, adds 1000 points and restarts the wave at comsleft = 10 + 11*2 = 32.
      // Frame then spawns the first comet at once because numcoms is 0, which gives numcoms 1.
      for (int i=0;i<200 && c.boss;i++) Play.frames(1);
      assertFalse(c.boss);
      assertEquals(1000,c.score);
      assertEquals(32,c.comsleft);
      assertEquals(1,c.numcoms);

      // Below wave 10 the cloud's difficulty is 0, and it still breaks into comets.
      c.wave=5;
      c.bossLevel();
      b=Play.find(Boss.class);
      b.open=true;
      int n=Play.count(Comet.class);
      // A hit equal to the whole strength while open ends the cloud at difficulty 0.
      b.hit(b.strength);
      assertNull(Play.find(Boss.class));
      assertTrue(Play.count(Comet.class)>n);
   }

   /** b strikes a sprite at rest at ax,ay; b's velocity after the bounce, as {velx,vely}. */
   static int[] bounce(int ax,int ay,int bx,int by,int vx,int vy) {
      Sprite b=new Sprite(bx,by,20,20,vx,vy);
      // Only the resting sprite's checkCollision runs, with b as the other sprite, so the result
      // shows how b is sent back.
      new Sprite(ax,ay,20,20,0,0).checkCollision(b);
      return new int[]{b.velx,b.vely};
   }

   @Test
   public void aStruckSpriteBouncesTheOtherFromTheSideItCameFrom() {
      // From just above a sprite low in the field, straight and diagonally: back up.
      assertArrayEquals(new int[]{3,-10},bounce(100,450,118,435,3,10));
      // Coming in diagonally from above, only the vertical speed flips; the horizontal 30 keeps
      // its sign.
      assertArrayEquals(new int[]{30,-10},bounce(300,450,310,435,30,10));
      // From the left of a sprite on the right of the field: back left.
      assertArrayEquals(new int[]{-10,0},bounce(400,200,385,200,10,0));
   }

   /** How many pixels Tools.paintCenteredString lights for s. */
   static int lit(String s) {
      // A new TYPE_INT_RGB image starts all black, so every non-black pixel counted was drawn by
      // the string.
      BufferedImage img=new BufferedImage(300,200,BufferedImage.TYPE_INT_RGB);
      Graphics g=img.getGraphics();
      g.setFont(new Font("Geneva",Font.PLAIN,14));
      g.setColor(Color.white);
      Tools.paintCenteredString(s,new Rectangle(0,0,300,200),g);
      int n=0;
      for (int x=0;x<300;x++)
         for (int y=0;y<200;y++) if (img.getRGB(x,y)!=Color.black.getRGB()) n++;
      return n;
   }

   @Test
   public void centredTextDrawsEveryLine() {
      assertTrue(lit("Good luck!")>0);
      // Two identical lines must light exactly twice as many pixels as one; a dropped or
      // overlapping second line would fail this.
      assertEquals(2*lit("Good"),lit("Good\nGood"));
   }

   @Test
   public void gameOverTakesANameForTheList() {
      c.score=5000;
      // Life 0 makes the next frame call gameOver, which deletes the ship, clears the field and
      // adds the game-over sprite.
      c.life=0;
      Play.frames(1);
      assertFalse(c.playing);
      assertNull(c.av);
      GameOverSprite g=Play.find(GameOverSprite.class);
      assertTrue(g.inputing);
      // Typed characters build the name, and a released backspace removes the last one, so Annx
      // becomes Ann.
      for (char ch:"Annx".toCharArray()) Play.key(KeyEvent.KEY_TYPED,KeyEvent.VK_UNDEFINED,ch);
      Play.key(KeyEvent.KEY_RELEASED,KeyEvent.VK_BACK_SPACE,KeyEvent.CHAR_UNDEFINED);
      Play.key(KeyEvent.KEY_RELEASED,KeyEvent.VK_ENTER,'\n');
      assertEquals("Ann",c.hlist.getScore(0).name);
      assertEquals(5000,c.hlist.getScore(0).score);
      assertNotNull(Play.find(HighScoreSprite.class));
      // Play.stop already left loop null, so this shows that entering the name did not start the
      // frame thread again.
      assertNull(c.loop);
   }

   @Test
   public void cheatCodes() {
      // Play.code presses and types each character and then presses Enter. This code arms a Zap,
      // marks the game as cheater and shows a timer with its 10 shots.
      Play.code("zxzap");
      assertTrue(c.av.mgun.type instanceof Zap);
      assertTrue(c.cheater);
      assertEquals("Zaps: 10",c.timers[((Zap)c.av.mgun.type).indicator.id].mess);

      Play.code("zxscreen");
      // Each game starts at score 0, so -300000 is what the two cheats together cost.
      assertEquals(-300000,c.score);
      Play.press(KeyEvent.VK_SPACE);
      Play.frames(11);
      assertTrue(Play.count(EnergyScreen.class)>0);

      // The number after the warp text picks the wave: a summary for wave 5 appears and play moves
      // to wave 6.
      Play.code("warpoutahere5");
      assertEquals(5,Play.find(WaveSprite.class).wave);
      assertEquals(6,c.wave);
   }

   @Test
   public void skipCheatWinsThenAClickEndsTheGameAsCheater() {
      // The game-over screen below reports 10000, not this 60000, once the game is marked as
      // cheater.
      c.score=60000;
      Play.code("qwertyuiopyoreglaimacheatskipall132");
      assertTrue(c.won);
      assertFalse(c.playing);
      assertNotNull(Play.find(WonSprite.class));
      // The won screen listens for a click on the window, so the click is handed to each mouse
      // listener directly.
      MouseEvent click=new MouseEvent(c,MouseEvent.MOUSE_CLICKED,0,0,10,10,1,false);
      for (MouseListener l:c.getMouseListeners()) l.mouseClicked(click);
      assertFalse(c.won);
      assertNull(Play.find(WonSprite.class));
      GameOverSprite g=Play.find(GameOverSprite.class);
      assertEquals(10000,g.score);
      Play.key(KeyEvent.KEY_TYPED,KeyEvent.VK_UNDEFINED,'B');
      // After one letter and three backspaces the text is back to cheater:, so backspace stops at
      // that prefix.
      for (int i=0;i<3;i++)
         Play.key(KeyEvent.KEY_RELEASED,KeyEvent.VK_BACK_SPACE,KeyEvent.CHAR_UNDEFINED);
      assertEquals("cheater:",g.pr);
      // Sixty more frames must not add a second game-over screen.
      Play.frames(60);
      assertEquals(1,Play.count(GameOverSprite.class));
   }

   @Test
   public void specialPickedUpChangesGunOrShield() {
      // At rest, with bouncing off, and placed on the ship, the pickup is touched in the first
      // frame.
      Special s=new Special(230,430,20,20,0,0);
      s.ob=new Laser(0,0);
      s.speed=0;
      s.bounce=false;
      c.addSprite(s);
      Play.frames(1);
      assertNull(Play.find(Special.class));
      assertTrue(c.av.mgun.type instanceof Laser);
      // The ship's old missile moves to its extra gun when a new weapon is picked up.
      assertTrue(c.av.extragun.type instanceof Missle);

      // A second gun, when the ship has one, hands its weapon on.
      s=new Special(230,430,20,20,0,0);
      s.ob=new Gun(4,new Plasma(0,0));
      c.addSprite(s);
      Play.frames(1);
      assertTrue(c.av.mgun.type instanceof Plasma);

      s=new Special(230,430,20,20,0,0);
      // TypeHolder is an inner class of Special, so it is created through the instance s.
      s.ob=s.new TypeHolder(Special.SHIP_SHEILD);
      c.addSprite(s);
      Play.frames(1);
      assertNotNull(c.av.sheild);
   }

   @Test
   public void limitedWeaponRunsOutAndARefillAddsItsShots() throws Throwable {
      Zap z=new Zap(0,0);
      z.shots=2;
      // The first Zap has 2 shots with fire held. A second Zap taken on top adds them to its own:
      // 10 + 2 = 12, and the old indicator is dropped.
      c.av.setWeapon(z);
      Play.press(KeyEvent.VK_SPACE);
      Zap more=new Zap(0,0);
      c.av.setWeapon(more);
      assertEquals(12,more.shots);
      assertNull(z.indicator);
      more.shots=2;
      // With 2 shots and fire held, 30 frames use them up: the indicator goes, the main gun falls
      // back to a missile and every timer slot is empty.
      Play.frames(30);
      assertNull(more.indicator);
      assertTrue(c.av.mgun.type instanceof Missle);
      for (Message m:c.timers) assertNull(m);

      // A weapon left armed in the last game, once collected, leaves this game's timers alone.
      Zap old=new Zap(0,0);
      c.av.setWeapon(old);
      Play.newGame();
      Message m=new Message("Bounce",0,0,Color.red,-1);
      c.addTimer(m);
      // finalize is called by hand on the weapon from the previous game; m's slot in the new table
      // must still hold m afterwards.
      old.finalize();
      assertSame(m,c.timers[m.id]);
   }

   @Test
   public void helpOpensAndWindowSizeRestores() throws Exception {
      c.setSize(700,650);
      // The sleeps give the window system time to apply each resize before the size is read.
      Thread.sleep(500);
      c.actionPerformed(new ActionEvent(c,0,"Restore Window Size"));
      Thread.sleep(500);
      assertEquals(c.firstSize,c.getSize());
      // Help opens on the event thread while this thread polls for up to five seconds for a
      // showing HelpDialog, so the test never waits inside setVisible.
      EventQueue.invokeLater(() -> c.actionPerformed(new ActionEvent(c,0,"Help")));
      HelpDialog help=null;
      for (int i=0;i<50 && help==null;i++) {
         Thread.sleep(100);
         for (Window w:Window.getWindows())
            if (w instanceof HelpDialog && w.isShowing()) help=(HelpDialog)w;
      }
      assertNotNull(help);
      help.ok.dispatchEvent(new ActionEvent(help.ok,ActionEvent.ACTION_PERFORMED,"Ok"));
      // The empty task runs only after events already queued, so anything posted while closing has
      // been handled before the check.
      EventQueue.invokeAndWait(() -> {});
      assertFalse(help.isShowing());
   }
}
