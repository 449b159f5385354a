/*
 * Shows saved play statistics as eight pages, each a full-screen background image, with counters
 * drawn over pages 0 to 3. resume() resets to page 0, loads its image and starts bgm1. update()
 * turns pages on touches to the left or right half and leaves for GameScreen when paging past
 * either end. present() draws the page image, its numbers and the splash overlay. Assets.datasbase
 * holds only one page image at a time.
 */
package dp.android.Line8_9008;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen{
	/**
	 * Current page, 0 to 7; each value selects an image in LoadAsset and a layout in present.
	 */
	int page=0;

	public MydataScreen(Game game) {
		super(game);
	}
	/**
	 * Frees the previous page image before loading the new one. Pages outside 0-7 fall back to the
	 * extra_feature image.
	 */
	private void LoadAsset(int p) {
		Graphics g = game.getGraphics();
		if(Assets.datasbase!=null)Assets.datasbase.dispose();
		switch (p) {
			case 0:
				Assets.datasbase = g.newPixmap("total_analysis.png",PixmapFormat.RGB565);	
				break;
			case 1:
				Assets.datasbase = g.newPixmap("nomal_analysis1.png",PixmapFormat.RGB565);	
				break;
			case 2:
				Assets.datasbase = g.newPixmap("nomal_analysis2.png",PixmapFormat.RGB565);	
				break;
			case 3:
				Assets.datasbase = g.newPixmap("double_up_analysis.png",PixmapFormat.RGB565);	
				break;
			case 4:
				Assets.datasbase = g.newPixmap("line_odds.png",PixmapFormat.RGB565);
				break;
			case 5:
				Assets.datasbase = g.newPixmap("special_odds.png",PixmapFormat.RGB565);
				break;
			case 6:
				Assets.datasbase = g.newPixmap("extra_feature.png",PixmapFormat.RGB565);
				break;
			case 7:
				Assets.datasbase = g.newPixmap("sound.png",PixmapFormat.RGB565);
				break;
			default:
				Assets.datasbase = g.newPixmap("extra_feature.png",PixmapFormat.RGB565);
				break;
		}
	}

	@Override
	public void update(float deltaTime) {
		// The helper and splash animations advance every frame, even though this screen only
		// reacts to touches.
		Settings.credithelpup.move(game);
		Settings.splash.move();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and discarded, since this screen uses only touch.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// left half: previous page, right half: next page; leaving the range returns to the game
				if (inBounds(event, 0, 0, 160, 480)){
					// Going left from page 0 makes the page -1, which resets it to 0 and leaves
					// for GameScreen with se02. Any other turn plays se01 and loads the new image.
					page--;
					if (page < 0) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						// Returning here skips the rest of this frame's touches once the screen
						// has been replaced.
						return;
					}
					if (Settings.soundEnabled)
						Assets.se01.play(1);
					LoadAsset(page);
				}if (inBounds(event, 160, 0, 160, 480)){
					page++;
					if (page > 7) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						return;
					}
					if (Settings.soundEnabled)
						Assets.se01.play(1);
					LoadAsset(page);
				}
			}
		}
		
		
	}

	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		// Regions are shifted 44 pixels down, and the tests are strict. For the left region
		// (0,0,160,480), x must be 1 to 158 and y 45 to 522, so a touch at x 159 or 160 turns no
		// page.
		y+=44;
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320, 480+88);
		switch (page) {
			case 0://总合数据
				// Page 0 adds the normal and double-up counters into two grand totals and shows
				// the second as a percentage of the first; for example, 60 and 45 give 75.
				int totalrizoucoin = Settings.datasNormal[1]+Settings.datasDouble[7];
				int totalcoinin = Settings.datasNormal[2]+Settings.datasDouble[8]+Settings.datasBonusGame[1]+Settings.datasScatterGame[1]+Settings.datasWildGame[1];
				drawNumber(g,num2str(totalrizoucoin,8),167,89);
				drawNumber(g,num2str(totalcoinin,8),167, 113);
				drawNumber(g,num2str(getpercent(totalcoinin,totalrizoucoin),6),167, 137);

				drawNumber(g,num2str(Settings.datasNormal[0],8),86,161);
				drawNumber(g,num2str(Settings.datasNormal[1],8),86,185);
				drawNumber(g,num2str(Settings.datasNormal[2],8),86,209);
				drawNumber(g,num2str(Settings.datasNormal[3],8),86,233);
				drawNumber(g,num2str(getpercent(Settings.datasNormal[2],Settings.datasNormal[1]),6),86,257);
				drawNumber(g,num2str(Settings.datasWildGame[0],8),86,281);
				drawNumber(g,num2str(Settings.datasWildGame[1],8),86,305);
				drawNumber(g,num2str(Settings.datasScatterGame[0],8),86,329);
				drawNumber(g,num2str(Settings.datasScatterGame[1],8),86,353);


				drawNumber(g,num2str(Settings.datasDouble[0],8),235,161);
				drawNumber(g,num2str(Settings.datasDouble[1],8),235,185);
				drawNumber(g,num2str(Settings.datasDouble[2],8),235,209);
				drawNumber(g,num2str(Settings.datasDouble[3],8),235,233);
				drawNumber(g,num2str(Settings.datasDouble[4],8),235,257);
				drawNumber(g,num2str(Settings.datasDouble[5],8),235,281);
				drawNumber(g,num2str(Settings.datasDouble[6],8),235,305);
				drawNumber(g,num2str(Settings.datasDouble[7],8),235,329);
				drawNumber(g,num2str(Settings.datasDouble[8],8),235,353);
				drawNumber(g,num2str(getpercent(Settings.datasDouble[8],Settings.datasDouble[7]),6),235,377);

			break;
			case 1://一般游戏数据1
				drawNumber(g,num2str(Settings.datasLineYaku[0][0],5),221,95);
				drawNumber(g,num2str(Settings.datasLineYaku[0][1],5),221,126);
				drawNumber(g,num2str(Settings.datasLineYaku[0][2],5),221,156);
				drawNumber(g,num2str(Settings.datasLineYaku[0][3],5),221,187);
				drawNumber(g,num2str(Settings.datasLineYaku[0][4],5),221,218);
				drawNumber(g,num2str(Settings.datasLineYaku[0][5],5),221,249);
				drawNumber(g,num2str(Settings.datasLineYaku[0][6],5),221,280);
				drawNumber(g,num2str(Settings.datasLineYaku[0][7],5),221,311);
				drawNumber(g,num2str(Settings.datasLineYaku[0][8],5),221,342);
				drawNumber(g,num2str(Settings.datasLineYaku[0][9],5),221,373);
				drawNumber(g,num2str(Settings.datasLineYaku[0][10],5),221,404);
			break;
			case 2://一般游戏数据2
				// Draws a grid of 9 rows by 7 columns, each column reading datasAllYaku from index
				// 9 down to 3. Rows 5 to 8 skip the last column (index 3). Cells sit 35 pixels
				// apart across and 34 down.
				for(int i=0;i<9;i++){
					for(int j=0;j<7;j++){
						if(i>=5){
							if(j!=6)drawNumber(g,num2str(Settings.datasAllYaku[i][9-j],3),66+35*j,121+34*i);
						}else{
							drawNumber(g,num2str(Settings.datasAllYaku[i][9-j],3),66+35*j,121+34*i);
						}
					}
				}
			break;
			case 3:

				drawNumber(g,num2str(Settings.datasDouble[0],8),182,41);
				drawNumber(g,num2str(Settings.datasDouble[1],8),182,65);
				drawNumber(g,num2str(Settings.datasDouble[2],8),182,89);
				drawNumber(g,num2str(Settings.datasDouble[3],8),182,113);
				drawNumber(g,num2str(Settings.datasDouble[4],8),182,137);

				drawNumber(g,num2str(Settings.datasDouble[5],8),182,161);
				drawNumber(g,num2str(Settings.datasDouble[6],8),182,185);

				drawNumber(g,num2str(Settings.datasDouble[7],8),182,209);
				drawNumber(g,num2str(Settings.datasDouble[8],8),182,233);
				drawNumber(g,num2str(getpercent(Settings.datasDouble[8],Settings.datasDouble[7]),6),182,257);

				drawNumber(g,num2str(Settings.datasExtraYaku[0][0],8),85,308);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][1],8),85,332);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][2],8),85,356);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][3],8),85,380);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][4],8),85,404);

				drawNumber(g,num2str(Settings.datasExtraYaku[0][5],8),85,428);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][6],8),236,308);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][7],8),236,332);

				drawNumber(g,num2str(Settings.datasExtraYaku[0][8],8),236,356);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][9],8),236,380);
				drawNumber(g,num2str(Settings.datasExtraYaku[0][10],8),236,404);

			break;
			// Pages 4 to 7 show only their background image.
			default:
			break;	
		}
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		game.getGraphics();
		Settings.splash.set();
		// Every resume starts again at page 0 and reloads its image, because update loads an image
		// only on a page turn.
		page=0;
		LoadAsset(0);
		Assets.stopMusic();
		if (Settings.soundEnabled)
			Assets.bgm1.play();
	}

	@Override
	public void dispose() {
		Assets.stopMusic();
		if(Assets.datasbase!=null)Assets.datasbase.dispose();
	}
	
	// draws digits from the base sheet; spaces are skipped
	private void drawNumber(Graphics g ,String s,int x,int y){
		x--;
		int lenth = s.length();
		for (int i = 0; i < lenth; i++){
			int n = s.charAt(i);
			if(n!=32){
				// Each digit cell is 9 by 14 pixels, taken from row 891 of the base sheet at x 181
				// plus 9 per digit, so '7' comes from x 244.
				n=n-48;
				g.drawPixmap(Assets.base, x, y, 181 + n * 9, 891, 9, 14);
			}	
			x+=9;
		}
	}
	
	private String num2str(int n,int len){
		// Pads with leading spaces to right-align: 1234 with len 8 becomes four spaces then 1234.
		// Longer numbers are kept whole and run past the field.
		String N = ""+n;
		while(N.length()<len)N = " "+N;
		return N;
	}
	
	/**
	 * Returns the integer percentage of a over b, truncated. It gives 0 when b is 0, so an empty
	 * record shows 0 instead of dividing by zero.
	 */
	private int getpercent(int a,int b){
		if(b!=0){
			return (a*100)/b;
		}else
			return 0;
	}


}
