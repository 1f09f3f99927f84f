/*
 * Drives the applet entry point through a stub host that records status text. It checks three
 * things: closing the game window ends the run without writing a score file, Reload then opens a
 * fresh window, and a second Reload while one is open leaves it in place.
 */
import static org.junit.Assert.*;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import org.junit.Test;

public class AppletWrapperTest {
   /**
    * Holds the last text the host was asked to show through showStatus, so the test can compare it
    * with the wrapper's messages.
    */
   String status="";

   /** The host's side, as a browser or javaws hands it to the applet. */
   class Host implements AppletStub, AppletContext {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() {
         // The code base is the working directory, so names such as Media/Shot.wav, which
         // Comets.loadClip resolves against it, point into the project folder; on a malformed URL
         // it gives null.
         try { return new File(".").toURI().toURL(); } catch (Exception e) { return null; }
      }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return this; }
      public void appletResize(int width,int height) { }
      /**
       * Clips and images come straight from the URL, as a standalone run loads them.
       */
      public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
      public Image getImage(URL url) { return java.awt.Toolkit.getDefaultToolkit().getImage(url); }
      public Applet getApplet(String name) { return null; }
      public Enumeration<Applet> getApplets() { return null; }
      public void showDocument(URL url) { }
      public void showDocument(URL url,String target) { }
      /**
       * Only the status text is kept; every other context call does nothing or returns null.
       */
      public void showStatus(String s) { status=s; }
      public void setStream(String key,InputStream stream) { }
      public InputStream getStream(String key) { return null; }
      public Iterator<String> getStreamKeys() { return null; }
   }

   @Test
   public void initOpensTheWindowAndReloadOpensANewOneAfterItCloses() throws Exception {
      // The file is removed first so that the later check proves the applet run wrote none.
      new File("Highscores").delete();
      AppletWrapper aw=new AppletWrapper();
      // The stub goes in before init, since Applet.getCodeBase and getAppletContext are answered
      // through it.
      aw.setStub(new Host());
      aw.init();
      aw.start();
      Comets first=AppletWrapper.app;
      assertTrue(first.isShowing());
      Button reload=null;
      // reload ends up as the last Button among the wrapper's components.
      for (Component k:aw.getComponents()) if (k instanceof Button) reload=(Button)k;

      // Under the applet, Comets.exit stops the frame thread, disposes the window and calls
      // AppletWrapper.end instead of saving scores and calling System.exit.
      first.actionPerformed(new ActionEvent(first,0,"Exit"));
      assertNull(AppletWrapper.app);
      assertFalse(first.isDisplayable());
      assertEquals("Press 'Reload' to start again",status);
      assertFalse(new File("Highscores").exists());

      ActionEvent click=new ActionEvent(reload,0,"reload");
      // The listeners are called directly rather than through the event queue, so the new window
      // already exists when the next line reads it.
      for (ActionListener l:reload.getActionListeners()) l.actionPerformed(click);
      Comets second=AppletWrapper.app;
      assertNotNull(second);
      assertNotSame(first,second);
      assertTrue(second.isShowing());
      for (ActionListener l:reload.getActionListeners()) l.actionPerformed(click);
      assertEquals("Already running",status);
      assertSame(second,AppletWrapper.app);
   }
}
