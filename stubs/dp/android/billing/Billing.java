package dp.android.billing;

/**
 * A stand-in for the store's billing service, which cannot be had here. It answers every purchase
 * unpaid; only a test's own call to setAnswerPaidForTest makes it answer paid.
 */
public class Billing {
	private static boolean answerPaid = false;

	/**
	 * For tests only.
	 */
	public static void setAnswerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	/**
	 * Asks the store to buy the product; true when it was paid.
	 */
	public static boolean purchase(String productId) {
		return answerPaid;
	}
}
