/*
 * Models the player's ship. The constructor picks colours from the options dialog's colour choice
 * and registers the ship as a key listener on Comets.esta. Key events set velx and the fire flags,
 * which update reads each tick to move the ship sideways inside cr and fire mgun and extragun.
 * Past wave 20, firing builds heat that tints the exhaust lines and drains life when high, while
 * idle ticks cool it. Unmapped keys collect typed characters into code, which Enter checks against
 * fixed strings; delete unregisters the listener.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Avatar extends Sprite implements KeyListener {

	Gun mgun=new Gun(4, new Missle(0,0));
	Gun extragun=null;
	ShipSheild sheild=null;
	int strength=2;
	boolean flash=false;
	Color flashcol=Color.red;
	static Image img=null;
	static Image flashImg=null;

	int heat=0;
	final int COOLING_STEP=10;
	int cooling=COOLING_STEP;
	final int FIREHEAT=100;
	Color heatColor=new Color(100,100,255);

	String code="";

	public static int DOWN=KeyEvent.VK_DOWN;
	public static int UP=KeyEvent.VK_UP;
	public static int LEFT=KeyEvent.VK_LEFT;
	public static int RIGHT=KeyEvent.VK_RIGHT;
	public static int FIRE=KeyEvent.VK_SPACE;
	public static int FIRE2=KeyEvent.VK_B;

	boolean fire1=false;
	boolean fire2=false;
	boolean holdfire=false;

	/**
	 * Set by keyPressed for any key that is not mapped, so the following keyTyped appends that
	 * key's character to code.
	 */
	boolean cheatchar=false;



	public Avatar(int x,int y,int width,int height) {
		super(x,y,width,height,0,0);

		String clr=Comets.esta.opdial.color.getSelectedItem();
		if (clr.equals("Gray")) {col=Color.gray; flashcol=Color.red;}
		else if (clr.equals("Red")) {col=Color.red; flashcol=Color.yellow;}
		else if (clr.equals("Blue")) {col=Color.blue; flashcol=Color.red;}
		else if (clr.equals("Yellow")) {col=Color.yellow; flashcol=Color.red;}
		else if (clr.equals("Pink")) {col=Color.pink; flashcol=Color.yellow;}
		else if (clr.equals("Green")) {col=Color.green; flashcol=Color.red;}
		else if (clr.equals("Orange")) {col=Color.orange; flashcol=Color.white;}

		Comets.esta.addKeyListener(this);

		preCalc();
	}

	public static void loadImages() throws Exception {
		img=AppletWrapper.getImage("Media/Avatarship.gif");
		flashImg=AppletWrapper.getImage("Media/AvatarshipFLASH.gif");
		MediaTracker tracker=new MediaTracker(Comets.esta);
		tracker.addImage(img,0);
		tracker.addImage(flashImg,1);
		tracker.waitForAll();
		// waitForAll blocks until both images finish or fail; any error or a null image aborts
		// loading.
		if (img==null || tracker.isErrorAny()) throw new Exception("Error loading Avatar image");
	}

	int w_5=0;
	public void preCalc() {
		w_5=r.width/5;
	}

	public void paint(Graphics g) {
		if (Comets.IMAGES && img!=null) {
			if (flash) {
				flash=false;
				g.drawImage(flashImg,r.x,r.y,r.width,r.height,null);
			} else g.drawImage(img,r.x,r.y,r.width,r.height,null);
		} else {
			g.setColor(flash ? flashcol : col);
			flash=false;
			g.fillPolygon(new int[]{r.x+r.width/2,r.x,r.x+r.width},
			              new int[]{r.y,r.y+r.height,r.y+r.height},3);


			g.setColor(Color.red);

			g.drawLine(r.x+w_5, r.y+r.height+1, r.x+w_5*2, r.y+r.height+1);
			g.drawLine(r.x+w_5*3, r.y+r.height+1, r.x+w_5*4, r.y+r.height+1);
		}

		// One pair of lines is drawn per 200 heat, each pair stepping inward: heat 500 gives three
		// pairs (500, 300, 100).
		if (heat>0) {
			int hx=r.x+r.width/2-1;
			int hx2=r.x+r.width/2+1;
			int hx3=r.x+r.width/10;
			int hx4=r.x+r.width-r.width/10;
			int hy=r.y-1;
			int hy2=r.y-1+r.height/2;
			int heat2=heat;
			g.setColor(heatColor);
			while (heat2>0) {
				g.drawLine(hx,hy,hx3,hy2);
				g.drawLine(hx2,hy,hx4,hy2);
				heat2-=200;
				hx--;
				hx3++;
				hx2++;
				hx4--;
			}
		}
		if (sheild!=null) sheild.paint(g,r);
	}


	public void update() {
		if (!active) return;

		r.x+=velx;

		if (r.x<cr.x) r.x=cr.x;
		else if (r.y<cr.y) {vely=-vely; r.y=cr.y;}
		else if (r.x+r.width>cr.x+cr.width) r.x=cr.x+cr.width-r.width;
		else if (r.y+r.height>cr.y+cr.height) {vely=-vely; r.y=cr.y+cr.height-r.height;}

		boolean f=false;
		// Holding Shift sets holdfire, which stops both guns firing even while their keys are
		// held; shots start centred, 20 pixels above the ship.
		if (fire1 && !holdfire) f=mgun.fire(r.x+r.width/2-3,r.y-20);
		mgun.update();

		boolean f2=false;
		if (extragun!=null) {
			if (fire2 && !holdfire) f2=extragun.fire(r.x+r.width/2-3,r.y-20);
			extragun.update();
		}

		if (Comets.esta.wave>20) {
		// update 'heat' ...
		if (!f && !f2) {
			// Cooling grows with heat: cooling 10 and heat 500 give (int)(10*0.5+.5)=5; below heat
			// 200 the full cooling rate applies, and at least 5 is always removed.
			int c=(int)(cooling*(heat/1000d)+.5);
			if (heat<200 && cooling>=COOLING_STEP) c=cooling;
			if (c<5) c=5;
			heat-=c;
			if (heat<0) heat=0;
		} else {
			// Each tick in which either gun fires adds 100 heat, capped at 1000.
			heat+=FIREHEAT;
			if (heat>1000) heat=1000;

			// Colour goes from blue toward purple below 500, then yellow toward red: heat 300
			// gives red 100+200*.375=175, heat 600 gives green 255-50=205.
			if (heat<100) heatColor=new Color(100,100,255);
			else if (heat<500) heatColor=new Color((int)(100+(heat-100)*.375),100,255);
			else if (heat<800) heatColor=new Color(255,255-(heat-500)/2,0);
			else {
				// From 800 heat on, every firing tick costs life: 5, 10 or 20 depending on the
				// wave.
				heatColor=new Color(255,0,0);
				if (Comets.esta.wave<30) Comets.esta.subLife(5);
				else if (Comets.esta.wave<40) Comets.esta.subLife(10);
				else Comets.esta.subLife(20);
			}
		}
		}
		if (sheild!=null) sheild.update();
	}

	boolean slide=false;

	public void keyTyped(KeyEvent ke) {
		if (active) {
			if (cheatchar) {
				code+=ke.getKeyChar();
				cheatchar=false;
			}
		}
	}

	public void keyPressed(KeyEvent ke) {
		if (!active) return;
		int key=ke.getKeyCode();
		if (ke.isShiftDown()) holdfire=true;
		else holdfire=false;
		// DOWN stops the ship; UP sets slide, which makes keyReleased keep velx when LEFT or RIGHT
		// is released.
		if (key==DOWN) velx=0;
		else if (key==UP) slide=true;
		else if (key==LEFT) velx=-15;
		else if (key==RIGHT) velx=15;
		else if (key==FIRE) fire1=true;
		else if (key==FIRE2) fire2=true;
		else if (key==KeyEvent.VK_ENTER) {
			// code is checked once and cleared on Enter whether or not it matched; only a match
			// sets Comets.esta.cheater.
			boolean cheated=true;
			if (code.equals("zxgun")) extragun=new Gun(3, new Missle(0,0));
			else if (code.equals("zxlaser")) setWeapon(new Laser(0,0));
			else if (code.equals("zxvomv")) setWeapon(new Bomb(0,0));
			else if (code.equals("zxplasma")) setWeapon(new Plasma(0,0));
			else if (code.equals("zxzap")) setWeapon(new Zap(0,0));
			else if (code.startsWith("rrr")) System.out.println("---"+code.substring(3,code.length()));
			else if (code.startsWith("warpoutahere") && !Comets.esta.boss) {
				int jump=9;
				// The digits after the twelve-letter prefix give the jump plus one, so suffix 5
				// jumps 4; a missing or unparsable suffix keeps 9. The wave is capped at 48 before
				// waveOver.
				try {jump=Integer.parseInt(code.substring(12,code.length()))-1;} catch (Exception e) {}
				Comets.esta.wave+=jump;
				if (Comets.esta.wave>=50) Comets.esta.wave=48;
				Comets.esta.waveOver();
			} else if (code.equals("zxscreen")) {
				setWeapon(new EnergyScreen(0,0));
				Comets.esta.addPoints(-300000);
			} else if (code.equals("qwertyuiopyoreglaimacheatskipall132")) {
				Comets.esta.wave=50;
				Comets.esta.waveOver();
			} else if (code.equals("foul")) setSpeed(8);
			else if (code.equals("zipher")) setSpeed(0);
			else if (code.equals("zipher..1..")) setSpeed(1);
			else if (code.startsWith("longetivity")) Comets.esta.life+=20*code.substring(10,code.length()).length();
			else if (code.equals("axz-superman")) {
				mgun=new Gun(0, new Laser(0,0));
				if (extragun!=null) extragun=new Gun(0, new Bomb(0,0));
				Comets.esta.life+=200;
				Comets.esta.addPoints(-60000);
				sheild=new ShipSheild();
				Comets.esta.psheild=new PlanetSheild();
			} else if (code.equals("unil")) {
				Comets.esta.life+=5;
			} else if (code.equals("let's-rock")) {
				Comets.esta.life+=70;
				extragun=null;
				setSpeed(4);
				setWeapon(new Missle(0,0));
			} else if (code.equals("iceman")) {
				cooling=1000;
			} else if (code.equals("springvourd") && !mgun.bounce) {
				mgun.bounce=true;
				// The listener clears bounce on the guns the ship holds when the timer ends,
				// reached through Comets.esta.av rather than the guns held now.
				Comets.esta.addTimer(new MTimer("Bounce",140,25,Color.red,20*1000,new MTimerListener() {
					public void timeUp() {
						Comets.esta.av.mgun.bounce=false;
						if (Comets.esta.av.extragun!=null) Comets.esta.av.extragun.bounce=false;
					}
				}));
			} else if (code.equals("zeus")) {
				Zap z=new Zap(0,0);
				z.shots=100;
				setWeapon(z);
			}
			else cheated=false;
			if (cheated) Comets.esta.cheater=true;
			code="";
		} else cheatchar=true;
	}

	public void keyReleased(KeyEvent ke) {
		int key=ke.getKeyCode();
		if (ke.isShiftDown()) holdfire=true;
		else holdfire=false;
		if (key==UP) {
			slide=false;
			if (!active) velx=0;
		}
		else if (!slide && key==LEFT) velx=0;
		else if (!slide && key==RIGHT) velx=0;
		else if (key==FIRE) fire1=false;
		else if (key==FIRE2) fire2=false;
	}

	/**
	 * Touching a Special on any side hands it to the ship through get and removes it by id; other
	 * sprites are ignored here.
	 */
	public void hitTop(Sprite b,boolean mycc) {
		if (b instanceof Special) {
			((Special)b).get(this);
			Comets.esta.destroy(b.id);
		}
	}
	public void hitLeft(Sprite b,boolean mycc) {
		if (b instanceof Special) {
			((Special)b).get(this);
			Comets.esta.destroy(b.id);
		}
	}
	public void hitRight(Sprite b,boolean mycc) {
		if (b instanceof Special) {
			((Special)b).get(this);
			Comets.esta.destroy(b.id);
		}
	}
	public void hitBottom(Sprite b,boolean mycc) {
		if (b instanceof Special) {
			((Special)b).get(this);
			Comets.esta.destroy(b.id);
		}
	}
	/**
	 * The damage amount is ignored; with a shield the shield takes the hit, otherwise the next
	 * paint shows the flash colour or image once.
	 */
	public void hit(int p) {
		if (sheild!=null) sheild.hit();
		else flash=true;
	}

	/**
	 * Holding FIRE2 with a second gun targets extragun. Otherwise, unless FIRE is held, the
	 * current mgun moves to extragun and a new mgun with the same speed carries w. In every other
	 * case the target's weapon type is swapped in place, and a replaced LimitedWeapon is disarmed
	 * and its remaining shots are added to w when w is limited too.
	 */
	public void setWeapon(Weapon w) {
		LimitedWeapon lw=null;
		Gun setg=mgun;
		if (fire2 && extragun!=null) {
			setg=extragun;
			Comets.esta.addSprite(new Message("Gun 2 armed",r.x,r.y,Color.green));
			if (setg.type instanceof LimitedWeapon) {
				lw=(LimitedWeapon)setg.type;
				lw.disarm();
			}
		}
		if (!fire1 && setg==mgun) {
			extragun=mgun;
			mgun=new Gun(mgun.speed,w);
		} else {
			Comets.esta.addSprite(new Message("Gun 1 armed",r.x+r.width,r.y,Color.green));
			if (setg.type instanceof LimitedWeapon) {
				lw=(LimitedWeapon)setg.type;
				lw.disarm();
			}
			setg.type=w;
		}
		if (w instanceof LimitedWeapon) {
			if (lw!=null) ((LimitedWeapon)w).shots+=lw.shots;
			((LimitedWeapon)w).arm();
		}
	}

	public void setSpeed(int speed) {
		if (extragun==null) mgun.setSpeed(speed);
		else {
			// The second gun takes over mgun's old speed before mgun gets the new one.
			extragun.setSpeed(mgun.speed);
			mgun.setSpeed(speed);
		}
	}

	public void raiseCooling() {
		cooling+=COOLING_STEP;
		if (cooling>1000) cooling=1000;
	}

	/**
	 * Unregistering the key listener stops a discarded ship from reacting to keys; gun and shield
	 * references are dropped too.
	 */
	public void delete() {
		Comets.esta.removeKeyListener(this);
		mgun=null;
		extragun=null;
		sheild=null;
	}


	protected void finalize() throws Throwable {
	}

}
