package dp.android.Line8_9008;

import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Sound;

/**
 * Pictures, tracks and effects shared by every screen. LoadingScreen fills most of them; the page
 * images (datasbase, image, base) and the title fairies are loaded by the screens that show them.
 */
public class Assets {
	public static Pixmap reel, wakudai, asciismall, asciibig, info;
	public static Pixmap banner1, banner2, banner3;
	public static Pixmap datasbase, image, base, baseDouble;
	public static Pixmap fairy, fairyeffect, obj;

	public static Music bgm1, bgm2, bgm3, bgm4, bgm5, bgm6, bgm7;
	public static Music pay1, pay2, pay3, pay4;

	public static Sound hit1, hit2, hit3, hit4, pay;
	public static Sound se01, se02, se03, se04, se05, se06;
	public static Sound start01, stop01;
	public static Sound fan1, fan2, fan3, fan4, fan5, fan6, fan7, fan8, fan9, fan10;
	public static Sound yokoku1, yokoku2, yokoku3, yokoku4, yokoku5, yokoku6;

	/**
	 * Stops every background track and pay track, as each screen does when it starts or leaves.
	 */
	public static void stopMusic() {
		bgm1.stop();
		bgm2.stop();
		bgm3.stop();
		bgm4.stop();
		bgm5.stop();
		bgm6.stop();
		bgm7.stop();
		pay1.stop();
		pay2.stop();
		pay3.stop();
	}
}
