/*
 * Maps integer category codes for loan data to display text in one language, using a WordManager
 * fetched for the language code given to the constructor. The constructor fills all the maps once.
 * Most maps hold word IDs. The swap, repayment-cycle, interest-repayment and recalculation maps
 * instead hold text already joined from two word IDs (one ID for interest key 1). The years map
 * holds the digit strings "360" and "365". Each getter looks up its map by code and sends the
 * stored value through getWords.
 */
package jp.co.zaltefen.trans.account.lm.excel;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.message.WordManager;

public class WordMap {

	/**
	 * Word lookup for the constructor's language, shared by initKbnMap and every getter through
	 * getWords.
	 */
	private WordManager manager;

	private Map<Integer, String> principalKbn;

	/**
	 * Holds text resolved at construction, not word IDs; repayCycleKbn, interestRepayKbn and
	 * reCalculateKbn are filled the same way.
	 */
	private Map<Integer, String> swapKbn;

	private Map<Integer, String> rolloverKbn;

	private Map<Integer, String> ballonKbn;

	private Map<Integer, String> bankRestKbn;

	private Map<Integer, String> rateKbn;

	private Map<Integer, String> interestCalKbn;

	/**
	 * Values are the literal strings "360" and "365", not word IDs.
	 */
	private Map<Integer, String> yearsKbn;

	private Map<Integer, String> fractionKbn;

	private Map<Integer, String> rateConditionKbn;

	private Map<Integer, String> repayMethodKbn;

	private Map<Integer, String> repayCycleKbn;

	private Map<Integer, String> delKbn;

	private Map<Integer, String> principalIncreseKbn;

	private Map<Integer, String> principalRepayKbn;

	private Map<Integer, String> interestRepayKbn;

	private Map<Integer, String> reCalculateKbn;

	private Map<Integer, String> useKbn;
	
	private Map<Integer, String> tanpoKbn;

	/**
	 * コンストラクタ
	 *
	 * @param langCode
	 */
	public WordMap(String langCode) {
		// manager must be assigned before initKbnMap, because initKbnMap calls getWords, which
		// reads manager.
		manager = WordManager.getInstance(langCode);
		initKbnMap();
	}

	/**
	 * 区分コードと文字のマップを初期化
	 */
	private void initKbnMap() {
		// Keys are 1, 2 and 9 with no 3 to 8, so a code such as 3 finds no entry and its getter
		// passes a null ID to manager.getWord.
		useKbn = new HashMap<Integer, String>(3);
		useKbn.put(1, "C02759");
		useKbn.put(2, "C02760");
		useKbn.put(9, "C00338");

		principalKbn = new HashMap<Integer, String>(3);
		principalKbn.put(1, "C00093");
		principalKbn.put(2, "C02891");
		principalKbn.put(3, "C02892");

		swapKbn = new HashMap<Integer, String>(2);
		// Resolved now: key 0 stores the word for C02899 followed directly by the word for C00281,
		// with no separator.
		swapKbn.put(0, getWords("C02899", "C00281"));
		swapKbn.put(1, getWords("C02899", "C00282"));

		rolloverKbn = new HashMap<Integer, String>(2);
		rolloverKbn.put(0, "C00093");
		rolloverKbn.put(1, "C00095");

		bankRestKbn = new HashMap<Integer, String>(2);
		bankRestKbn.put(0, "C00322");
		bankRestKbn.put(1, "C01327");

		rateKbn = new HashMap<Integer, String>(2);
		rateKbn.put(0, "C00498");
		rateKbn.put(1, "C00005");

		interestCalKbn = new HashMap<Integer, String>(2);
		interestCalKbn.put(0, "C02888");
		interestCalKbn.put(1, "C11302");
		interestCalKbn.put(2, "C11303");

		yearsKbn = new HashMap<Integer, String>(2);
		// Key 2 maps to "360" and key 1 to "365"; getYearsKbn still routes these strings through
		// manager.getWord.
		yearsKbn.put(2, "360");//360日
		yearsKbn.put(1, "365");//365日

		fractionKbn = new HashMap<Integer, String>(3);
		fractionKbn.put(0, "C01207");
		fractionKbn.put(1, "C01208");
		fractionKbn.put(2, "C00215");

		rateConditionKbn = new HashMap<Integer, String>(3);
		rateConditionKbn.put(0, "C02875");
		rateConditionKbn.put(1, "C02874");
		rateConditionKbn.put(2, "C02873");

		repayMethodKbn = new HashMap<Integer, String>(4);
		repayMethodKbn.put(1, "C01061");
		repayMethodKbn.put(2, "C02861");
		repayMethodKbn.put(3, "C01062");
		repayMethodKbn.put(4, "C00338");

		repayCycleKbn = new HashMap<Integer, String>(3);
		// All three cycle entries end with the word for C00360 and differ only in the first word.
		repayCycleKbn.put(0, getWords("C00439", "C00360"));
		repayCycleKbn.put(1, getWords("C02782", "C00360"));
		repayCycleKbn.put(2, getWords("C02571", "C00360"));

		delKbn = new HashMap<Integer, String>(2);
		delKbn.put(0, "C00372");
		delKbn.put(1, "C01544");

		principalIncreseKbn = new HashMap<Integer, String>(2);
		principalIncreseKbn.put(1, "C03231");
		principalIncreseKbn.put(2, "C00338");

		principalRepayKbn = new HashMap<Integer, String>(2);
		principalRepayKbn.put(1, "C03232");
		principalRepayKbn.put(2, "C00338");

		interestRepayKbn = new HashMap<Integer, String>(2);
		interestRepayKbn.put(1, getWords("C02702"));
		interestRepayKbn.put(2, getWords("C02702", "C00007"));

		reCalculateKbn = new HashMap<Integer, String>(2);
		reCalculateKbn.put(0, getWords("C00132", "C00006"));
		reCalculateKbn.put(1, getWords("C00132", "C00412"));

		ballonKbn = new HashMap<Integer, String>(2);
		ballonKbn.put(0, "C03222");
		ballonKbn.put(1, "C03221");
		
		tanpoKbn = new HashMap<Integer, String>(2);
		tanpoKbn.put(0, "C11379");
		tanpoKbn.put(1, "C11380");
	}

	/**
	 * 多言語
	 *
	 * @param wordIDs
	 * @return 多言語
	 */
	public String getWords(String... wordIDs) {
		StringBuffer stringBuff = new StringBuffer();

		// Appends each ID's word in argument order with nothing between them. With no arguments
		// the result is "". A single null argument from a missed map lookup reaches
		// manager.getWord as null.
		for (int i = 0; i < wordIDs.length; i++) {
			stringBuff.append(manager.getWord(wordIDs[i]));
		}

		return stringBuff.toString();
	}

	/**
	 * バルーン払い
	 *
	 * @param kbn
	 * @return バルーン
	 */
	public String getBallonKbn(int kbn) {
		// Every getter follows this pattern. The map value is wrapped as a one-element array, so
		// entries that already hold resolved text are passed to manager.getWord a second time.
		return getWords(ballonKbn.get(kbn));
	}

	/**
	 * 残高区分名称
	 *
	 * @param kbn
	 * @return 残高区分
	 */
	public String getBankRestKbn(int kbn) {
		return getWords(bankRestKbn.get(kbn));
	}

	/**
	 * 削除区分
	 *
	 * @param kbn
	 * @return 削除区分
	 */
	public String getDelKbn(int kbn) {
		return getWords(delKbn.get(kbn));
	}

	/**
	 * 端数処理区分
	 *
	 * @param kbn
	 * @return 端数区分
	 */
	public String getFractionKbn(int kbn) {
		return getWords(fractionKbn.get(kbn));
	}

	/**
	 * 利息計算区分
	 *
	 * @param kbn
	 * @return 利息区分
	 */
	public String getInterestCalKbn(int kbn) {
		return getWords(interestCalKbn.get(kbn));
	}

	/**
	 * 利息返済区分
	 *
	 * @param kbn
	 * @return 利息返済区分
	 */
	public String getInterestRepayKbn(int kbn) {
		return getWords(interestRepayKbn.get(kbn));
	}

	/**
	 * 元金増加区分
	 *
	 * @param kbn
	 * @return 元金区分
	 */
	public String getPrincipalIncreseKbn(int kbn) {
		return getWords(principalIncreseKbn.get(kbn));
	}

	/**
	 * 計上区分
	 *
	 * @param kbn
	 * @return 計上区分
	 */
	public String getPrincipalKbn(int kbn) {
		return getWords(principalKbn.get(kbn));
	}

	/**
	 * 元金返済区分
	 *
	 * @param kbn
	 * @return 元金返済区分
	 */
	public String getPrincipalRepayKbn(int kbn) {
		return getWords(principalRepayKbn.get(kbn));
	}

	/**
	 * 金利見直し区分
	 *
	 * @param kbn
	 * @return 金利区分
	 */
	public String getRateConditionKbn(int kbn) {
		return getWords(rateConditionKbn.get(kbn));
	}

	/**
	 * 金利区分コード
	 *
	 * @param kbn
	 * @return 金利コード
	 */
	public String getRateKbn(int kbn) {
		return getWords(rateKbn.get(kbn));
	}

	/**
	 * 再計算区分
	 *
	 * @param kbn
	 * @return 再計算区分
	 */
	public String getReCalculateKbn(int kbn) {
		return getWords(reCalculateKbn.get(kbn));
	}

	/**
	 * 返済周期区分
	 *
	 * @param kbn
	 * @return 周期区分
	 */
	public String getRepayCycleKbn(int kbn) {
		return getWords(repayCycleKbn.get(kbn));
	}

	/**
	 * 返済方法区分
	 *
	 * @param kbn
	 * @return 返済区分
	 */
	public String getRepayMethodKbn(int kbn) {
		return getWords(repayMethodKbn.get(kbn));
	}

	/**
	 * ロール区分
	 *
	 * @param kbn
	 * @return ロール区分
	 */
	public String getRolloverKbn(int kbn) {
		return getWords(rolloverKbn.get(kbn));
	}

	/**
	 * SP区分
	 *
	 * @param kbn
	 * @return スワップ区分
	 */
	public String getSwapKbn(int kbn) {
		return getWords(swapKbn.get(kbn));
	}

	/**
	 * 用途区分
	 *
	 * @param kbn
	 * @return 用途区分
	 */
	public String getUseKbn(int kbn) {
		return getWords(useKbn.get(kbn));
	}

	/**
	 * 年日数（年度日数）
	 *
	 * @param kbn
	 * @return 年日数
	 */
	public String getYearsKbn(int kbn) {
		return getWords(yearsKbn.get(kbn));
	}
	/**
	 * 担保区分
	 * @param kbn kbn
	 * @return 担保区分
	 */
	public String getTanpoKbn(int kbn) {
		return getWords(tanpoKbn.get(kbn));
	}

}
