/*
 * A slot-machine game screen driven by fixed time steps: update adds each frame's delta to several
 * timers, and every 0.035 s step moves all sprites, reads touches and runs gameControl, a state
 * machine keyed on the shared Settings.state. Every 0.016 s step then runs credit-helper motion
 * and reel control, so the reels see any state change made earlier in the same frame. Money moves
 * through three shared fields: originalWin is the target total, win counts up toward it, and paid
 * counts how much of win has gone into credit. The instance field waittm is a countdown that most
 * states wait on, and present draws the screen according to the same state numbers.
 */
package dp.android.Line8_9008;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;
import java.util.Random;

/**
 * Owns the sprite objects and timers; game data and reels live in static Settings fields shared
 * with other screens.
 */
public class GameScreen extends Screen {

	/**
	 * Step periods in seconds used by update; the tick fields below hold the periods actually
	 * compared against, one per accumulator.
	 */
	static final float TIME_60S = 60f;
	static final float TIME_1S = 1.0f;
	static final float TIME_300MS = 0.3f;
	static final float TIME_100MS = 0.1f;
	static final float TIME_32MS = 0.035f;
	static final float TIME_16MS = 0.016f;
	static final float TIME_10MS = 0.01f;
	static final float TIME_2MS = 0.005f;
	static float tick60s = TIME_60S;
	static float tick1s = TIME_1S;
	static float tick300ms = TIME_300MS;
	static float tick100ms = TIME_100MS;
	static float tick32ms = TIME_32MS;
	static float tick16ms = TIME_16MS;
	static float tick10ms = TIME_10MS;
	static float tick2ms = TIME_2MS;
	/**
	 * Per-period accumulators; each collects frame time until its period is exceeded, then loses
	 * one period per step.
	 */
	float time60s = 0.0f;
	float time1s = 0.0f;
	float time300ms = 0.0f;
	float time100ms = 0.0f;
	float time16ms = 0.0f;
	float time32ms = 0.0f;
	float time10ms = 0.0f;
	float time2ms = 0.0f;
	/**
	 * Countdown lowered by 1 on each 0.035 s step; a state sets it and waits until it goes
	 * negative, so waittm = 100 waits 101 steps, about 3.5 s.
	 */
	float waittm = 0.0f;
	/**
	 * Raised every 0.1 s and read with modulo for blinking, e.g. lampMusk%8<4 is on for 0.4 s and
	 * off for 0.4 s.
	 */
	int lampMusk =0;
	    // 変数生成

	boolean autoFl = false;
	/**
	 * When true, the next bet press resets the bet to _BET_MIN instead of raising it; set after
	 * each finished game whose bet was above the minimum.
	 */
	boolean betInit = false;
	int reelIntTime = 0;
	/**
	 * Raised every 0.3 s; dispHitline uses it to cycle through the winning lines and wraps it to 0
	 * when it reaches linenum.
	 */
	int hitlinedisp_pt = 0;
	int stage = 0;
	/**
	 * Coin sprites moved and drawn every step; payout states launch only the first idle one among
	 * the first 10 (20 in DOUBLELAST).
	 */
	DispCoin[] dcoin = new DispCoin[100];
	Effect effect = new Effect();
	Fairy fairy = new Fairy();
	Effect catmove = new Effect();
	DispWin dispwin = new DispWin();
	Effect girldouble = new Effect();
	/**
	 * Passed to each door's set on entering the door bonus, then raised, so every new round of
	 * doors gets the next stage value.
	 */
	int bonusstage = 0;
	/**
	 * Set to 1 when the picked door reports type 3; BONUSclear and BONUShitdisp use it to end the
	 * door bonus instead of starting another round.
	 */
	int dokurohit = 0;
	/**
	 * Cleared on entering the double game and raised on each WIN or EXTRA WIN result.
	 */
	int doublestage = 0;
	/**
	 * Doors picked in updateScatterGameInit; reset when a free or joker bonus ends.
	 */
	public Door[] ctgamedoor = new Door[3];
	// 演出生成
	OddsSelectObj oddsselectobj = new OddsSelectObj();
	FreeGameCtObj freegamectobj = new FreeGameCtObj();
	long reserved = 0;
	/**
	 * Static, so every GameScreen shares these three doors and each constructor call replaces
	 * them.
	 */
	static Door[] door = new Door[3];
	private static Random rand = new Random();
	/**
	 * Fills every array slot so update and present can call move and draw without null checks.
	 */
	public GameScreen(Game game)
	{
		super(game);
		int i;
	 	for (i = 0 ; i <3 ; i++)
	 	{
	 		door[i]=new Door();
	 	}
		for (i = 0 ; i < 100 ; i++)
		{
			dcoin[i] = new DispCoin();
		}
		for (i = 0 ; i < 3 ; i++)
		{
			ctgamedoor[i] = new Door();
		}
	}

	@Override
	public void update(float deltaTime)
	{
		// All accumulators grow by the same delta; each is drained independently below.
		time60s += deltaTime;
		time1s += deltaTime;
		time300ms += deltaTime;
		time100ms += deltaTime;
		time32ms += deltaTime;
		time16ms += deltaTime;
		time10ms += deltaTime;
		time2ms += deltaTime;
		// While loops let a long frame run several steps; with deltaTime 0.1 the 0.035 s loop runs
		// twice (0.1 → 0.065 → 0.03) and carries 0.03 to the next frame.
		while (time60s > tick60s)
		{
			time60s -= tick60s;
		}
		while (time100ms > tick100ms)
		{
			time100ms -= tick100ms;
			lampMusk++;
		}
		while (time300ms > tick300ms)
		{
			time300ms -= tick300ms;
			hitlinedisp_pt++;
		}
		// The main logic step: sprites move first and gameControl runs after, so end-of-animation
		// checks in the state machine see this step's positions.
		while (time32ms > tick32ms)
		{
			time32ms -= tick32ms;
			int i;
			// One unit per step is what makes waittm values count in steps of 0.035 s.
			waittm -=1.0f;
			for (i = 0 ; i < 100 ; i++)
			{
				dcoin[i].move();
			}
			effect.move();
			fairy.move();
			catmove.move();
			dispwin.move();
			
			for (i = 0 ; i < 3 ; i++)
			{
				door[i].move();
			}
			for (i = 0 ; i < 3 ; i++)
			{
				ctgamedoor[i].move();
			}
			Settings.reels.doubleselectobj.move();
			Settings.info.move();
			Settings.splash.move();
			oddsselectobj.move();
			freegamectobj.move();
			
			for(i=0;i<9;i++)Settings.reels.bigsymbol[i].move();
			for(i=0;i<9;i++)
			{
				 for(int j=0;j<3;j++) Settings.reels.smallsymbol[i][j].move();
			}
			 
			girldouble.move();

			// ボタン操作
			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			// Key events are fetched and not used; only touches reach the state machine.
			game.getInput().getKeyEvents();
			// Touches are read only inside this step, and only once per step.
			gameControl(touchEvents);
		}
		// Reel control runs at its own 0.016 s rate, after the logic step of the same frame.
		while (time16ms > tick16ms)
		{
			time16ms -= tick16ms;
			Settings.credithelpup.move(game);
			Settings.reels.reelControl();
		}
	}

	/**
	 * Touch handling for state 0 (game over): side menu buttons leave for other screens, the
	 * double button enters the double game, and auto and bet can be toggled, but no spin is
	 * started here. Side menu buttons return at once, so later touches in the list are dropped
	 * after a screen change.
	 */
	private void updateGameover(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{	
				//特殊購入
				if (inBounds(event, 0, 326 + 44, 54, 27))
				{
					game.setScreen(new CoinshopScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				if (inBounds(event, 0, 353 + 44, 54, 28))
				{
					game.setScreen(new MydataScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				if (inBounds(event, 0, 381 + 44, 54, 27))
				{
					game.setScreen(new OtherAppScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				if (inBounds(event, 0, 408 + 44, 54, 28))
				{
					game.setScreen(new CoinshopScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				// The double button only works while part of the win is still unpaid (win - paid
				// nonzero).
				if(inBounds(event,54,396+44,76,40) && (Settings.win - Settings.paid) != 0)
				{
					doubleStart();
					return;
				}
				// Auto play is forced off whenever credit cannot cover the bet; otherwise the auto
				// button toggles it.
				if (Settings.credit < Settings.bet)
				{
					autoFl = false;
				}
				else
				{
					if (event.type == TouchEvent.TOUCH_DOWN)
					{
						if (inBounds(event, 130, 396+44, 60, 40))
						{
							autoFl = !autoFl;
							if(Settings.soundEnabled)Assets.se01.play(1);
						}
					}
				}
				// The bet area returns even when the bet is not changed, which happens during free
				// games (ctFreeGame not 0).
				if (inBounds(event, 190, 396+44, 55, 40))
				{
					if(Settings.ctFreeGame==0)
					{
						addBet();
					}
					return;
				}
			}
		}
	}

	/**
	 * Touch handling for state 1 (ready): same buttons as the game-over state plus spin start from
	 * the start button or the reel area.
	 */
	private void updateReady(List<TouchEvent> touchEvents)
	{
		// Auto play starts a spin on entry; this pass's touches then go to the spinning state.
		if (autoFl)
		{
			nomalGameStart();
			updateElse(touchEvents);
			return;
		}
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				if (inBounds(event, 0, 326 + 44, 54, 27))
				{
					game.setScreen(new CoinshopScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				if (inBounds(event, 0, 353 + 44, 54, 28))
				{
					game.setScreen(new MydataScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				if (inBounds(event, 0, 381 + 44, 54, 27))
				{
					game.setScreen(new OtherAppScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				if (inBounds(event, 0, 408 + 44, 54, 28))
				{
					game.setScreen(new CoinshopScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);
					return;
				}
				//ダブルスタート
				if(inBounds(event,54,396+44,76,40) && (Settings.win - Settings.paid) != 0)
				{
					doubleStart();
					return;
				}
				if (Settings.credit < Settings.bet)
				{
					autoFl = false;
				}
				else
				{
					if (event.type == TouchEvent.TOUCH_DOWN)
					{
						if (inBounds(event, 130, 396+44, 60, 40))
						{
							autoFl = !autoFl;
							if(Settings.soundEnabled)Assets.se01.play(1);
						}
					}
				}
				if (inBounds(event, 190, 396+44, 55, 40))
				{
					if(Settings.ctFreeGame==0)
					{
						addBet();
					}
					return;
				}
				// The start button or any touch on the upper reel area starts a spin; the loop
				// then continues with the remaining touches of this step.
				if (inBounds(event, 245, 396+44, 75, 40) || inBounds(event, 0, 0, 320, 316 + 44))
				{
					nomalGameStart();
				}
			}
		}
	}
	/**
	 * Enters the double-up game: shows the splash, moves to state 10 (DOUBLEin), keeps the current
	 * win as originalWin, clears the try counter, paid amount, symbol sprites and reel display.
	 * Also called when a free or joker bonus ends, so the bonus total goes straight into the
	 * double game.
	 */
	private void doubleStart()
	{
		Settings.splash.set();
		Settings.state=10;
		if(Settings.soundEnabled)Assets.se01.play(1);
		//初期化処理
		Settings.originalWin = Settings.win;
		Settings.doubleTry = 0;
		for(int i=0;i<9;i++)Settings.reels.bigsymbol[i].init();
		for(int i=0;i<9;i++)for(int j=0;j<3;j++)Settings.reels.smallsymbol[i][j].init();
		Settings.paid=0;
		Settings.reels.reelClr();
		Settings.reels.doubleselectobj.init();
	}
	/**
	 * Starts a normal or free spin. Any pending win is first banked into credit and
	 * datasNormal[4]; then a paid game takes the bet, e.g. credit 100, win 30, bet 10 gives credit
	 * 120 and win 0, while a free game only uses up one ctFreeGame and leaves win as it is.
	 */
	private void nomalGameStart()
	{
		dispwin.init();
		Settings.credit = Settings.addSettings(Settings.credit,Settings.win);
		Settings.datasNormal[4] = Settings.addSettings(Settings.datasNormal[4],Settings.win);
		// Game and bet totals (datasNormal[0] and [1]) grow only for paid games; datasNormal[0]
		// also picks the frame image in LoadAsset.
		if(Settings.ctFreeGame==0)
		{
			Settings.credit = Settings.decSettings(Settings.credit,Settings.bet);
			Settings.datasNormal[0] = Settings.addSettings(Settings.datasNormal[0],1);
			Settings.datasNormal[1] = Settings.addSettings(Settings.datasNormal[1],Settings.bet);
			Settings.win=0;
		}
		else
		{
			Settings.ctFreeGame--;
		}
		Settings.originalWin=0;
		Settings.paid=0;
		// Settings.save runs while state is 0; state becomes 2 (START) only after the reels are
		// started.
		Settings.state = 0;
		Settings.save(game.getFileIO(),game.getContext());
		Settings.reels.allStart();
		Settings.state = 2;
		if(Settings.soundEnabled)Assets.start01.play(1);
		// Only the first five big symbols are reset here, against all nine elsewhere; all 27 small
		// symbols are reset.
		for(int i=0;i<5;i++)Settings.reels.bigsymbol[i].init();
		for(int i=0;i<9;i++)for(int j=0;j<3;j++)Settings.reels.smallsymbol[i][j].init();
	}
	/**
	 * Touch handling while the double game waits for a choice: auto toggle, plus picking one of
	 * three panels while the selector is shown and nothing is chosen yet.
	 */
	private void updateStopWait(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				if (inBounds(event, 130, 396+44, 60, 40))
				{	
					
					autoFl = !autoFl;
					if(Settings.soundEnabled)Assets.se01.play(1);	
				}
				if (Settings.reels.doubleselectobj.isDisping() && !Settings.reels.doubleselectobj.isSelected())
				{
					for (int j = 0; j < 3; j++)
					{
						// Panel j starts at x = j*112+8, e.g. j = 1 covers x 120 to 232; the first
						// matching panel ends the panel scan for this touch.
						if (inBounds(event, j * 112 + 8, 210, 112, 120))
						{
							if (!Settings.reels.doubleselectobj.isSelected())
							{
								Settings.reels.doubleselectobj.select(j);
							}
							break;
						}
					}
				}
			}
		}
		// Checked again after the loop so auto play also stops when there were no touches.
		if (Settings.credit < Settings.bet)
		{
			autoFl = false;
		}
	}

	/**
	 * Touch handling for busy states: only the auto button works, and only while credit covers the
	 * bet; auto is cleared otherwise.
	 */
	private void updateElse(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (Settings.credit < Settings.bet)
			{
				autoFl = false;
			}
			else
			{
				if (event.type == TouchEvent.TOUCH_DOWN)
				{
					if (inBounds(event, 130, 396+44, 60, 40))
					{
						autoFl = !autoFl;
						if(Settings.soundEnabled)Assets.se01.play(1);
					}
				}
			}
		}
		if (Settings.credit < Settings.bet)
		{
			autoFl = false;
		}
	}

	/**
	 * Touch handling in state 11 between double rounds: the take button pays out the win, the
	 * double button or the reel area starts the next round.
	 */
	private void updateDouble(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				// Taking the win moves to state 99 (DOUBLELAST), which counts win into credit;
				// wins above 9999 also start bgm1.
				if(inBounds(event,180,310,57,60))
				{
					Settings.state = 99;
					if(Settings.soundEnabled)Assets.se01.play(1);
					if(Settings.win >9999)
					{
						if(Settings.soundEnabled)Assets.bgm1.play();
					}
				}else if(inBounds(event,237,310,68,60) || inBounds(event,0,0,320,296+44))
				{
					// A new round starts the double reels and selector effect, raises doubleTry
					// and records one play and the win at stake in datasDouble[1] and [7], then
					// moves to state 12 to wait for the panel choice.
					dispwin.init();
					Settings.reels.doubleStart();
					Settings.reels.doubleselectobj.setEffect();
					Settings.doubleTry++;
					Settings.datasDouble[1] = Settings.addSettings(Settings.datasDouble[1],1);
					Settings.datasDouble[7] = Settings.addSettings(Settings.datasDouble[7],Settings.win);
					// datasDouble[0] grows only on the first round after entering the double game,
					// so it counts double sessions, not rounds.
					if(Settings.doubleTry == 1)
					{
						Settings.datasDouble[0] = Settings.addSettings(Settings.datasDouble[0],1);
					}
					Settings.state = 12;
					if(Settings.soundEnabled)Assets.start01.play(1);
				}
			}
		}
		if (Settings.credit < Settings.bet)
		{
			autoFl = false;
		}
	}

	/**
	 * After a lost double round (win 0), any touch clears all win fields and moves to state 100
	 * for the closing wait.
	 */
	private void updateDoubleEnd(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				if(inBounds(event,0,0,320,480))
				{
					Assets.bgm3.stop();
					Settings.originalWin = 0;
					Settings.paid = 0;
					Settings.win = 0;
					dispwin.init();
					Settings.splash.set();
					Settings.state=100;
				}
			}
		}
		if (Settings.credit < Settings.bet)
		{
			autoFl = false;
		}
	}

	/**
	 * Door pick for the scatter game: touching door j selects it, fades the info text, shows the
	 * banner and moves to state 32 with a 3.5 s wait.
	 */
	private void updateScatterGameInit(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				for (int j=0;j<3;j++)
				{
					// The touch area comes from row j of that door's reelZahyo and its display
					// size; the j loop does not stop at the first match.
					if(inBounds(event,ctgamedoor[j].reelZahyo[j][0], ctgamedoor[j].reelZahyo[j][1], (int)ctgamedoor[j].disp_w, (int)ctgamedoor[j].disp_h))
					{
						ctgamedoor[j].select();
						Settings.info.fadeoff();
						dispwin.set("777 WIN");
						Settings.state=32;
						waittm = 100;
					}
				}
			}
		}
	}
	/**
	 * Door pick in state 21 (FREEinit): a touched door is selected, and one of type 3 marks
	 * dokurohit, which decides after the 3.5 s wait in state 23 whether the bonus ends or goes on.
	 */
	private void updateBonusGameLottery(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				for (int j=0;j<3;j++)
				{
					if(inBounds(event,door[j].reelZahyo[j][0], door[j].reelZahyo[j][1], (int)door[j].disp_w, (int)door[j].disp_h))
					{
						door[j].select();
						Settings.info.fadeoff();
						dispwin.set("BONUS WIN");
						// ドクロの扉
						if(door[j].getType()==3) dokurohit = 1;
						Settings.state=23;
						waittm = 100;
					}
				}
			}
		}
	}
	/**
	 * Any touch moves to state 25, the bonus payout state.
	 */
	private void updateBonusGameHitdisp(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				if(inBounds(event,0,0,320,480))
				{
					Settings.state=25;
				}
			}
		}
	}
	/**
	 * Any touch returns to state 0, reloads images for that state, stops the bonus music and
	 * clears the free-game count.
	 */
	private void updateBonusGameEnd(List<TouchEvent> touchEvents)
	{
		int i, len = touchEvents.size();
		for (i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				if(inBounds(event,0,0,320,480))
				{
					Settings.state=0;
					Settings.splash.set();
					LoadAsset();
					Assets.bgm5.stop();
					Assets.bgm6.stop();
					Assets.bgm7.stop();
					Settings.ctFreeGame = 0;
				}
			}
		}
	}

	/**
	 * Hit test for a touch against a rectangle, with y moved down 44 for the top offset. Both
	 * edges are exclusive and the far edge is one short, e.g. x 130 and width 60 accept event.x
	 * 131 to 188; callers passing 396+44 end up testing from y 484.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height)
	{
		// 画面上部のオフセット分ずらす
		y += 44;
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * One step of the game state machine, run every 0.035 s. Most cases check a condition (waittm
	 * below zero, reels stopped, animations finished), perform the transition, then pass the
	 * touches to a handler for that state. Flow: normal spin 0-1-2-3-4-6-7-9, then double game
	 * 10-16 and 99-100, door bonus 20-26, super bonus 30-40 and joker bonus 50-57.
	 */
	private void gameControl(List<TouchEvent> touchEvents)
	{
		final int GAMEOVER = 0;
		final int READY = 1;
		final int START = 2;
		final int STOP = 3;
		final int REELSTOP = 4;
		final int SCATTERGAMEreelstart = 6;
		final int SCATTERGAMEregame = 7;
		final int NOMALWIN = 9;
		final int DOUBLEin = 10;
		final int DOUBLELOSEgo = 11;
		final int DOUBLESEL = 12;
		final int DOUBLEstop = 13;
		final int DOUBLEcheck = 14;
		final int LIMIT = 15;
		final int DOUBLEAFTER = 16;
		final int BINGO = 20;
		final int FREEinit = 21;
		final int BONUSclear = 23;
		final int BONUShitdisp = 24;
		final int BONUSinit = 25;
		final int BONUSend = 26;
		final int CTFREEinit = 30;
		final int CTFREEreelstart = 34;
		final int CTFREEregame = 35;
		final int CTFREEstop = 36;
		final int CTFREEaddcalc = 37;
		final int CTFREEalladdcalc = 38;
		final int CTFREEfin = 39;
		final int CTFREEgameend = 40;
		final int WILDBONUSinit = 50;
		final int WILDBONUSreelstart= 51;
		final int WILDBONUSregame = 52;
		final int WILDBONUSstop = 53;
		final int WILDBONUSaddcalc = 54;
		final int WILDBONUSalladdcalc = 55;
		final int WILDBONUSend = 56;
		final int WILDBONUSgameend = 57;
		final int DOUBLELAST = 99;
		final int DOUBLEWAIT = 100;
		// Free-game counts picked by nextCtFreegame; REELSTOP raises it only while below 2, so the
		// index stays within 0 to 2 and gives 5, 7 or 20 games.
		int[]  ctFreeGameCounts = {5,7,20};
		int i;

		switch(Settings.state)
		{
			// Leaves game over for ready once the wait has run out and credit plus pending win
			// covers the bet; wins are banked only when the next spin starts.
			case GAMEOVER:
				if(waittm<0.0 && Settings.credit + Settings.win >= Settings.bet)
				{
					Settings.state = READY;
				}	
				// Touches are still handled by the game-over handler in the step where the state
				// changes.
				updateGameover(touchEvents);
				break;
			case READY:
				updateReady(touchEvents);
				break;
			case START:
				// START becomes STOP once reel control reports every reel has turned at least
				// once.
				if(Settings.reels.chkAllRound())Settings.state = STOP;
				updateElse(touchEvents);
				break;
			case STOP:
				// Waits for the pause and for the cat, fairy and double selector animations before
				// reels may be stopped.
				if(waittm<0.0 && catmove.isDispEnd() && fairy.isDispEnd() && Settings.reels.doubleselectobj.isDispEnd())
				{
					// A pending rightNextGame777 count forces a 777 result for this spin and is
					// used up by one.
					if(Settings.rightNextGame777 != 0)
					{
						Settings.rightNextGame777--;
						Settings.reels.set777();
					}
					Settings.reels.rControl();
					// Under auto play a random pause of 20 to 39 steps (about 0.7 to 1.4 s) is
					// added before the next state acts.
					if(autoFl)waittm = rand(20)+20;
					Settings.state = REELSTOP;
				}
				
				updateElse(touchEvents);
				break;
			case REELSTOP:
				// When every reel has stopped, hitCheck gives the spin's total prize as
				// originalWin; the banner and wait follow the first match of bingo, centre joker,
				// wild or plain win.
				if(Settings.reels.chkReelAllStop())
				{
					waittm=0;
					Reels9JkDouble.reelpink = false;
					Settings.originalWin = Settings.reels.hitCheck();

					// Only the fanfares sit inside the sound check; the banners, the waits and the
					// bonus upgrade do not depend on sound.
					if(Settings.originalWin != 0)
					{
						if(Settings.reels.chkBingo())
						{
							dispwin.set("SUPER BONUS");
							if(Settings.soundEnabled)Assets.fan10.play(1);
							waittm=300;
						}
						else if(Settings.reels.chkCenterJKHit() != 0 )
						{
							dispwin.set("JOKER BONUS") ;
							if(Settings.soundEnabled)Assets.fan3.play(1);
							waittm=200;
						}
						else if(Settings.reels.chkWildHit())
						{
							dispwin.set("JOKER WIN");
							if(Settings.soundEnabled)Assets.fan1.play(1);
							waittm=200;
						}
						else
						{
							dispwin.set("WIN") ;
						}
					}
					// A centre change hit raises the next free-game tier at most to 2 and sets
					// waittm 100, replacing a longer wait set above, e.g. 300 after a bingo.
					if(Settings.reels.chkCenterChangeHit() != 0)
					{
						if(Settings.nextCtFreegame < 2)
						{
							if(Settings.soundEnabled)Assets.fan2.play(1);
							waittm=100;
							Settings.nextCtFreegame++;
						}
					}
					

					// Moves on in the same step; the wait set above is honoured by the next state.
					Settings.state = SCATTERGAMEreelstart;
				
				}
				updateElse(touchEvents);
				break;
			case SCATTERGAMEreelstart:
				// After the wait the payout sound is chosen: joker or wild hits and wins of at
				// least 10 times the bet use pay2, e.g. originalWin 95 with bet 10 gives 9 and
				// pay1.
				if(waittm<0.0)
				{
					if(Settings.originalWin!=0)
					{
						if(Settings.soundEnabled)
						{
							if(Settings.reels.chkCenterJKHit() != 0 || Settings.reels.chkWildHit())
							{
								Assets.pay2.play();
							}
							else
							{
								if(Settings.originalWin/Settings.bet <10)Assets.pay1.play();
								else Assets.pay2.play();
							}
						}
					}
					Settings.state = SCATTERGAMEregame;


					// The spin's prize goes to the free-game totals during free games, otherwise
					// to the normal totals with a count of winning games in datasNormal[3].
					if(Settings.ctFreeGame != 0)
					{
						Settings.datasFreeGame[2] = Settings.addSettings(Settings.datasFreeGame[2],Settings.originalWin);
					}
					else
					{
						Settings.datasNormal[2] = Settings.addSettings(Settings.datasNormal[2],Settings.originalWin);
						if(Settings.originalWin > 0)Settings.datasNormal[3] = Settings.addSettings(Settings.datasNormal[3],1);
					}
				}
				updateElse(touchEvents);
				break;
			case SCATTERGAMEregame:
				// Counts win up toward originalWin one step per 0.035 s tick: 100 while the gap is
				// above 1000, 10 while above 100, else 1. From 0 to 1250 that is three steps of
				// 100, then steps of 10 until the gap is 100, then steps of 1.
				if(Settings.originalWin!=0 && Settings.originalWin>Settings.win)
				{

					if(Settings.originalWin-Settings.win<=1000)
					{
						if(Settings.originalWin-Settings.win>100)Settings.win = Settings.addSettings(Settings.win,10);
						else Settings.win = Settings.addSettings(Settings.win,1);
					}
					else Settings.win = Settings.addSettings(Settings.win,100);


					// Wins over 20 times the bet launch one idle coin per step from the first ten.
					if(Settings.originalWin/Settings.bet >20)
					{
						for(i=0;i<10;i++)
						{
							if(!dcoin[i].isFlying())
							{
								dcoin[i].flying();
								break;
							}
						}
					}
				}

				if(Settings.originalWin==0 || Settings.originalWin<=Settings.win)
				{


					// Once the count-up has reached originalWin, the next bet press will reset a
					// raised bet, and the post-win wait is 50 for bonus-type wins and 1 for a
					// plain win.
					if(Settings.bet != Settings._BET_MIN)betInit = true;
					Settings.reels.chk3wild();
					Settings.state = NOMALWIN;
					if(Settings.reels.chkBingo())
					{	
						waittm = 50;
					}
					else if(Settings.reels.chkCenterJKHit() != 0 )
					{
						waittm = 50;
					}
					else if(Settings.reels.chkWildHit())
					{
						waittm = 50;
					}
					else if(Settings.win != 0)
					{
						waittm = 1;
						// A nonzero ctAny7[3] on a plain win shows the free-game counter object;
						// NOMALWIN waits for it to finish.
						if(Settings.reels.ctAny7[3]!=0)
						{
							freegamectobj.set();
						}
					}
				}

				updateElse(touchEvents);
				break;
			case NOMALWIN:
				// After the wait and the free-game counter display, stops the win sounds and
				// routes: bingo to the super bonus, centre joker to the joker bonus, anything else
				// to game over with the win still pending.
				if(waittm<0.0 && freegamectobj.isDispEnd())
				{
					Assets.pay1.stop();
					Assets.pay2.stop();
					Assets.bgm1.stop();
					if(Settings.reels.chkBingo())
					{
						Settings.state = CTFREEinit;
						dispwin.init();
						oddsselectobj.set();
						Settings.reels.clrBingo();
						Settings.datasScatterGame[0] = Settings.addSettings(Settings.datasScatterGame[0],1);
					}
					else if(Settings.reels.chkCenterJKHit() != 0)
					{
						Settings.state = WILDBONUSinit;
						dispwin.init();
						oddsselectobj.set();
						// Each joker bonus entry is counted; when the count becomes a multiple of
						// 9, e.g. the 9th or 18th, the entry is turned into a super bonus instead.
						Settings.datasWildGame[0] = Settings.addSettings(Settings.datasWildGame[0],1);
						// 9回ごとにスーパーボーナスへ
						if(Settings.datasWildGame[0]%9 == 0)
						{
							Settings.state = CTFREEinit;
							Settings.datasScatterGame[0] = Settings.addSettings(Settings.datasScatterGame[0],1);
						}
					}
					else if(Settings.win != 0)
					{
						Settings.state = GAMEOVER;
					}
					else
					{
						Settings.state = GAMEOVER;
					}
					// Leaving for game over waits 20 steps and saves the game.
					if(Settings.bet != Settings._BET_MIN)betInit = true;
					waittm = 20;
					Settings.save(game.getFileIO(),game.getContext());
				}
				updateElse(touchEvents);
				break;
			// Sets up a round of the door bonus: reloads images, starts bgm5, resets the three
			// doors for the current bonusstage and waits in FREEinit for a pick.
			case BINGO:
				LoadAsset();
				Settings.splash.set();
				if(Settings.soundEnabled)Assets.bgm5.play();
				for(i=0;i<3;i++)
				{
					door[i].init();
					door[i].set(bonusstage);
				}
				dispwin.init();
				bonusstage++;
				Settings.info.set("SELECT 1 SHUTTER",0);
				dokurohit=0;
				Settings.state=FREEinit;
				updateElse(touchEvents);
				break;
			case FREEinit:
				updateBonusGameLottery(touchEvents);
				break;
			case BONUSclear:
				// After the pick's wait, a type 3 door ends the bonus; any other door adds ten
				// times the bet to win and another round follows, e.g. bet 5 adds 50. All doors
				// are then opened for 3.5 s.
				if(waittm<0)
				{
					if(dokurohit!=0)
					{
						Assets.bgm5.stop();
						Settings.state = BONUShitdisp;
					}
					else
					{
						if(Settings.soundEnabled)Assets.fan1.play(1);
						Settings.win += Settings.bet*10;
						Settings.datasBonusGame[1] = Settings.addSettings(Settings.datasBonusGame[1],Settings.bet*10);
						Settings.info.set("STAGE CLEAR",1);
						Settings.state = BONUShitdisp;
					}
					for(i=0;i<3;i++)
					{
						door[i].open();
					}
					waittm = 100;
				}
				updateElse(touchEvents);
				break;
			case BONUShitdisp:
				// No type 3 door loops back to BINGO for a new round; a type 3 door goes to the
				// payout in BONUSinit with bgm2.
				if(waittm<0)
				{
					if(dokurohit != 0)
					{
						if(Settings.soundEnabled)Assets.bgm2.play();
						Settings.state = BONUSinit;
					}
					else
					{
						Settings.state = BINGO;
					}
				}
				updateElse(touchEvents);
				break;
			case BONUSinit:
				// Pays win into credit one step per tick, 100 while more than 1000 is unpaid, 10
				// while more than 100, else 1; e.g. 1050 unpaid pays 100 then steps of 10 from 950
				// down.
				if(Settings.win!=0 && Settings.win>Settings.paid)
				{
					int pay = 1;
					if(Settings.win-Settings.paid>1000)
					{
						pay = 100;
					}
					else if(Settings.win-Settings.paid>100)
					{
						pay = 10;
					}
					Settings.credit = Settings.addSettings(Settings.credit,pay);
					Settings.paid = Settings.addSettings(Settings.paid,pay);
					
					//動画コインを出現させる
					if(Settings.win/Settings.bet>20)
					{
						for(i=0;i<10;i++)
						{
							if(!dcoin[i].isFlying())
							{
								dcoin[i].flying();
								break;
							}
						}
					}
					if(Settings.soundEnabled)Assets.pay.play(0.1f);

				}
				// Fully paid (or nothing won) moves to BONUSend, which after 3.5 s clears every
				// win field, resets doors and reels, saves and returns to game over.
				if(Settings.win==0 || Settings.win<=Settings.paid)
				{
					Settings.state = BONUSend;
					waittm = 100;
				}
				updateElse(touchEvents);
				break;
			case BONUSend:
				if(waittm<0.0)
				{
					Settings.state = GAMEOVER;
					Settings.splash.set();
					LoadAsset();
					Assets.bgm2.stop();
					Assets.bgm5.stop();
					Assets.bgm6.stop();
					Assets.bgm7.stop();
					for(i=0;i<3;i++)door[i].init();
					Settings.win = 0;
					Settings.paid = 0;
					Settings.originalWin = 0;
					dispwin.init();
					Settings.reels.reelClr();
					Settings.save(game.getFileIO(),game.getContext());
				}
				updateElse(touchEvents);
				break;
			// Starts the super bonus after the odds selector display: switches the reels to the
			// bonus set, sets the start position and music, clears symbol sprites and loads the
			// free-game count from the current tier.
			case CTFREEinit:
				if(waittm<0.0 && oddsselectobj.isDispEnd())
				{
					Settings.splash.set();
					// BINGO is passed as the reel kind, so reel kind 20 marks the super bonus
					// reels; CTFREEgameend switches back with 0.
					Settings.reels.reelKindChg(BINGO);
					Settings.reels.bingobonusstartPos();
					if(Settings.soundEnabled)Assets.bgm6.play();
					for(i=0;i<9;i++)Settings.reels.bigsymbol[i].init();
					for(i=0;i<9;i++)for(int j=0;j<3;j++)Settings.reels.smallsymbol[i][j].init();
					Settings.ctFreeGame = ctFreeGameCounts[Settings.nextCtFreegame];
					Settings.state = CTFREEreelstart;
					waittm = 100;
				}
				updateElse(touchEvents);
				break;
			case CTFREEreelstart:
				// Each free game: flying symbols are restarted as flBonusKind, one free game is
				// used up and the reels started.
				if(waittm<0.0 && oddsselectobj.isDispEnd())
				{
					Settings.state=CTFREEregame;
					dispwin.set("SUPER BONUS");
					Settings.reels.reelKindChg(BINGO);
					for(i=0;i<9;i++)
					{
						for(int j=0;j<3;j++)
						{
							if(Settings.reels.smallsymbol[i][j].isFlying()) Settings.reels.smallsymbol[i][j].reflying(Settings.flBonusKind);
						}
					}
					for(i=0;i<9;i++)
					{
						if(Settings.reels.bigsymbol[i].isFlying()) Settings.reels.bigsymbol[i].reflying(Settings.flBonusKind);
					}
					if(Settings.ctSymbol==5)
					{
						for(i=0;i<5;i++)Settings.reels.bigsymbol[i].init();
					}
					Settings.ctFreeGame--;
					Settings.reels.freeStart();
					// originalWin starts from the current win so each spin's prize is added on top
					// of the bonus total in CTFREEstop.
					Settings.originalWin = Settings.win;
					Settings.paid=0;
					if(Settings.soundEnabled)Assets.start01.play(1);
				}
				updateElse(touchEvents);
				break;
			case CTFREEregame:
				// Like STOP for normal play, but stops the reels through rWControl and clears the
				// effect first.
				if(waittm<0.0 && catmove.isDispEnd() && fairy.isDispEnd() && Settings.reels.doubleselectobj.isDispEnd())
				{
					effect.dispOff();
					Settings.reels.rWControl();
					if(autoFl)waittm = rand(20)+20;
					Settings.state = CTFREEstop;
				}
				updateElse(touchEvents);
				break;
			case CTFREEstop:
				if(Settings.reels.chkReelAllStop())
				{
					waittm=0;
					// Adds this spin's prize to the running bonus target instead of replacing it.
					Settings.originalWin+=Settings.reels.hitCheck();
					Settings.state = CTFREEaddcalc;
				}
				updateElse(touchEvents);
				break;
			case CTFREEaddcalc:
				// The pay sound plays only when this spin added something to count up.
				if(waittm<0.0)
				{
					if(Settings.soundEnabled)
					{
						if(Settings.originalWin-Settings.win!=0)
						{
							Assets.pay2.play();
						}
					}
					Settings.state = CTFREEalladdcalc;
				}
				updateElse(touchEvents);
				break;
			case CTFREEalladdcalc:
				// Counts win up with the same 100/10/1 steps as normal play and records each step
				// in datasScatterGame[1].
				if(Settings.originalWin!=0 && Settings.originalWin>Settings.win)
				{
					int add;
					if(Settings.originalWin-Settings.win>1000)
					{
						add = 100;
					}
					else
					{
						if(Settings.originalWin-Settings.win <= 100)add = 1;
						else add = 10;
					}
					Settings.win = Settings.addSettings(Settings.win,add);
					Settings.datasScatterGame[1] = Settings.addSettings(Settings.datasScatterGame[1],add);
				}

				if(Settings.originalWin==0 || Settings.originalWin<=Settings.win)
				{
					Assets.pay2.stop();
					// With free games left the next one starts after 3.5 s; with none left the
					// bonus ends after 10.5 s.
					if(Settings.ctFreeGame<=0)
					{
						Settings.state=CTFREEgameend;
						waittm = 300;
					}
					else
					{
						Settings.state = CTFREEreelstart;
						waittm = 100;
					}
				}
				updateElse(touchEvents);
				break;
			case CTFREEfin:
				// Pays win into credit with the 100/10/1 steps, then counts one mission clear for
				// the selected girl, up to 5.
				if(waittm<0.0)
				{
					Assets.bgm6.stop();
					if(Settings.soundEnabled)
					{
						Assets.bgm2.play();
					}
					if(Settings.win!=0 && Settings.win>Settings.paid)
					{
						int pay = 1;
						if(Settings.win-Settings.paid>1000)
						{
							pay = 100;
						}
						else if(Settings.win-Settings.paid>100)
						{
							pay = 10;
						}
						Settings.credit = Settings.addSettings(Settings.credit,pay);
						Settings.paid = Settings.addSettings(Settings.paid,pay);
						
						//動画コインを出現させる
						if(Settings.win/Settings.bet>20)
						{
							for(i=0;i<10;i++)
							{
								if(!dcoin[i].isFlying())
								{
									dcoin[i].flying();
									break;
								}
							}
						}
						if(Settings.soundEnabled)Assets.pay.play(0.1f);
					}
					if(Settings.win==0 || Settings.win<=Settings.paid)
					{
						Settings.state = CTFREEgameend;
						if(Settings.numberMissionClr[Settings.selectGirl]<5)
						{
							Settings.numberMissionClr[Settings.selectGirl]++;
							Settings.info.set("MISSION CLEAR",1);
							if(Settings.soundEnabled)Assets.fan4.play(1);
						}
						waittm = 200;
					}
				}
				updateElse(touchEvents);
				break;
			case CTFREEgameend:
				
				// Ends the super bonus: stops all bonus music, resets doors and symbols, returns
				// to normal reels and the lowest tier, then enters the double game with the whole
				// bonus win and saves.
				if(waittm<0.0)
				{

					Settings.splash.set();
					Assets.bgm2.stop();
					Assets.bgm5.stop();
					Assets.bgm6.stop();
					Assets.bgm7.stop();
					for(i = 0 ; i < 3 ; i++)ctgamedoor[i].init();
					for(i=0;i<9;i++)for(int j=0;j<3;j++)Settings.reels.smallsymbol[i][j].init();
					for(i=0;i<9;i++)Settings.reels.bigsymbol[i].init();
					Settings.reels.reelKindChg(0);
					Settings.nextCtFreegame = 0;
					oddsselectobj.init();
					doubleStart();
					Settings.save(game.getFileIO(),game.getContext());
				}
				updateElse(touchEvents);
				break;
			// Joker bonus states mirror the super bonus ones but keep the current reel kind and
			// record count-up steps in datasWildGame[1].
			case WILDBONUSstop:
				if(Settings.reels.chkReelAllStop())
				{
					waittm=0;
					Settings.originalWin+=Settings.reels.hitCheck();
					Settings.state = WILDBONUSaddcalc;
				}
				updateElse(touchEvents);
				break;
			// Starts the joker bonus after the odds selector display with bgm7 and the free-game
			// count for the current tier.
			case WILDBONUSinit:
				if(waittm<0.0 && oddsselectobj.isDispEnd())
				{
					if(Settings.soundEnabled)Assets.bgm7.play();
					for(i=0;i<9;i++)Settings.reels.bigsymbol[i].init();
					for(i=0;i<9;i++)
					{
						for(int j=0;j<3;j++)Settings.reels.smallsymbol[i][j].init();
					}
					// The same tier table as the super bonus; the tier is reset to 0 when the
					// bonus ends.
					Settings.ctFreeGame = ctFreeGameCounts[Settings.nextCtFreegame];
					Settings.state = WILDBONUSreelstart;
					waittm = 100;
				}
				updateElse(touchEvents);
				break;
			// Each joker free game restarts flying symbols, uses up one free game and starts the
			// reels, keeping the running win as the base.
			case WILDBONUSreelstart:
				if(waittm<0.0 && oddsselectobj.isDispEnd())
				{
					Settings.state=WILDBONUSregame;
					dispwin.set("JOKER BONUS");
					for(i=0;i<9;i++)
					{
						for(int j=0;j<3;j++)
						{
							if(Settings.reels.smallsymbol[i][j].isFlying()) Settings.reels.smallsymbol[i][j].reflying(Settings.flBonusKind);
						}
					}
					for(i=0;i<9;i++)
					{
						if(Settings.reels.bigsymbol[i].isFlying()) Settings.reels.bigsymbol[i].reflying(Settings.flBonusKind);
					}
					if(Settings.ctSymbol==5)
					{
						for(i=0;i<5;i++)Settings.reels.bigsymbol[i].init();
					}
					Settings.ctFreeGame--;
					Settings.reels.freeStart();
					Settings.originalWin = Settings.win;
					Settings.paid=0;
					if(Settings.soundEnabled)Assets.start01.play(1);
				}
				updateElse(touchEvents);
				break;
			// Same count-up as CTFREEalladdcalc; the last game ends the bonus after 10.5 s,
			// otherwise the next starts after 3.5 s.
			case WILDBONUSalladdcalc:
				if(Settings.originalWin!=0 && Settings.originalWin>Settings.win)
				{
					int add;
					if(Settings.originalWin-Settings.win>1000)
					{
						add = 100;
					}
					else
					{
						if(Settings.originalWin-Settings.win <= 100)add = 1;
						else add = 10;
					}
					Settings.win = Settings.addSettings(Settings.win,add);
					Settings.datasWildGame[1] = Settings.addSettings(Settings.datasWildGame[1],add);
				}

				if(Settings.originalWin==0 || Settings.originalWin<=Settings.win)
				{
					Assets.pay2.stop();
					if(Settings.ctFreeGame<=0)
					{
						Settings.state=WILDBONUSgameend;
						waittm = 300;
					}
					else
					{
						Settings.state = WILDBONUSreelstart;
						waittm = 100;
					}
				}
				updateElse(touchEvents);
				break;
			// Stops the reels through rWControl once the wait and the cat, fairy and selector
			// animations are done.
			case WILDBONUSregame:
				if(waittm<0.0 && catmove.isDispEnd() && fairy.isDispEnd() && Settings.reels.doubleselectobj.isDispEnd())
				{
					effect.dispOff();
					Settings.reels.rWControl();
					if(autoFl)waittm = rand(20)+20;
					Settings.state = WILDBONUSstop;
				}
				updateElse(touchEvents);
				break;
			// Plays pay2 only when this spin's prize is still to be counted up.
			case WILDBONUSaddcalc:
				if(waittm<0.0)
				{
					if(Settings.soundEnabled)
					{
						
						if(Settings.originalWin-Settings.win!=0)
						{
							Assets.pay2.play();
						}
					}
					Settings.state = WILDBONUSalladdcalc;
				}
				updateElse(touchEvents);
				break;
			// Pays win into credit with the same 100/10/1 steps, then moves to the joker bonus end
			// after about 7 s.
			case WILDBONUSend:
				if(waittm<0.0)
				{
					Assets.bgm7.stop();
					if(Settings.soundEnabled)
					{
						Assets.bgm2.play();
					}
					if(Settings.win!=0 && Settings.win>Settings.paid)
					{
						int pay = 1;
						if(Settings.win-Settings.paid>1000)
						{
							pay = 100;
						}
						else if(Settings.win-Settings.paid>100)
						{
							pay = 10;
						}
						Settings.credit = Settings.addSettings(Settings.credit,pay);
						Settings.paid = Settings.addSettings(Settings.paid,pay);
						
						//動画コインを出現させる
						if(Settings.win/Settings.bet>20)
						{
							for(i=0;i<10;i++)
							{
								if(!dcoin[i].isFlying())
								{
									dcoin[i].flying();
									break;
								}
							}
						}
						if(Settings.soundEnabled)Assets.pay.play(0.1f);
					}
					if(Settings.win==0 || Settings.win<=Settings.paid)
					{
						Settings.state = WILDBONUSgameend;
						waittm = 200;
					}
				}
				updateElse(touchEvents);
				break;
			// Ends the joker bonus: stops music, resets doors, symbols and tier, enters the double
			// game with the bonus win and saves; the reel kind is not switched here.
			case WILDBONUSgameend:
				if(waittm<0.0)
				{

					Settings.splash.set();
					Assets.bgm2.stop();
					Assets.bgm5.stop();
					Assets.bgm6.stop();
					Assets.bgm7.stop();
					for(i = 0 ; i < 3 ; i++)ctgamedoor[i].init();
					for(i=0;i<9;i++)for(int j=0;j<3;j++)Settings.reels.smallsymbol[i][j].init();
					for(i=0;i<9;i++)Settings.reels.bigsymbol[i].init();
					Settings.nextCtFreegame = 0;
					oddsselectobj.init();
					doubleStart();
					Settings.save(game.getFileIO(),game.getContext());
				}
				updateElse(touchEvents);
				break;
			// After the entry wait, starts the double music and the GOOD LUCK message and waits
			// for the player's decision in state 11.
			case DOUBLEin:
				if(waittm<0.0)
				{
					// Reset here so it counts wins only within this double session.
					doublestage = 0;
					Settings.info.set("GOOD LUCK",1);
					if(Settings.soundEnabled)Assets.bgm3.play();
					Settings.state = DOUBLELOSEgo;
					
				}
				updateElse(touchEvents);
				break;

			// While the girl animation plays only auto can be toggled; after that the take and
			// double buttons work.
			case DOUBLELOSEgo:
				if(girldouble.isDisping())updateElse(touchEvents);
				else updateDouble(touchEvents);
				break;
			// Once animations end the double reels are stopped via rDControl while the player can
			// still pick a panel.
			case DOUBLESEL:
				if(waittm<0.0 && catmove.isDispEnd() && fairy.isDispEnd() && Settings.reels.doubleselectobj.isDispEnd())
				{
					effect.dispOff();
					Settings.reels.rDControl();
					Settings.state = DOUBLEstop;
				}
				updateStopWait(touchEvents);
				break;
			case DOUBLEstop:
				if(Settings.reels.chkReelAllStop())
				{
					waittm=15;
					Settings.win = Settings.reels.doublehitCheck();
					Settings.datasDouble[8] = Settings.addSettings(Settings.datasDouble[8],Settings.win);
					Settings.state = DOUBLEcheck;
					if(Settings.reels.getStopPic3(Settings.reels.doubleselectobj.getp()) > Settings.reels.getStopPic3(Settings.reels.doubleselectobj.getd()) )
					{
						dispwin.set("WIN");
						doublestage++;
						if(Settings.soundEnabled)Assets.se03.play(1);
						waittm=50;
					}
					else if(Settings.reels.line[0][2] != 0 || Settings.reels.line[0][3] != 0 || Settings.reels.line[0][4] != 0)
					{
							// Counts as a win for the stage counter even though the picture
							// comparison did not win.
							dispwin.set("EXTRA WIN");
							doublestage++;
							if(Settings.soundEnabled)Assets.se03.play(1);
							waittm=50;
					}
					else
					{
						if(Settings.reels.getStopPic3(Settings.reels.doubleselectobj.getp()) < Settings.reels.getStopPic3(Settings.reels.doubleselectobj.getd()) )
						{
							dispwin.set("LOSE");
							if(Settings.soundEnabled)Assets.se05.play(1);
							waittm=50;
							Settings.save(game.getFileIO(),game.getContext());
						}
						else
						{
							dispwin.set("DRAW");
							if(Settings.soundEnabled)Assets.se04.play(1);
							waittm=50;
						}
					}
				}
				updateElse(touchEvents);
				break;
			// A positive win below _NUM_DOUBLEMAX returns to the choice state for another round;
			// reaching the cap ends doubling as LIMIT, counted in datasDouble[6]; a zero win goes
			// to the loss screen.
			case DOUBLEcheck:
				if(waittm<0.0)
				{
					if(Settings.win > 0)
					{
						if(Settings.win < Settings._NUM_DOUBLEMAX)
						{
							Settings.state = DOUBLELOSEgo;
						}
						else
						{
							Assets.bgm3.stop();
							Settings.info.set("LIMIT",1);
							Settings.state = LIMIT;
							Settings.datasDouble[6] = Settings.addSettings(Settings.datasDouble[6],1);
							if(Settings.soundEnabled)Assets.bgm2.play();
						}
					}
					else
					{
						Settings.state = DOUBLEAFTER;
					}
				}
				updateElse(touchEvents);
				break;
			// No touch handling in this state, so auto cannot be toggled until the girl animation
			// ends and DOUBLELAST begins.
			case LIMIT:
				if(!girldouble.isDisping())
				{
					Settings.state = DOUBLELAST;
					if(Settings.soundEnabled)Assets.bgm3.play();
				}
				break;
			// Waits for any touch on the loss screen; updateDoubleEnd moves on to the closing
			// wait.
			case DOUBLEAFTER:
				Assets.bgm3.stop();
				updateDoubleEnd(touchEvents);
				break;
			// Pays the double win into credit with the 100/10/1 steps, also adding each step to
			// datasNormal[4].
			case DOUBLELAST:
				if(Settings.win != 0 && Settings.win>Settings.paid)
				{
					int pay = 1;
					if(Settings.win-Settings.paid>1000)
					{
						pay = 100;
					}
					else if(Settings.win-Settings.paid>100)
					{
						pay = 10;
					}
					Settings.credit = Settings.addSettings(Settings.credit,pay);
					Settings.paid = Settings.addSettings(Settings.paid,pay);
					Settings.datasNormal[4] = Settings.addSettings(Settings.datasNormal[4],pay);
					if(Settings.win/Settings.bet>20)
					{
						// Coins here come from the first twenty sprites instead of ten.
						for(i=0;i<20;i++)
						{
							if(!dcoin[i].isFlying())
							{
								dcoin[i].flying();
								break;
							}
						}
					}
					if(Settings.soundEnabled)Assets.pay.play(0.1f);
				}
				// Fully paid: clears all win fields, reels and banner, then waits 50 steps in
				// DOUBLEWAIT before returning to game over with a save.
				if(Settings.win == 0 || Settings.win<=Settings.paid)
				{
					Settings.state = DOUBLEWAIT;
					Settings.win = 0;
					Settings.paid = 0;
					Settings.originalWin = 0;
					dispwin.init();
					Settings.reels.reelClr();
					Settings.splash.set();
					waittm = 50;
				}
				updateElse(touchEvents);
				break;
			case DOUBLEWAIT:
				if(waittm<0.0)
				{
					Assets.pay1.stop();
					Assets.pay2.stop();
					Assets.bgm1.stop();
					Assets.bgm3.stop();
					Settings.state = GAMEOVER;
					if(Settings.bet != Settings._BET_MIN)betInit = true;
					waittm = 20;
					Settings.save(game.getFileIO(),game.getContext());
				}
				updateElse(touchEvents);
				break;
		}
	}
	/**
	 * Reloads the two shared pixmaps, disposing the old ones first. The frame image cycles every
	 * 200 paid games: datasNormal[0] = 450 gives 450/200 = 2, image03; 650 gives 3%3 = 0, image01.
	 */
	private void LoadAsset()
	{

		Graphics g = game.getGraphics();
		if(Assets.image != null)Assets.image.dispose();
		int imageNo = Settings.datasNormal[0]/200%3;
		switch (imageNo)
		{
			case 0:
				Assets.image  = g.newPixmap("image01.png", PixmapFormat.RGB565);
				break;
			case 1:
				Assets.image  = g.newPixmap("image02.png", PixmapFormat.RGB565);
				break;
			case 2:
				Assets.image  = g.newPixmap("image03.png", PixmapFormat.RGB565);
				break;
		}
		// All branches of the state switch load main.png in RGB565.
		if(Assets.base != null)Assets.base.dispose();
		switch(Settings.state)
		{
			case 26:
			case 24:
			case 20:
			case 21:
			case 23:
			case 25:
			case 30:
			case 31:
			case 32:
			case 33:
				Assets.base  = g.newPixmap("main.png", PixmapFormat.RGB565);
				break;
			case 40:
			case 37:
			case 34:
			case 35:
			case 36:
			case 38:
			case 39:
				Assets.base  = g.newPixmap("main.png", PixmapFormat.RGB565);
				break;
			case 57:
			case 54:
			case 50:
			case 51:
			case 52:
			case 53:
			case 55:
			case 56:
				Assets.base  = g.newPixmap("main.png", PixmapFormat.RGB565);
				break;
			default:
				Assets.base  = g.newPixmap("main.png", PixmapFormat.RGB565);
				break;

		}
	}
	/**
	 * Draws one frame: background, then the body chosen by state group, the bingo marks, the joker
	 * meter, the top bar, buttons, number fields and finally the overlay objects so the splash
	 * ends on top.
	 */
	@Override
	public void present(float deltaTime)
	{
		int i , j;
		Graphics g = game.getGraphics();
		int mode;
		// The state is read once so the body and the meter use the same value even if it changes
		// during drawing.
		int i_state = Settings.state;
		// 背景表示
		g.drawRect(0, -44, 321, 569,Color.argb(255, 15, 15, 80));

		// 本体表示
			switch(i_state)
			{
				// Double game states: reels, frame, hit line with shadow, the double panel from
				// main.png, the stake (originalWin) and round count.
				case 99:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
					for(i=0;i<9;i++)Settings.reels.draw( g, i , lampMusk);
					g.drawPixmap(Assets.image, 0, -44,0,0,321,569);
					dispHitlineKAGE(g);
					g.drawPixmap(Assets.base, 0, 93,0,592,321,275);
					// In state 11 the take and double buttons blink every 0.4 s once the girl
					// animation is gone.
					if(lampMusk%8<4 && Settings.state == 11 && !girldouble.isDisping())
					{
						g.drawPixmap(Assets.base, 178, 331, 180, 867, 57, 25);
						g.drawPixmap(Assets.base, 236, 331, 237, 867, 68, 25);
					}
					drawNumber(g, num2str(Settings.originalWin, 8), 95, 317);
					drawNumber(g, num2str(Settings.doubleTry, 8), 95, 335);
					Settings.reels.doubleselectobj.draw(g);
					dispHitline(g);
					mode=0;
					break;
				// Door bonus states draw only the three doors and the top bar.
				case 26:
				case 24:
				case 20:
				case 21:
				case 23:
				case 25:
					for(i=0;i<3;i++)door[i].draw(g,i);
					g.drawPixmap(Assets.base, 0, -44,320,234,321,157);
					mode=0;
					break;
				// Super and joker bonus states draw a red backdrop, the reels and the remaining
				// free-game count as two digits, and set mode 1 for the meter below.
				case 40:
				case 37:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 38:
				case 39:
				case 57:
				case 54:
				case 50:
				case 51:
				case 52:
				case 53:
				case 55:
				case 56:
					g.drawRect(0, -44, 321, 569,Color.argb(255, 250, 10, 10));
					for(i=0;i<9;i++)Settings.reels.draw( g, i , lampMusk);
					g.drawPixmap(Assets.image, 0, -44,0,0,321,569);
					drawNumber(g, num2str( Settings.ctFreeGame, 2), 43, 99);
					dispHitlineKAGE(g);
					for(i=0;i<9;i++)
					{
						for(j=0;j<3;j++)
						{
							Settings.reels.smallsymbol[i][j].draw(g,i,j);
						}
					}
					for(i=0;i<9;i++)
					{
						Settings.reels.bigsymbol[i].draw(g,i);
					}
					dispHitline(g);
					mode = 1;
					break;
				// Normal play: reels, frame image, shadowed hit line and symbol sprites, with mode
				// 0.
				default:
					for(i=0;i<9;i++)Settings.reels.draw( g, i , lampMusk);
					g.drawPixmap(Assets.image, 0, -44,0,0,321,569);

					dispHitlineKAGE(g);
					for(i=0;i<9;i++)
					{
						for(j=0;j<3;j++)
						{
							Settings.reels.smallsymbol[i][j].draw(g,i,j);
						}
					}
					for(i=0;i<9;i++)
					{
						Settings.reels.bigsymbol[i].draw(g,i);
					}
					dispHitline(g);
					mode=0;
					break;


			}

		// Nine bingo marks in a 3 by 3 grid with columns at x 242, 263 and 284; entries 3 to 5
		// form the top row (y 378), 0 to 2 the middle (y 399) and 6 to 8 the bottom (y 420).
		if(Settings.mydatas7bingoPos[0]!=0) g.drawPixmap(Assets.base, 176+66,443-44,320,190,20,20,21,21); 
		if(Settings.mydatas7bingoPos[1]!=0) g.drawPixmap(Assets.base, 197+66,443-44,320,190,20,20,21,21);
		if(Settings.mydatas7bingoPos[2]!=0) g.drawPixmap(Assets.base, 218+66,443-44,320,190,20,20,21,21);
		if(Settings.mydatas7bingoPos[3]!=0) g.drawPixmap(Assets.base, 176+66,422-44,320,190,20,20,21,21);
		if(Settings.mydatas7bingoPos[4]!=0) g.drawPixmap(Assets.base, 197+66,422-44,320,190,20,20,21,21);
		if(Settings.mydatas7bingoPos[5]!=0) g.drawPixmap(Assets.base, 218+66,422-44,320,190,20,20,21,21);
		if(Settings.mydatas7bingoPos[6]!=0) g.drawPixmap(Assets.base, 176+66,464-44,320,190,20,20,21,21);
		if(Settings.mydatas7bingoPos[7]!=0) g.drawPixmap(Assets.base, 197+66,464-44,320,190,20,20,21,21);
		if(Settings.mydatas7bingoPos[8]!=0) g.drawPixmap(Assets.base, 218+66,464-44,320,190,20,20,21,21);

		// Meter segments as destination x, destination y plus 44, source x, source y; segment i's
		// width is the next row's source x minus its own, e.g. row 0 is 383 - 320 = 63 wide, and
		// every height is 698 - 646 = 52. The last row only supplies the end x 770 for segment 8.
		int[][] ctmgzahyo={
				{69,22,320,646},
				{118,17,383,646},
				{161,17,436,646},
				{194,20,471,646},
				{216,29,503,646},
				{233,45,544,646},
				{247,68,596,646},
				{259,98,655,646},
				{266,132,714,646},
				{0,0,770,646}};

		// In super bonus states all nine segments flash, 0.2 s on and 0.2 s off; in joker bonus
		// states datasWildGame[0]%9 segments blink every 0.4 s, showing progress toward the 9th
		// joker bonus that becomes a super bonus.
		if(mode!=0)
		{
			switch(i_state)
			{

				case 40:
				case 37:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 38:
				case 39:
					{

						for(int i_nwi = 0; i_nwi < 9 ;i_nwi++)
						{	
							if(lampMusk/2%2==0)
							{
								g.drawPixmap(Assets.base, ctmgzahyo[i_nwi][0],ctmgzahyo[i_nwi][1]-44, ctmgzahyo[i_nwi][2],ctmgzahyo[i_nwi][3],ctmgzahyo[i_nwi+1][2]-ctmgzahyo[i_nwi][2],698-ctmgzahyo[i_nwi][3]);
							}
						}
					}
					break;
				default:
					for(int i_nwi = 0; i_nwi < Settings.datasWildGame[0]%9 ;i_nwi++)
					{	
						if(lampMusk/4%2==0)
						{
							g.drawPixmap(Assets.base, ctmgzahyo[i_nwi][0],ctmgzahyo[i_nwi][1]-44, ctmgzahyo[i_nwi][2],ctmgzahyo[i_nwi][3],ctmgzahyo[i_nwi+1][2]-ctmgzahyo[i_nwi][2],698-ctmgzahyo[i_nwi][3]);
						}
					}
					break;
			}
		}
		else
		{
			// In other states the lit segments flash only while lampMusk/4%16 is 1 or 3, two 0.4 s
			// flashes in each 6.4 s cycle; the count is at most 8, so row i_nwi+1 stays inside the
			// table.
			for(int i_nwi = 0; i_nwi < Settings.datasWildGame[0]%9 ;i_nwi++)
			{	
				if(lampMusk/4%16==1||lampMusk/4%16==3)
				{
					g.drawPixmap(Assets.base, ctmgzahyo[i_nwi][0],ctmgzahyo[i_nwi][1]-44, ctmgzahyo[i_nwi][2],ctmgzahyo[i_nwi][3],ctmgzahyo[i_nwi+1][2]-ctmgzahyo[i_nwi][2],698-ctmgzahyo[i_nwi][3]);
				}
			}
		}
		// The top bar is drawn over the body so reels and doors never cover it.
		g.drawPixmap(Assets.base, 0, -44,320,234,321,157);// 上部表示
		// The side menu only appears in states 0 and 1, where its touch areas are handled.
		if (Settings.state == 1 || Settings.state == 0)
		{
			g.drawPixmap(Assets.base, 0, 369, 0, 480, 54, 112);
		}
		// The double button blinks while part of the win is unpaid, matching the condition its
		// touch handler checks.
		if (lampMusk%8<4 && Settings.win - Settings.paid != 0 && (Settings.state == 1 || Settings.state == 0))
		{
			g.drawPixmap(Assets.base, 54, 406+44, 54, 561, 76, 30);
		}
		if (autoFl)
		{
			g.drawPixmap(Assets.base, 130, 406+44, 130, 561, 60, 30);
		}
		// The bet button is lit under the same conditions addBet acts on: normal reels and either
		// a pending reset of a raised bet or credit plus win covering one more step.
		if ((Settings.state == 1 || Settings.state == 0) && Settings.reels.getReelKind(0) == 0
				&& ((betInit && Settings.bet > Settings._BET_MIN) || Settings.credit + Settings.win >= Settings.bet + Settings._BET_MIN ))
		{
			g.drawPixmap(Assets.base, 190, 406+44, 190, 561, 55, 30);
		}
		// The start button blinks only in READY.
		if (lampMusk%8<4 && Settings.state == 1)
		{
			g.drawPixmap(Assets.base, 245, 406+44, 245, 561, 75, 30);
		}
		// Credit, bet and unpaid win are right-aligned in 8-digit fields.
		Settings.credithelpup.draw(g);
		drawNumber(g, num2str(Settings.credit, 8), 107, 326 + 96);
		drawNumber(g, num2str(Settings.bet, 8), 107, 326 + 58);
		drawNumber(g, num2str((Settings.win - Settings.paid), 8), 107, 326 + 77);
		
		oddsselectobj.draw( g );
		freegamectobj.draw( g );

		for (i = 0; i < 100; i++)
		{
			dcoin[i].draw(g);
		}
		effect.draw(g);
		fairy.draw(g);
		catmove.draw( g );
		dispwin.draw( g );
		girldouble.draw( g );
		Settings.info.draw( g );
		Settings.splash.draw(g);

	}
	
	public void dispHitline(Graphics g)
	{
		int hitline_pt;//ヒットライン振り分け
		int hit_pt = 0;
		// Nothing is drawn when neither the counted win nor the target win is nonzero, or when no
		// lines hit.
		if(Settings.win+Settings.originalWin==0)return;
		if(Settings.reels.linenum==0)return;
		// Wraps the cycling index so it stays below the number of hit lines.
		if(hitlinedisp_pt >= Settings.reels.linenum)
		{
			hitlinedisp_pt=0;
		}
		for(hitline_pt = 0; hitline_pt< 8;hitline_pt++)
		{
			if((Settings.reels.line[hitline_pt][2]|Settings.reels.line[hitline_pt][3]|Settings.reels.line[hitline_pt][4])==0)continue;
			if(hit_pt >= hitlinedisp_pt)
			{
				break;
			}
			hit_pt++;
		}
		
		// The line is drawn half-transparent yellow over the symbols.
		g.drawLine(lineZahyo[hitline_pt][0],lineZahyo[hitline_pt][1],lineZahyo[hitline_pt][2],lineZahyo[hitline_pt][3],Color.argb(128,212,212,100));
	}
	
	/**
	 * Shadow of the same line: identical selection, shifted 4 px right and down in faint dark
	 * grey, drawn before dispHitline.
	 */
	public void dispHitlineKAGE(Graphics g)
	{
		int hitline_pt;//ヒットライン振り分け
		int hit_pt = 0;
		if(Settings.win+Settings.originalWin==0)return;
		if(Settings.reels.linenum==0)return;
		if(hitlinedisp_pt >= Settings.reels.linenum)
		{
			hitlinedisp_pt=0;
		}
		for(hitline_pt = 0; hitline_pt< 8;hitline_pt++)
		{
			if((Settings.reels.line[hitline_pt][2]|Settings.reels.line[hitline_pt][3]|Settings.reels.line[hitline_pt][4])==0)continue;
			if(hit_pt >= hitlinedisp_pt)
			{
				break;
			}
			hit_pt++;
		}
		
		g.drawLine(lineZahyo[hitline_pt][0]+4,lineZahyo[hitline_pt][1]+4,lineZahyo[hitline_pt][2]+4,lineZahyo[hitline_pt][3]+4,Color.argb(32,64,64,64));
	}
	/**
	 * Start and end points of the eight lines: three rows, two diagonals and three columns.
	 */
	private int[][] lineZahyo=
	{
			{57,249,263,249},//1
			{57,174,263,174},//2
			{57,324,263,324},//3
			{57,174,263,324},//4
			{57,324,263,174},//5
			{57,174,57,324},//6
			{57+103,174,160,324},//7
			{57+206,174,263,324}//8
	};
	
	/**
	 * Draws a digit string from a strip in main.png: each digit is 9 by 14 at source x 181 +
	 * digit*9 and source y 891, e.g. '7' starts at 244; a space only moves 9 px right.
	 */
	public void drawNumber(Graphics g, String str, int x, int y)
	{
		int len = str.length();
		int i;

		for (i = 0; i < len; i++)
		{
			char character = str.charAt(i);

			if (character == ' ')
			{
				x += 9;
				continue;
			}

			int srcX = (character - '0') * 9+181;
			int srcWidth = 9;

			g.drawPixmap(Assets.base, x, y, srcX, 946-55, srcWidth, 14);
			x += srcWidth;
		}
	}

	/**
	 * Left-pads with spaces to the given width, e.g. 42 in 8 gives six spaces then 42; longer
	 * numbers are returned whole.
	 */
	public String num2str(int num, int figure)
	{
		String str = "" + num;
		int len = str.length();
		while (len < figure)
		{
			str = " " + str;
			len++;
		}
		return str;
	}
	/**
	 * The unsigned shift clears the sign bit, so the result is 0 to n-1 for a positive n.
	 */
	private static int rand(int n) {
	    return (rand.nextInt() >>> 1) % n;
	}

	/**
	 * Changes the bet only on normal reels. A pending reset puts a raised bet back to _BET_MIN;
	 * otherwise the bet rises by _BET_MIN when credit plus unpaid win can cover it.
	 */
	private void addBet()
	{
		if(Settings.reels.getReelKind(0) != 0)return;
		if (betInit)
		{
			betInit = false;
			if (Settings.bet != Settings._BET_MIN)
			{
				Settings.bet = Settings._BET_MIN;
				if(Settings.soundEnabled)Assets.se01.play(1);
			}
		}
		else
		{
			if (Settings.credit+Settings.win >= Settings.bet+Settings._BET_MIN)
			{
				Settings.bet = Settings.addSettings(Settings.bet,Settings._BET_MIN);
				if(Settings.soundEnabled)Assets.se01.play(1);
			}
		}
		if (Settings.bet < Settings._BET_MIN ) Settings.bet = Settings._BET_MIN;
		// Going past _BET_MAX wraps back to the minimum, so repeated presses cycle through the bet
		// steps.
		if (Settings.bet > Settings._BET_MAX ) Settings.bet = Settings._BET_MIN;
	}
	
	
	/**
	 * Music is stopped on pause; resume restarts the track for the current state.
	 */
	@Override
	public void pause()
	{
		Assets.stopMusic();
	}
	/**
	 * Rebuilds what a pause may have lost: splash, pixmaps, the bet reset flag and the flying
	 * symbols, each restarted with its own type. Then the banner and music for the current state
	 * group are restored.
	 */
	@Override
	public void resume()
	{
		game.getGraphics();
		Settings.splash.set();
		LoadAsset();
		if(Settings.bet != Settings._BET_MIN)betInit = true;
		for(int i=0;i<9;i++)
		{
			for(int j=0;j<3;j++)
			{
				if(Settings.reels.smallsymbol[i][j].isFlying())Settings.reels.smallsymbol[i][j].reflying(Settings.reels.smallsymbol[i][j].type);
			}
		}
		for(int i=0;i<9;i++)
		{
			if(Settings.reels.bigsymbol[i].isFlying())Settings.reels.bigsymbol[i].reflying(Settings.reels.bigsymbol[i].type);
		}
		// Door, super, joker and double states get their music back; other states only restore the
		// WIN banner when a win is pending.
		switch(Settings.state)
		{
			case 24:
			case 20:
			case 21:
			case 23:
				dispwin.set("BONUS WIN");
				if(Settings.soundEnabled)Assets.bgm5.play();
				
				break;
			case 37:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 38:
				dispwin.set("SUPER BONUS");
				if(Settings.soundEnabled)Assets.bgm6.play();
				break;
			case 54:
			case 50:
			case 51:
			case 52:
			case 53:
			case 55:
				dispwin.set("JOKER BONUS");
				oddsselectobj.dispOn();
				if(Settings.soundEnabled)Assets.bgm7.play();
				break;
			case 16:
			case 14:
			case 10:
			case 11:
			case 12:
			case 13:
			case 15:
				if(Settings.soundEnabled)Assets.bgm3.play();
				break;
			default:
				if(Settings.win!=0)dispwin.set("WIN");
				break;

		}
	}
	/**
	 * Disposing the screen only stops music; the pixmaps stay in Assets for the next screen.
	 */
	@Override
	public void dispose()
	{
		Assets.stopMusic();
	}
}
