/*
 * Works the options controls on one open game, either by setting a checkbox and calling its item
 * listeners or by calling a dialog's actionPerformed. It then checks the static flags each control
 * sets: images, sounds, tails, ship colour and key bindings.
 */
import static org.junit.Assert.*;

import java.applet.AudioClip;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import org.junit.BeforeClass;
import org.junit.Test;

public class OptionsTest {
   static Comets c;

   @BeforeClass
   public static void open() throws Exception {
      c=Play.open();
      Play.newGame();
   }

   /**
    * setState fires no item event by itself, so the listeners are called by hand with a matching
    * event.
    */
   static void click(Checkbox box,boolean on) {
      box.setState(on);
      ItemEvent ie=new ItemEvent(box,ItemEvent.ITEM_STATE_CHANGED,box,on?ItemEvent.SELECTED:ItemEvent.DESELECTED);
      for (ItemListener l:box.getItemListeners()) l.itemStateChanged(ie);
   }

   static void press(KeyInput field,int code) {
      // A pressed event goes to the field's listeners, where KeyInput stores the code and shows
      // its name.
      KeyEvent ke=new KeyEvent(field,KeyEvent.KEY_PRESSED,0,0,code,KeyEvent.CHAR_UNDEFINED);
      for (KeyListener l:field.getKeyListeners()) l.keyPressed(ke);
   }

   @Test
   public void imagesLoadFromMediaAndTurnOff() {
      click(c.opdial.images,true);
      assertTrue(Comets.IMAGES);
      assertFalse(Comets.IMAGE_ERROR);
      // The loaded ship picture is 50 pixels wide, the same as the width the ship is created with.
      assertEquals(50,Avatar.img.getWidth(null));
      assertTrue(c.opdial.images.getState());
      click(c.opdial.images,false);
      assertFalse(Comets.IMAGES);
   }

   @Test
   public void soundsLoadAndPlayOnAShotAndAKill() {
      click(c.opdial.sound,true);
      assertTrue(Comets.SOUNDS);
      assertTrue(c.opdial.sound.getState());
      assertNotNull(Comets.shotClip);
      int[] plays=new int[1];
      // A counting clip replaces the loaded ones: addSprite plays shotClip for the missile and
      // addPoints plays killClip, making 2.
      AudioClip counter=new AudioClip() {
         public void play() { plays[0]++; }
         public void loop() { }
         public void stop() { }
      };
      Comets.shotClip=counter;
      Comets.killClip=counter;
      c.addSprite(new Missle(100,100));
      c.addPoints(100);
      assertEquals(2,plays[0]);
      // Sound is turned off again so later tests in the class play nothing.
      click(c.opdial.sound,false);
   }

   @Test
   public void tailsTurnOffAndOn() {
      click(c.opdial.tails,false);
      assertFalse(Comets.TAILS);
      click(c.opdial.tails,true);
      assertTrue(Comets.TAILS);
   }

   @Test
   public void shipColorOkColoursTheShipAndTheNextOne() throws Exception {
      c.opdial.color.select("Red");
      c.opdial.actionPerformed(new ActionEvent(c.opdial.ok,0,"Ok"));
      // The colour is read through a Sprite cast and must also carry over to the ship that newGame
      // creates.
      assertEquals(Color.red,((Sprite)c.av).col);
      Play.newGame();
      assertEquals(Color.red,((Sprite)c.av).col);
   }

   @Test
   public void configureKeysOkRebindsAndCancelDoesNot() throws Exception {
      KeysDialog d=new KeysDialog();
      press(d.left,KeyEvent.VK_A);
      assertEquals("A",d.left.getText());
      d.actionPerformed(new ActionEvent(d.ok,0,"Ok"));
      assertEquals(KeyEvent.VK_A,Avatar.LEFT);

      d=new KeysDialog();
      press(d.left,KeyEvent.VK_J);
      d.actionPerformed(new ActionEvent(d.cancel,0,"Cancel"));
      // Cancel keeps the earlier binding, so pressing A in a new game still moves the ship left at
      // velx -15.
      assertEquals(KeyEvent.VK_A,Avatar.LEFT);

      Play.newGame();
      Play.press(KeyEvent.VK_A);
      assertEquals(-15,c.av.velx);
   }
}
