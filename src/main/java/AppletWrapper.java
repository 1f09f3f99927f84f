/*
 * Hosts the game inside an applet: init shows a label and a reload button, then creates the single
 * Comets instance kept in a static field. The static applet reference lets other classes load
 * images relative to the code base, and end() clears the instance so the button can create a new
 * one.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//wrap the applet
public class AppletWrapper extends Applet {

	static Comets app;
	static Applet applet;

	public void init() {
		applet=this;
		add(new Label(this.getAppletInfo()));
		Button launch=new Button("reload");
		launch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (app==null) launch();
				else {
					showStatus("Already running");
					app.toFront();
				}
			}
		});
		add(launch);
		launch();
	}

	public void launch() {
		if (app!=null) {app.toFront(); return;}
		app=new Comets();
	}

	public static void end() {
		app=null;
		if (applet!=null) applet.showStatus("Press 'Reload' to start again");
	}

	public void start() {
		if (app!=null) app.startComets();
	}

	public void stop() {
	}

	public void destroy() {
	}

	public String getAppletInfo() {
		return "AppletWrapper:  runs Java Applications as Applets";
	}

	/**
	 * When no applet has been set, the path goes to the default toolkit instead of being resolved
	 * against the code base.
	 */
	public static Image getImage(String loc) {
		if (applet==null) return Toolkit.getDefaultToolkit().getImage(loc);
		return applet.getImage(applet.getCodeBase(),loc);
	}

}
